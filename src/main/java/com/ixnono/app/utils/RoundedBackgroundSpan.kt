/*
 * Replaces a span of text with a rounded badge. getSize reserves the measured text width plus the
 * padding on each side. draw fills that same width from the line's top to its bottom in the
 * primary colour, then draws the text in white, inset by the padding. The padding also serves as
 * the corner radius. The paint's colour is put back afterwards so the rest of the line keeps its
 * own colour.
 */
package com.ixnono.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.ixnono.app.R

/** Draws its text in white on a rounded badge in the app's primary colour. */
class RoundedBackgroundSpan(context: Context) : ReplacementSpan() {

    private val backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
    /**
     * This is 8 dp in pixels. At density 2.0 it is 16 px, so a word measuring 50 px gets a badge
     * 82 px wide.
     */
    private val padding = 8 * context.resources.displayMetrics.density

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val rect = RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat())
        val textColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, padding, padding, paint)
        paint.color = android.graphics.Color.WHITE
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = textColor
    }
}
