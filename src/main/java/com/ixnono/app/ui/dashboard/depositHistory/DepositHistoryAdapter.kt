/*
 * Lists every deposit as a row with its date, method, credit amount, two dollar amounts and
 * approval state. Each bind reads the item at its position and sets every view, clearing the text
 * when a source value is empty, so recycled rows keep nothing from earlier items. Unlike the
 * dashboard adapters there is no cap: getItemCount returns the full size, and the divider is
 * hidden by comparing the position against that size.
 */
package com.ixnono.app.ui.dashboard.depositHistory

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.deposiitHistory.DepositsItem
import com.ixnono.app.utils.Utility

import java.util.ArrayList

class DepositHistoryAdapter(val context: Context, private val depositHistoryArrayList: ArrayList<DepositsItem>) :
    RecyclerView.Adapter<DepositHistoryAdapter.TransactionHistoryViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_deposit_history, parent, false)
        return TransactionHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionHistoryViewHolder, position: Int) {
        val current = depositHistoryArrayList[position]

        // Null or empty dates skip formatting, so the date text is cleared for that row.
        if (!TextUtils.isEmpty(current.transactionDate)) {
            holder.txtDateTime.text = Utility.getRequiredformatDate("yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yy HH:mm", current.transactionDate.toString())
        } else {
            holder.txtDateTime.text = ""
        }
        holder.txtType.text = current.method
        holder.txtCreditAmount.text = current.amountCredits
        // Only emptiness is checked, so a non-empty value must parse as a Float or Float.valueOf
        // throws. For "12.5" the format gives "12.50", which fills the set_balance_dollar string.
        // String.format uses the default locale, so the decimal separator can differ.
        if (!TextUtils.isEmpty(current.paymentAmount)) {
            holder.txtAmount.text = context.getString(R.string.set_balance_dollar, java.lang.String.format("%.02f", java.lang.Float.valueOf(current.paymentAmount)))
        } else {
            holder.txtAmount.text = ""
        }
        // Applies the same parse and two-decimal formatting as the payment amount, here to the USD
        // value.
        if (!TextUtils.isEmpty(current.uSDValue)) {
            holder.txtAmountPaid.text = context.getString(R.string.set_balance_dollar, java.lang.String.format("%.02f", java.lang.Float.valueOf(current.uSDValue)))
        } else {
            holder.txtAmountPaid.text = ""
        }

        // Uses an exact, case-sensitive match: null, "yes" or any other text shows the
        // not-approved text and the grey icon.
        if (current.approved=="Yes"){
            holder.txtApproved.text =context.getString(R.string.approved)
            // Puts the icon at the start of the text at its intrinsic size, and the zeros leave
            // the other three sides without a drawable.
            holder. txtApproved.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approved_icon, 0, 0, 0)
        }else{
            holder.txtApproved.text =context.getString(R.string.not_approved)
            holder. txtApproved.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_checkbox_grey, 0, 0, 0)
        }

        // Hides the divider under the final row only: in a list of three, index 2 hides it and
        // indexes 0 and 1 show it.
        if (position==depositHistoryArrayList.size-1){
            holder.view.visibility = View.GONE
        }else{
            holder.view.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return depositHistoryArrayList.size
    }

    class TransactionHistoryViewHolder : RecyclerView.ViewHolder {
        val txtDateTime: TextView
        val txtType: TextView
        val txtCreditAmount: TextView
        val txtAmount: TextView
        val txtAmountPaid: TextView
        val txtApproved: TextView
        val view: View

        constructor(itemView: View) : super(itemView) {
            txtDateTime = itemView.findViewById(R.id.txtDateTime)
            txtType = itemView.findViewById(R.id.txtType)
            txtCreditAmount = itemView.findViewById(R.id.txtCreditAmount)
            txtAmount = itemView.findViewById(R.id.txtAmount)
            txtAmountPaid = itemView.findViewById(R.id.txtAmountPaid)
            txtApproved = itemView.findViewById(R.id.txtApproved)
            view = itemView.findViewById(R.id.view)
        }
    }

    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
