/*
 * Collects the fields for one kind of QR content, chosen by the "type" extra, and turns them into
 * the encoded string that is passed on to CreateResultActivity. initUi reads that extra and the
 * clipboard, then shows, hides and configures a shared set of input views for the chosen type,
 * sometimes through a setupFor helper that also adds tabs and an open-app button. setListeners
 * wires the back, paste, suggestion and create buttons. clickOnCreate later reads the same views,
 * plus the state kept in type, copiedValue, startTime, endTime and bday, and sends a "title" and a
 * "content" extra. Date fields go through showDateTimePicker, whose callback stores epoch
 * milliseconds that clickOnCreate formats again for the event or card text.
 */
package com.renvatro.barcodescanner.design.createqrbarcode

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Intent
import android.text.InputType
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.ActivityCreateQrBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * One screen serves every content type by reusing the same title, subtitle and mail fields with
 * different hints and input types. What each field means therefore depends on type, and initUi and
 * clickOnCreate must agree on that mapping branch by branch.
 */
class CreateDetailsActivity : BaseActivity<ActivityCreateQrBinding>(ActivityCreateQrBinding::inflate) {

    /**
     * Holds the "type" extra. Both when blocks compare it with localized string resources, so the
     * sender must pass the exact resource text. A value that matches nothing configures no views
     * in initUi and falls to the plain-text else branch in clickOnCreate.
     */
    private var type: String = ""
    /**
     * Text of the first clipboard item, read once in initUi. It stays empty when there is no
     * primary clip, so the text and phone checks find nothing to offer.
     */
    private var copiedValue: String = ""
    /**
     * Display pattern for timed calendar fields. It has no year and is only shown to the user; the
     * event text is built from startTime and endTime, not from this text.
     */
    var simpleFormat = "dd-MM HH:mm"
    /**
     * Display pattern used when the all-day switch is on: day and month only.
     */
    var allDayFormat = "dd-MM"
    /**
     * Epoch milliseconds from the start picker. The value 0 means nothing has been picked yet, and
     * the all-day switch listener relies on that to leave an empty field blank.
     */
    var startTime: Long = 0
    /**
     * Same contract as startTime, for the end picker.
     */
    var endTime: Long = 0
    /**
     * Birthday as eight digits in year, month, day order, set by the birthday picker. It stays
     * empty until a date is picked, and it is written as is into the card's BDAY line.
     */
    var bday = ""

