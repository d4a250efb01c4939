/*
 * Holds one language row: optional icon, display name, and code compared with selectedLang.
 */
package com.renvatro.barcodescanner.design.langaugescreen

import android.graphics.drawable.Drawable

data class LanguageModel(val image:Drawable?,val name:String,val code:String)
