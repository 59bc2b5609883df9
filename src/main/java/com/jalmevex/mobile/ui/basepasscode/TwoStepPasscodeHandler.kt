/*
 * Collects a passcode twice, once to enter it and once to confirm it, and reports whether the two
 * entries match. Each digit goes into the builder for the current step and is mirrored into the
 * view's fields. Filling the first builder moves the step to CONFIRM. Filling the second one
 * triggers the match or mismatch callback. reset() clears both entries and the view, and returns
 * to ENTER.
 */
package com.jalmevex.mobile.ui.basepasscode

import unnamed.PasscodeFieldsHolder
import unnamed.PasscodeListener
import unnamed.clear

class TwoStepPasscodeHandler(
    private val passcodeView: PasscodeFieldsHolder,
    private val onPasscodeEnteredFirstTime: () -> Unit,
    private val onPasscodesMatch: (String) -> Unit,
    private val onPasscodesDoNotMatch: () -> Unit,
    private val passcodeLength: Int = 4,
) : PasscodeListener {
    enum class Step {
        ENTER,
        CONFIRM,
    }

    var step: Step = Step.ENTER
    private val enterBuilder = StringBuilder(passcodeLength)
    private val confirmBuilder = StringBuilder(passcodeLength)

    override fun onDigit(digit: Int) {
        val isAdded =
            if (currentBuilder().length < passcodeLength) {
                passcodeView.fields.addDigit(digit)
                currentBuilder().append(digit)
                true
            } else {
                false
            }

        when (step) {
            Step.ENTER ->
                if (currentBuilder().length == passcodeLength && isAdded) {
                    step = Step.CONFIRM
                    onPasscodeEnteredFirstTime()
                }

            Step.CONFIRM ->
                if (currentBuilder().length == passcodeLength && isAdded) {
                    // With length 4, entering 1234 then 1234 calls onPasscodesMatch("1234"), while
                    // 1234 then 1235 calls onPasscodesDoNotMatch.
                    if (confirmBuilder.toString() == enterBuilder.toString()) {
                        onPasscodesMatch(confirmBuilder.toString())
                    } else {
                        onPasscodesDoNotMatch()
                    }
                }
        }
    }

    override fun onBackspace() {
        // Backspace only edits the current step, so an empty confirm entry cannot step back into
        // the first entry.
        if (currentBuilder().isNotEmpty()) {
            currentBuilder().deleteAt(currentBuilder().lastIndex)
            passcodeView.fields.removeDigit()
        }
    }

    private fun currentBuilder(): StringBuilder =
        when (step) {
            Step.ENTER -> enterBuilder
            Step.CONFIRM -> confirmBuilder
        }

    /**
     * Returns null unless both entries are non-empty and equal.
     */
    fun getMatchingPasscode(): String? =
        if (confirmBuilder.isNotBlank() &&
            enterBuilder.isNotBlank() &&
            confirmBuilder.toString() == enterBuilder.toString()
        ) {
            confirmBuilder.toString()
        } else {
            null
        }

    fun reset() {
        confirmBuilder.clear()
        enterBuilder.clear()
        passcodeView.fields.clear()
        step = Step.ENTER
    }
}
