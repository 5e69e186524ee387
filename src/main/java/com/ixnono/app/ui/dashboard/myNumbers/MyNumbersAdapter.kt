/*
 * Binds each NumbersItem to a row of list_my_numbers, filling the number, type, service, remaining
 * days and a formatted date, and choosing which action buttons to show from the listing type, the
 * setup state and the auto-renew flag. Row and button clicks go to MyNumberFragment with the row
 * position, and the fragment handles the dialogs and API calls. The copy button puts the number on
 * the system clipboard. The adapter reads myNumberArrayList directly, so changes to that list show
 * only after a RecyclerView notify call.
 */
package com.ixnono.app.ui.dashboard.myNumbers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.myNumbers.NumbersItem
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide

/**
 * selectedListingType is mutable, but changing it affects only rows bound afterwards. Rows already
 * on screen keep their button visibility until they are rebound.
 */
class MyNumbersAdapter(
    val context: Context,
    var selectedListingType: String,
    val myNumberArrayList: ArrayList<NumbersItem>,
    val myNumberFragment: MyNumberFragment
) : RecyclerView.Adapter<MyNumbersAdapter.MyNumbersViewHolder>() {
    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Looks up each child view once per inflated row, so later binds of a recycled row don't
     * search the view tree again.
     */
    class MyNumbersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtPhoneNumber: TextView = itemView.findViewById(R.id.txtPhoneNumber)
        val txtStatus: TextView = itemView.findViewById(R.id.txtStatus)
        val txtNumberType: TextView = itemView.findViewById(R.id.txtNumberType)
        val txtService: TextView = itemView.findViewById(R.id.txtService)
        val txtStatusDate: TextView = itemView.findViewById(R.id.txtStatusDate)
        val txtActivationDate: TextView = itemView.findViewById(R.id.txtActivationDate)
        val txtRemainDays: TextView = itemView.findViewById(R.id.txtRemainDays)
        val imgCancelNumber: RelativeLayout = itemView.findViewById(R.id.layImgCancelNumber)
        val view: View = itemView.findViewById(R.id.view)
        val llDayLeft: LinearLayout = itemView.findViewById(R.id.llDayLeft)
        val copyOtpIV: RelativeLayout = itemView.findViewById(R.id.layCopyOtpIV)
        val layRenew: RelativeLayout = itemView.findViewById(R.id.layRenew)
        val layAutoRenew: RelativeLayout = itemView.findViewById(R.id.layAutoRenew)
        val layCancelAutoRenew: RelativeLayout = itemView.findViewById(R.id.layCancelAutoRenew)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyNumbersViewHolder {
        // The parent is passed so the layout params resolve, and attachToRoot is false because
        // RecyclerView adds the row itself.
        val view: View = layoutInflater.inflate(R.layout.list_my_numbers, parent, false)
        return MyNumbersViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyNumbersViewHolder, position: Int) {
        val numbersItem = myNumberArrayList[position]

        holder.txtPhoneNumber.text = numbersItem.number
        holder.txtNumberType.text = numbersItem.type
        holder.txtService.text = numbersItem.service
        holder.txtRemainDays.text = numbersItem.daysRemaining

        // This is an exact, case-sensitive match. Any other value, including null, takes the
        // active-number branch below.
        if (selectedListingType == "Expired") {
            holder.imgCancelNumber.visibility = View.GONE
            holder.copyOtpIV.visibility = View.GONE
            holder.layAutoRenew.visibility = View.GONE

            holder.layCancelAutoRenew.visibility = View.GONE
            // For expired numbers, only canRenew decides whether the renew button shows.
            if (numbersItem.canRenew) {
                holder.layRenew.visibility = View.VISIBLE
            } else {
                holder.layRenew.visibility = View.GONE
            }

            // When dateExpired is null or empty, the date, both status texts and llDayLeft are not
            // touched in this bind.
            if (!TextUtils.isEmpty(numbersItem.dateExpired)) {
                // Parses the ISO-style timestamp with milliseconds and reformats it as day, short
                // month name, two-digit year, hours and minutes.
                holder.txtActivationDate.text = Utility.getRequiredformatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yy HH:mm",
                    numbersItem.dateExpired.toString()
                )
                holder.txtStatusDate.text = context.getString(R.string.deactivation_date)
                holder.txtStatus.text = context.getString(R.string.expired)
                holder.llDayLeft.hide()
            }
        } else {

            // Rows are recycled, so the days-left row is shown explicitly here because an expired
            // bind may have hidden it.
            holder.llDayLeft.visibility = View.VISIBLE
            // This literal number marks a number still being set up: cancel, copy and auto-renew
            // are hidden and renew is shown.
            if (numbersItem.number == "SETUP IN PROGRESS") {
                holder.imgCancelNumber.visibility = View.GONE
                holder.copyOtpIV.visibility = View.GONE
                holder.layAutoRenew.visibility = View.GONE
                holder.layRenew.visibility = View.VISIBLE
            } else {
                holder.imgCancelNumber.visibility = View.VISIBLE
                holder.copyOtpIV.visibility = View.VISIBLE
                holder.layAutoRenew.visibility = View.VISIBLE
                holder.layRenew.visibility = View.GONE
            }

            // This check runs after the setup check and overrides layAutoRenew. For example, a
            // "SETUP IN PROGRESS" row with autoRenew false still ends with auto-renew visible.
            if (numbersItem.autoRenew) {
                holder.layCancelAutoRenew.visibility = View.VISIBLE
                holder.layAutoRenew.visibility = View.GONE
            } else {
                holder.layCancelAutoRenew.visibility = View.GONE
                holder.layAutoRenew.visibility = View.VISIBLE
            }


            if (!TextUtils.isEmpty(numbersItem.dateActivated)) {
                holder.txtActivationDate.text = Utility.getRequiredformatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yy HH:mm",
                    numbersItem.dateActivated.toString()
                )
                holder.txtStatusDate.text = context.getString(R.string.activation_date)
                holder.txtStatus.text = context.getString(R.string.active)
            }
        }

        // Hides the divider only on the last row. With three items, only position 2 hides it.
        if (position == myNumberArrayList.size - 1) {
            holder.view.visibility = View.GONE
        } else {
            holder.view.visibility = View.VISIBLE
        }

        holder.copyOtpIV.setOnClickListener {
            // The number may be null, and then the click does nothing.
            val copyText: String? = numbersItem.number
            if (copyText != null) {
                val clipboard: ClipboardManager? =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("number", copyText)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(context, "Number Copied.", Toast.LENGTH_SHORT).show()
            }
        }

        // The position is captured when the row is bound and is passed unchanged to the fragment.
        holder.itemView.setOnClickListener {
            myNumberFragment.checkAndRedirectHistory(position)
        }

        holder.imgCancelNumber.setOnClickListener {
            myNumberFragment.showCancelNumberDialog(position)
        }

        holder.layAutoRenew.setOnClickListener {
            // The fragment receives "yes" to turn auto-renew on, and the cancel button below sends
            // "no".
            myNumberFragment.callAutoRenewNumberApis(position, "yes")
        }

        holder.layCancelAutoRenew.setOnClickListener {
            myNumberFragment.callAutoRenewNumberApis(position, "no")
        }

        holder.layRenew.setOnClickListener {
            myNumberFragment.callRenewNumberApis(position)
        }
    }

    /**
     * The count always matches the backing list that onBindViewHolder indexes.
     */
    override fun getItemCount(): Int = myNumberArrayList.size
}