    /**
     * Works in two stages. A clipboard check first shows the copy row whenever any clip exists.
     * The when on type then configures the views and may hide that row again. Branches that never
     * touch layoutCopy (wifi, contacts, email, sms, calendar, card, geo and the app types)
     * therefore keep the row from the first stage.
     */
    override fun initUi() {
        // A missing extra gives an empty type, which matches no branch below.
        type = intent?.getStringExtra("type") ?: ""
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?

        if (clipboardManager?.hasPrimaryClip() == true) {
            binding.layoutCopy.visible()
            // The non-null assertion depends on hasPrimaryClip having been checked just above;
            // only item 0 of the clip is read.
            copiedValue = clipboardManager.primaryClip!!.getItemAt(0).text.toString()
        } else {
            binding.layoutCopy.gone()
        }

        // The heading shows the raw type string, the same text the branches below are matched
        // against.
        binding.txtType.text = type
        when (type) {
            getString(R.string.url) -> {
                binding.layoutTitle.hint = getString(R.string.enter_url)
                binding.etTitle.inputType = InputType.TYPE_TEXT_VARIATION_URI
                binding.layoutSuggestion.visible()
                // The field is prefilled with a scheme so the user types only the rest. Because
                // url has no branch in clickOnCreate, this whole text, prefix included, becomes
                // the content.
                binding.etTitle.setText("https://")
                // Any clip containing "http" anywhere is offered; other clips hide the copy row.
                if (copiedValue.contains("http")) {
                    binding.layoutCopy.visible()
                    binding.txtCopied.text = copiedValue
                } else binding.layoutCopy.gone()
            }

            getString(R.string.text) -> {
                binding.layoutTitle.hint = getString(R.string.enter_something)
                binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
                // For plain text, any non-empty clip is offered.
                if (copiedValue.isNotEmpty()) {
                    binding.layoutCopy.visible()
                    binding.txtCopied.text = copiedValue
                } else {
                    binding.layoutCopy.gone()
                }
            }

            getString(R.string.phone) -> {
                binding.layoutTitle.hint = getString(R.string.enter_phone)
                binding.etTitle.inputType = InputType.TYPE_CLASS_PHONE
                // Only a clip that passes the whole-string phone pattern is offered; otherwise the
                // row is hidden.
                if (isPhoneNumber(copiedValue)) {
                    binding.layoutCopy.visible()
                    binding.txtCopied.text = copiedValue
                } else {
                    binding.layoutCopy.gone()
                }
            }

            getString(R.string.wifi) -> {
                setUpForWIFI()
            }

            getString(R.string.contacts) -> {
                // Contacts reuse the three fields as name, phone and mail; clickOnCreate maps them
                // in that order to the FN, TEL and EMAIL lines.
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.enter_name)
                binding.etTitle.inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                binding.layoutSubTitle.visible()
                binding.layoutSubTitle.hint = getString(R.string.enter_phone)
                binding.etSubTitle.inputType = InputType.TYPE_CLASS_PHONE
                binding.layoutMail.visible()
                binding.layoutMail.hint = getString(R.string.enter_mail)
                binding.etMail.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            getString(R.string.email) -> {
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.enter_mail)
                binding.etTitle.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // Subject and body start unrevealed. Tapping the icon hides the icon itself, so
                // the reveal block runs once; it turns the mail field into a multi-line body
                // editor.
                binding.ivExpand.visible()
                binding.ivExpand.setOnClickListener {
                    binding.ivExpand.gone()
                    binding.layoutSubTitle.visible()
                    binding.layoutSubTitle.hint = getString(R.string.enter_subject)
                    binding.etSubTitle.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT
                    binding.layoutMail.visible()
                    binding.layoutMail.hint = getString(R.string.enter_content)
                    binding.etMail.inputType = InputType.TYPE_CLASS_TEXT
                    binding.etMail.isSingleLine = false
                    // Gives the body box a starting height of six text lines, with text anchored
                    // to the top.
                    binding.etMail.minHeight = binding.etMail.lineHeight * 6
                    binding.etMail.gravity = Gravity.TOP
                }
            }

            // For SMS the title is the number and the subtitle is the message body, which is made
            // multi-line.
            getString(R.string.sms) -> {
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.enter_phone)
                binding.etTitle.inputType = InputType.TYPE_CLASS_PHONE
                binding.layoutSubTitle.visible()
                binding.layoutSubTitle.hint = getString(R.string.enter_content)
                binding.etSubTitle.inputType = InputType.TYPE_CLASS_TEXT
                binding.etSubTitle.isSingleLine = false
                binding.etSubTitle.minHeight = binding.etSubTitle.lineHeight * 6
                binding.etSubTitle.gravity = Gravity.TOP
            }

