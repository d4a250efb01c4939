// Stand-in for ML Kit's barcode scanner (its native decoder cannot load on this JVM). It hands
// the picture's pixels to ZXing core and fills Barcode's typed fields from ZXing's own result
// parsers; the result comes back as a real play-services Task.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

object BarcodeScanning {
    @JvmStatic
    fun getClient() = BarcodeScanner()
}

class BarcodeScanner {

    /** Completes with the codes found in the image, or an empty list when there are none. */
    fun process(image: InputImage): Task<List<Barcode>> {
        return try {
            val bitmap = ImageConvertUtils.getInstance().getUpRightBitmap(image)
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            val hints = mapOf(DecodeHintType.TRY_HARDER to true)
            val result = try {
                // At most one code per image here, unlike ML Kit, which lists every code found.
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints)
            } catch (e: NotFoundException) {
                null
            }
            Tasks.forResult(listOfNotNull(result?.let { Barcode(it) }))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }
}
