/*
 * Exercises BarcodeResultActivity and WebActivity under Robolectric. open() builds the result
 * intent the way the history and scan screens do, starts it, and the tests then read which action
 * buttons are shown and which intent each click starts. The product test points RetrofitClient at
 * a local ProductLookupServer through a system property and clears its cached instance, so the
 * lookup reaches that server. The web test checks the search URL built for each engine, back
 * navigation through WebView history, and store deep links.
 */
package com.renvatro.barcodescanner

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiNetworkSuggestion
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import com.google.gson.Gson
import com.renvatro.barcodescanner.TestSupport.idle
import com.renvatro.barcodescanner.TestSupport.prefs
import com.renvatro.barcodescanner.design.history.HistoryModel
import com.renvatro.barcodescanner.design.scanning.BarcodeResultActivity
import com.renvatro.barcodescanner.design.scanning.CalendarModel
import com.renvatro.barcodescanner.design.scanning.ContactModel
import com.renvatro.barcodescanner.design.scanning.WebActivity
import com.renvatro.barcodescanner.productsearch.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import productlookup.ProductLookupServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResultTest {

    /** Opens the result screen with the extras that HistoryAdapter (and ScanFrag) send. */
    private fun open(model: HistoryModel, wifi: Pair<String, String>? = null): BarcodeResultActivity {
        // The model, its contact part and its calendar part travel as separate Gson JSON strings.
        // Gson writes a null part as the text null.
        val intent = Intent(TestSupport.app, BarcodeResultActivity::class.java)
            .putExtra("content", Gson().toJson(model))
            .putExtra("contact", Gson().toJson(model.contactModel))
            .putExtra("calendar", Gson().toJson(model.calendarModel))
        // The Wi-Fi pair becomes title (the SSID) and subTitle (the password), the extras the scan
        // flow sends. A screen opened without them has no password.
        wifi?.let { intent.putExtra("title", it.first).putExtra("subTitle", it.second) }
        return TestSupport.start(intent)
    }

    /**
     * type holds the resource text, not the id. createAt is fixed at 1, and rawValue defaults to
     * the title.
     */
    private fun model(type: Int, title: String, raw: String = title) =
        HistoryModel(title = title, type = TestSupport.app.getString(type), createAt = 1L, rawValue = raw)

    /**
     * Clicks the button, idles, and returns the intent the click started.
     */
    private fun BarcodeResultActivity.tap(button: View): Intent {
        button.performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Returns the entry names of the buttons currently shown, in this fixed order. isShown also
     * needs every ancestor visible, so a hidden section hides its buttons.
     */
    private fun BarcodeResultActivity.visibleActions() = listOf(
        binding.btnOpen, binding.btnCall, binding.btnSendSms, binding.btnSendMail, binding.btnAddContact,
        binding.btnAddEvent, binding.btnConnect, binding.btnPassword, binding.btnMap, binding.btnNavigate,
        binding.btnWebSearch, binding.btnCopy, binding.btnShare, binding.btnCall2, binding.btnSendSms2,
        binding.btnSendMail2, binding.btnAddContact2, binding.btnMap2, binding.btnWebSearch2
    ).filter { it.isShown }.map { resources.getResourceEntryName(it.id) }

    /**
     * Reads the first item of the primary clip as text. The !! fails if nothing was copied.
     */
    private fun clipboard() =
        (TestSupport.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun eachTypeShowsItsActionsAndStartsThemWithTheScannedData() {
        // A URL opens WebActivity with the url and open=true. Share sends a chooser whose
        // EXTRA_INTENT carries the link as EXTRA_TEXT.
        open(model(R.string.url, "https://example.org/a")).run {
            assertEquals(listOf("btnOpen", "btnWebSearch", "btnCopy", "btnShare"), visibleActions())
            val web = tap(binding.btnOpen)
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals("https://example.org/a", web.getStringExtra("url"))
            assertTrue(web.getBooleanExtra("open", false))
            val share = tap(binding.btnShare).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("https://example.org/a", share.getStringExtra(Intent.EXTRA_TEXT))
        }
        // Facebook asks for confirmation in a dialog first. Submitting starts an intent whose data
        // is the raw fb link.
        open(model(R.string.facebook, "fb://profile/42")).run {
            binding.btnOpen.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit)!!.performClick()
            assertEquals("fb://profile/42", shadowOf(this).nextStartedActivity.dataString)
        }
        // A phone entry also shows btnAddContact2, which passes the number as the contact's PHONE.
        open(model(R.string.phone, "+15550002")).run {
            assertEquals(listOf("btnCall", "btnSendSms", "btnCopy", "btnShare", "btnAddContact2"), visibleActions())
            assertEquals("tel:+15550002", tap(binding.btnCall).dataString)
            assertEquals("+15550002", tap(binding.btnAddContact2).getStringExtra(ContactsContract.Intents.Insert.PHONE))
        }
        // For SMS, the title is the number and rawValue is the body; they are sent as smsto: data
        // and the sms_body extra.
        open(model(R.string.sms, "+15550001", "On my way")).run {
            val sms = tap(binding.btnSendSms)
            assertEquals("smsto:+15550001", sms.dataString)
            assertEquals("On my way", sms.getStringExtra("sms_body"))
        }
        // The email rawValue "SUB:Hello;BODY:See you;" is split into EXTRA_SUBJECT "Hello" and
        // EXTRA_TEXT "See you".
        open(model(R.string.email, "bob@example.org", "SUB:Hello;BODY:See you;")).run {
            val mail = tap(binding.btnSendMail)
            assertEquals("mailto:bob@example.org", mail.dataString)
            assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals("See you", mail.getStringExtra(Intent.EXTRA_TEXT))
        }
        // The contact fields end in newlines, and the intents must carry them stripped:
        // "+441234567\n" becomes "+441234567". The address is URI-encoded into
        // geo:0,0?q=1%20Engine%20Row.
        val card = model(R.string.contacts, "Ada Lovelace").apply {
            contactModel = ContactModel(name = "Ada Lovelace", phone = "+441234567\n", mail = "ada@example.org\n", address = "1 Engine Row\n", org = "Engines Ltd")
        }
        open(card).run {
            assertEquals(listOf("btnAddContact", "btnCopy", "btnShare", "btnCall2", "btnSendSms2", "btnSendMail2", "btnMap2"), visibleActions())
            val add = tap(binding.btnAddContact)
            assertEquals("Ada Lovelace", add.getStringExtra(ContactsContract.Intents.Insert.NAME))
            assertEquals("+441234567", add.getStringExtra(ContactsContract.Intents.Insert.PHONE))
            assertEquals("Engines Ltd", add.getStringExtra(ContactsContract.Intents.Insert.COMPANY))
            assertEquals("tel:+441234567", tap(binding.btnCall2).dataString)
            assertEquals("mailto:ada@example.org", tap(binding.btnSendMail2).dataString)
            assertEquals("geo:0,0?q=1%20Engine%20Row", tap(binding.btnMap2).dataString)
        }
        val event = model(R.string.calendar, "Team lunch").apply {
            // Dates are day-month-year text, so "5-3-2025 12:30:0" means 5 March 2025 at 12:30
            // local time. Calendar months count from 0, hence set(2025, 2, 5, ...).
            calendarModel = CalendarModel("Team lunch", "Cafe", "Bring ideas", "5-3-2025 12:30:0", "5-3-2025 13:30:0", false)
        }
        open(event).run {
            val add = tap(binding.btnAddEvent)
            assertEquals("Team lunch", add.getStringExtra(CalendarContract.Events.TITLE))
            assertEquals("Cafe", add.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
            val begin = java.util.Calendar.getInstance().apply { set(2025, 2, 5, 12, 30, 0); set(java.util.Calendar.MILLISECOND, 0) }
            assertEquals(begin.timeInMillis, add.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        }
        // The geo title "48.85 || 2.35" is split into latitude and longitude for both the geo: and
        // the google.navigation: intents.
        open(model(R.string.geo, "48.85 || 2.35")).run {
            assertEquals("geo:48.85,2.35", tap(binding.btnMap).dataString)
            assertEquals("google.navigation:q=48.85,2.35", tap(binding.btnNavigate).dataString)
        }
        // Plain text offers only search, copy and share.
        open(model(R.string.text, "Table 12")).run {
            assertEquals(listOf("btnWebSearch", "btnCopy", "btnShare"), visibleActions())
            binding.btnCopy.performClick()
            assertEquals("Table 12", clipboard())
        }
    }

    @Test
    fun wifiConnectsWithOrWithoutPassword() {
        // With the password extra, btnPassword copies it. Connect sends ACTION_WIFI_ADD_NETWORKS
        // with one suggestion holding that SSID and passphrase.
        open(model(R.string.wifi, "Home Net"), "Home Net" to "secret123").run {
            binding.btnPassword.performClick()
            assertEquals("secret123", clipboard())
            val add = tap(binding.btnConnect)
            assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, add.action)
            val suggestion = add.getParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!!.single()
            assertEquals("Home Net", suggestion.ssid)
            assertEquals("secret123", suggestion.passphrase)
        }
        // opened from history: no password extra, so an open network and no password action
        open(model(R.string.wifi, "Cafe Free")).run {
            // Without the extra, there is no password button, and the suggestion has a null
            // passphrase.
            assertEquals(listOf("btnConnect", "btnCopy", "btnShare"), visibleActions())
            val suggestion = tap(binding.btnConnect)
                .getParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!!.single()
            assertEquals("Cafe Free", suggestion.ssid)
            assertEquals(null, suggestion.passphrase)
        }
    }

    @Test
    fun favouriteStarIsSavedAndShownAgain() {
        // The first screen's star click stores the model. A new screen for an equal model removes
        // it with one click, leaving favourites empty.
        val text = model(R.string.text, "Table 12")
        open(text).binding.ivFavorite.performClick()
        assertTrue(prefs().checkScanFavorite(text))
        open(text).run {
            binding.ivFavorite.performClick()
        }
        assertFalse(prefs().checkScanFavorite(text))
        assertEquals(emptyList<HistoryModel>(), prefs().getScanFavorite())
    }

    /**
     * Marks the active network as Wi-Fi in the shadow ConnectivityManager. The product test calls
     * this before opening the screen.
     */
    private fun onWifi() {
        val manager = TestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Idles and polls up to 100 times, 50 ms apart (about 5 s), and returns once the latest dialog
     * is no longer showing. Otherwise it fails with "no lookup answer".
     */
    private fun awaitLookup(screen: BarcodeResultActivity) {
        repeat(100) {
            idle()
            if (!ShadowDialog.getLatestDialog().isShowing) return
            Thread.sleep(50)
        }
        error("no lookup answer")
    }

    @Test
    fun productCodeIsLookedUpOnTheLocalServer() {
        // bound but not yet answering: the request waits until the screen has been laid out
        val server = ProductLookupServer(File("stubs/productlookup/products.json"))
        // The server's URL is handed over through a system property. The private retrofit field is
        // then set to null by reflection, so the client is built again for that URL rather than
        // reused from an earlier test.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl)
        RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(RetrofitClient, null)
        try {
            onWifi()
            open(model(R.string.product, "4006381333931")).run {
                idle(1)
                // The decor view has no pending layout, which confirms the screen was laid out
                // before the server starts.
                assertFalse(window.decorView.isLayoutRequested)
                server.start()
                awaitLookup(this)
                idle(1)
                // layoutProduct must be shown with a non-zero height and filled with the stub's
                // name, price and code.
                assertTrue(binding.layoutProduct.isShown && binding.layoutProduct.height > 0)
                assertEquals("Text Marker, yellow", binding.txtProductName.text)
                assertEquals("1.19 EUR", binding.txtProductPrice.text)
                assertEquals("4006381333931", binding.txtProductCode.text)
            }
            // A code the server does not know leaves layoutProduct GONE.
            open(model(R.string.product, "0000000000000")).run {
                awaitLookup(this)
                assertEquals(View.GONE, binding.layoutProduct.visibility)
            }
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop()
        }
    }

    @Test
    fun webSearchLoadsTheChosenEngine() {
        prefs().defaultSearchEngine = "Bing"
        val search = TestSupport.start<WebActivity>(Intent().putExtra("url", "fish & chips #2"))
        val bing = "https://www.bing.com/search?q=https%3A%2F%2Ffish%20%26%20chips%20%232"
        assertEquals(bing, shadowOf(search.binding.webView).lastLoadedUrl)
        // a link followed from the results, then back: the results again, and no new search
        val page = shadowOf(search.binding.webView)
        // A results page and a followed link are pushed into the shadow history. Back must return
        // webView.url to the Bing page, while lastLoadedUrl stays the link, so no new search is
        // loaded.
        page.pushEntryToHistory(bing)
        search.binding.webView.loadUrl("https://example.org/fish")
        page.pushEntryToHistory("https://example.org/fish")
        search.onBackPressedDispatcher.onBackPressed()
        assertEquals(bing, search.binding.webView.url)
        assertEquals("https://example.org/fish", page.lastLoadedUrl)
        // Tab 3 is DuckDuckGo, which loads the same encoded query.
        search.binding.tabLayout.getTabAt(3)!!.select()
        assertEquals("https://duckduckgo.com/search?q=https%3A%2F%2Ffish%20%26%20chips%20%232", shadowOf(search.binding.webView).lastLoadedUrl)

        // With open=true, an http link is loaded as https and the engine tabs are hidden.
        val link = TestSupport.start<WebActivity>(Intent().putExtra("url", "http://example.org/x").putExtra("open", true))
        assertEquals("https://example.org/x", shadowOf(link.binding.webView).lastLoadedUrl)
        assertEquals(View.GONE, link.binding.tabLayout.visibility)

        // a store link handed to the screen opens the store
        val deepLink = TestSupport.start<WebActivity>(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=org.example.app"))
        )
        assertEquals("market://details?id=org.example.app", shadowOf(deepLink).nextStartedActivity.dataString)
    }
}
