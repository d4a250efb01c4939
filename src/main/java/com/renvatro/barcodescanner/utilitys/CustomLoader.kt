/*
 * Wraps a dialog inflated from the loader layout with a transparent background. show and dismiss
 * act only when the dialog's showing state calls for it, so repeated calls do nothing extra.
 */
package com.renvatro.barcodescanner.utilitys

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.renvatro.barcodescanner.R

class CustomLoader(activity: Activity) {
    private var alertDialog: AlertDialog?

    init {
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.loader_dialog, null)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so back presses and outside taps don't close it; only dismiss does.
        alertDialog?.setCancelable(false)
    }

    fun show() {
        alertDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismiss() {
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
