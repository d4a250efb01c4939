/*
 * Rebuilds one scan record from JSON intent extras, then drives the whole screen from its type
 * text. typeIcon, details and actions each compare that text with resource strings to pick the
 * icon, the detail rows and the visible buttons. The parsed model, contact, calendar, ssid and
 * password are set once in initUi and read later by the click handlers. Outside apps are launched
 * through start, which turns a missing handler into a toast. The favorite flag mirrors
 * preferences, and product codes trigger an asynchronous lookup that fills or hides the product
 * panel.
 */
package com.renvatro.barcodescanner.design.scanning

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.wifi.WifiNetworkSuggestion
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.ActivityBarcodeResultBinding
import com.renvatro.barcodescanner.databinding.LayoutDeepLinkDialogBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.history.HistoryModel
import com.renvatro.barcodescanner.productsearch.ProductResponse
import com.renvatro.barcodescanner.productsearch.ProductService
import com.renvatro.barcodescanner.productsearch.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows one scanned code, sent by ScanFrag or HistoryAdapter: its type, title and details, and
 * the actions that fit its type.
 */
class BarcodeResultActivity : BaseActivity<ActivityBarcodeResultBinding>(::inflateBarcodeResult) {

    /**
     * Set only in initUi from the JSON "content" extra; every other member reads it, so none of
     * them may run before initUi.
     */
    private lateinit var model: HistoryModel
    /**
     * These default instances stay in use when the intent carries no "contact" or "calendar"
     * extra.
     */
    private var contact = ContactModel()
    private var calendar = CalendarModel()
    /**
     * An empty password hides btnPassword, drops the password row and makes connectWifi suggest a
     * network without passphrase.
     */
    private var ssid = ""
    private var password = ""
    /**
     * Local copy of the stored favorite state, flipped on each star tap so the icon need not query
     * preferences again.
     */
    private var isFavorite = false

    override fun initUi() {
        model = Gson().fromJson(intent.getStringExtra("content"), HistoryTypeToken().type)
        // Each optional extra is parsed only when present.
        intent.getStringExtra("contact")?.let { contact = Gson().fromJson(it, ContactTypeToken().type) }
        intent.getStringExtra("calendar")?.let { calendar = Gson().fromJson(it, CalendarTypeToken().type) }
        // Without a "title" extra, the scanned title serves as the network name; without
        // "subTitle", the password stays empty.
        ssid = intent.getStringExtra("title") ?: model.title
        password = intent.getStringExtra("subTitle") ?: ""

        binding.txtType.text = model.type
        binding.txtTitle.text = model.title
        binding.ivType.setImageResource(typeIcon())
        // Adds one TextView per non-empty detail, in the order details returns them, each
        // formatted as "Label: value".
        details().forEach { (label, value) ->
            binding.dataLayout.addView(TextView(activity).apply {
                text = detailLine(label, value)
                setTextColor(getColor(R.color.textColor))
            })
        }
        // actions is read once here, so its Wi-Fi choice depends on password having been set
        // above.
        actions().forEach { it.visible() }
        // Read before showFavorite so the star starts in the stored state.
        isFavorite = sharedPrefs.checkScanFavorite(model)
        showFavorite()
        // The lookup runs only for product codes and only while a network is available; otherwise
        // the product panel keeps its layout state.
        if (model.type == getString(R.string.product) && isNetworkAvailable()) lookUpProduct()
    }

