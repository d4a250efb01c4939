/*
 * Draws a dimmed scrim over the view with a clear rounded square cut out of the middle and a
 * colored outline around that hole. setViewFinder computes the square from the current view size
 * and requests a redraw. draw paints nothing until setViewFinder has run at least once.
 */
package com.renvatro.barcodescanner.design.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renvatro.barcodescanner.R

class ViewFinderOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Null until setViewFinder runs. Call it after layout, because a zero width and height would
     * center the box at the origin.
     */
    private var boxRect: RectF? = null
    private val boxCornerRadius = 4f

    private val boxPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorViewFinder)
        style = Paint.Style.STROKE
        strokeWidth = 10.0f
    }

    private val scrimPaint = Paint().apply {
        // An alpha of 153 out of 255 makes the scrim about 60% opaque black.
        color = Color.argb(153, 0, 0, 0)
    }

    private val eraserPaint = Paint().apply {
        strokeWidth = boxPaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    fun setViewFinder() {
        val overlayWidth = this.width.toFloat()
        val overlayHeight = this.height.toFloat()

        val boxWidthDp = 268f
        val boxWidth = boxWidthDp * resources.displayMetrics.density
        // Both sides use the same dp value, so the box is always square. At density 2.0, 268 dp
        // gives a 536 px side, spanning from cx - 268 to cx + 268.
        val boxHeight = boxWidthDp * resources.displayMetrics.density

        val cx = overlayWidth / 2
        val cy = overlayHeight / 2

        val left = cx - boxWidth / 2
        val top = cy - boxHeight / 2
        val right = cx + boxWidth / 2
        val bottom = cy + boxHeight / 2

        boxRect = RectF(left, top, right, bottom)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val box = boxRect ?: return // Draw nothing if rect is not yet set

        // Draw background
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint)

        // Erase the hole
        eraserPaint.style = Paint.Style.FILL
        // CLEAR erases pixels instead of painting them. The fill pass clears the hole, and the 10
        // px stroke pass clears another 5 px beyond the rect edge, so the outline drawn next sits
        // on cleared pixels.
        canvas.drawRoundRect(box, boxCornerRadius, boxCornerRadius, eraserPaint)
        eraserPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(box, boxCornerRadius, boxCornerRadius, eraserPaint)

        // Draw box outline
        canvas.drawRoundRect(box, boxCornerRadius, boxCornerRadius, boxPaint)
    }
}
