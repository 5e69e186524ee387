/*
 * Shows supported services in a RecyclerView, one row per ServicesItem with its name and logo.
 * Rows are inflated from item_supported_service. Each bind builds the logo address by appending
 * the item's serviceLogo to a fixed image path and hands it to the project's Glide helper.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.R
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.utils.Glide

/**
 * Holds serviceList by reference, so changes to it appear only after the caller triggers a
 * RecyclerView notify call.
 */
class SupportServicesAdapter(
    val context: Context,
    val serviceList: ArrayList<ServicesItem>
) : RecyclerView.Adapter<SupportServicesAdapter.ServicesViewHolder>() {

    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ServicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtServiceName: TextView = itemView.findViewById(R.id.txtServiceName)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is still
        // passed so the row's layout params resolve against it.
        return ServicesViewHolder(
            layoutInflater.inflate(
                R.layout.item_supported_service,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ServicesViewHolder, position: Int) {
        val service = serviceList[position]


        holder.txtServiceName.text = service.serviceName
        Glide.loadGlideProfileImage(
            context,
            "https://dashboard.example/assets/images/services/${service.serviceLogo}", holder.imgService
        )
    }

    override fun getItemCount(): Int = serviceList.size
}
