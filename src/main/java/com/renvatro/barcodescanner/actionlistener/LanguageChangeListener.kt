/*
 * A single callback that reports a language change by its integer position.
 */
package com.renvatro.barcodescanner.actionlistener

interface LanguageChangeListener {

    fun onLanguageChange(pos:Int)
}
