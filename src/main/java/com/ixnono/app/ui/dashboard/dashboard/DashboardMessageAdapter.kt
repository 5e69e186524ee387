/*
 * Shows at most the first two messages of a list, each as an inflated row with the message text,
 * phone number and a reformatted time. The inflater is fetched from the context in init and used
 * by onCreateViewHolder. onBindViewHolder fills a recycled holder by position, and getItemCount
 * caps how many positions RecyclerView asks for.
 */
package com.ixnono.app.ui.dashboard.dashboard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.dashboard.MessagesItem
import com.ixnono.app.utils.Utility

import java.util.ArrayList

class DashboardMessageAdapter(val context: Context, private var messageArrayList: ArrayList<MessagesItem>) :
    RecyclerView.Adapter<DashboardMessageAdapter.DashboardMessageViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    private val limit = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardMessageViewHolder {
        // The init block runs after the null initializer above, so the inflater is already set by
        // the time RecyclerView creates holders.
        val view = layoutInflater!!.inflate(R.layout.item_dashboard_message, parent, false)
        return DashboardMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: DashboardMessageViewHolder, position: Int) {
        holder.txtMessage.text = messageArrayList[position].message
        holder.txtPhoneNumber.text = messageArrayList[position].number
        // Null or empty dates skip Utility and blank the time, so a recycled row never keeps the
        // time of an earlier message.
        if (!TextUtils.isEmpty(messageArrayList[position].date)) {
            holder.txtTime.text = Utility.getRequiredformatDate("dd-MM-yy hh:mm", "hh:mm a", messageArrayList[position].date.toString())
        } else {
            holder.txtTime.text = ""
        }
    }

    override fun getItemCount(): Int {
        // Caps the rows at limit: five messages show two rows, one message shows one, and an empty
        // list shows none.
        return if (messageArrayList.size <= limit) messageArrayList.size else limit
    }

    class DashboardMessageViewHolder: RecyclerView.ViewHolder{
        val txtPhoneNumber: TextView
        val txtMessage: TextView
        val txtTime: TextView
        constructor(itemView: View) : super(itemView) {
            txtPhoneNumber = itemView.findViewById(R.id.txtPhoneNumber)
            txtMessage = itemView.findViewById(R.id.txtMessage)
            txtTime = itemView.findViewById(R.id.txtTime)
        }
    }

    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
