/*
 * Holds a calendar event's text fields; every property has a default, and allDay defaults to true.
 */
package com.renvatro.barcodescanner.design.scanning

data class CalendarModel(
    val summary: String = "",
    val location: String = "",
    val content: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val allDay: Boolean = true
)
