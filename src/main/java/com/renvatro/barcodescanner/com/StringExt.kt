/*
 * Trims surrounding whitespace and then removes every space character, while inner tabs or
 * newlines stay.
 */
package com.renvatro.barcodescanner.com

fun String.removeSpace() = this.trim().replace(" ", "")
