/*
 * Builds the rent-numbers dashboard screen. It styles two text blocks with a font, colors and one
 * tappable span, asks for the user's call-forwarding numbers, and sends each button to another
 * activity. onAttach stores the host activity, which later steps use as their Context.
 * onCreateView inflates the binding and runs initUI. initUI sets the text, launches the lookup,
 * wires the clicks and registers the observer. The lookup's result arrives only through the view
 * model's LiveData, whose observer decides whether the call-forwarding button is shown.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.databinding.FragmentRentNumbersBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingViewModel
import com.ixnono.app.utils.CustomTypefaceSpan
import com.ixnono.app.utils.Utility

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RentNumbersFragment : BaseFragment() {

    private lateinit var binding: FragmentRentNumbersBinding
    /**
     * Set in onAttach, so it is ready before onCreateView and initUI use it for colors, fonts,
     * intents and progress calls.
     */
    private lateinit var dashboardActivity: DashBoardActivity
    /**
     * The view model is scoped to this fragment, so a fresh fragment instance gets a new one and
     * repeats the lookup.
     */
    private val callForwardingViewModel by viewModels<CallForwardingViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment can only be hosted by DashBoardActivity; any other host makes this cast
        // throw ClassCastException.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRentNumbersBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the toolbar is shown again when returning to this
        // fragment.
        dashboardActivity.showHideToolBar(true)
    }

    private fun initUI() {

        val font =
            ResourcesCompat.getFont(dashboardActivity, R.font.proxima_nova_regular)
        val spannableText: CharSequence = getString(R.string.rent_a_number_sms)
        val spannableString = SpannableStringBuilder(spannableText)
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the string also take the font.
        spannableString.setSpan(
            CustomTypefaceSpan("", font), 0,
            getString(R.string.rent_a_number_sms).length,
            SpannableString.SPAN_EXCLUSIVE_INCLUSIVE
        )


        // The ends are exclusive, so this span colors indices 0–5 and the next covers 7–17.
        // Indices 6 and 18 keep the default text color. The string resource must be at least 19
        // characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    dashboardActivity, R.color.yellow_button
                )
            ), 0, 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    dashboardActivity, R.color.white
                )
            ), 7, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    dashboardActivity, R.color.yellow_button
                )
            ), 19, getString(R.string.rent_a_number_sms).length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtSmsCode.text = spannableString


        val spannableTextBottom: CharSequence =
            getString(R.string.rent_number_bottom_text)
        val spannableStringBottom = SpannableStringBuilder(spannableTextBottom)
        spannableStringBottom.setSpan(
            CustomTypefaceSpan("", font), 0,
            getString(R.string.rent_number_bottom_text).length,
            SpannableString.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Tapping the span opens the how-to-rent page in the app's web view through Utility.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utility.openWebView(dashboardActivity,"https://dashboard.service.example/numbers/apphowtorent")
            }

            // Overrides the default link look: the color comes from the app's blue button color
            // and the underline is removed.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    ContextCompat.getColor(dashboardActivity, R.color.blue_button) // Change the link color here
                ds.isUnderlineText = false
            }
        }
        // Fixed character range of the link inside the bottom text
        spannableStringBottom.setSpan(
            clickableSpan,
            247,
            257,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bottom string must be at least 257 characters long for the fixed link range above to
        // be valid.
        binding.txtReadMoreText.text = spannableStringBottom
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        binding.txtReadMoreText.movementMethod = LinkMovementMethod.getInstance()
        // first() suspends until the stored API key emits, then the key is appended to the request
        // URL. Nothing is returned here; the outcome is delivered through myNumberResponse.
        lifecycleScope.launch {
            callForwardingViewModel.getCallForwardingNumber(
                "https://mapp.service.example/api/voice/GetCallForwarding?key=" +
                        userPreferences.userApiKey.first()
            )
        }

        clickListener()
        setObserver()
    }

    /**
     * Every button except call forwarding opens SelectCountryActivity; only the type string
     * differs.
     */
    private fun clickListener() {
        binding.btnCallForwarding.setOnClickListener {
            startActivity(
                Intent(
                    dashboardActivity,
                    CallForwardingActivity::class.java
                )
            )
        }

        binding.btnSmsNumber.setOnClickListener {
            redirectChooseCountryActivity("sms_number")
        }

        binding.btnPremiumSmsNumber.setOnClickListener {
            redirectChooseCountryActivity("premium_sms_number")
        }


        binding.btnVoiceNumber.setOnClickListener {
            redirectChooseCountryActivity("voice_number")
        }

        binding.btnPremiumVoiceNumber.setOnClickListener {
            redirectChooseCountryActivity("premium_voice_number")
        }

    }

    /**
     * Passes the chosen number type under the extra key "Type" to SelectCountryActivity.
     */
    private fun redirectChooseCountryActivity(type: String) {
        startActivity(
            Intent(
                dashboardActivity,
                SelectCountryActivity::class.java
            )
                .putExtra("Type", type)
        )
    }

    private fun setObserver() {

        // The observer is bound to the fragment's view lifecycle.
        callForwardingViewModel.myNumberResponse.observe(viewLifecycleOwner){
            // LOADING shows the progress indicator. Both ERROR and SUCCESS hide it, so a request
            // that never completes leaves it visible.
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.ERROR -> {
                    hideProgress()
                    binding.btnCallForwarding.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    hideProgress()
                    // If a SUCCESS result has null data, the button's visibility is left as it
                    // was.
                    it.data?.let { response ->
                        when(response.status){
                            "Success" -> {
                                // The button becomes visible only when the response status is
                                // exactly "Success" and at least one number is returned. For
                                // example, "Success" with an empty list hides it.
                                if (response.numbers.isNotEmpty()){
                                    binding.btnCallForwarding.visibility = View.VISIBLE
                                } else {
                                    binding.btnCallForwarding.visibility = View.GONE
                                }
                            }
                            else -> {
                                binding.btnCallForwarding.visibility = View.GONE
                            }

                        }
                    }

                }
            }
        }
    }

}
