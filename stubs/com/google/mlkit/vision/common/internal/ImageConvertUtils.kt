// Stand-in for ML Kit's ImageConvertUtils: turns an InputImage upright by its rotation.
package com.google.mlkit.vision.common.internal

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.mlkit.vision.common.InputImage

class ImageConvertUtils private constructor() {

    fun getUpRightBitmap(image: InputImage): Bitmap {
        // Only the stored bitmap is used here, while ML Kit also converts byte-buffer and
        // media-image inputs.
        val bitmap = image.bitmapInternal!!
        if (image.rotationDegrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object {
        private val instance = ImageConvertUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
