/*
 * Shows a list of SMS history items in a RecyclerView, one row per item with its date, message
 * text and recipient. Each row holder looks up its views once when inflated, and onBindViewHolder
 * fills them from the item at that position.
 */
package com.ixnono.app.ui.dashboard.premiumSmsHistory

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.callLogs.SmsItem
import com.ixnono.app.utils.Utility

class PremiumSmsHistoryAdapter(
    val context: Context,
    private val historyArrayList: ArrayList<SmsItem>
) : RecyclerView.Adapter<PremiumSmsHistoryAdapter.CountryViewHolder>() {

    /**
     * Obtained once when the adapter is built and reused for every row it inflates.
     */
    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDateTime: TextView = itemView.findViewById(R.id.txtDateTime)

        val txtMessage: TextView = itemView.findViewById(R.id.txtMessage)

        val viewList: View = itemView.findViewById(R.id.viewList)

        val txtDestinationNo: TextView = itemView.findViewById(R.id.txtDestinationNo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // The parent is passed so the row's layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view: View = layoutInflater.inflate(R.layout.item_sms_history, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val model = historyArrayList[position]

        // Converts dates stored with milliseconds into a short day-month-year and hour-minute
        // form.
        if (!TextUtils.isEmpty(model.date)) {
            holder.txtDateTime.text = Utility.getRequiredformatDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "dd-MMM-yy HH:mm",
                "${model.date}"
            )
        } else {
            // Clears any date left over from a recycled row.
            holder.txtDateTime.text = ""
        }

        holder.txtMessage.text = model.message
        holder.txtDestinationNo.text = model.recipient
    }

    override fun getItemCount(): Int = historyArrayList.size
}
