/*
 * Gson type token that carries the CalendarModel type for deserialization.
 */
package com.renvatro.barcodescanner.design.scanning

import com.google.gson.reflect.TypeToken

class CalendarTypeToken : TypeToken<CalendarModel>()
