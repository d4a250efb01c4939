/*
 * Extensions for reading TextView text null-safely, colouring or underlining part of it, clearing
 * it, and focusing an EditText with the soft keyboard shown. The nullable receivers turn a null
 * view into an empty string or a no-op rather than a crash.
 */
package com.renvatro.barcodescanner.com

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * Returns "" for a null view or null text; with isTrimRequired it also strips every space, so " a
 * b " gives "ab".
 */
fun TextView?.getStr(isTrimRequired: Boolean = false): String {
    return this?.text?.toString()?.let {
        if (isTrimRequired) {
            return@let it.trim().replace(" ", "")
        }
        it
    } ?: ""
}


fun TextView.setColorOfSubstring(substring: String, color: Int) {
    if (text.contains(substring)) {
        val spannable = SpannableString(text).apply {
            // Only the first match is coloured because indexOf finds the earliest occurrence;
            // color is a colour resource id resolved through context.getColor.
            val startIndex = text.indexOf(substring)
            setSpan(
                ForegroundColorSpan(context.getColor(color)),
                startIndex,
                startIndex + substring.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = spannable
    }
}

fun TextView.setUnderlineSpannableText(message: String) {
    // A blank message clears the text instead of underlining whitespace; otherwise the span covers
    // the whole message.
    text = if (message.isBlank()) "" else SpannableString(message).apply {
        setSpan(UnderlineSpan(), 0, message.length, 0)
    }
}

fun TextView?.clearText() {
    this?.text = ""
}

fun EditText.focus() {
    this.apply {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        this.visibility = View.VISIBLE
        this.isEnabled = true
        this.isCursorVisible = true
    }

    // Focus and the keyboard are requested on a later UI pass, after the properties above apply;
    // if context is not an Activity, nothing in the block runs.
    post {
        (context as? Activity)?.runOnUiThread {
            this.requestFocus()
            val imm =
                this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }
}
