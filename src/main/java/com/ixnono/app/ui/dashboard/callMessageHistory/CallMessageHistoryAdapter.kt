/*
 * Shows a list of call records in a RecyclerView, one row per entry. Each view holder looks up its
 * row's text views and divider once. onBindViewHolder then fills them from the entry at that
 * position: it formats the timestamp, puts a dollar sign before the cost and hides the divider on
 * the last row. The adapter keeps the list it was given rather than a copy, so it reads whatever
 * that list holds at bind time.
 */
package com.ixnono.app.ui.dashboard.callMessageHistory

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.R
import com.ixnono.app.data.responses.numberMessageAndCallHistory.CallsItem
import com.ixnono.app.utils.Utility

class CallMessageHistoryAdapter(val context: Context, private val callMessageHistoryList: ArrayList<CallsItem>) :
    RecyclerView.Adapter<CallMessageHistoryAdapter.TransactionHistoryViewHolder>() {

    /**
     * Taken from the constructor context once, so every onCreateViewHolder call reuses the same
     * inflater.
     */
    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Looks up each child view once when the row is created, so rebinding during scrolling doesn't
     * repeat findViewById.
     */
    class TransactionHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val txtDateTime = itemView.findViewById<TextView>(R.id.txtDateTime)
        val txtCallFrom = itemView.findViewById<TextView>(R.id.txtCallFrom)
        val txtForwardNo = itemView.findViewById<TextView>(R.id.txtForwardNo)
        val txtCallLength = itemView.findViewById<TextView>(R.id.txtCallLength)
        val txtCallCost = itemView.findViewById<TextView>(R.id.txtCallCost)
        val view = itemView.findViewById<View>(R.id.view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row root's layout params are applied.
        return TransactionHistoryViewHolder(layoutInflater.inflate(R.layout.item_call_message_history, parent, false))
    }

    override fun onBindViewHolder(holder: TransactionHistoryViewHolder, position: Int) {
        val model = callMessageHistoryList[position]

        // TextUtils.isEmpty treats null and "" alike, so neither is passed to the date formatter.
        if (!TextUtils.isEmpty(model.date)) {
            // Converts the timestamp from the yyyy-MM-dd'T'HH:mm:ss form into a two-digit-year,
            // 12-hour display with an AM/PM marker.
            holder.txtDateTime.text = (Utility.getRequiredformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm a", model.date.toString()))
        } else {
            // The text is cleared explicitly because recycled holders would otherwise keep the
            // previous row's date.
            holder.txtDateTime.text = ""
        }

        holder.txtCallFrom.text = model.CLI
        holder.txtForwardNo.text = model.destination
        holder.txtCallLength.text = model.callLength
        // A null or empty amount shows as $0.0; otherwise the amount string is shown unchanged
        // after the $.
        if (TextUtils.isEmpty(model.billedAmount)) {
            holder.txtCallCost.text = "\$" + "0.0"
        } else {
            holder.txtCallCost.text = "\$" + model.billedAmount
        }

        // With three items, only position 2 hides the divider. The else branch restores it on
        // recycled holders that were last bound to the final row.
        if (position == callMessageHistoryList.size - 1) {
            holder.view.visibility = View.GONE
        } else {
            holder.view.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return callMessageHistoryList.size
    }
}
