/*
 * Shows notifications in a RecyclerView, one item_notifications row per entry of the passed list,
 * and each holder looks up its four views once. Binding fills the title, renders the message as
 * HTML and reformats the send time. It also hands delete taps to the hosting NotificationActivity
 * by position.
 */
package com.ixnono.app.ui.dashboard.notifications

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.R
import com.ixnono.app.data.responses.notification.MessagesItem
import com.ixnono.app.utils.Utility

class NotificationAdapter(
    val context: Context,
    val notificationList: ArrayList<MessagesItem>
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    private var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        val view = layoutInflater.inflate(R.layout.item_notifications, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notificationList[position]
        holder.txtTitle.text = notification.title

        // From API 24 the flagged overload is used; older versions only have the one-argument
        // form, which renders the same way as legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtMessage.text = Html.fromHtml(notification.message1, Html.FROM_HTML_MODE_LEGACY)
        } else {
            holder.txtMessage.text = Html.fromHtml(notification.message1)
        }

        // A null or empty dateSent clears txtDateTime.
        if (!TextUtils.isEmpty(notification.dateSent)) {
            // Parses the server timestamp, including milliseconds, into month abbreviation, day,
            // 12-hour time and an AM/PM marker.
            val formattedDateTime = Utility.getRequiredformatDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "MMM dd, hh:mm a",
                notification.dateSent.toString()
            )
            holder.txtDateTime.text = formattedDateTime
        } else {
            holder.txtDateTime.text = ""
        }

        // The tap does nothing unless the adapter's context is a NotificationActivity, and the
        // position captured at bind time is what gets passed on.
        holder.imgDelete.setOnClickListener {
            (context as? NotificationActivity)?.deleteNotifications(position)
        }
    }

    /**
     * The count follows the shared list, so code that changes notificationList must notify the
     * adapter for the rows to match.
     */
    override fun getItemCount(): Int = notificationList.size

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        val txtMessage: TextView = itemView.findViewById(R.id.txtMessage)
        val txtDateTime: TextView = itemView.findViewById(R.id.txtDateTime)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
    }

}
