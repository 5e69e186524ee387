/*
 * Shows one earn program's details, fetched by the program id from the launching intent, and lets
 * the user submit a username and/or link for it. onCreate reads the id, then setObserver requests
 * the details and observes the detail and post responses, while setOnClickListener wires
 * navigation and the submit button. A successful detail response is stored in data and drives
 * updateUi, which shows only the input rows the program requires. The submit handler reads the
 * same flags from data to decide which fields must be non-blank before posting.
 */
package com.ixnono.app.ui.dashboard.smsToken.earn

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.tokenEarnSms.EarnSmsDetailWithIDResponse
import com.ixnono.app.databinding.ActivityEarnDetailBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Glide
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class EarnDetailActivity : BaseActivity() {
    private lateinit var binding : ActivityEarnDetailBinding
    private val earnTokenViewModel: EarnSmsTokenViewModel by viewModels()
    /**
     * Starts as a default-constructed response and is replaced only after a successful detail
     * call, so a submit tapped earlier checks the default object's flags.
     */
    private var data   : EarnSmsDetailWithIDResponse= EarnSmsDetailWithIDResponse()
    private lateinit var contextx : Context
    private var programId     = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityEarnDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        contextx =this
        // The non-null assertion throws if the activity starts without a "programId" extra; the id
        // must be set before setObserver, which uses it for the detail request.
        programId  = intent.getStringExtra("programId")!!
        setObserver()
        setOnClickListener()
    }
    private fun setOnClickListener() {
        // Reads the stored notification count off the main click wiring; the exact string "0"
        // hides the badge, any other value is shown as its text.
        lifecycleScope.launch {
            if (userPreferences.userNotificationCount.first() == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task leaves the dashboard as the only activity, opened with the profile
            // extra.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        binding.txtEarnToken.setOnClickListener {
            val usernameRequired =data.program.usernameRequired
            val urlRequired =data.program.urlRequired
            // With both flags set, the username is checked first, so a blank username reports only
            // that message; with neither flag set, nothing is checked and blank values are posted.
            if (usernameRequired && urlRequired) {
                if (binding.edUsername.text.toString().trim().isEmpty()) {
                    toast(this, "Please enter UserName")
                    return@setOnClickListener
                }
                if (binding.edLink.text.toString().trim().isEmpty()) {
                    toast(this, "Please enter a Link")
                    return@setOnClickListener
                }
            }
            else if (usernameRequired)
            {
                if (binding.edUsername.text.toString().trim().isEmpty()) {
                    toast(this, "Please enter UserName")
                    return@setOnClickListener
                }
            }
            else if (urlRequired)
            {
                if (binding.edLink.text.toString().trim().isEmpty()) {
                    toast(this, "Please enter a Link")
                    return@setOnClickListener
                }
            }

            // Both fields are always sent trimmed, even when their rows are hidden; the org.json
            // object is reparsed into the Gson JsonObject that postEarnData takes.
            val obj = JSONObject()
            obj.put("ProgramId",programId)
            obj.put("Username", binding.edUsername.text.toString().trim())
            obj.put("Link", binding.edLink.text.toString().trim())
            val element = JsonParser().parse(obj.toString())
            val objectJson = element as JsonObject
            earnTokenViewModel.postEarnData(objectJson)
        }

    }
    private fun setObserver() {
        earnTokenViewModel.getEarnDetailWithID(programId)
        earnTokenViewModel.earnDetailWithIDResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    // A body whose success flag is false is dropped silently: no message, no UI
                    // change, and data keeps its earlier value.
                    it.data?.let { resource ->
                        if (resource.success) {
                            data = resource
                            updateUi(resource)
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {}
            }
        }
        earnTokenViewModel.earnPostDataResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    // Success and failure bodies both toast the server message, so the user tells
                    // them apart only by its text.
                    it.data?.let { resource ->
                        if (resource.success) {
                            toast(this, resource.message)
                        }
                        else
                        {
                            toast(this, resource.message)
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {}
            }
        }
    }
    private fun updateUi(data: EarnSmsDetailWithIDResponse) {
        // GONE rather than INVISIBLE, so a hidden row takes no space.
        binding.llLink.visibility =  if (data.program.urlRequired) View.VISIBLE else View.GONE
        binding.llUser.visibility =  if (data.program.usernameRequired) View.VISIBLE else View.GONE
        binding.txtProgramName.text = data.program.program
        Glide.loadGlideProfileImage(this, data.program.logo, binding.imgLogo)
        // Instructions are rendered as legacy-mode HTML; LinkMovementMethod makes the links in
        // them tappable.
        binding.txtInfo.text = HtmlCompat.fromHtml(data.program.programInstructions, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.txtInfo.movementMethod = LinkMovementMethod.getInstance()
        // Context.getColor(int) needs API 23, so older devices keep the default link colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.txtInfo.setLinkTextColor(getColor(R.color.blue_button))
        }
    }
}
