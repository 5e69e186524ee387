/*
 * Shows at most the first two transactions as rows with the type, invoice, provider, a reformatted
 * date and an approved or pending status. onBindViewHolder reads one item by position and sets
 * every view in the holder, with both branches of each choice covered, so recycled rows carry
 * nothing over. getItemCount caps the positions at limit, and the divider logic in binding relies
 * on that same limit.
 */
package com.ixnono.app.ui.dashboard.dashboard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.dashboard.TransactionsItem
import com.ixnono.app.utils.Utility

import java.util.ArrayList

class DashboardTransactionAdapter(val context: Context, private var transactionArrayList: ArrayList<TransactionsItem>) :
    RecyclerView.Adapter<DashboardTransactionAdapter.DashboardMessageViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    private val limit = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardMessageViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_dashboard_transaction, parent, false)
        return DashboardMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: DashboardMessageViewHolder, position: Int) {
        val transactionsItem = transactionArrayList[position]
        holder.txtType.text = transactionsItem.transType
        holder.txtInvoice.text = transactionsItem.invoice
        holder.txtMethod.text = transactionsItem.provider
        // Null or empty dates skip formatting, so the date text is cleared for that row.
        if (!TextUtils.isEmpty(transactionsItem.transDate)) {
            holder.txtDateTime.text = Utility.getRequiredformatDate("yyyy-MM-dd'T'HH:mm:ss.SSS", "dd/MM/yyyy", transactionsItem.transDate.toString())
        } else {
            holder.txtDateTime.text = ""
        }
        // Compares with true so that a null approval flag falls into the pending branch with the
        // grey circle.
        if (transactionsItem.transApproved == true) {
            holder.imgStatus.setImageResource(R.drawable.ic_approved_icon)
            holder.txtStatus.text = context.getString(R.string.approved)
        } else {
            holder.imgStatus.setImageResource(R.drawable.circle_trans_status_grey)
            holder.txtStatus.text = context.getString(R.string.pending)
        }

        // The divider view is hidden only at index limit-1, which is 1, the second row, while
        // index 0 shows it.
        if (position==limit-1){
            holder.view.visibility = View.GONE
        }else{
            holder.view.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // Returns the smaller of the list size and limit, for example 2 for a list of four and 0
        // for an empty list.
        return if (transactionArrayList.size <= limit) transactionArrayList.size else limit
    }

    /**
     * Caches the row's views, found once at creation, so binding does no view lookups. The name
     * matches the message adapter's holder, but the two are separate nested classes.
     */
    class DashboardMessageViewHolder : RecyclerView.ViewHolder {
        val txtType: TextView
        val txtInvoice: TextView
        val txtMethod: TextView
        val txtStatus: TextView
        val imgStatus: ImageView
        val txtDateTime: TextView
        val view: View

        constructor(itemView: View) : super(itemView) {
            txtType = itemView.findViewById(R.id.txtType)
            txtInvoice = itemView.findViewById(R.id.txtInvoice)
            txtMethod = itemView.findViewById(R.id.txtMethod)
            txtStatus = itemView.findViewById(R.id.txtStatus)
            imgStatus = itemView.findViewById(R.id.imgStatus)
            txtDateTime = itemView.findViewById(R.id.txtDateTime)
            view = itemView.findViewById(R.id.view)
        }
    }

    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
