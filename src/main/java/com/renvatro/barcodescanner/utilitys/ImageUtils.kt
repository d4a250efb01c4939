package com.renvatro.barcodescanner.utilitys

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set

object ImageUtils {

    fun adjustContrast(inputBitmap: Bitmap, contrast: Float): Bitmap {
        val width = inputBitmap.width
        val height = inputBitmap.height

        // This throws if the source bitmap reports no config.
        val outputBitmap = createBitmap(width, height, inputBitmap.config!!)

        // The contrast is clamped into the range 0.1 to 3.0 before use.
        val normalizedContrast = contrast.coerceIn(0.1f, 3.0f)  // Clamping the contrast value between 0.1 and 3.0

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = inputBitmap.getPixel(x, y)

                val newPixel = adjustPixelContrast(pixel, normalizedContrast)

                outputBitmap[x, y] = newPixel
            }
        }

        return outputBitmap
    }

    private fun adjustPixelContrast(pixel: Int, contrast: Float): Int {
        // Each channel's distance from 128 is scaled by the contrast: 1 keeps the pixel, 0.5
        // halves the distance and 2 doubles it.
        var r = Color.red(pixel)
        var g = Color.green(pixel)
        var b = Color.blue(pixel)

        r = (contrast * (r - 128) + 128).coerceIn(0f, 255f).toInt()
        g = (contrast * (g - 128) + 128).coerceIn(0f, 255f).toInt()
        b = (contrast * (b - 128) + 128).coerceIn(0f, 255f).toInt()

        // Color.rgb sets alpha to 255, so any transparency in the source is dropped.
        return Color.rgb(r, g, b)
    }

    fun adjustBrightness(inputBitmap: Bitmap, brightness: Int): Bitmap {
        val width = inputBitmap.width
        val height = inputBitmap.height

        val outputBitmap = createBitmap(width, height, inputBitmap.config!!)

        val clampedBrightness = brightness.coerceIn(-255, 255)  // Clamping the brightness value between -255 and 255

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = inputBitmap.getPixel(x, y)

                val newPixel = adjustPixelBrightness(pixel, clampedBrightness)

                outputBitmap[x, y] = newPixel
            }
        }

        return outputBitmap
    }

    private fun adjustPixelBrightness(pixel: Int, brightness: Int): Int {
        var r = Color.red(pixel)
        var g = Color.green(pixel)
        var b = Color.blue(pixel)

        // Apply brightness adjustment to RGB channels
        r = (r + brightness).coerceIn(0, 255)  // Ensure the values are within the valid range
        g = (g + brightness).coerceIn(0, 255)
        b = (b + brightness).coerceIn(0, 255)

        return Color.rgb(r, g, b)
    }

    fun applySharpen(inputBitmap: Bitmap): Bitmap {
        val width = inputBitmap.width
        val height = inputBitmap.height

        // The output starts as a copy, so the one-pixel border that the kernel can't reach keeps
        // its pixels.
        val outputBitmap = inputBitmap.copy(inputBitmap.config!!, true)

        // Sharpen kernel (3x3 matrix)
        val kernel = floatArrayOf(
            0f, -1f, 0f, // Top row
            -1f, 5f, -1f, // Middle row
            0f, -1f, 0f  // Bottom row
        )

        // Apply the convolution matrix to each pixel
        for (y in 1 until height - 1) {
            for (x in 1 until width - 1) {
                val newPixel = getConvolutionPixel(inputBitmap, x, y, kernel)
                outputBitmap[x, y] = newPixel
            }
        }

        return outputBitmap
    }

    private fun getConvolutionPixel(bitmap: Bitmap, x: Int, y: Int, kernel: FloatArray): Int {
        var red = 0f
        var green = 0f
        var blue = 0f

        for (dx in -1..1) {
            for (dy in -1..1) {
                val pixel = bitmap.getPixel(x + dx, y + dy)
                // The index is row-major, with dy as the row, so dx=1 and dy=-1 maps to index 2.
                val kernelValue = kernel[(dy + 1) * 3 + (dx + 1)]

                // The kernel weights sum to 1, so flat regions keep their color.
                red += Color.red(pixel) * kernelValue
                green += Color.green(pixel) * kernelValue
                blue += Color.blue(pixel) * kernelValue
            }
        }

        // Clamp values to the valid range (0-255)
        val clampedRed = red.coerceIn(0f, 255f)
        val clampedGreen = green.coerceIn(0f, 255f)
        val clampedBlue = blue.coerceIn(0f, 255f)

        // Convert clamped values to integers
        val finalRed = clampedRed.toInt()
        val finalGreen = clampedGreen.toInt()
        val finalBlue = clampedBlue.toInt()

        return Color.rgb(finalRed, finalGreen, finalBlue)
    }

    fun scaleBitmap(inputBitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(inputBitmap, targetWidth, targetHeight, true)
    }
}
