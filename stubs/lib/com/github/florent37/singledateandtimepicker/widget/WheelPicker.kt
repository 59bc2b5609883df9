/*
 * Stand-in for the wheel of the SingleDateAndTimePicker library (not served by Maven Central):
 * one calendar field of a date on a NumberPicker. Only the members the app calls.
 */
package com.github.florent37.singledateandtimepicker.widget

import android.content.Context
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WheelPicker(context: Context, private val field: Int) : NumberPicker(context) {

    init {
        when (field) {
            Calendar.MONTH -> {
                minValue = 0
                maxValue = 11
                setLocale(Locale.getDefault())
            }
            Calendar.DAY_OF_MONTH -> {
                minValue = 1
                maxValue = 31
            }
            else -> {
                minValue = 1900
                maxValue = 2100
            }
        }
    }

    val selectedValue: Int
        get() = value

    /** Month names in the given locale; the other wheels show numbers. */
    fun setLocale(locale: Locale) {
        if (field == Calendar.MONTH) displayedValues = DateFormatSymbols(locale).shortMonths.copyOf(12)
    }

    fun setSelectedItemPosition(position: Int) {
        value = minValue + position
    }

    /** The position of the date's field on this wheel. */
    fun g(date: Date): Int = Calendar.getInstance().apply { time = date }.get(field) - minValue
}