    override fun setListeners() {
        binding.run {
            ivBack.setOnClickListener { finish() }
            ivFavorite.setOnClickListener {
                // Preferences are updated from the old flag before it is flipped, so a tap on a
                // favorite removes it and a tap on a non-favorite adds it.
                if (isFavorite) sharedPrefs.removeScanFavorite(model) else sharedPrefs.addScanFavorite(model)
                isFavorite = !isFavorite
                showFavorite()
            }
            // Copies the title followed by one "Label: value" line per detail, the same text that
            // Share sends.
            btnCopy.setOnClickListener { copy(shareText(), R.string.copy_lbl) }
            btnShare.setOnClickListener {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shareText())
                // The chooser is sent through start, so a device without any share target shows a
                // toast instead of failing.
                start(Intent.createChooser(send, getString(R.string.share)))
            }
            listOf(btnWebSearch, btnWebSearch2).forEach { button ->
                button.setOnClickListener {
                    // Both search buttons pass the title as "url" without the "open" extra that
                    // open() adds for a real link.
                    startActivity(Intent(activity, WebActivity::class.java).putExtra("url", model.title))
                }
            }
            btnOpen.setOnClickListener { open() }
            // Dials the number from phone(): the first phone line of a contact, otherwise the
            // title.
            listOf(btnCall, btnCall2).forEach { button ->
                button.setOnClickListener { start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone()}"))) }
            }
            listOf(btnSendSms, btnSendSms2).forEach { button ->
                button.setOnClickListener {
                    val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${phone()}"))
                    // Only SMS codes prefill a body, using the raw value; SMS buttons on phone or
                    // contact codes open an empty message.
                    if (model.type == getString(R.string.sms)) sms.putExtra("sms_body", model.rawValue)
                    start(sms)
                }
            }
            listOf(btnSendMail, btnSendMail2).forEach { button ->
                button.setOnClickListener {
                    // Subject and body extras are added only when the raw value holds SUB: or
                    // BODY: parts.
                    val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${mailAddress()}"))
                    mailPart("SUB:")?.let { mail.putExtra(Intent.EXTRA_SUBJECT, it) }
                    mailPart("BODY:")?.let { mail.putExtra(Intent.EXTRA_TEXT, it) }
                    start(mail)
                }
            }
            listOf(btnAddContact, btnAddContact2).forEach { button ->
                button.setOnClickListener { addContact() }
            }
            btnAddEvent.setOnClickListener { addEvent() }
            btnConnect.setOnClickListener { connectWifi() }
            btnPassword.setOnClickListener { copy(password, R.string.pass_copy_lbl) }
            listOf(btnMap, btnMap2).forEach { button ->
                button.setOnClickListener { start(Intent(Intent.ACTION_VIEW, Uri.parse(mapUri()))) }
            }
            btnNavigate.setOnClickListener {
                // latLng turns "lat || lng" into "lat,lng", so the navigation query is a plain
                // coordinate pair.
                start(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${latLng()}")))
            }
        }
    }

    /**
     * Compares the stored type text with each resource string, as resolved in the current locale,
     * and is true when any of them matches.
     */
    private fun isType(vararg types: Int) = types.any { model.type == getString(it) }

    /**
     * All link-like types share the same open, copy, share and search buttons.
     */
    private fun isLink() = isType(
        R.string.url, R.string.facebook, R.string.instagram, R.string.whatsapp, R.string.twitter,
        R.string.youtube, R.string.paypal, R.string.spotify
    )

    /**
     * The first matching branch wins; any type not listed, plain text included, gets the text
     * icon.
     */
    private fun typeIcon(): Int = when {
        isType(R.string.url) -> R.drawable.ic_create_url
        isType(R.string.wifi) -> R.drawable.ic_create_wifi
        isType(R.string.contacts) -> R.drawable.ic_create_contacts
        isType(R.string.email) -> R.drawable.ic_create_mail
        isType(R.string.phone) -> R.drawable.ic_create_phone
        isType(R.string.sms) -> R.drawable.ic_create_sms
        isType(R.string.calendar) -> R.drawable.ic_create_calendar
        isType(R.string.geo) -> R.drawable.ic_create_geo
        isType(R.string.product) -> R.drawable.ic_product
        isType(R.string.facebook) -> R.drawable.ic_create_facebook
        isType(R.string.instagram) -> R.drawable.ic_create_instagram
        isType(R.string.whatsapp) -> R.drawable.ic_create_whatsapp
        isType(R.string.twitter) -> R.drawable.ic_create_twitter
        isType(R.string.youtube) -> R.drawable.ic_create_youtube
        isType(R.string.paypal) -> R.drawable.ic_create_paypal
        isType(R.string.spotify) -> R.drawable.ic_create_spotify
        else -> R.drawable.ic_create_text
    }

    /** The buttons of each type; the others stay hidden as the layout has them. */
    private fun actions(): List<View> = binding.run {
        // layoutControlsOther is shown together with the second set of buttons for contact, phone,
        // email and product codes.
        when {
            isLink() -> listOf(btnOpen, btnCopy, btnShare, btnWebSearch)
            isType(R.string.contacts) ->
                listOf(btnAddContact, btnCopy, btnShare, layoutControlsOther, btnCall2, btnSendSms2, btnSendMail2, btnMap2)
            isType(R.string.phone) -> listOf(btnCall, btnSendSms, btnCopy, btnShare, layoutControlsOther, btnAddContact2)
            isType(R.string.sms) -> listOf(btnSendSms, btnCall, btnCopy, btnShare)
            isType(R.string.email) -> listOf(btnSendMail, btnCopy, btnShare, layoutControlsOther, btnAddContact2)
            isType(R.string.calendar) -> listOf(btnAddEvent, btnCopy, btnShare)
            // listOfNotNull drops btnPassword when the code has no password, so an open network
            // shows only Connect, Copy and Share.
            isType(R.string.wifi) -> listOfNotNull(btnConnect, btnPassword.takeIf { password.isNotEmpty() }, btnCopy, btnShare)
            isType(R.string.geo) -> listOf(btnMap, btnNavigate, btnCopy, btnShare)
            isType(R.string.product) -> listOf(btnWebSearch, btnCopy, btnShare, layoutControlsOther, btnWebSearch2)
            else -> listOf(btnCopy, btnShare, btnWebSearch)
        }
    }

