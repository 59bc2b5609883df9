/*
 * Shows a row of story progress dashes. The constructor reads storyCount (default 5) and creates
 * that many ProgressBars in the binding's container, keeping them in progressBars. setDashes
 * rebuilds the row. setProgress fills the dashes before an index, empties the rest and then sets
 * that dash.
 */
package com.jalmevex.uicomponents.storyprogress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import unnamed.R
import unnamed.ViewStoryIndicatorBinding

class StoryIndicatorView : LinearLayout {
    private val binding: ViewStoryIndicatorBinding

    private var dashCount: Int = 5
    private val progressBars: MutableList<ProgressBar> = mutableListOf()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewStoryIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

        val typed = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StoryIndicatorView,
            0,
            0
        )
        dashCount = typed.getInt(R.styleable.StoryIndicatorView_storyCount, 5)

        typed.recycle()
        createDashes()
    }

    protected fun createDashes() {
        for (i in 0 until dashCount) {
            val view = ProgressBar(context, null, 0, R.style.StoryProgress)

            progressBars.add(view)
            binding.container.addView(view)

            // Each dash has width WRAP_CONTENT and weight 1, so the bars share the spare width
            // equally. Each is dp_4 high with dp_8 margins on both sides.
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.dp_4)
            ).apply {
                weight = 1f

                marginStart = resources.getDimensionPixelSize(R.dimen.dp_8)
                marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
            }
        }
    }

    fun setDashes(dashes: Int) {
        dashCount = dashes
        // The list and the container are cleared together so that setProgress indices keep
        // matching the shown bars. A count of zero or less leaves the row empty.
        progressBars.clear()
        binding.container.removeAllViews()
        createDashes()
    }

    /**
     * With 5 dashes, setProgress(2, 40) sets bars 0 and 1 to 100 and bars 2 to 4 to 0, then sets
     * bar 2 to 40. An index at or past the dash count is ignored.
     */
    fun setProgress(index: Int, value: Int) {
        if (index < progressBars.size) {
            if (index > 0) {
                for (i in 0 until index) {
                    progressBars[i].progress = 100
                }
            }

            if (index < progressBars.size) {
                for (i in index until progressBars.size) {
                    progressBars[i].progress = 0
                }
            }

            progressBars[index].progress = value
        }
    }
}
