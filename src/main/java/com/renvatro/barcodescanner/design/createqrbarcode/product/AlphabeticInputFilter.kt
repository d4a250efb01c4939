/*
 * Limits text entering a field to letters and spaces, or to uppercase letters and spaces when
 * onlyUpperCase is true.
 */
package com.renvatro.barcodescanner.design.createqrbarcode.product

import android.text.InputFilter
import android.text.Spanned

class AlphabeticInputFilter(val onlyUpperCase: Boolean = false) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        // Deletions arrive with an empty source, and returning null leaves them as they are.
        if (source.isEmpty()) return null

        // Check every character being added
        for (i in start until end) {
            val c = source[i]
            val isValid = if (onlyUpperCase) {
                c.isUpperCase() || c == ' ' // Only uppercase + space
            } else {
                c.isLetter() || c == ' '    // All letters + space
            }
            // An empty result drops the whole insertion, so pasting "ab1" adds nothing rather than
            // "ab".
            if (!isValid) return ""
        }
        return null // Accept the input
    }
}
