/*
 * Shows a list of credit transactions in a RecyclerView, one row per TransactionsItem. The adapter
 * reads the list it was given by index, and getItemCount uses the same list, so both must agree on
 * its size. Each bind fills every text view in the row and sets the divider on every row. This
 * matters because a row view is reused for other positions.
 */
package com.ixnono.app.ui.dashboard.transactionHistory

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.transactionHistory.TransactionsItem
import com.ixnono.app.utils.Utility

class TransactionHistoryAdapter(
    val context: Context,
    val transactionsArrayList: ArrayList<TransactionsItem>
) : RecyclerView.Adapter<TransactionHistoryAdapter.TransactionHistoryViewHolder>() {

    /**
     * The adapter gets the inflater once from the system service and uses it to inflate every row.
     */
    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Holds one row's views, looked up once per inflated row rather than on each bind.
     */
    class TransactionHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDateTime = itemView.findViewById(R.id.txtDateTime) as TextView
        val txtType = itemView.findViewById(R.id.txtType) as TextView
        val txtCreditAmount = itemView.findViewById(R.id.txtCreditAmount) as TextView
        val txtOpenBalance = itemView.findViewById(R.id.txtOpenBalance) as TextView
        val txtClosingBalance = itemView.findViewById(R.id.txtClosingBalance) as TextView
        val view: View = itemView.findViewById(R.id.view) as View

    }

    /**
     * Passing false for attachToRoot leaves attaching the row to the RecyclerView. The parent is
     * still used for the layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryViewHolder {
        val view =
            inflater.inflate(R.layout.item_trasaction_history, parent, false)
        return TransactionHistoryViewHolder(view)
    }

    /**
     * Each amount that is not empty is parsed as a float and shown to two decimals inside the
     * set_balance_dollar string. For example, "12.5" becomes "12.50". The code assumes that any
     * value that is not empty is numeric text.
     */
    override fun onBindViewHolder(holder: TransactionHistoryViewHolder, position: Int) {

        with(holder) {
            val currentItem = transactionsArrayList[position]


            var grandTotalInTwoDecimal: String?

            holder.txtType.text = currentItem.method

            if (!TextUtils.isEmpty(currentItem.creditsUsed)) {
                grandTotalInTwoDecimal = String.format("%.02f", currentItem.creditsUsed!!.toFloat())
                holder.txtCreditAmount.text =
                    context.getString(R.string.set_balance_dollar, grandTotalInTwoDecimal)
            } else {
                // A null or empty value clears the text. Without this, a reused row would still
                // show the amount from its earlier position.
                holder.txtCreditAmount.text = ""
            }
            if (!TextUtils.isEmpty(currentItem.openBalance)) {
                grandTotalInTwoDecimal = String.format("%.02f", currentItem.openBalance!!.toFloat())
                holder.txtOpenBalance.text =
                    context.getString(R.string.set_balance_dollar, grandTotalInTwoDecimal)
            } else {
                holder.txtOpenBalance.text = ""
            }
            if (!TextUtils.isEmpty(currentItem.closeBalance)) {
                grandTotalInTwoDecimal = String.format("%.02f", currentItem.closeBalance!!.toFloat())
                holder.txtClosingBalance.text =
                    context.getString(R.string.set_balance_dollar, grandTotalInTwoDecimal)
            } else {
                holder.txtClosingBalance.text = ""
            }

            // The divider is hidden below the last row
            if (position == transactionsArrayList.size - 1) {
                holder.view.visibility = View.GONE
            } else {
                // A reused row may have been the last row before, with its divider hidden, so the
                // divider must be made visible again here.
                holder.view.visibility = View.VISIBLE
            }


            // The date helper is given the pattern the stored timestamp is in, the pattern to
            // display, and the raw value.
            if (!TextUtils.isEmpty(currentItem.transactionDate)) {
                holder.txtDateTime.text = Utility.getRequiredformatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    "dd-MMM-yy HH:mm",
                    "${currentItem.transactionDate}"
                )
            } else {
                holder.txtDateTime.text = ""
            }


        }

    }

    /**
     * The count is read from the same list that onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return transactionsArrayList.size
    }
}
