/*
 * Shows an intro screen inside the dashboard that sends the user to the rent-numbers destination,
 * either from a button or from a highlighted, tappable part of a string resource. The host
 * activity, captured in onAttach, drives navigation and toolbar visibility and serves as the
 * context for colours and the highlight span. onCreateView inflates the binding and wires the UI
 * before onViewCreated shows the toolbar.
 */
package com.ixnono.app.ui.dashboard.myNumbers

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.databinding.FragmentRentNumberIntroBinding
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.utils.RoundedBackgroundSpan

class RentNumberIntroFragment : BaseFragment() {

    private lateinit var binding: FragmentRentNumberIntroBinding
    private lateinit var dashboardActivity: DashBoardActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if any other activity hosts this fragment.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRentNumberIntroBinding.inflate(inflater, container, false)

        // Must follow the binding assignment, since initUI reads views from it.
        initUI()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dashboardActivity.showHideToolBar(true)
    }

    private fun initUI() {
        binding.btnRentNumber.setOnClickListener {
            dashboardActivity.loadFragment(R.id.nav_rent_numbers)
        }

        val text = getString(R.string.we_have_number_available)
        // Both spans cover characters 72 up to but not including 84, so the highlighted part is
        // the tappable part. The string must be at least 84 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        val spannableString = SpannableStringBuilder(text)

        // Apply RoundedBackgroundSpan
        spannableString.setSpan(
            RoundedBackgroundSpan(dashboardActivity),
            72, 84,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply ClickableSpan
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dashboardActivity.loadFragment(R.id.nav_rent_numbers)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link colour and underline with plain white text.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(dashboardActivity, R.color.white) // Set text color
                ds.isUnderlineText = false // Remove underline
            }
        }, 72, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.txtClickHere.text = spannableString
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.txtClickHere.movementMethod = LinkMovementMethod.getInstance()
    }
}
