// Stand-in for ML Kit's InputImage (ML Kit's decoder is native Android code that cannot load on
// this JVM). Holds the picture as a Bitmap and its rotation; only the members ScanFrag calls.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.media.Image
import android.net.Uri
import java.io.IOException

class InputImage private constructor(val bitmapInternal: Bitmap?, val rotationDegrees: Int) {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it)
            } ?: throw IOException("Cannot read $uri")
            return InputImage(bitmap, 0)
        }

        /**
         * A camera frame: the luminance plane of a YUV_420_888 image (the first plane) becomes a
         * grey bitmap; the rotation is applied by ImageConvertUtils.getUpRightBitmap.
         */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            // Other formats throw here, though ML Kit also accepts JPEG frames.
            require(image.format == ImageFormat.YUV_420_888) { "Only YUV_420_888 frames are read" }
            val plane = image.planes[0]
            val buffer = plane.buffer
            val pixels = IntArray(image.width * image.height)
            for (y in 0 until image.height) {
                for (x in 0 until image.width) {
                    val luminance =
                        buffer.get(y * plane.rowStride + x * plane.pixelStride).toInt() and 0xFF
                    pixels[y * image.width + x] =
                        (0xFF shl 24) or (luminance shl 16) or (luminance shl 8) or luminance
                }
            }
            val bitmap = Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
            return InputImage(bitmap, rotationDegrees)
        }
    }
}
