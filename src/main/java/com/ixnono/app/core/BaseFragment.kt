/*
 * Base for Hilt-injected fragments with an optional layout id, injected user preferences and the
 * same single-dialog progress handling as the activity base. The context is captured in onAttach,
 * while showProgress uses whatever context the caller passes.
 */
package com.ixnono.app.core

import android.content.Context
import com.ixnono.app.prefrence.UserPreferences
import com.ixnono.app.view.CustomProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseFragment(layoutId: Int = 0) : Hilt_BaseFragment(layoutId) {

    private var customProgressDialog: CustomProgressDialog? = null
    private var mContext: Context? = null

    @Inject
    lateinit var userPreferences: UserPreferences


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    protected fun showProgress(mContext: Context) {
        try {
            // A dialog already on screen is reused, so back-to-back calls show only one dialog.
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
                // Dismisses only a visible dialog; the reference is kept, so the next showProgress
                // replaces it.
                customProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
