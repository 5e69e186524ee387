/*
 * Shows each earn program as a RecyclerView row. onCreateViewHolder inflates an
 * ItemEarnDataBinding wrapped in a PairedDeviceViewHolder, and onBindViewHolder fills its logo,
 * name, token offer and HTML instructions from the program at that position. Taps on the token
 * text are passed, with the program and its position, to the ViewHolderClicks callback given by
 * the caller.
 */
package com.ixnono.app.ui.dashboard.smsToken.earn.adpter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.R
import com.ixnono.app.data.responses.tokenEarnSms.EarnSmsResponse
import com.ixnono.app.databinding.ItemEarnDataBinding
import com.ixnono.app.utils.Glide

class EranListAdapter(
    private val context: Context,
    private var earnArrayList: ArrayList<EarnSmsResponse.Program>,
    private val onClick: ViewHolderClicks
) : RecyclerView.Adapter<EranListAdapter.PairedDeviceViewHolder>() {

    /**
     * Implemented by the host of the list; it is called only from the token text's click listener,
     * never from a tap on the row as a whole.
     */
    interface ViewHolderClicks {
        fun onClickItem(model: EarnSmsResponse.Program, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairedDeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row itself; passing the parent
        // still gives the root the parent's layout params.
        val viewBinding = ItemEarnDataBinding.inflate(inflater, parent, false)
        return PairedDeviceViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: PairedDeviceViewHolder, position: Int) {
        val program = earnArrayList[position]
        Glide.loadGlideProfileImage(context, program.logo, holder.viewBinding.imgLogo)
        // The name is only assigned when non-empty, so an empty or null name clears the view's
        // current text.
        if (!TextUtils.isEmpty(program.name)) {
            holder.viewBinding.txtProgramName.text = program.name
        } else {
            holder.viewBinding.txtProgramName.text = ""
        }
        // The offer is the earn label, then the token count, then the smsct_now label, so tokens
        // of 25 give the earn string followed by "25" and the smsct_now string.
        if (!TextUtils.isEmpty(program.tokens.toString())) {
            holder.viewBinding.txtEarnToken.text =
                context.getString(R.string.earn) + program.tokens + context.getString(R.string.smsct_now)
        }
        if (!TextUtils.isEmpty(program.instructions)) {
            holder.viewBinding.txtProgramInstruction.text =
                HtmlCompat.fromHtml(program.instructions,HtmlCompat.FROM_HTML_MODE_LEGACY)
            // LinkMovementMethod makes the links in the parsed HTML respond to taps.
            holder.viewBinding.txtProgramInstruction.movementMethod = LinkMovementMethod.getInstance()
            // Context.getColor exists only from API 23, so older devices keep the default link
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.viewBinding.txtProgramInstruction.setLinkTextColor(context.getColor(R.color.blue_button));
            }
        } else {
            holder.viewBinding.txtProgramInstruction.text = ""
        }
        // The listener is replaced on every bind and captures this row's program and the position
        // it was bound at.
        holder.viewBinding.txtEarnToken.setOnClickListener {
            onClick.onClickItem(program, position)
        }
    }

    override fun getItemCount(): Int {
        return earnArrayList.size
    }

    class PairedDeviceViewHolder(var viewBinding: ItemEarnDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
