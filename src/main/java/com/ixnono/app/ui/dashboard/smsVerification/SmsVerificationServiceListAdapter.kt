/*
 * Shows a list of ServicesItem entries as RecyclerView rows inflated from
 * item_sms_service_code_list. Each row shows the service name, an optional availability hint and a
 * logo that Glide loads from a URL built from serviceLogo. Tapping the row's get-code text reports
 * the row position to the listener with an empty string. The adapter reads serviceList directly
 * and calls no notify methods, so whoever changes the list must refresh the adapter.
 */
package com.ixnono.app.ui.dashboard.smsVerification

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.listener.RecyclerViewItemClickListener
import com.ixnono.app.utils.Glide

import java.util.ArrayList

class SmsVerificationServiceListAdapter(
    val context: Context,
    val serviceList: ArrayList<ServicesItem>,
    private val listener: RecyclerViewItemClickListener
) : RecyclerView.Adapter<SmsVerificationServiceListAdapter.CountryViewHolder>() {

    /**
     * The inflater is looked up once in init and reused for every row that onCreateViewHolder
     * creates.
     */
    private var layoutInflater: LayoutInflater

    init {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = layoutInflater.inflate(
            R.layout.item_sms_service_code_list,
            parent,
            false
        )
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: CountryViewHolder,
        position: Int
    ) {
        val serviceItem = serviceList[position]
        holder.txtServices.text = serviceItem.serviceName
        // The hint is shown only for a non-empty availability and is wrapped in parentheses, so "5"
        // shows as "(5)".
        if (!TextUtils.isEmpty(serviceItem.availability)) {
            holder.txtHintText.text = "(${serviceItem.availability})"
        } else {
            holder.txtHintText.text = ""
        }
        // serviceLogo is added to a fixed base path, so it must hold only the image's file name or
        // path under that folder, not a full URL.
        Glide.loadGlideProfileImage(
            context,
            "https://dashboard.app-host.example/assets/images/services/${serviceItem.serviceLogo}",
            holder.imgService
        )

        // The position is captured when the row is bound, and the listener always gets an empty
        // string as its second argument.
        holder.txtGetCode.setOnClickListener {
            listener.onItemClick(position, "")
        }

    }
    /**
     * The count follows serviceList, so the list and the adapter's notifications must stay in
     * step.
     */
    override fun getItemCount(): Int {
        return serviceList.size
    }

    /**
     * The four child views are looked up once per inflated row, so binding a recycled holder does
     * not search the layout again.
     */
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val txtServices: TextView = itemView.findViewById(R.id.txtServices)
        val txtHintText: TextView = itemView.findViewById(R.id.txtHintText)
        val txtGetCode: TextView = itemView.findViewById(R.id.txtGetCode)

    }

}
