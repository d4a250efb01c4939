/*
 * View helpers for fading, visibility toggles, hiding the keyboard, short snackbars and a
 * temporary click lock. fadeInFadeOut and showSnackBar accept a null view and then do nothing.
 */
package com.renvatro.barcodescanner.com

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

/**
 * These are the alpha bounds for fully opaque and fully transparent, and fadeInFadeOut accepts
 * only targets between them.
 */
const val FADE_IN = 1f
const val FADE_OUT = 0f

fun View?.fadeInFadeOut(
    alphaValue: Float,
    duration: Long = 200
) {
    // Rejects a target outside 0..1, so 1.5 returns without animating; otherwise the current alpha
    // animates to the target over duration milliseconds.
    if (alphaValue > FADE_IN || alphaValue < FADE_OUT) {
        return
    }
    this?.let { v ->
        if (v.context == null) return
        v.animate()
            .alpha(alphaValue)
            .setDuration(duration)
            .start()
    }
}

fun View.isViewHide(): Boolean {
    return  this.visibility == View.GONE
}

fun View.isViewFadeOut(): Boolean {
    // True for any alpha other than exactly 1, including a fade that is still running.
    return  this.alpha != FADE_IN
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hideKeyboard() {
    val inputManager =
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View?.showSnackBar(message: String?, icon: Int = 0) {
    // Exceptions from Snackbar.make, such as finding no suitable parent view, are printed and
    // swallowed.
    try {
        if (this == null) return
        // A null or empty message shows nothing.
        if (message.isNullOrEmpty()) return
        val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        snackBar.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun View?.showSnackBar(@StringRes message: Int, icon: Int = 0) {
    try {
        if (this == null) return
        val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        snackBar.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun View.preventDoubleClick() {
    // Blocks repeat clicks by disabling the view, and a posted callback re-enables it 3000 ms
    // later.
    this.isEnabled = false
    this.postDelayed({ this.isEnabled = true }, 3000)
}
