/*
 * Holds one history entry. Only createAt must be given; the other fields default to empty strings
 * or to freshly constructed CalendarModel and ContactModel objects.
 */
package com.renvatro.barcodescanner.design.history

import com.renvatro.barcodescanner.design.scanning.CalendarModel
import com.renvatro.barcodescanner.design.scanning.ContactModel

data class HistoryModel(
    var title: String = "",
    var type: String = "",
    val createAt: Long,
    var rawValue: String = "",
    var calendarModel: CalendarModel = CalendarModel(),
    var contactModel: ContactModel = ContactModel(),
    var subType: String = "",
)
