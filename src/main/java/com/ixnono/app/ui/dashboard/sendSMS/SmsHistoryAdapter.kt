/*
 * Shows SMS history log entries as rows of a RecyclerView, backed by the list passed into the
 * constructor. onCreateViewHolder inflates one row layout, and the holder looks up its views once.
 * onBindViewHolder then fills the date, message and destination for each position, and
 * getItemCount sizes the list from the same ArrayList.
 */
package com.ixnono.app.ui.dashboard.sendSMS

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.sendsms.histroy.LogsItem
import com.ixnono.app.utils.Utility

import java.util.ArrayList

class SmsHistoryAdapter(val context: Context, val historyArrayList: ArrayList<LogsItem>) :
    RecyclerView.Adapter<SmsHistoryAdapter.CountryViewHolder>() {

    /**
     * The inflater comes from the constructor context once and is reused for every row this
     * adapter creates.
     */
    private var layoutInflater: LayoutInflater =
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // Passing false for attachToRoot leaves adding the view to RecyclerView; the parent only
        // supplies layout parameters for the inflated row.
        val itemView: View = this.layoutInflater.inflate(R.layout.item_sms_history, parent, false)
        return CountryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = historyArrayList[position]

        // Reformats from "yyyy-MM-dd'T'HH:mm:ss.SSS" to "dd-MMM-yy HH:mm", dropping seconds and
        // milliseconds; an empty or null date clears the field.
        if (!TextUtils.isEmpty(item.date)) {
            holder.txtDateTime.text = Utility.getRequiredformatDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yy HH:mm", item!!.date.toString()
            )
        } else {
            // Holders are recycled, so without this reset a row with no date would keep the date
            // of whichever item last used the holder.
            holder.txtDateTime.text = ""
        }

        holder.txtMessage.text = item.message
        holder.txtDestinationNo.text = item.destination

    }

    override fun getItemCount(): Int {
        // The count reads the live list, so changes made to historyArrayList only show once the
        // adapter is told to refresh.
        return historyArrayList.size

    }

    /**
     * Each row's views are found once when the holder is created, so binding reuses these
     * references instead of searching the layout again.
     */
    class CountryViewHolder(listItem: View) : RecyclerView.ViewHolder(listItem) {
        val txtDateTime: TextView = listItem.findViewById(R.id.txtDateTime)
        val txtMessage: TextView = listItem.findViewById(R.id.txtMessage)
        val viewList: View = listItem.findViewById(R.id.viewList)
        val txtDestinationNo: TextView = listItem.findViewById(R.id.txtDestinationNo)

    }


}