    /** Label and value of each non-empty detail of the type. */
    private fun details(): List<Pair<Int, String>> = when {
        // Each branch pairs a label resource with a raw value; the trailing map and filter trim
        // every value and drop empty ones, so missing fields produce no row.
        isType(R.string.contacts) -> listOf(
            R.string.phone to contact.phone, R.string.email to contact.mail,
            R.string.address to contact.address, R.string.org to contact.org,
            R.string.bday to contact.bday, R.string.note to contact.note, R.string.url to contact.url
        )
        isType(R.string.calendar) -> listOf(
            R.string.location to calendar.location, R.string.content to calendar.content,
            R.string.start to calendar.startTime, R.string.end to calendar.endTime
        )
        // Uses ssid and password as set in initUi, not the model title.
        isType(R.string.wifi) -> listOf(R.string.network_name to ssid, R.string.password to password)
        isType(R.string.sms) -> listOf(R.string.content to model.rawValue)
        // Missing SUB: or BODY: parts become empty strings, which the filter below removes.
        isType(R.string.email) -> listOf(
            R.string.subject to (mailPart("SUB:") ?: ""), R.string.body to (mailPart("BODY:") ?: "")
        )
        // Example: title "48.85 || 2.35" becomes "48.85,2.35", giving latitude 48.85 and longitude
        // 2.35. A title without the separator yields an empty longitude, which the filter drops.
        isType(R.string.geo) -> latLng().split(",").let {
            listOf(R.string.latitude to it[0], R.string.longitude to it.getOrElse(1) { "" })
        }
        else -> emptyList()
    }.map { (label, value) -> label to value.trim() }.filter { it.second.isNotEmpty() }

    /**
     * Starts with the title even when details is empty, so a plain text code shares just its
     * title.
     */
    private fun shareText() =
        (listOf(model.title) + details().map { detailLine(it.first, it.second) }).joinToString("\n")

    private fun detailLine(label: Int, value: String) = "${getString(label)}: $value"

    /** ScanFrag keeps the mail address as title and "SUB:…;BODY:…;" as raw value. */
    private fun mailPart(key: String): String? {
        val raw = model.rawValue
        // Returns null when the key is absent; the first occurrence of the key anywhere in the raw
        // value is used.
        val start = raw.indexOf(key).takeIf { it >= 0 } ?: return null
        // Without a closing ';', the part runs to the end of the raw value.
        val end = raw.indexOf(';', start).takeIf { it >= 0 } ?: raw.length
        // Example: for "SUB:Hi;BODY:See you;", key "BODY:" starts at 7 and the next ';' is at 19,
        // so substring(12, 19) gives "See you".
        return raw.substring(start + key.length, end)
    }

    /**
     * lines() of an empty string yields one empty line, so first() returns "" rather than failing;
     * only the first of several addresses is used.
     */
    private fun mailAddress() = if (isType(R.string.contacts)) contact.mail.lines().first() else model.title

    /**
     * Applies the same first-line rule as mailAddress to the contact's phone field.
     */
    private fun phone() = if (isType(R.string.contacts)) contact.phone.lines().first() else model.title

    /** ScanFrag keeps a geo point as "lat || lng". */
    private fun latLng() = model.title.replace(" || ", ",")

    /**
     * A contact has no coordinates, so its trimmed, URI-encoded address goes into a geo:0,0 query;
     * other codes map their own lat,lng.
     */
    private fun mapUri() = if (isType(R.string.contacts)) "geo:0,0?q=${Uri.encode(contact.address.trim())}"
    else "geo:${latLng()}"

