/*
 * Lists received SMS messages, one row per NumbersItem, showing the date, number, service and
 * message text. Each row can copy a code from its message to the clipboard. Its reuse and reserve
 * actions show only when the item's flags are true. Taps on those actions are passed back, with
 * the bound position, to the hosting MessageHistoryActivity, so the adapter needs that activity as
 * its context for them to act.
 */
package com.ixnono.app.ui.dashboard.messageHistory

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ixnono.app.R
import com.ixnono.app.data.responses.smsVerificationMessageHistory.NumbersItem

class MessageHistoryAdapter(
    val context: Context,
    val messageHistoryArrayList: ArrayList<NumbersItem>
) : RecyclerView.Adapter<MessageHistoryAdapter.MessageHistoryViewHolder>() {


    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageHistoryViewHolder {
        val view = layoutInflater.inflate(R.layout.item_message_history, parent, false)
        return MessageHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageHistoryViewHolder, position: Int) {
        val model: NumbersItem = messageHistoryArrayList[position]

        holder.txtDateTime.text = model.dateReceived
        holder.txtPhoneNumber.text = model.number
        holder.txtServiceName.text = model.service
        holder.txtMessage.text = model.message

        // A null flag hides the action just like false, and both branches set visibility so a
        // recycled row does not keep the previous item's state.
        if(model.reuse == true) {
            holder.txtReuseNumber.visibility = View.VISIBLE
        } else {
            holder.txtReuseNumber.visibility = View.GONE
        }

        if(model.reserved == true) {
            holder.txtReserveNumber.visibility = View.VISIBLE
        } else {
            holder.txtReserveNumber.visibility = View.GONE
        }

        // The listener is replaced on every bind and captures this item's model, so a tap copies
        // from the message of the row as last bound.
        holder.copyOtpIV.setOnClickListener {
            // Copies the first number of 4 to 8 digits, hyphens dropped: "Code 123-456, valid 10 min"
            // gives "123456". With no such number it keeps every digit. A null message copies null.
            val otp = model.message?.let { message ->
                Regex("\\d+(-\\d+)*").findAll(message).map { it.value.replace("-", "") }
                    .firstOrNull { it.length in 4..8 } ?: message.filter { it.isDigit() }
            }
            // With no clipboard service nothing is copied, yet the toast below still shows.
            val clipboard: ClipboardManager? =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("otp", otp)
            if (clipboard != null) {
                clipboard?.setPrimaryClip(clip)
            }
            Toast.makeText(context, "Message Copied.", Toast.LENGTH_SHORT).show()
        }

        // The position is the one given at bind time, and with any other context type the tap does
        // nothing.
        holder.txtReuseNumber.setOnClickListener {
            if (context is MessageHistoryActivity) {
                context.redirectReuseNumber(position)
            }
        }

        holder.txtReserveNumber.setOnClickListener {
            if (context is MessageHistoryActivity) {
                context.showReserveNumberDialog(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return messageHistoryArrayList.size
    }

    /**
     * Looks up the seven row views once for each inflated row.
     */
    class MessageHistoryViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        val txtDateTime: TextView = itemView.findViewById(R.id.txtDateTime)
        val txtPhoneNumber: TextView = itemView.findViewById(R.id.txtPhoneNumber)
        val txtServiceName: TextView = itemView.findViewById(R.id.txtServiceName)
        val txtMessage: TextView = itemView.findViewById(R.id.txtMessage)
        val txtReuseNumber: TextView = itemView.findViewById(R.id.txtReuseNumber)
        val txtReserveNumber: TextView = itemView.findViewById(R.id.txtReserveNumber)
        val copyOtpIV: ImageView = itemView.findViewById(R.id.copyOtpIV)

    }

}
