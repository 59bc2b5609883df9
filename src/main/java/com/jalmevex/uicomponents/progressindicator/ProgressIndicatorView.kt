/*
 * Shows a horizontal row of IndicatorDashView dashes. Count, colour and duration come from XML,
 * and the first n dashes are marked active. setProgress switches states at once, while
 * animateProgress animates only the dashes whose state changes. Colour and duration are copied
 * into each dash when it is created, so later changes need setDashes to rebuild the row.
 */
package com.jalmevex.uicomponents.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import unnamed.ProgressIndicatorBinding
import unnamed.R

class ProgressIndicatorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Inflated and attached to this as a property initializer, so the container already exists
     * when init calls createDashes.
     */
    @JvmField
    val binding = ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    @JvmField
    val dashes = mutableListOf<IndicatorDashView>()
    @JvmField
    var dashCount = 5
    @JvmField
    var dashColor = 0
    @JvmField
    var animateDuration = 0

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ProgressIndicatorView, 0, 0
        ).apply {
            // Defaults are 5 dashes, teal and 300 ms.
            dashCount = getInt(R.styleable.ProgressIndicatorView_dashCount, 5)
            dashColor = getColor(
                R.styleable.ProgressIndicatorView_dashColor,
                ContextCompat.getColor(context, R.color.teal)
            )
            animateDuration = getInt(R.styleable.ProgressIndicatorView_animateDuration, 300)

            recycle()
        }

        createDashes()
    }

    fun setProgress(value: Int) {
        // Only values from 1 to the dash count are accepted; with 5 dashes, 0 or 6 returns early
        // and leaves the current state unchanged.
        if (value <= 0 || value >= dashes.size + 1) return

        if (value > 0) {
            // Example: value 3 with 5 dashes activates dashes 0 to 2 and deactivates dashes 3 and
            // 4.
            for (i in 0 until value) {
                dashes[i].setActive(true)
            }
        }
        if (value < dashes.size) {
            for (i in value until dashes.size) {
                dashes[i].setActive(false)
            }
        }
    }

    fun animateProgress(value: Int) {
        if (value <= 0 || value >= dashes.size + 1) return

        if (value > 0) {
            for (i in 0 until value) {
                // Dashes already in the target state are skipped, so repeating the same value
                // starts no animations.
                if (!dashes[i].active)
                    dashes[i].animateActive(true)
            }
        }
        if (value < dashes.size) {
            for (i in value until dashes.size) {
                if (dashes[i].active)
                    dashes[i].animateActive(false)
            }
        }
    }

    /**
     * Rebuilding the row resets progress to only the first dash active.
     */
    fun setDashes(count: Int) {
        dashCount = count
        dashes.clear()
        binding.dashContainer.removeAllViews()
        createDashes()
    }

    /**
     * Appends to dashes and the container without clearing them first, so it must only run on an
     * empty row, as in init and setDashes.
     */
    fun createDashes() {
        var i = 0
        while (i < dashCount) {
            val view = IndicatorDashView(context, null).apply {
                bgColor = this@ProgressIndicatorView.dashColor
                animateDuration = this@ProgressIndicatorView.animateDuration
                setActive(false)
            }

            dashes.add(view)
            binding.dashContainer.addView(view)

            // A zero-content width with weight 1 splits the row's width equally among the dashes,
            // each 8dp tall with 4dp margins on both sides.
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.dp_8)
            ).apply {
                weight = 1f
                marginStart = resources.getDimensionPixelSize(R.dimen.dp_4)
                marginEnd = resources.getDimensionPixelSize(R.dimen.dp_4)
            }
            view.layoutParams = layoutParams
            i++
        }

        // first() throws NoSuchElementException when dashCount is zero or negative.
        dashes.first().setActive(true)
    }
}
