/*
 * Callback that a dialog's host implements to react to OK.
 */
package com.ixnono.app.listener

interface DialogClickListener {
    fun onOkClick()
}
