/*
 * Keeps the two thumbs as fractions of the track, from 0 to 1, and maps them to screen x for
 * drawing and to range values only when reporting. A touch picks a thumb in onTouchEvent,
 * moveThumb turns each x into a fraction and clamps it against the other thumb, and onDraw paints
 * from those fractions. The range and the thumb fractions are stored apart, so either can change
 * without touching the other.
 */
package com.solsato.mystore.utils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.solsato.mystore.R

/**
 * Price range slider: two thumbs on one track. Dragging a thumb changes the selected value it
 * stands for; the listener hears the selected values when the finger is lifted. Setting the range
 * or resetting the thumbs in code does not call the listener.
 */
class RangeSeekBar<T : Number> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRangeSeekBarChangeListener<T> {
        fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>, minValue: T, maxValue: T)
    }

    private var absoluteMin: Number = 0
    private var absoluteMax: Number = 100
    // Thumb positions between 0 (absoluteMin) and 1 (absoluteMax).
    private var normalizedMin = 0.0
    private var normalizedMax = 1.0
    private var pressedThumb = 0 // 0 none, 1 min, 2 max
    private var listener: OnRangeSeekBarChangeListener<T>? = null

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackColor = ContextCompat.getColor(context, R.color.shadow_card)
    private val rangeColor = ContextCompat.getColor(context, R.color.colorPrimary)

    /**
     * The thumb fractions are kept, so with thumbs at 0.25 and 1.0 a new range of 0 to 400 reports
     * 100 and 400.
     */
    fun setRangeValues(min: T, max: T) {
        absoluteMin = min
        absoluteMax = max
        invalidate()
    }

    fun resetSelectedValues() {
        normalizedMin = 0.0
        normalizedMax = 1.0
        invalidate()
    }

    fun setOnRangeSeekBarChangeListener(listener: OnRangeSeekBarChangeListener<T>) {
        this.listener = listener
    }

    /** The value at [normalized], of the same number type as the range's minimum. */
    @Suppress("UNCHECKED_CAST")
    private fun valueOf(normalized: Double): T {
        // For an Int range of 10 to 50 and a fraction of 0.3, v is 10 + 0.3 * 40 = 22.0, which
        // comes back as 22.
        val v = absoluteMin.toDouble() + normalized * (absoluteMax.toDouble() - absoluteMin.toDouble())
        // The number type is read from absoluteMin at run time; Double and any other type fall to
        // the last branch and stay Double.
        return when (absoluteMin) {
            is Float -> v.toFloat()
            is Int -> Math.round(v).toInt()
            is Long -> Math.round(v)
            is Short -> Math.round(v).toInt().toShort()
            is Byte -> Math.round(v).toInt().toByte()
            else -> v
        } as T
    }

    /**
     * The track is inset by one thumb radius on each side, so a thumb at 0 or 1 is drawn whole; at
     * width 300, no padding and density 2, it starts at 20 and is 260 wide.
     */
    private fun trackStart() = paddingLeft + thumbRadius
    private fun trackWidth() = width - paddingLeft - paddingRight - 2 * thumbRadius

    private fun toScreen(normalized: Double) = (trackStart() + normalized * trackWidth()).toFloat()

    private fun toNormalized(x: Float): Double {
        // A view not yet laid out, or narrower than two thumbs, has no track, and every touch maps
        // to 0 instead of dividing by zero or a negative width.
        if (trackWidth() <= 0) return 0.0
        return ((x - trackStart()) / trackWidth()).toDouble().coerceIn(0.0, 1.0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An unbounded width gets 200dp, and the height asks for two thumb diameters plus padding,
        // within the parent's limit.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
            MeasureSpec.getSize(widthMeasureSpec) else (200 * density).toInt()
        val wanted = (4 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        paint.strokeWidth = 3 * density
        paint.color = trackColor
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint)
        paint.color = rangeColor
        canvas.drawLine(toScreen(normalizedMin), y, toScreen(normalizedMax), y, paint)
        canvas.drawCircle(toScreen(normalizedMin), y, thumbRadius, paint)
        canvas.drawCircle(toScreen(normalizedMax), y, thumbRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb takes the touch; with both at 0.5, a touch left of them picks
                // the min thumb.
                val toMin = Math.abs(event.x - toScreen(normalizedMin))
                val toMax = Math.abs(event.x - toScreen(normalizedMax))
                // Both thumbs at one place: the one that can still move in the touch's direction.
                pressedThumb = when {
                    toMin < toMax -> 1
                    toMax < toMin -> 2
                    event.x < toScreen(normalizedMin) -> 1
                    else -> 2
                }
                isPressed = true
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (pressedThumb != 0) moveThumb(event.x)
            MotionEvent.ACTION_UP -> {
                if (pressedThumb != 0) moveThumb(event.x)
                pressedThumb = 0
                isPressed = false
                performClick()
                // Called on every lift, even when no thumb moved.
                listener?.onRangeSeekBarValuesChanged(this, valueOf(normalizedMin), valueOf(normalizedMax))
            }
            // A cancelled gesture leaves the thumb where it was dragged but does not call the
            // listener.
            MotionEvent.ACTION_CANCEL -> {
                pressedThumb = 0
                isPressed = false
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveThumb(x: Float) {
        val value = toNormalized(x)
        // Each thumb stops at the other, so normalizedMin never exceeds normalizedMax.
        if (pressedThumb == 1) normalizedMin = Math.min(value, normalizedMax)
        else normalizedMax = Math.max(value, normalizedMin)
        invalidate()
    }
}
