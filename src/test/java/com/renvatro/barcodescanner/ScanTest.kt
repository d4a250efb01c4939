/*
 * Exercises ScanFrag under Robolectric: gallery picks, camera frames, the orientation listener,
 * the contrast helper, and how decoded text becomes a HistoryModel. The setup adds an
 * accelerometer and opens MainActivity on the scan section. Most tests feed a code to ScanFrag in
 * one of three ways: a picked image file, a fake ImageProxy handed to the analyzer bound to the
 * camera, or a zxing Result passed to getCodeInformation. They then read the BarcodeResultActivity
 * intent and parse its content extra back with Gson, comparing the model's type, title, rawValue
 * and contact or calendar parts with the code's text.
 */
package com.renvatro.barcodescanner

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import com.renvatro.barcodescanner.TestSupport.idle
import com.renvatro.barcodescanner.TestSupport.prefs
import com.renvatro.barcodescanner.design.history.HistoryModel
import com.renvatro.barcodescanner.design.mainactivity.MainActivity
import com.renvatro.barcodescanner.design.scanning.BarcodeResultActivity
import com.renvatro.barcodescanner.design.scanning.HistoryTypeToken
import com.renvatro.barcodescanner.design.scanning.ScanFrag
import com.renvatro.barcodescanner.utilitys.ImageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowSensor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var scan: ScanFrag

    @Before
    fun openScanSection() {
        TestSupport.readyDevice()
        // The accelerometer is added before MainActivity starts, so a listener can be registered
        // when the scan section opens. One test counts those listeners.
        shadowOf(TestSupport.app.getSystemService(SensorManager::class.java)!!)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        controller = TestSupport.startMain()
        main = controller.get()
        scan = main.supportFragmentManager.findFragmentById(R.id.layout_container) as ScanFrag
    }

    /**
     * Asserts that the next started activity is BarcodeResultActivity and parses its content JSON
     * with HistoryTypeToken. The intent is returned as well, so its other extras can be checked.
     */
    private fun opened(): Pair<Intent, HistoryModel> {
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BarcodeResultActivity::class.java.name, intent.component!!.className)
        return intent to Gson().fromJson(intent.getStringExtra("content"), HistoryTypeToken().type)
    }

    /**
     * Writes the bitmap as a PNG into cacheDir, then picks that file's URI.
     */
    private fun pickPicture(bitmap: Bitmap) {
        val file = File(main.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(Uri.fromFile(file))
    }

    /**
     * Selects the gallery item, takes the intent started for a result, and answers it with
     * RESULT_OK and the picture URI as data. It then idles so the decoding runs.
     */
    private fun pick(picture: Uri) {
        scan.onOptionsItemSelected(RoboMenuItem(R.id.action_scan_gallery))
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picture))
        idle()
    }

    /**
     * Collects the text of every TextView under the view, recursively. It is used to find "No code
     * found" anywhere in the window.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pictureWithCodeOpensResultAndIsSavedWhilePictureWithoutCodeSaysSo() {
        // A picked code holding a URL opens the result as the url type and adds exactly that model
        // to scan history.
        pickPicture(TestSupport.codeBitmap("https://example.org/menu"))
        val (_, model) = opened()
        assertEquals("https://example.org/menu", model.title)
        assertEquals(main.getString(R.string.url), model.type)
        assertEquals(listOf(model), prefs().getScanHistory())

        // A URI to a file that was never written, and a blank white 200x200 bitmap, both show "No
        // code found". History stays at the one entry.
        pick(Uri.fromFile(File(main.cacheDir, "gone.png")))
        assertTrue("No code found" in texts(main.window.decorView))

        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pickPicture(blank)
        assertTrue("No code found" in texts(main.window.decorView))
        assertEquals(1, prefs().getScanHistory().size)
    }

    @Test
    fun cameraIsBoundAgainOnResumeWithOneOrientationListener() {
        val sensors = shadowOf(main.getSystemService(SensorManager::class.java)!!)
        // There is exactly one listener after start and still one after pause and resume, so
        // resuming does not leave a second one registered.
        assertEquals(1, sensors.listeners.size)
        controller.pause().resume()
        idle()
        assertEquals(1, sensors.listeners.size)
    }

    @Test
    fun contrastScalesEachChannelAroundMidGrey() {
        val grey = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }
        assertEquals(Color.rgb(100, 100, 100), ImageUtils.adjustContrast(grey, 1f).getPixel(0, 0))
        // Contrast 1 keeps 100 as 100. Contrast 2 gives 72 per channel, matching (100 - 128) * 2 +
        // 128 = 72, a scale around 128.
        assertEquals(Color.rgb(72, 72, 72), ImageUtils.adjustContrast(grey, 2f).getPixel(0, 0))
    }

    /**
     * A minimal ImageProxy over TestSupport.Frame: the crop is the whole frame, it has no planes,
     * and rotation is 0. It records close(), so the test can check that the analyzer closes each
     * frame it gets.
     */
    private class FrameProxy(private val frame: TestSupport.Frame) : ImageProxy {
        var closed = false
        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, frame.width, frame.height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = frame.format
        override fun getHeight() = frame.height
        override fun getWidth() = frame.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage() = frame
        override fun getImageInfo() = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }

    @Test
    fun cameraFrameWithCodeOpensResultAndAutoCopiesTheTitle() {
        prefs().autoCopied = true
        // Uses reflection to read ScanFrag's private camera field, its use cases, and
        // ImageAnalysis's mSubscribedAnalyzer, which gives the analyzer actually bound to the
        // camera.
        val camera = ScanFrag::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scan)
        val analysis = camera!!.javaClass.getMethod("getUseCases").invoke(camera) as Collection<*>
        val imageAnalysis = analysis.filterIsInstance<ImageAnalysis>().single()
        val analyzer = ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer")
            .apply { isAccessible = true }.get(imageAnalysis) as ImageAnalysis.Analyzer
        assertTrue(analyzer is ScanFrag.BarcodeAnalyzer)

        // The frame's code opens a text-type result. The frame must be closed, the title copied
        // because autoCopied is set, and one history entry added.
        val proxy = FrameProxy(TestSupport.Frame(TestSupport.codeBitmap("Table 12, please ring")))
        analyzer.analyze(proxy)
        idle()
        val (_, model) = opened()
        assertEquals("Table 12, please ring", model.title)
        assertEquals(main.getString(R.string.text), model.type)
        assertTrue(proxy.closed)
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Table 12, please ring", clip.getItemAt(0).text)
        assertEquals(1, prefs().getScanHistory().size)
    }

    /**
     * Passes the text with three corner points and the given format (QR_CODE by default) to
     * getCodeInformation, then returns opened().
     */
    private fun classify(text: String, format: BarcodeFormat = BarcodeFormat.QR_CODE): Pair<Intent, HistoryModel> {
        val points = arrayOf(ResultPoint(10f, 10f), ResultPoint(60f, 10f), ResultPoint(10f, 60f))
        scan.getCodeInformation(listOf(Barcode(Result(text, null, points, format))))
        return opened()
    }

    @Test
    fun linksAreTypedByHostAndTextByPrefix() {
        // Social hosts and app schemes map to their own types, any other http link to url, and
        // anything else to text. The title is the whole text in every case.
        val cases = mapOf(
            "https://www.facebook.com/some.page" to R.string.facebook,
            "https://instagram.com/someone" to R.string.instagram,
            "https://wa.me/15551234567" to R.string.whatsapp,
            "https://twitter.com/someone" to R.string.twitter,
            "https://www.youtube.com/watch?v=abc" to R.string.youtube,
            "https://paypal.me/someone" to R.string.paypal,
            "https://open.spotify.com/track/1" to R.string.spotify,
            "https://example.org/" to R.string.url,
            "fb://profile/12345" to R.string.facebook,
            "instagram://user?username=someone" to R.string.instagram,
            "whatsapp://send?phone=15551234567" to R.string.whatsapp,
            "twitter://user?screen_name=someone" to R.string.twitter,
            "spotify:search:some song" to R.string.spotify,
            "just some words" to R.string.text,
        )
        cases.forEach { (text, type) ->
            val (_, model) = classify(text)
            // The text is passed as the assertion message, so a failure names its case.
            assertEquals(text, main.getString(type), model.type)
            assertEquals(text, model.title)
        }
    }

    @Test
    fun structuredCodesFillTheirModels() {
        // The Wi-Fi SSID and password travel as the title and subTitle extras, not in the model's
        // title.
        val (wifiIntent, wifi) = classify("WIFI:S:Home Net;T:WPA;P:secret123;;")
        assertEquals(main.getString(R.string.wifi), wifi.type)
        assertEquals("Home Net", wifiIntent.getStringExtra("title"))
        assertEquals("secret123", wifiIntent.getStringExtra("subTitle"))

        // Phone and mail may carry trailing whitespace, hence trim(). The other vCard fields must
        // match exactly.
        val (_, contact) = classify("BEGIN:VCARD\nVERSION:3.0\nFN:Ada Lovelace\nORG:Engines Ltd\nTEL:+441234567\nEMAIL:ada@example.org\nBDAY:18151210\nNOTE:Met at the fair\nEND:VCARD")
        assertEquals(main.getString(R.string.contacts), contact.type)
        assertEquals("Ada Lovelace", contact.title)
        assertEquals("+441234567", contact.contactModel.phone.trim())
        assertEquals("ada@example.org", contact.contactModel.mail.trim())
        assertEquals("Engines Ltd", contact.contactModel.org)
        assertEquals("18151210", contact.contactModel.bday)
        assertEquals("Met at the fair", contact.contactModel.note)

        // For mailto, the address becomes the title, and the subject and body are rewritten as
        // "SUB:Hello;BODY:See you;", the same form the email case in ResultTest reads.
        val (_, mail) = classify("mailto:bob@example.org?subject=Hello&body=See you")
        assertEquals(main.getString(R.string.email), mail.type)
        assertEquals("bob@example.org", mail.title)
        assertEquals("SUB:Hello;BODY:See you;", mail.rawValue)

        // "SMSTO:number:body" is split at the colons into title "+15550001" and rawValue "On my
        // way".
        val (_, sms) = classify("SMSTO:+15550001:On my way")
        assertEquals(main.getString(R.string.sms), sms.type)
        assertEquals("+15550001", sms.title)
        assertEquals("On my way", sms.rawValue)

        val (_, phone) = classify("tel:+15550002")
        assertEquals(main.getString(R.string.phone), phone.type)
        assertEquals("+15550002", phone.title)

        // "geo:48.85,2.35" becomes the title "48.85 || 2.35", the same form the map case in
        // ResultTest splits.
        val (_, geo) = classify("geo:48.85,2.35")
        assertEquals(main.getString(R.string.geo), geo.type)
        assertEquals("48.85 || 2.35", geo.title)

        // Digits sent with the EAN_13 format become the product type.
        val (_, product) = classify("4006381333931", BarcodeFormat.EAN_13)
        assertEquals(main.getString(R.string.product), product.type)
        assertEquals("4006381333931", product.title)
    }

    @Test
    fun calendarEventsKeepAllDayAndTimedDates() {
        // DTSTART 20250305T123000 becomes "5-3-2025 12:30:0": day-month-year, with no padding on
        // the zero seconds. allDay is false, and the calendar extra is present.
        val (timedIntent, timed) = classify("BEGIN:VEVENT\nSUMMARY:Team lunch\nLOCATION:Cafe\nDESCRIPTION:Bring ideas\nDTSTART:20250305T123000\nDTEND:20250305T133000\nEND:VEVENT")
        assertEquals(main.getString(R.string.calendar), timed.type)
        assertEquals("Team lunch", timed.calendarModel.summary)
        assertEquals("Cafe", timed.calendarModel.location)
        assertEquals("Bring ideas", timed.calendarModel.content)
        assertEquals("5-3-2025 12:30:0", timed.calendarModel.startTime)
        assertFalse(timed.calendarModel.allDay)
        assertTrue(timedIntent.hasExtra("calendar"))

        // DTSTART with VALUE=DATE sets allDay, and 20250801 becomes "1-8-2025" with no time part.
        val (_, allDay) = classify("BEGIN:VEVENT\nSUMMARY:Holiday\nDTSTART;VALUE=DATE:20250801\nDTEND;VALUE=DATE:20250802\nEND:VEVENT")
        assertTrue(allDay.calendarModel.allDay)
        assertEquals("1-8-2025", allDay.calendarModel.startTime)
    }
}
