// Replacement for the SpinnerDatePicker library (not served): a dialog around DatePicker whose OK
// hands the picked date to the callback.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import java.text.DateFormat
import java.util.Calendar

class DatePickerDialog internal constructor(
    context: Context,
    callback: OnDateSetListener?,
    showTitle: Boolean,
    showDaySpinner: Boolean,
    defaultDate: Calendar,
    minDate: Calendar,
    maxDate: Calendar
) : AlertDialog(context) {

    interface OnDateSetListener {
        fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    init {
        val picker = DatePicker(context, minDate, maxDate, showDaySpinner)
        if (showTitle) {
            picker.onDateChanged = { setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(it.time)) }
        }
        picker.updateDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH))
        setView(picker)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            callback?.onDateSet(picker, picker.year, picker.month, picker.dayOfMonth)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
