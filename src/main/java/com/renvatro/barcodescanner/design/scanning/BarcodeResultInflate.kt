/*
 * Wraps inflation of the barcode result screen's view binding from a given LayoutInflater.
 */
package com.renvatro.barcodescanner.design.scanning

import android.view.LayoutInflater
import com.renvatro.barcodescanner.databinding.ActivityBarcodeResultBinding

internal fun inflateBarcodeResult(layoutInflater: LayoutInflater) = ActivityBarcodeResultBinding.inflate(layoutInflater)
