/*
 * Shows call-log entries in a RecyclerView, with one inflated row for each element of the supplied
 * list. onCreateViewHolder inflates the row, and CallLogsViewHolder looks up its four views once.
 * onBindViewHolder then fills those views from the CallsItem at the bound position. The adapter
 * reads the list it was given directly, so the row count always matches the list's current size.
 */
package com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.callLogs.CallsItem
import com.ixnono.app.utils.Utility

class CallLogsAdapter(
    val context: Context,
    val historyArrayList: ArrayList<CallsItem>
) : RecyclerView.Adapter<CallLogsAdapter.CallLogsViewHolder>() {

    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogsViewHolder {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView stays in charge of adding it.
        val view = layoutInflater.inflate(R.layout.item_call_logs, parent, false)
        return CallLogsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CallLogsViewHolder, position: Int) {
        // Every branch below sets its view, so a recycled row never keeps the previous item's icon
        // or date.
        val model: CallsItem = historyArrayList[position]

        holder.txtCountry.text = model.destinationCountry
        holder.txtPhoneNumber.text = model.destination

        // A null flag counts as false. If both flags are true the incoming icon wins, and if
        // neither is true the image is cleared.
        if (model.inbound ?: false) {
            holder.imgCallIcon.setImageResource(R.drawable.ic_incomming)
        } else if (model.outbound ?: false) {
            holder.imgCallIcon.setImageResource(R.drawable.ic_outgoing)
        } else {
            holder.imgCallIcon.setImageDrawable(null)
        }

        // An empty or null date clears the text. The pattern expects local date-time text
        // with no zone or fraction.
        if (!TextUtils.isEmpty(model.date)) {
            holder.txtDateTime.text = Utility.getDaysFormatDate(
                "yyyy-MM-dd'T'HH:mm:ss", model.date.toString()
            )
        } else {
            holder.txtDateTime.text = ""
        }
    }

    override fun getItemCount(): Int {
        return historyArrayList.size
    }

    /**
     * Holds the row views found once when the row is created, so binding a recycled row does no
     * further lookups.
     */
    class CallLogsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val imgCallIcon: ImageView = itemView.findViewById(R.id.imgCallIcon)
        val txtDateTime: TextView = itemView.findViewById(R.id.txtDateTime)
        val txtPhoneNumber: TextView = itemView.findViewById(R.id.txtPhoneNumber)
        val txtCountry: TextView = itemView.findViewById(R.id.txtCountry)
    }

}
