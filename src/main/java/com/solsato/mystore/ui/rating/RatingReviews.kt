package com.solsato.mystore.ui.rating

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The rating summary: one row per bar, a label and a horizontal bar filled to its value.
 */
class RatingReviews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces the rows: bar i shows barValues[i] of maxBarValue, labelled barLabels[i] and
     * filled with colors[i].
     */
    fun createRatingBars(maxBarValue: Int, barLabels: Array<String>, colors: IntArray, barValues: IntArray) {
        removeAllViews()
        val density = resources.displayMetrics.density
        for (i in barValues.indices) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(0, (2 * density).toInt(), 0, (2 * density).toInt())

            val label = TextView(context)
            label.text = barLabels.getOrElse(i) { "" }
            row.addView(label, LayoutParams((40 * density).toInt(), LayoutParams.WRAP_CONTENT))

            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = maxBarValue
            bar.progress = barValues[i]
            if (i < colors.size) bar.progressTintList = ColorStateList.valueOf(colors[i])
            row.addView(bar, LayoutParams(0, (8 * density).toInt(), 1f))

            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
