// Replacement for the SpinnerDatePicker library (not served): builds the date dialog.
package com.tsongkha.spinnerdatepicker

import android.content.Context

import java.util.Calendar
import java.util.GregorianCalendar

class SpinnerDatePickerDialogBuilder {
    private lateinit var context: Context
    private var callback: DatePickerDialog.OnDateSetListener? = null
    private var showTitle = true
    private var showDaySpinner = true
    private var defaultDate: Calendar = GregorianCalendar(1980, 0, 1)
    private var minDate: Calendar = GregorianCalendar(1900, 0, 1)
    private var maxDate: Calendar = GregorianCalendar(2100, 0, 1)

    fun context(context: Context) = apply { this.context = context }

    fun callback(callback: DatePickerDialog.OnDateSetListener) = apply { this.callback = callback }

    fun showTitle(showTitle: Boolean) = apply { this.showTitle = showTitle }

    fun showDaySpinner(showDaySpinner: Boolean) = apply { this.showDaySpinner = showDaySpinner }

    fun defaultDate(year: Int, monthIndexed: Int, day: Int) = apply { defaultDate = GregorianCalendar(year, monthIndexed, day) }

    fun maxDate(year: Int, monthIndexed: Int, day: Int) = apply { maxDate = GregorianCalendar(year, monthIndexed, day) }

    fun minDate(year: Int, monthIndexed: Int, day: Int) = apply { minDate = GregorianCalendar(year, monthIndexed, day) }

    fun build() = DatePickerDialog(context, callback, showTitle, showDaySpinner, defaultDate, minDate, maxDate)
}