            // For calendar events the title is the summary, the subtitle (revealed by the expand
            // icon) is the location and the mail field is the description, matching SUMMARY,
            // LOCATION and DESCRIPTION in clickOnCreate.
            getString(R.string.calendar) -> {
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.enter_something)
                binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
                binding.ivExpand.visible()
                binding.layoutCalendar.visible()
                binding.ivExpand.setOnClickListener {
                    binding.ivExpand.gone()
                    binding.layoutSubTitle.visible()
                    binding.layoutSubTitle.hint = getString(R.string.enter_location)
                    binding.etSubTitle.inputType = InputType.TYPE_CLASS_TEXT
                }
                binding.layoutMail.visible()
                binding.layoutMail.hint = getString(R.string.enter_content)
                binding.etMail.inputType = InputType.TYPE_CLASS_TEXT
                binding.etMail.isSingleLine = false
                binding.etMail.minHeight = binding.etMail.lineHeight * 6
                binding.etMail.gravity = Gravity.TOP
                // The switch state is read at tap time. An all-day pick skips the time dialog, and
                // the stored value and the shown text use the same mode.
                binding.etStartTime.setOnClickListener {
                    showDateTimePicker(binding.switchAllDay.isChecked) {
                        startTime = it

                        val simpleDateFormat = if (binding.switchAllDay.isChecked) {
                            SimpleDateFormat(allDayFormat, Locale.getDefault())
                        } else {
                            SimpleDateFormat(simpleFormat, Locale.getDefault())
                        }
                        binding.etStartTime.setText(simpleDateFormat.format(it))
                    }
                }
                binding.etEndTime.setOnClickListener {
                    // Mirrors the start picker, writing endTime and etEndTime.
                    showDateTimePicker(binding.switchAllDay.isChecked) { time ->
                        endTime = time
                        val simpleDateFormat = if (binding.switchAllDay.isChecked) {
                            SimpleDateFormat(allDayFormat, Locale.getDefault())
                        } else {
                            SimpleDateFormat(simpleFormat, Locale.getDefault())
                        }
                        binding.etEndTime.setText(simpleDateFormat.format(time))
                    }
                }

