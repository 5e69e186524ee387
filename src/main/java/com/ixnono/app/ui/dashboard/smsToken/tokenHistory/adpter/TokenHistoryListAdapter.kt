/*
 * Shows a list of TokenTransaction entries in a RecyclerView, one inflated item binding per row.
 * Each row gets the provider, the transaction date reformatted for display, and the opening,
 * credited and closing token counts; the divider view is hidden on the final row.
 */
package com.ixnono.app.ui.dashboard.smsToken.tokenHistory.adpter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.data.responses.tokenHistroy.TokenTransaction
import com.ixnono.app.databinding.ItemTransactionHistoryBinding
import com.ixnono.app.utils.Utility

class TokenHistoryListAdapter(
    private val context: Context,
    private var tokenArrayList: ArrayList<TokenTransaction>
    ) :
    RecyclerView.Adapter<TokenHistoryListAdapter.PairedDeviceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairedDeviceViewHolder {
        val binding = ItemTransactionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PairedDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PairedDeviceViewHolder, position: Int) {
        // Rows read the constructor's list directly by position, and getItemCount uses the same
        // list's size.
        val deviceObj=tokenArrayList.get(position)
        holder.viewBinding.txtType.text=tokenArrayList[position].provider
        if(!TextUtils.isEmpty(deviceObj.transDate)) {
            // Parses the ISO-style timestamp with milliseconds and rewrites it as day, short
            // month, two-digit year and 24-hour time; skipped when transDate is empty.
            holder.viewBinding.txtDate.text =  Utility.getRequiredformatDate("yyyy-MM-dd'T'HH:mm:ss.SSS","dd-MMM-yy HH:mm",deviceObj.transDate.toString())

        }
        if(!TextUtils.isEmpty(deviceObj.openTokens.toString())) {
            holder.viewBinding.txtOpenBalance.text = deviceObj.openTokens.toString()
        }
        if(!TextUtils.isEmpty(deviceObj.tokens.toString())) {
            holder.viewBinding.txtCredit.text = tokenArrayList[position].tokens.toString()
        }
        if(!TextUtils.isEmpty(deviceObj.closeTokens.toString())) {
            holder.viewBinding.txtClosedBalance.text =  tokenArrayList[position].closeTokens.toString()

        }
        // The divider shows only between rows: with three items, positions 0 and 1 show it and
        // position 2 hides it.
        holder.viewBinding.view.isVisible= position!=tokenArrayList.size-1
    }

    override fun getItemCount(): Int {
        return tokenArrayList.size

    }


    class PairedDeviceViewHolder(var viewBinding: ItemTransactionHistoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }
}
