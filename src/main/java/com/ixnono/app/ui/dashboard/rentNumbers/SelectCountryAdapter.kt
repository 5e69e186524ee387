/*
 * Renders countries as selectable rows whose visible price fields depend on the service type given
 * at construction. The RecyclerView inflates one row layout per holder, and the holder caches the
 * row's child views. On each bind, serviceType is compared with fixed strings to pick one of four
 * branches, which set the flag image, the name, the price texts and which price groups are shown
 * or gone. Tapping a row reports its position to the listener.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.countries.CountriesItem
import com.ixnono.app.listener.RecyclerViewItemClickListener
import com.ixnono.app.utils.Glide

import java.util.ArrayList

class SelectCountryAdapter(
    val context: Context,
    val countryList: ArrayList<CountriesItem>,
    val listener: RecyclerViewItemClickListener,
    val serviceType : String
) :
    RecyclerView.Adapter<SelectCountryAdapter.CountryViewHolder>() {
    /**
     * Resolved once from the given context and reused for every row inflation.
     */
    private var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Looks up each child view once when the holder is created, so binding only assigns text,
     * images and visibility.
     */
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgCountry : ImageView = itemView.findViewById(R.id.imgCountry)
        val txtCountry : TextView = itemView.findViewById(R.id.txtCountry)
        val txtSingleServicePrice : TextView = itemView.findViewById(R.id.txtSingleServicePrice)
        val txtMultipleServicePrice : TextView = itemView.findViewById(R.id.txtMultipleServicePrice)
        val llSingleService : LinearLayout = itemView.findViewById(R.id.llSingleService)
        val llMultipleService : LinearLayout = itemView.findViewById(R.id.llMultipleService)
        val llPremiumPrice : LinearLayout = itemView.findViewById(R.id.llPremiumPrice)
        val txtPremiumService : TextView = itemView.findViewById(R.id.txtPremiumService)

        val llPerMonth : LinearLayout = itemView.findViewById(R.id.llPerMonth)
        val llOneTimeSetup : LinearLayout = itemView.findViewById(R.id.llOneTimeSetup)
        val txtPricePerMonth : TextView = itemView.findViewById(R.id.txtPricePerMonth)
        val txtPriceOneTimeSetup : TextView = itemView.findViewById(R.id.txtPriceOneTimeSetup)
        val llReceiveSMS : LinearLayout = itemView.findViewById(R.id.llReceiveSMS)
        val txtReceiveSMS : TextView = itemView.findViewById(R.id.txtReceiveSMS)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // Passes the parent for layout params but attachToRoot false, since the RecyclerView
        // attaches the row itself.
        val view = layoutInflater.inflate(R.layout.item_choose_country,parent,false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // Positions range over countryList because getItemCount returns its size.
        val item = countryList[position]
        // Holders are recycled, so each branch sets visibility explicitly rather than relying on
        // the inflated defaults. Any other serviceType matches no branch and leaves the row's
        // texts, image and visibility as inflated or as last bound.
        if (serviceType == "sms_number"){
            // The SMS branches append item.flag to a fixed host prefix, while the voice branches
            // pass item.flag to the image loader unchanged.
            Glide.loadGlideProfileImage(context,"https://dashboard.service.example"+ item.flag,holder.imgCountry)
            holder.txtCountry.text = item.name
            // Prices are joined as strings, so a price of 4.99 shows as "$4.99".
            holder.txtSingleServicePrice.text = "$"+item.singleServicePrice
            holder.txtMultipleServicePrice.text = "$"+item.multipleServicePrice
            holder.llSingleService.visibility = View.VISIBLE
            holder.llMultipleService.visibility = View.VISIBLE
            holder.llPremiumPrice.visibility = View.GONE
            holder.llPerMonth.visibility = View.GONE
            holder.llOneTimeSetup.visibility = View.GONE
            holder.llReceiveSMS.visibility = View.GONE

        }else if (serviceType == "premium_sms_number"){
            Glide.loadGlideProfileImage(context,"https://dashboard.service.example"+ item.flag,holder.imgCountry)
            holder.llSingleService.visibility = View.GONE
            holder.llMultipleService.visibility = View.GONE
            holder.llPremiumPrice.visibility = View.VISIBLE
            holder.llPerMonth.visibility = View.GONE
            holder.llOneTimeSetup.visibility = View.GONE
            holder.llReceiveSMS.visibility = View.GONE
            // A suffix is added to the name, so "Canada" shows as "Canada Premium Number".
            holder.txtCountry.text = item.name+" Premium Number"
            holder.txtPremiumService.text = "$"+item.premiumPrice
        }else if (serviceType == "voice_number"){
            holder.txtCountry.text = item.name
            Glide.loadGlideProfileImage(context,item.flag,holder.imgCountry)
            // Voice prices are shown exactly as supplied, with no currency symbol added.
            holder.txtPricePerMonth.text = item.price
            holder.txtPriceOneTimeSetup.text = item.setupFee
            holder.llSingleService.visibility = View.GONE
            holder.llMultipleService.visibility = View.GONE
            holder.llPerMonth.visibility = View.VISIBLE
            holder.llOneTimeSetup.visibility = View.VISIBLE
            holder.llReceiveSMS.visibility = View.GONE
        }else if (serviceType == "premium_voice_number"){
            holder.llSingleService.visibility = View.GONE
            holder.llMultipleService.visibility = View.GONE
            holder.llPerMonth.visibility = View.VISIBLE
            holder.llOneTimeSetup.visibility = View.VISIBLE
            // This branch shows the same groups as voice_number plus the SMS-receive price group.
            holder.llReceiveSMS.visibility = View.VISIBLE
            holder.txtCountry.text = item.name
            Glide.loadGlideProfileImage(context,item.flag,holder.imgCountry)
            holder.txtPricePerMonth.text = item.price
            holder.txtPriceOneTimeSetup.text = item.setupFee
            holder.txtReceiveSMS.text = item.smsPrice

        }

        // Each bind replaces the row's click listener, and the lambda keeps the position of that
        // bind.
        holder.itemView.setOnClickListener {
            listener.onItemClick(position, "")
        }
    }

    override fun getItemCount(): Int {
        return countryList.size
    }
}
