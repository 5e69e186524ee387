/*
 * Base for Hilt-injected activities that gives them injected user preferences and one progress
 * dialog at a time. showProgress and hideProgress share the dialog field, and onDestroy dismisses
 * the dialog before dropping the reference.
 */
package com.ixnono.app.core

import android.content.Context
import com.ixnono.app.prefrence.UserPreferences
import com.ixnono.app.view.CustomProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    private var customProgressDialog: CustomProgressDialog? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    protected fun showProgress(mContext: Context) {
        try {
            // Repeated calls while the dialog is visible keep the existing one instead of stacking
            // another.
            if (customProgressDialog != null && customProgressDialog!!.isShowing) {
                return
            }
            customProgressDialog = CustomProgressDialog(mContext)
            customProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun hideProgress() {
        try {
            if (customProgressDialog != null && customProgressDialog!!.isShowing) {
                customProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        hideProgress()
        customProgressDialog = null
        super.onDestroy()
    }

}
