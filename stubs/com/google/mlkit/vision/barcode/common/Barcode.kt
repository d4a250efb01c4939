// Stand-in for ML Kit's Barcode: a ZXing result with the value type and typed fields that
// ScanFrag reads, filled by ZXing's result parsers (vCard/MECARD, mailto/MATMSG, tel:, SMSTO:,
// WIFI:, geo:, VEVENT, product codes, URLs).
package com.google.mlkit.vision.barcode.common

import android.graphics.Rect
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult
import java.util.Calendar

class Barcode(result: Result) {
    val rawValue: String? = result.text
    /**
     * ZXing's result points are marker positions (for a QR code the finder-pattern centres), so
     * this box lies inside the code's edges, unlike ML Kit's, which bounds the whole code.
     */
    val boundingBox: Rect? = result.resultPoints?.takeIf { it.isNotEmpty() }?.let { points ->
        Rect(
            points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
            points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt()
        )
    }

    private val parsed = ResultParser.parseResult(result)

    val valueType: Int = when (parsed.type) {
        ParsedResultType.ADDRESSBOOK -> TYPE_CONTACT_INFO
        ParsedResultType.EMAIL_ADDRESS -> TYPE_EMAIL
        ParsedResultType.ISBN -> TYPE_ISBN
        ParsedResultType.TEL -> TYPE_PHONE
        ParsedResultType.PRODUCT -> TYPE_PRODUCT
        ParsedResultType.SMS -> TYPE_SMS
        // like ML Kit, only web links are URLs; app links such as fb://profile stay text
        ParsedResultType.URI ->
            if ((parsed as URIParsedResult).uri.startsWith("http", ignoreCase = true)) TYPE_URL else TYPE_TEXT
        ParsedResultType.WIFI -> TYPE_WIFI
        ParsedResultType.GEO -> TYPE_GEO
        ParsedResultType.CALENDAR -> TYPE_CALENDAR_EVENT
        ParsedResultType.TEXT -> TYPE_TEXT
        else -> TYPE_UNKNOWN
    }

    /**
     * All of ZXing's address strings go into one Address as its lines, whereas ML Kit gives one
     * Address per address in the card.
     */
    val contactInfo: ContactInfo? = (parsed as? AddressBookParsedResult)?.let { card ->
        ContactInfo(
            name = card.names?.firstOrNull()?.let { PersonName(it) },
            organization = card.org,
            phones = card.phoneNumbers.orEmpty().map { Phone(it) },
            emails = card.emails.orEmpty().map { Email(it, null, null) },
            addresses = card.addresses?.let { listOf(Address(it)) } ?: emptyList(),
            urls = card.urLs.orEmpty().toList()
        )
    }

    val email: Email? = (parsed as? EmailAddressParsedResult)?.let {
        Email(it.tos?.firstOrNull(), it.subject, it.body)
    }

    val phone: Phone? = (parsed as? TelParsedResult)?.let { Phone(it.number) }

    val sms: Sms? = (parsed as? SMSParsedResult)?.let { Sms(it.numbers?.firstOrNull(), it.body) }

    val wifi: WiFi? = (parsed as? WifiParsedResult)?.let { WiFi(it.ssid, it.password) }

    val geoPoint: GeoPoint? = (parsed as? GeoParsedResult)?.let { GeoPoint(it.latitude, it.longitude) }

    val calendarEvent: CalendarEvent? = (parsed as? CalendarParsedResult)?.let {
        CalendarEvent(
            it.summary, it.location, it.description,
            CalendarDateTime.of(it.startTimestamp, it.isStartAllDay),
            if (it.endTimestamp < 0) null else CalendarDateTime.of(it.endTimestamp, it.isEndAllDay)
        )
    }

    class PersonName(val formattedName: String?)
    class Phone(val number: String?)
    class Email(val address: String?, val subject: String?, val body: String?)
    class Address(val addressLines: Array<String>)
    class ContactInfo(
        val name: PersonName?,
        val organization: String?,
        val phones: List<Phone>,
        val emails: List<Email>,
        val addresses: List<Address>,
        val urls: List<String>
    )

    class Sms(val phoneNumber: String?, val message: String?)
    class WiFi(val ssid: String?, val password: String?)

    class GeoPoint(val lat: Double, val lng: Double)
    class CalendarEvent(
        val summary: String?,
        val location: String?,
        val description: String?,
        val start: CalendarDateTime?,
        val end: CalendarDateTime?
    )

    /** Month is 1-based; a date without a time (all day) has no raw value. */
    class CalendarDateTime(
        val rawValue: String?, val year: Int, val month: Int, val day: Int,
        val hours: Int, val minutes: Int, val seconds: Int
    ) {
        companion object {
            fun of(timestamp: Long, allDay: Boolean): CalendarDateTime {
                val c = Calendar.getInstance().apply { timeInMillis = timestamp }
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH) + 1
                val day = c.get(Calendar.DAY_OF_MONTH)
                val hours = c.get(Calendar.HOUR_OF_DAY)
                val minutes = c.get(Calendar.MINUTE)
                val seconds = c.get(Calendar.SECOND)
                val raw = if (allDay) null else
                    "%04d%02d%02dT%02d%02d%02d".format(year, month, day, hours, minutes, seconds)
                return CalendarDateTime(raw, year, month, day, hours, minutes, seconds)
            }
        }
    }

    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_CONTACT_INFO = 1
        const val TYPE_EMAIL = 2
        const val TYPE_ISBN = 3
        const val TYPE_PHONE = 4
        const val TYPE_PRODUCT = 5
        const val TYPE_SMS = 6
        const val TYPE_TEXT = 7
        const val TYPE_URL = 8
        const val TYPE_WIFI = 9
        const val TYPE_GEO = 10
        const val TYPE_CALENDAR_EVENT = 11
    }
}
