/*
 * Shows the signed-in user's profile and lets them edit it, using the shared
 * DashBoardActivity.dashboardViewModel for loading and saving. initViews starts the profile
 * request, and the two observers in setObserve cache the result in profileResponse and render it
 * through showProfileDetail. The isProfileUpdateMode flag switches the views between read-only and
 * editable, and the edit button both enters edit mode and submits. A new profile picture goes
 * through permission check, source dialog, camera or picker, then the cropper, then
 * onActivityResult, which uploads it as multipart. dashboardActivity is set in onAttach and used
 * by nearly every method, so the fragment only works when hosted by DashBoardActivity.
 */
package com.ixnono.app.ui.dashboard.myProfile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.data.responses.profile.ProfileResponse
import com.ixnono.app.databinding.FragmentProfileBinding
import com.ixnono.app.dialog.ReferNewDialog
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.WebViewActivity
import com.ixnono.app.ui.dashboard.balance.TransferCallBalanceActivity
import com.ixnono.app.ui.dashboard.messageHistory.MessageHistoryActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingActivity
import com.ixnono.app.ui.dashboard.security.SecurityActivity
import com.ixnono.app.utils.Glide
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.toast
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import droidninja.filepicker.utils.ContentUriUtils
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class ProfileFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: FragmentProfileBinding
    /**
     * Last successful profile load. It stays null until then, and the edit button and keyboard
     * action do nothing while it is null. The update observer patches its personal fields in
     * place.
     */
    private var profileResponse: ProfileResponse? = null
    /**
     * The cast fails with ClassCastException if the fragment is attached to any other activity.
     */
    lateinit var dashboardActivity: DashBoardActivity
    /**
     * false means read-only and true means editing. The edit button sets it to true, a second
     * press submits, and only a successful update response sets it back to false.
     */
    private var isProfileUpdateMode: Boolean = false
    private var pickImageRequestCode = 1001


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cached here so later callbacks can use the activity without calling requireActivity.
        dashboardActivity = (context as DashBoardActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setClickListener runs before setProfileUpdateMode on purpose. setOnClickListener makes
     * imgUser clickable, and the later call sets it back to unclickable for the initial read-only
     * state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        setObserve()
        setClickListener()

        dashboardActivity.showHideToolBar(true)
        setProfileUpdateMode()
    }

    fun initViews() {
        lifecycleScope.launch {
            Log.d("##ERRORLOG","ProfileFragmentInitview")

            // Suspends until the auth token flow emits its first value, then asks the view model
            // to fetch the profile. The response arrives through the profileResponse observer.
            DashBoardActivity.dashboardViewModel.getProfileDetail(userPreferences.authToken.first().toString())
        }
    }

    override fun onResume() {
        // Runs once on return from call forwarding: it switches to the rent numbers screen and
        // clears the shared flag so later resumes stay here.
        if (CallForwardingActivity.isFromCallForwarding) {
            loadRentNumberFragment()
            CallForwardingActivity.isFromCallForwarding = false
        }
        super.onResume()
    }

    private fun setObserve() {
        Log.d("##ERRORLOG","ProfileFragmentObserver")
        DashBoardActivity.dashboardViewModel.profileResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    // No progress dialog while the call-forwarding flag is still set. onResume
                    // clears the flag after navigating away.
                    if (!CallForwardingActivity.isFromCallForwarding) {
                        showProgress(dashboardActivity)
                    }
                }

                Status.SUCCESS -> {
                    hideProgress()
                    // If data is null, the only effect is hiding the progress dialog.
                    it.data?.let { response ->
                        if (response.status == true) {
                            this.profileResponse = response
                            showProfileDetail()
                        } else {
                            response.message?.let { msg ->
                                dashboardActivity.toast(msg)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { msg -> dashboardActivity.toast(msg) }
                }

                else -> {}
            }
        }
        Log.d("##ERRORLOG","ProfileFragmentObserver1")
        DashBoardActivity.dashboardViewModel.updateProfileResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            // The flag is cleared before showProfileDetail, whose final
                            // setProfileUpdateMode call then locks the fields again.
                            dashboardActivity.toast(response.message.toString())
                            isProfileUpdateMode = false
                            // Copies the saved fields into the cached profile, so the screen
                            // updates without a new fetch. If profileResponse or personal is null,
                            // the safe calls skip the copy.
                            profileResponse?.personal?.name = response.userProfile?.name
                            profileResponse?.personal?.phone = response.userProfile?.phone
                            profileResponse?.personal?.location = response.userProfile?.location
                            profileResponse?.personal?.logo = response.userProfile?.logo
                            profileResponse?.personal?.bio = response.userProfile?.bio
                            profileResponse?.personal?.about = response.userProfile?.about
                            profileResponse?.personal?.website = response.userProfile?.website
                            showProfileDetail()
                        } else {
                            response.message?.let { msg ->
                                dashboardActivity.toast(msg)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { msg -> dashboardActivity.toast(msg) }
                }

                else -> {}
            }
        }
    }

    private fun setClickListener() {
        binding.llLogout.setOnClickListener { dashboardActivity.logoutDialog() }

        binding.txtChangePassword.setOnClickListener {
            startActivity(Intent(dashboardActivity, SecurityActivity::class.java))
        }
        // Only reacts while edit mode makes the image clickable.
        binding.imgUser.setOnClickListener {
            checkPermission()
        }

        // Two-step toggle: the first press unlocks the fields, and the next press validates and
        // submits them.
        binding.rlEdit.setOnClickListener {
            if (profileResponse != null) {
                if (isProfileUpdateMode) {
                    updateProfile()
                } else {
                    isProfileUpdateMode = true
                    setProfileUpdateMode()
                }
            }
        }

        // Done or Enter on the country field acts like the edit button. Returning false leaves the
        // event unconsumed, so default IME handling still runs.
        binding.edCountry.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (profileResponse != null) {
                    if (isProfileUpdateMode) {
                        updateProfile()
                    } else {
                        isProfileUpdateMode = true
                        setProfileUpdateMode()
                    }
                }
            }
            false
        })

        binding.txtRefer.setOnClickListener {
            lifecycleScope.launch {
                ReferNewDialog(dashboardActivity, dashboardActivity).show()
            }
        }

        binding.txtShare.setOnClickListener {
            ShareDialog(dashboardActivity).show()
        }

        binding.txtLiveSupport.setOnClickListener {
            Utility.redirectChatBoatWebView(dashboardActivity)
        }

        binding.txtSmsHistory.setOnClickListener {
            val intent = Intent(dashboardActivity, MessageHistoryActivity::class.java)
            // The receiving activity reads "Type"; "AllHistory" selects the full message history.
            intent.putExtra("Type", "AllHistory")
            startActivity(intent)
        }

        binding.txtSecurity.setOnClickListener {
            startActivity(
                Intent(
                    dashboardActivity, WebViewActivity::class.java
                ).putExtra("Type", "Security")
            )
        }

        binding.txtPrivacy.setOnClickListener {
            startActivity(
                Intent(
                    dashboardActivity, WebViewActivity::class.java
                ).putExtra("Type", "Privacy")
            )
        }

        binding.llBalance.setOnClickListener {
            val bundle = Bundle()
            // displayBalance is null if the profile has not loaded yet. Bundle.putString accepts
            // null.
            bundle.putString("Balance", profileResponse?.displayBalance)
            bundle.putString("From", "ProfileFragment")
            dashboardActivity.changeFragment(R.id.nav_account_balance_history, bundle)
        }

        binding.llCallBalance.setOnClickListener {
            // Launched through the activity's launcher, so the activity handles the result, not
            // this fragment.
            dashboardActivity.transferBalanceResult.launch(
                Intent(
                    dashboardActivity, TransferCallBalanceActivity::class.java
                )
            )
        }
    }

    private fun checkPermission() {
        // API 34 and up and API 33 and up both request only CAMERA. Below 33,
        // READ_EXTERNAL_STORAGE is added for the gallery path. On denial, only the library's
        // denied message is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TedPermission.with(requireContext()).setPermissionListener(
                object : PermissionListener {
                    override fun onPermissionGranted() {
                        showChooseFileDialog()
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {}
                }).setDeniedMessage(getString(R.string.permission_denied))
                .setPermissions(Manifest.permission.CAMERA).check()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            TedPermission.with(requireContext()).setPermissionListener(
                object : PermissionListener {
                    override fun onPermissionGranted() {
                        showChooseFileDialog()
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {}
                }).setDeniedMessage(getString(R.string.permission_denied))
                .setPermissions(
                    Manifest.permission.CAMERA
                ).check()
        } else {
            TedPermission.with(dashboardActivity).setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    showChooseFileDialog()
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {}
            }).setDeniedMessage(getString(R.string.permission_denied)).setPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            ).check()
        }
    }

    private fun fileChooser() {
        // Uses the system photo picker when the device has one. Otherwise it falls back to an
        // openable image document picker; the ACTION_PICK action set first is replaced by
        // ACTION_OPEN_DOCUMENT.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            pickMedia.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            resultChooseFileLauncher.launch(intent)
        }
    }

    private fun openCamera() {
        // Fixed name in the app's external files directory, so each capture overwrites the last
        // one. resultCameraLauncher finds the photo by this same name.
        val file = File(activity?.getExternalFilesDir(null).toString() + "/" + "smscode.png")
        val photoUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(
                requireContext(), "com.ixnono.app.provider", file
            )
        } else {
            photoUri = Uri.fromFile(file)
        }
        // With EXTRA_OUTPUT, the camera writes the image to that file instead of returning it in
        // the result intent.
        val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        resultCameraLauncher.launch(i)
    }

    private fun showChooseFileDialog() {
        val dialog: AlertDialog
        val builder = MaterialAlertDialogBuilder(requireActivity())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView: View = inflater.inflate(R.layout.dialog_select_file, null)
        val txtTakePhoto = dialogView.findViewById<TextView>(R.id.tvTakePhoto)
        val txtChooseFromLibrary = dialogView.findViewById<TextView>(R.id.tvChooseFromLibrary)
        val txtCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        // show() returns the dialog, so each option can dismiss it before acting.
        dialog = builder.setView(dialogView).show()

        txtTakePhoto.setOnClickListener {
            dialog.dismiss()
            openCamera()
        }

        txtChooseFromLibrary.setOnClickListener {
            dialog.dismiss()
            fileChooser()
        }

        txtCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun showProfileDetail() {
        lifecycleScope.launch {
            // The email comes from stored preferences, not from the profile response.
            binding.txtEmail.text = userPreferences.userEmail.first()
        }
        // A null field leaves that view's previous text in place.
        profileResponse?.personal?.name?.let { binding.edName.setText(it) }
        profileResponse?.personal?.phone?.let { binding.edMobile.setText(it) }
        profileResponse?.personal?.location?.let { binding.edCountry.setText(it) }
        profileResponse?.displayBalance?.let { binding.txtAllBalance.text = it }
        profileResponse?.forwardBalance?.let { binding.txtCallBalance.text = it }

        profileResponse?.personal?.logo?.let {
            Glide.loadGlideProfileImage(dashboardActivity, it, binding.imgUser)
        }

        lifecycleScope.launch {
            // Both saves and showDashboardValues run in order in one coroutine, so the activity
            // refreshes only after the name and image are stored.
            userPreferences.saveUserName(profileResponse?.personal?.name.toString())
            userPreferences.saveUserImage(profileResponse?.personal?.logo.toString())
            dashboardActivity.showDashboardValues()
        }

        // Re-applies the current mode, so a render after a successful save ends read-only.
        setProfileUpdateMode()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 expects a "SELECTED_PHOTOS" list; only its first entry is cropped.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataList = data.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")
                if (dataList != null && dataList.size > 0) {
                    openCropper(dataList[0] as Uri)
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropper result comes here because openCropper starts it with this fragment. Its
            // URI is turned into a file path, which is shown at once and then uploaded.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri: Uri = result.uri
                Glide.loadGlideProfileImage(
                    dashboardActivity,
                    ContentUriUtils.getFilePath(dashboardActivity, resultUri),
                    binding.imgUser
                )
                updateProfilePicture(
                    ContentUriUtils.getFilePath(dashboardActivity, resultUri).toString()
                )
            }
        } else if (requestCode == pickImageRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedImage = data?.data!!
                openCropper(selectedImage)
            }
        }
    }

    /**
     * Handles the camera result. The result carries no image, so it scans the external files
     * directory for the file openCamera named and sends it to the cropper as a file URI.
     */
    private val resultCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result!!.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val file = File(activity?.getExternalFilesDir(null)!!.path)
            var temp = file
            for (f in file.listFiles()!!) {
                if (f.name == "smscode.png") {
                    temp = f
                    break
                }
            }
            // Stops without cropping if nothing was found on disk.
            if (!temp.exists()) {
                return@registerForActivityResult
            }
            try {
                val selectedImage: Uri = Uri.fromFile(temp)
                openCropper(selectedImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles the fallback document picker. The chosen image URI arrives in the result's data
     * field.
     */
    private val resultChooseFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result!!.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            if (data != null) {
                val selectedImage: Uri = data.data!!
                openCropper(selectedImage)
            }
        }
    }

    /**
     * The photo picker passes null when the user leaves without choosing. In that case only a log
     * line is written.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                openCropper(uri)
                Log.d("PhotoPicker", "Selected URI: $uri")
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    /**
     * Starts the cropper with an oval crop shape. Passing both the activity and this fragment
     * routes the result to this fragment's onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun openCropper(selectedImage: Uri) {
        CropImage.activity(selectedImage).setCropShape(CropImageView.CropShape.OVAL)
            .start(dashboardActivity, this)
    }

    private fun updateProfilePicture(path: String) {
        val file = File(path)
        val requestFile: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)

        val multiPartImage = MultipartBody.Part.createFormData("Image file", file.name, requestFile)
        lifecycleScope.launch {
            Log.d("##ERRORLOG","ProfileFragmentUpdateProfilePic")

            DashBoardActivity.dashboardViewModel.updateProfilePicture(multiPartImage)
        }
    }

    /**
     * Locks or unlocks the name, phone and country fields, the avatar click and the extra edit
     * area, and swaps the button text and icon between edit and save.
     */
    private fun setProfileUpdateMode() {
        if (!isProfileUpdateMode) {
            binding.imgUser.isClickable = false
            binding.edName.isEnabled = false
            binding.edMobile.isEnabled = false
            binding.edCountry.isEnabled = false
            binding.txtEditUpdate.text = getString(R.string.edit)
            binding.rlEditProfile.visibility = View.GONE
            binding.imgEdit.setImageResource(R.drawable.ic_edit_icon)
        } else {
            binding.imgUser.isClickable = true
            binding.edName.isEnabled = true
            binding.edMobile.isEnabled = true
            binding.edCountry.isEnabled = true
            binding.txtEditUpdate.text = getString(R.string.save)
            binding.rlEditProfile.visibility = View.VISIBLE
            binding.imgEdit.setImageResource(R.drawable.ic_save_icon)
            // Entering edit mode opens the keyboard on the name field. The cursor goes to the
            // trimmed text length, so "Ann  " puts it at index 3.
            Utility.showKeyboard(dashboardActivity, binding.edName)
            binding.edName.isCursorVisible = true
            binding.edName.setSelection(binding.edName.text.toString().trim().length)
        }
    }

    /**
     * Checks name, then phone, then location after trimming. The first empty one gets its own
     * toast and nothing is sent; for example, a name of only spaces trims to empty.
     */
    private fun updateProfile() {
        val name = binding.edName.text.toString().trim()
        val phone = binding.edMobile.text.toString().trim()
        val location = binding.edCountry.text.toString().trim()
        when {
            name.isEmpty() -> {
                dashboardActivity.toast(getString(R.string.please_enter_name))
            }

            phone.isEmpty() -> {
                dashboardActivity.toast(getString(R.string.please_enter_mobile_no))
            }

            location.isEmpty() -> {
                dashboardActivity.toast(getString(R.string.please_enter_country))
            }

            else -> {
                // Sends the three edited fields together with the cached About, Website and Bio
                // values. org.json's put removes a key when its value is null, so fields missing
                // from the cache are left out.
                val jsonObject = JSONObject()
                jsonObject.put("Name", name)
                jsonObject.put("Phone", phone)
                jsonObject.put("Location", location)
                jsonObject.put("About", profileResponse?.personal?.about)
                jsonObject.put("Website", profileResponse?.personal?.website)
                jsonObject.put("Bio", profileResponse?.personal?.bio)
                // The text round trip converts the org.json object into the Gson JsonObject that
                // the view model's updateProfile takes.
                val gsonObject: JsonObject =
                    JsonParser().parse(jsonObject.toString()) as JsonObject
                lifecycleScope.launch {
                    Log.d("##ERRORLOG","ProfileFragmentUpdateProfile")

                    DashBoardActivity.dashboardViewModel.updateProfile(gsonObject)
                }
            }
        }
    }

    private fun loadRentNumberFragment() {
        // Called from onResume after returning from call forwarding, so the dashboard shows the
        // rent numbers screen instead of this profile.
        dashboardActivity.loadFragment(R.id.nav_rent_numbers)
    }
}
