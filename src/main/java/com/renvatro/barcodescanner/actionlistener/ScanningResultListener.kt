/*
 * A single callback that delivers a list of ML Kit Barcode results.
 */
package com.renvatro.barcodescanner.actionlistener

import com.google.mlkit.vision.barcode.common.Barcode

interface ScanningResultListener {

    fun onScanned(result: List<Barcode>)

}