                // Re-renders times that were already picked in the other display format without
                // changing the stored milliseconds. A start picked in all-day mode is stored at
                // 00:00, so turning the switch off shows it as "dd-MM 00:00". Fields still at 0
                // stay untouched.
                binding.switchAllDay.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        val simpleDateFormat = SimpleDateFormat(allDayFormat, Locale.getDefault())
                        if (startTime != 0L) {
                            binding.etStartTime.setText(simpleDateFormat.format(startTime))
                        }
                        if (endTime != 0L) {
                            binding.etEndTime.setText(simpleDateFormat.format(endTime))
                        }
                    } else {
                        val simpleDateFormat = SimpleDateFormat(simpleFormat, Locale.getDefault())
                        if (startTime != 0L) {
                            binding.etStartTime.setText(simpleDateFormat.format(startTime))
                        }
                        if (endTime != 0L) {
                            binding.etEndTime.setText(simpleDateFormat.format(endTime))
                        }
                    }
                }
            }

            // The card shares the contacts fields and also shows layoutCard, whose organization,
            // address, note and birthday fields feed the extra vCard lines in clickOnCreate.
            getString(R.string.my_card) -> {
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.enter_name)
                binding.etTitle.inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                binding.layoutSubTitle.visible()
                binding.layoutSubTitle.hint = getString(R.string.enter_phone)
                binding.etSubTitle.inputType = InputType.TYPE_CLASS_PHONE
                binding.layoutMail.visible()
                binding.layoutMail.hint = getString(R.string.enter_mail)
                binding.etMail.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.layoutCard.visible()
                binding.etBirthday.setOnClickListener {
                    // Passing true skips the time dialog. Inside the callback the local
                    // simpleFormat shadows the class field, so it is the year-month-day formatter
                    // for bday, not the calendar display pattern.
                    showDateTimePicker(true) {
                        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        val simpleFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        bday = simpleFormat.format(it)
                        binding.etBirthday.setText(simpleDateFormat.format(it))
                    }
                }
            }

            getString(R.string.facebook) -> {
                setupForFacebook()
            }

            getString(R.string.instagram) -> {
                setupForInstagram()
            }

            getString(R.string.whatsapp) -> {
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.enter_phone)
                // Number input keeps the field to digits, which are appended directly to the chat
                // link built in clickOnCreate.
                binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER
                binding.layoutSpecificApps.visible()
                // This type has a single input mode, so the tab strip is hidden and clickOnCreate
                // never reads a tab position for it.
                binding.tabLayoutApp.gone()
                binding.ivAppIcon.setImageResource(R.drawable.ic_create_whatsapp)
                binding.btnOpenApp.setOnClickListener {
                    val packageName = "com.whatsapp"
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry; that case shows the toast instead.
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                    if (launchIntent != null) {
                        // The new-task flag starts the other app in its own task rather than on
                        // top of this screen's stack.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(launchIntent)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.app_not_installed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            getString(R.string.youtube) -> {
                setupForYoutube()
            }

            getString(R.string.twitter) -> {
                setupForTwitter()
            }

            getString(R.string.paypal) -> {
                setupForPaypal()
            }

            getString(R.string.spotify) -> {
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.artist_song_name)
                binding.etTitle.inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                binding.layoutSpecificApps.visible()
                // Again a single input mode, so the tab strip is hidden.
                binding.tabLayoutApp.gone()
                binding.ivAppIcon.setImageResource(R.drawable.ic_create_spotify)
                binding.btnOpenApp.setOnClickListener {
                    val packageName = "com.spotify.music"
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(launchIntent)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.app_not_installed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            getString(R.string.geo) -> {
                binding.layoutTitle.visible()
                binding.layoutTitle.hint = getString(R.string.latitude)
                // The flags allow a minus sign and a decimal point, which latitude and longitude
                // need.
                binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                binding.layoutSubTitle.visible()
                binding.layoutSubTitle.hint = getString(R.string.longitude)
                binding.etSubTitle.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
        }
    }

    /**
     * Every listener here acts on views shared by all types, so the behaviour is the same
     * whichever type initUi set up.
     */
    override fun setListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.layoutCopy.setOnClickListener {
            // Replaces the whole title text with the clip rather than inserting it at the cursor.
            binding.etTitle.setText(copiedValue)
        }
        binding.txtSuggestion1.setOnClickListener {
            // Inserts the suggestion text at the cursor position, leaving any text before and
            // after it in place.
            binding.etTitle.text?.insert(
                binding.etTitle.selectionStart, binding.txtSuggestion1.text.toString()
            )
        }
        binding.txtSuggestion2.setOnClickListener {
            binding.etTitle.text?.insert(
                binding.etTitle.selectionStart, binding.txtSuggestion2.text.toString()
            )
        }
        binding.btnCreate.setOnClickListener {
            clickOnCreate()

        }
    }

    /**
     * Builds the payload from the current field contents at tap time; nothing is checked for
     * emptiness. Each branch reads the views that initUi configured for the same type, puts a
     * readable label in "title" and the string to encode in "content", and always forwards type.
     */
    private fun clickOnCreate() {
        val intent = Intent(activity, CreateResultActivity::class.java)
        intent.putExtra("type", type)
        when (type) {
            getString(R.string.wifi) -> {
                val stringBuilder = StringBuilder()
                // For SSID Home, WPA/WPA2 and password abc, this yields
                // "WIFI:S:Home;T:WPA;P:abc;H:false;".
                stringBuilder.append("WIFI:S:")
                stringBuilder.append(binding.etTitle.text).append(";T:")
                // Maps the dropdown label to the T value. Any text other than the two named
                // labels, including "None", becomes nopass.
                stringBuilder.append(
                    when (binding.txtWifiType.text.toString()) {
                        "WPA/WPA2" -> {
                            "WPA"
                        }

                        "WEP" -> {
                            "WEP"
                        }

                        else -> {
                            "nopass"
                        }
                    }
                ).append(";P:")
                // H:false declares the network as not hidden.
                stringBuilder.append(binding.etSubTitle.text).append(";H:false;")
                intent.putExtra("title", "SSID : " + binding.etTitle.text)
                intent.putExtra("content", stringBuilder.toString())
            }

            getString(R.string.contacts) -> {
                // trimIndent strips the shared indentation, so every vCard line starts at column 0
                // as the format expects. Field text is inserted as typed.
                val vCardData = """
                    BEGIN:VCARD
                    VERSION:3.0
                    FN:${binding.etTitle.text}
                    TEL;TYPE=CELL:${binding.etSubTitle.text}
                    EMAIL;TYPE=INTERNET:${binding.etMail.text}
                    END:VCARD
                    """.trimIndent()
                intent.putExtra("title", "Name: " + binding.etTitle.text)
                intent.putExtra("content", vCardData)
            }

            getString(R.string.email) -> {
                var mailId = "mailto:${binding.etTitle.text}"
                val sub = binding.etSubTitle.text.toString()
                if (sub.isNotEmpty()) mailId += "?subject=$sub"
                val content = binding.etMail.text.toString()
                // The body is joined with & after a subject, and otherwise opens the query with ?.
                if (content.isNotEmpty()) mailId += if (sub.isNotEmpty()) "&body=$content" else "?body=$content"

                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", mailId)
            }

            getString(R.string.sms) -> {
                val smsStr = StringBuilder()
                // For number 123 and message hello this yields "smsto:123:hello"; with an empty
                // message only "smsto:123".
                smsStr.append("smsto:${binding.etTitle.text}")
                val content = binding.etSubTitle.text.toString()
                if (content.isNotEmpty()) smsStr.append(":${content}")

                intent.putExtra("title", "SMS: " + binding.etTitle.text)
                intent.putExtra("content", smsStr.toString())
            }

            getString(R.string.calendar) -> {
                // Each Calendar is built from the stored milliseconds in the default time zone, so
                // the date fields below are local values. An unpicked 0 becomes the epoch instant
                // in that zone.
                val startCal = Calendar.getInstance().apply {
                    timeInMillis = startTime
                }
                val endCal = Calendar.getInstance().apply {
                    timeInMillis = endTime
                }
                // All-day events use the DATE value type with eight digits. Timed events use the
                // yyyyMMddTHHmmss form with no trailing Z, which iCalendar reads as local time.
                val event = if (binding.switchAllDay.isChecked) {
                    // Calendar.MONTH is zero-based, hence the plus one: month index 0 is written
                    // as 01.
                    val startPart = "%04d%02d%02d".format(
                        startCal.get(Calendar.YEAR),
                        startCal.get(Calendar.MONTH) + 1,
                        startCal.get(Calendar.DAY_OF_MONTH)
                    )
                    val endPart = "%04d%02d%02d".format(
                        endCal.get(Calendar.YEAR),
                        endCal.get(Calendar.MONTH) + 1,
                        endCal.get(Calendar.DAY_OF_MONTH)
                    )
                    """
                    BEGIN:VEVENT
                    SUMMARY:${binding.etTitle.text}
                    LOCATION:${binding.etSubTitle.text}
                    DESCRIPTION:${binding.etMail.text}
                    DTSTART;VALUE=DATE:${startPart}
                    DTEND;VALUE=DATE:${endPart}
                    END:VEVENT
                    """.trimIndent()
                } else {
                    // Gives fifteen characters; for example, hour 9, minute 5 and second 0 give
                    // the time part "T090500". Seconds and milliseconds are carried over from the
                    // moment the picker opened.
                    val startPart =
                        "%04d%02d%02dT%02d%02d%02d".format(
                            startCal.get(Calendar.YEAR),
                            startCal.get(Calendar.MONTH) + 1,
                            startCal.get(Calendar.DAY_OF_MONTH),
                            startCal.get(Calendar.HOUR_OF_DAY),
                            startCal.get(Calendar.MINUTE),
                            startCal.get(Calendar.SECOND)
                        )
                    val endPart =
                        "%04d%02d%02dT%02d%02d%02d".format(
                            endCal.get(Calendar.YEAR),
                            endCal.get(Calendar.MONTH) + 1,
                            endCal.get(Calendar.DAY_OF_MONTH),
                            endCal.get(Calendar.HOUR_OF_DAY),
                            endCal.get(Calendar.MINUTE),
                            endCal.get(Calendar.SECOND)
                        )
                    """
                    BEGIN:VEVENT
                    SUMMARY:${binding.etTitle.text}
                    LOCATION:${binding.etSubTitle.text}
                    DESCRIPTION:${binding.etMail.text}
                    DTSTART:${startPart}
                    DTEND:${endPart}
                    END:VEVENT
                    """.trimIndent()
                }
                intent.putExtra("title", "Calendar: " + binding.etTitle.text)
                intent.putExtra("content", event)
            }

            getString(R.string.my_card) -> {
                // Extends the contacts vCard with organization, work address, note and birthday.
                // When no birthday was picked, bday is empty and the line is just "BDAY:".
                val vCardData = """
                    BEGIN:VCARD
                    VERSION:3.0
                    FN:${binding.etTitle.text}
                    TEL;TYPE=CELL:${binding.etSubTitle.text}
                    EMAIL;TYPE=INTERNET:${binding.etMail.text}
                    ORG:${binding.etOrganization.text}
                    ADR;WORK:${binding.etAddress.text}
                    NOTE:${binding.etNote.text}
                    BDAY:${bday}
                    END:VCARD
                    """.trimIndent()
                intent.putExtra("title", "Card: " + binding.etTitle.text.toString())
                intent.putExtra("content", vCardData)
            }

            getString(R.string.facebook) -> {
                // Tab 0 treats the text as an ID and prefixes the profile base; the other tab uses
                // the text as typed, expected to be a full link. The tab order comes from
                // setupForFacebook.
                val content = if (binding.tabLayoutApp.selectedTabPosition == 0) {
                    "https://www.facebook.com/${binding.etTitle.text}"
                } else {
                    binding.etTitle.text.toString()
                }
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.instagram) -> {
                val content = if (binding.tabLayoutApp.selectedTabPosition == 0) {
                    "https://www.instagram.com/${binding.etTitle.text}"
                } else {
                    binding.etTitle.text.toString()
                }
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.whatsapp) -> {
                // The digits from the number field are appended straight after the link base, so
                // no separators should be typed.
                val content = "https://wa.me/${binding.etTitle.text}"
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.twitter) -> {
                // Same tab rule as the other profile types: tab 0 means a username, and any other
                // tab uses the raw text.
                val content = if (binding.tabLayoutApp.selectedTabPosition == 0) {
                    "https://www.twitter.com/${binding.etTitle.text}"
                } else {
                    binding.etTitle.text.toString()
                }
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.youtube) -> {
                // Three tabs from setupForYoutube: 0 builds a video link, 1 builds a channel link,
                // and any other position uses the text as a full URL.
                val content = when (binding.tabLayoutApp.selectedTabPosition) {
                    0 -> {
                        "https://www.youtube.com/watch?v=${binding.etTitle.text}"
                    }

                    1 -> {
                        "https://www.youtube.com/channel/${binding.etTitle.text}"
                    }

                    else -> {
                        binding.etTitle.text.toString()
                    }
                }
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.paypal) -> {
                // Tab 0 appends the username to the payment link base; the other tab uses the
                // typed link unchanged.
                val content = if (binding.tabLayoutApp.selectedTabPosition == 0) {
                    "https://www.paypal.com/paypalme/${binding.etTitle.text}"
                } else {
                    binding.etTitle.text.toString()
                }
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.spotify) -> {
                // Only spaces are encoded, so "a b" becomes "a%20b"; other characters are inserted
                // as typed.
                val content = "https://open.spotify.com/search/${
                    binding.etTitle.text.toString().replace(" ", "%20")
                }"

                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.geo) -> {
                // Builds "geo:lat,lng", for example "geo:-33.87,151.2"; the fields take signed
                // decimal numbers.
                val content = "geo:" + binding.etTitle.text + "," + binding.etSubTitle.text
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            getString(R.string.phone) -> {
                // For 555-0100 this yields "tel:555-0100".
                val content = "tel:${binding.etTitle.text}"
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", content)
            }

            else -> {
                intent.putExtra("title", binding.etTitle.text.toString())
                intent.putExtra("content", binding.etTitle.text.toString())
            }
        }
        // This screen is not finished, so going back from the result returns here with the fields
        // intact.
        startActivity(intent)
    }

    /**
     * Wifi uses the title for the SSID and the subtitle for the password. The dropdown lists three
     * security choices, whose labels clickOnCreate maps to the T value.
     */
    private fun setUpForWIFI() {
        binding.layoutTitle.hint = getString(R.string.enter_ssid)
        binding.layoutSubTitle.hint = getString(R.string.enter_password)
        binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
        binding.layoutWifiType.visible()
        binding.layoutSubTitle.visible()
        val wifiTypes = arrayOf("WPA/WPA2", "WEP", "None")
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, wifiTypes)
        binding.txtWifiType.setAdapter(arrayAdapter)
        // Preselects WPA/WPA2; the false argument stops the dropdown from filtering its list by
        // the new text.
        binding.txtWifiType.setText(arrayAdapter.getItem(0), false)
        // Position 2 is "None" in wifiTypes, so choosing it hides the password field, and any
        // other choice shows it again.
        binding.txtWifiType.setOnItemClickListener { parent, view, position, id ->
            if (position == 2) {
                binding.layoutSubTitle.gone()
            } else {
                binding.layoutSubTitle.visible()
            }
        }
    }

    /**
     * Adds two tabs, ID and then URL. clickOnCreate tests position 0 for the ID case, so this
     * order has to match it.
     */
    private fun setupForFacebook() {
        binding.layoutSpecificApps.visible()
        binding.layoutTitle.visible()
        binding.layoutTitle.hint = getString(R.string.facebook_id)
        binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
        binding.ivAppIcon.setImageResource(R.drawable.ic_create_facebook)
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.facebook_id)))
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.url)))
        binding.btnOpenApp.setOnClickListener {
            val packageName = "com.facebook.katana"
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.app_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Only the hint changes on a tab switch; how the text is encoded is decided when the user
        // taps create.
        binding.tabLayoutApp.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.layoutTitle.hint = getString(R.string.facebook_id)
                } else {
                    binding.layoutTitle.hint = getString(R.string.facebook_url)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Same structure as setupForFacebook, with a username tab at position 0 and a URL tab at
     * position 1.
     */
    private fun setupForInstagram() {
        binding.layoutSpecificApps.visible()
        binding.layoutTitle.visible()
        binding.layoutTitle.hint = getString(R.string.instagram_username)
        binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
        binding.ivAppIcon.setImageResource(R.drawable.ic_create_instagram)
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.username)))
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.url)))
        binding.btnOpenApp.setOnClickListener {
            val packageName = "com.instagram.android"
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.app_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Swaps the hint between username and URL to match the selected tab.
        binding.tabLayoutApp.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.layoutTitle.hint = getString(R.string.instagram_username)
                } else {
                    binding.layoutTitle.hint = getString(R.string.instagram_url)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Same two-tab layout, username then URL, matching the position 0 check in clickOnCreate.
     */
    private fun setupForTwitter() {
        binding.layoutSpecificApps.visible()
        binding.layoutTitle.visible()
        binding.layoutTitle.hint = getString(R.string.twitter_username)
        binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
        binding.ivAppIcon.setImageResource(R.drawable.ic_create_twitter)
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.username)))
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.url)))
        binding.btnOpenApp.setOnClickListener {
            val packageName = "com.twitter.android"
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.app_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.tabLayoutApp.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.layoutTitle.hint = getString(R.string.twitter_username)
                } else {
                    binding.layoutTitle.hint = getString(R.string.twitter_url)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * The only helper with three tabs, in the order video ID, channel ID and URL, which
     * clickOnCreate maps to positions 0, 1 and else.
     */
    private fun setupForYoutube() {
        binding.layoutSpecificApps.visible()
        binding.layoutTitle.visible()
        binding.layoutTitle.hint = getString(R.string.youtube_video_id)
        binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
        binding.ivAppIcon.setImageResource(R.drawable.ic_create_youtube)
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.video_id)))
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.channel_id)))
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.url)))
        binding.btnOpenApp.setOnClickListener {
            val packageName = "com.google.android.youtube"
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.app_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Keeps the hint in step with the three tab positions, using the generic URL hint for the
        // last one.
        binding.tabLayoutApp.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        binding.layoutTitle.hint = getString(R.string.youtube_video_id)
                    }

                    1 -> {
                        binding.layoutTitle.hint = getString(R.string.youtube_channel_id)
                    }

                    else -> {
                        binding.layoutTitle.hint = getString(R.string.enter_url)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Two tabs, username then link; position 0 appends the username to the payment link base in
     * clickOnCreate.
     */
    private fun setupForPaypal() {
        binding.layoutSpecificApps.visible()
        binding.layoutTitle.visible()
        binding.layoutTitle.hint = getString(R.string.paypal_username)
        binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
        binding.ivAppIcon.setImageResource(R.drawable.ic_create_paypal)
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.username)))
        binding.tabLayoutApp.addTab(binding.tabLayoutApp.newTab().setText(getString(R.string.url)))
        binding.btnOpenApp.setOnClickListener {
            val packageName = "com.paypal.android.p2pmobile"
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.app_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.tabLayoutApp.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.layoutTitle.hint = getString(R.string.paypal_username)
                } else {
                    binding.layoutTitle.hint = getString(R.string.paypal_link)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Matches the whole string: an optional plus with one to three digits, an optional space,
     * three digits optionally in parentheses, then three and four digits, each group optionally
     * preceded by a dash, dot or space. "(123) 456-7890" and "+1 123.456.7890" match, while
     * "12345" does not. The pattern is compiled on every call.
     */
    private fun isPhoneNumber(text: String): Boolean {
        val pattern =
            Pattern.compile("^(\\+\\d{1,3})?\\s?\\(?\\d{3}\\)?[-.\\s]?\\d{3}[-.\\s]?\\d{4}$")
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

    /**
     * Opens a date dialog preset to today. For all-day picks the callback fires right after the
     * date is chosen, with the time set to midnight; otherwise a time dialog follows and the
     * callback fires only after it. Cancelling a dialog never invokes the callback, so stored
     * values stay as they were.
     */
    private fun showDateTimePicker(isAllDay: Boolean, localListener: (Long) -> Unit) {
        val currentDate = Calendar.getInstance()
        // Starts from now, so only the fields the dialogs set are replaced and seconds and
        // milliseconds keep their current values.
        val selectedDate = Calendar.getInstance()

        DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
            selectedDate.set(year, monthOfYear, dayOfMonth)

            if (isAllDay) {
                selectedDate.set(Calendar.HOUR_OF_DAY, 0)
                selectedDate.set(Calendar.MINUTE, 0)
                localListener.invoke(selectedDate.timeInMillis)
            } else {
                // The false argument shows a 12-hour clock; the dialog opens at the current hour
                // and minute.
                TimePickerDialog(this, { _, hourOfDay, minute ->
                    selectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    selectedDate.set(Calendar.MINUTE, minute)

                    localListener.invoke(selectedDate.timeInMillis)
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false)
                    .show()
            }

        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(
            Calendar.DAY_OF_MONTH
        )).show()
    }

}
