// Replacement for the SpinnerDatePicker library (not served): year, month and day spinners that
// keep the date between a min and a max date.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker

import java.text.DateFormatSymbols
import java.util.Calendar

class DatePicker internal constructor(
    context: Context,
    private val minDate: Calendar,
    private val maxDate: Calendar,
    showDaySpinner: Boolean
) : LinearLayout(context) {
    private val daySpinner = NumberPicker(context)
    private val monthSpinner = NumberPicker(context)
    private val yearSpinner = NumberPicker(context)
    private val date = Calendar.getInstance()
    private val monthNames = DateFormatSymbols.getInstance().shortMonths
    internal var onDateChanged: ((Calendar) -> Unit)? = null

    val year get() = date.get(Calendar.YEAR)
    val month get() = date.get(Calendar.MONTH)
    val dayOfMonth get() = date.get(Calendar.DAY_OF_MONTH)

    init {
        gravity = Gravity.CENTER
        for (spinner in listOf(daySpinner, monthSpinner, yearSpinner)) {
            addView(spinner)
            spinner.setOnValueChangedListener { _, _, _ ->
                updateDate(yearSpinner.value, monthSpinner.value, daySpinner.value)
            }
        }
        if (!showDaySpinner) daySpinner.visibility = GONE
    }

    /**
     * Sets the date, with the day cut to the month's length and the whole kept between min and max.
     */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        date.clear()
        date.set(year, month, 1)
        date.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        if (date.before(minDate)) date.timeInMillis = minDate.timeInMillis
        if (date.after(maxDate)) date.timeInMillis = maxDate.timeInMillis

        yearSpinner.minValue = minDate.get(Calendar.YEAR)
        yearSpinner.maxValue = maxDate.get(Calendar.YEAR)
        yearSpinner.value = this.year
        val atMinYear = this.year == minDate.get(Calendar.YEAR)
        val atMaxYear = this.year == maxDate.get(Calendar.YEAR)
        monthSpinner.displayedValues = null
        monthSpinner.minValue = if (atMinYear) minDate.get(Calendar.MONTH) else 0
        monthSpinner.maxValue = if (atMaxYear) maxDate.get(Calendar.MONTH) else 11
        monthSpinner.displayedValues = monthNames.copyOfRange(monthSpinner.minValue, monthSpinner.maxValue + 1)
        monthSpinner.value = this.month
        daySpinner.minValue =
            if (atMinYear && this.month == minDate.get(Calendar.MONTH)) minDate.get(Calendar.DAY_OF_MONTH) else 1
        daySpinner.maxValue =
            if (atMaxYear && this.month == maxDate.get(Calendar.MONTH)) maxDate.get(Calendar.DAY_OF_MONTH)
            else date.getActualMaximum(Calendar.DAY_OF_MONTH)
        daySpinner.value = this.dayOfMonth
        onDateChanged?.invoke(date)
    }
}
