/*
 * Pairs a nullable icon with the label shown for one create option.
 */
package com.renvatro.barcodescanner.design.createqrbarcode

import android.graphics.drawable.Drawable

data class CreateModel(val icon: Drawable?, val name: String)
