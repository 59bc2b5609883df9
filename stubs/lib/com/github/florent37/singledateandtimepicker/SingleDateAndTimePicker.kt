/*
 * Stand-in for the SingleDateAndTimePicker library, which Maven Central does not serve: a row of
 * month, day and year wheels bounded by optional min and max dates. Only the members the app calls.
 */
package com.github.florent37.singledateandtimepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.github.florent37.singledateandtimepicker.widget.WheelPicker
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var minDate: Date? = null
    private var maxDate: Date? = null

    /** The wheels: month, day of month and year. */
    @JvmField
    val u: List<WheelPicker> = listOf(Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.YEAR).map { WheelPicker(context, it) }

    /** Whether the wheels are moved back inside the min and max dates after they turn. */
    @JvmField
    var C = true

    init {
        orientation = HORIZONTAL
        u.forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            it.setOnValueChangedListener { _, _, _ -> if (C) e() }
        }
        val today = Date()
        u.forEach { it.setSelectedItemPosition(it.g(today)) }
    }

    fun setCustomLocale(locale: Locale) = u.forEach { it.setLocale(locale) }

    fun setMinDate(date: Date) {
        minDate = date
        e()
    }

    fun setMaxDate(date: Date) {
        maxDate = date
        e()
    }

    /** The date the wheels show; a day past the month's end gives the month's last day. */
    val date: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(u[2].selectedValue, u[0].selectedValue, 1)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(u[1].selectedValue, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
            return calendar.time
        }

    /** Moves the wheels to the min or the max date when the shown date lies outside them. */
    fun e() {
        val shown = date
        val limit = minDate?.takeIf { shown.before(it) } ?: maxDate?.takeIf { shown.after(it) } ?: return
        u.forEach { it.setSelectedItemPosition(it.g(limit)) }
    }
}