    /**
     * Shows a filled star tinted with the primary colour when favorite, and an outlined star
     * tinted black otherwise.
     */
    private fun showFavorite() {
        if (isFavorite) {
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite)
            binding.ivFavorite.setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else {
            binding.ivFavorite.setImageResource(R.drawable.baseline_star_border_24)
            binding.ivFavorite.setColorFilter(getColor(R.color.black), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Replaces the primary clip with a plain text clip labelled "scan_result", then toasts the
     * given message resource.
     */
    private fun copy(text: String, message: Int) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("scan_result", text))
        Toast.makeText(activity, getString(message), Toast.LENGTH_SHORT).show()
    }

    /**
     * External intents go through here, so a missing handler app ends in a toast instead of an
     * ActivityNotFoundException. The in-app WebActivity starts call startActivity directly.
     */
    private fun start(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /** A web link opens in WebActivity; an app link (fb://, whatsapp://…) asks first. */
    private fun open() {
        val link = model.rawValue
        // The prefix test also matches "https"; anything else, such as an app scheme, goes to the
        // confirmation dialog.
        if (link.startsWith("http") || link.startsWith("www")) {
            startActivity(Intent(activity, WebActivity::class.java).putExtra("url", link).putExtra("open", true))
            return
        }
        val dialogBinding = LayoutDeepLinkDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(dialogBinding.root).create()
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.ivType.setImageResource(typeIcon())
        // The message string is formatted with the type text.
        dialogBinding.txtLabel.text = getString(R.string.dialog_message, model.type)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSubmit.setOnClickListener {
            // The dialog is dismissed before launching, so it does not stay open when start falls
            // back to its toast.
            dialog.dismiss()
            start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        dialog.show()
    }

    private fun addContact() {
        val insert = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
        // Contact codes copy every contact field, taking only the first phone and mail line. Email
        // codes fill just the address and all other codes just the phone number, both from the
        // title.
        if (isType(R.string.contacts)) {
            insert.putExtra(ContactsContract.Intents.Insert.NAME, contact.name)
                .putExtra(ContactsContract.Intents.Insert.PHONE, contact.phone.lines().first())
                .putExtra(ContactsContract.Intents.Insert.EMAIL, contact.mail.lines().first())
                .putExtra(ContactsContract.Intents.Insert.COMPANY, contact.org)
                .putExtra(ContactsContract.Intents.Insert.POSTAL, contact.address.trim())
                .putExtra(ContactsContract.Intents.Insert.NOTES, contact.note)
        } else if (isType(R.string.email)) {
            insert.putExtra(ContactsContract.Intents.Insert.EMAIL, model.title)
        } else {
            insert.putExtra(ContactsContract.Intents.Insert.PHONE, model.title)
        }
        start(insert)
    }

    /** ScanFrag writes times as "d-M-yyyy H:m:s", or "d-M-yyyy" for an all-day event. */
    private fun eventTime(text: String): Long? {
        // All-day events carry a date only. Locale.US keeps parsing independent of the device
        // language, and single-letter fields accept one or two digits, so "9:05:00" and "9:5:0"
        // both parse.
        val format = if (calendar.allDay) "d-M-yyyy" else "d-M-yyyy H:m:s"
        return try {
            // parse throws ParseException for text that does not fit the pattern, an empty time
            // included; that case returns null.
            SimpleDateFormat(format, Locale.US).parse(text)?.time
        } catch (e: java.text.ParseException) {
            null
        }
    }

    private fun addEvent() {
        val insert = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, calendar.summary)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, calendar.location)
            .putExtra(CalendarContract.Events.DESCRIPTION, calendar.content)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, calendar.allDay)
        // Begin and end extras are set only when their text parses; otherwise the intent carries
        // no time for that end.
        eventTime(calendar.startTime)?.let { insert.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it) }
        eventTime(calendar.endTime)?.let { insert.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
        start(insert)
    }

    /** Offers the scanned network to the system; a code without password is an open network. */
    private fun connectWifi() {
        // The SSID comes from the "title" extra or the scanned title, as set in initUi.
        val suggestion = WifiNetworkSuggestion.Builder().setSsid(ssid)
        if (password.isNotEmpty()) suggestion.setWpa2Passphrase(password)
        // Opens the system add-network screen with one suggestion; where that screen is missing,
        // start shows the not-installed toast.
        start(
            Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
                .putParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, arrayListOf(suggestion.build()))
        )
    }

    private fun lookUpProduct() {
        // Both callbacks call hideLoader, so the loader is dismissed on success, on an empty reply
        // and on failure.
        showLoader()
        RetrofitClient.retrofitInstance(activity).create(ProductService::class.java)
            .getProductInfo(model.rawValue).enqueue(object : Callback<ProductResponse> {
                override fun onResponse(call: Call<ProductResponse>, response: Response<ProductResponse>) {
                    hideLoader()
                    // A missing body, missing items or an empty list hides the product panel and
                    // ends the callback.
                    val item = response.body()?.items?.firstOrNull() ?: return binding.layoutProduct.gone()
                    binding.txtProductName.text = item.title
                    binding.txtProductDesc.text = item.description
                    // Shows the first offer as "price currency"; with no offers, the lowest
                    // recorded price is shown instead.
                    binding.txtProductPrice.text = item.offers.firstOrNull()
                        ?.let { "${it.price} ${it.currency}" } ?: item.lowest_recorded_price.toString()
                    binding.txtProductCode.text = model.rawValue
                    binding.layoutProduct.visible()
                }

                override fun onFailure(call: Call<ProductResponse>, t: Throwable) {
                    hideLoader()
                    // A failed request hides the panel, leaving only the scanned details.
                    binding.layoutProduct.gone()
                }
            })
    }
}
