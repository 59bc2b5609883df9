/*
 * Renders one step of a guided tip: a title, a description, step text, an optional up or down
 * pointer, and skip and next buttons. The constructor inflates the layout, binds nine required
 * child views by hand and wires both buttons to the replaceable onSkipClickedListener and
 * onNextClickedListener lambdas. Every text or arrow property setter stores its value and calls
 * updateViews, which redraws all of them from the current state, so the order of assignments does
 * not matter. setLastTip turns the tip into a final one by hiding skip and relabelling next.
 */
package com.jalmevex.uicomponents.tip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.R
import unnamed.ItemTipBinding
import unnamed.blockDoubleClicks
import unnamed.hide
import unnamed.setThrottledClickListener

class TipView : ConstraintLayout {
    private val binding: ItemTipBinding

    /**
     * The properties start as null, and their initializers bypass the setters, so the layout's own
     * texts and pointer visibility stay until the first assignment.
     */
    var title: String? = null
        set(value) {
            field = value
            updateViews()
        }
    var desc: String? = null
        set(value) {
            field = value
            updateViews()
        }
    var steps: String? = null
        set(value) {
            field = value
            updateViews()
        }
    /**
     * Null hides both pointers, because updateViews shows each pointer only on an exact match.
     */
    var arrowPointing: ArrowPointing? = null
        set(value) {
            field = value
            updateViews()
        }
    /**
     * The default handlers do nothing until they are replaced.
     */
    var onSkipClickedListener: () -> Unit = { }
    var onNextClickedListener: () -> Unit = { }

    /**
     * The JVM names avoid clashing with the setters Kotlin already generates for these properties.
     */
    @JvmName("setTipTitle")
    fun setTitle(value: String?) { title = value }

    @JvmName("setTipDesc")
    fun setDesc(value: String?) { desc = value }

    @JvmName("setTipSteps")
    fun setSteps(value: String?) { steps = value }

    @JvmName("setTipArrowPointing")
    fun setArrowPointing(value: ArrowPointing?) { arrowPointing = value }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_tip, this, false)
        addView(view)

        // Looks up every required child view; the first one missing is reported by its resource name.
        binding = run {
            var missingId = R.id.lightBulbImage
            val lightBulbImage: ImageView? = view.findViewById(missingId)
            if (lightBulbImage != null) {
                missingId = R.id.nextButton
                val nextButton: Button? = view.findViewById(missingId)
                if (nextButton != null) {
                    missingId = R.id.skipButton
                    val skipButton: Button? = view.findViewById(missingId)
                    if (skipButton != null) {
                        missingId = R.id.tipBody
                        val tipBody: ConstraintLayout? = view.findViewById(missingId)
                        if (tipBody != null) {
                            missingId = R.id.tipDescription
                            val tipDescription: TextView? = view.findViewById(missingId)
                            if (tipDescription != null) {
                                missingId = R.id.tipPointerDown
                                val tipPointerDown: ConstraintLayout? = view.findViewById(missingId)
                                if (tipPointerDown != null) {
                                    missingId = R.id.tipPointerUp
                                    val tipPointerUp: ConstraintLayout? = view.findViewById(missingId)
                                    if (tipPointerUp != null) {
                                        missingId = R.id.tipSteps
                                        val tipSteps: TextView? = view.findViewById(missingId)
                                        if (tipSteps != null) {
                                            missingId = R.id.tipTitle
                                            val tipTitle: TextView? = view.findViewById(missingId)
                                            if (tipTitle != null) {
                                                // The same root instance fills both the first and
                                                // the last constructor arguments.
                                                val root = view as ConstraintLayout
                                                return@run ItemTipBinding(
                                                    root,
                                                    lightBulbImage,
                                                    nextButton,
                                                    skipButton,
                                                    tipBody,
                                                    tipDescription,
                                                    tipPointerDown,
                                                    tipPointerUp,
                                                    tipSteps,
                                                    tipTitle,
                                                    root
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // The click lambdas read the handler properties at click time instead of capturing them,
        // so handlers assigned after construction still take effect.
        binding.skipButton.setThrottledClickListener { onSkipClickedListener() }
        binding.nextButton.setThrottledClickListener { onNextClickedListener() }

        // Only the skip button is also passed to blockDoubleClicks; the next button gets just the
        // throttled listener.
        blockDoubleClicks(binding.skipButton)
    }

    /**
     * Rewrites every text and both pointer visibilities from the current fields each time, so any
     * single setter call reapplies the others as well.
     */
    private fun updateViews() {
        binding.tipTitle.text = title
        binding.tipDescription.text = desc
        binding.tipSteps.text = steps
        binding.tipPointerUp.visibility =
            if (arrowPointing == ArrowPointing.UP) View.VISIBLE else View.GONE
        binding.tipPointerDown.visibility =
            if (arrowPointing == ArrowPointing.DOWN) View.VISIBLE else View.GONE
    }

    /**
     * Hides skip and relabels next with R.string.close. Neither updateViews nor any setter touches
     * the buttons again, so reusing this view for another tip keeps these changes.
     */
    fun setLastTip() {
        binding.skipButton.hide()
        binding.nextButton.text = context.getString(R.string.close)
    }
}
