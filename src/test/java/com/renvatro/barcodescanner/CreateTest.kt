/*
 * Robolectric tests of the create section. Each test starts from MainActivity with the Create tab
 * opened, then drives the forms (CreateDetailsActivity, ProductBarcodeDetailsActivity). They check
 * the content string each form passes on, the image CreateResultActivity draws, and the create
 * history and favorites kept in preferences. Images are read back through TestSupport.decode or
 * TestSupport.read, so assertions compare decoded text rather than pixels. The create helper fills
 * fields by view id, presses Create and returns the intent Robolectric recorded as started. This
 * is how content strings are checked without opening the result screen.
 */
package com.renvatro.barcodescanner

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.inputmethod.InputMethodManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.renvatro.barcodescanner.TestSupport.follow
import com.renvatro.barcodescanner.TestSupport.idle
import com.renvatro.barcodescanner.TestSupport.prefs
import com.renvatro.barcodescanner.com.focus
import com.renvatro.barcodescanner.design.createqrbarcode.CreateDetailsActivity
import com.renvatro.barcodescanner.design.createqrbarcode.CreateFrag
import com.renvatro.barcodescanner.design.createqrbarcode.CreateResultActivity
import com.renvatro.barcodescanner.design.createqrbarcode.product.AlphabeticInputFilter
import com.renvatro.barcodescanner.design.createqrbarcode.product.CreateProductBarcodeFrag
import com.renvatro.barcodescanner.design.createqrbarcode.product.ProductBarcodeDetailsActivity
import com.renvatro.barcodescanner.design.createqrbarcode.product.ProductType
import com.renvatro.barcodescanner.design.mainactivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateTest {
    /**
     * Set in openCreateSection; used as context for resource strings and as the starting activity
     * passed to follow.
     */
    private lateinit var main: MainActivity

    @Before
    fun openCreateSection() {
        TestSupport.readyDevice()
        main = TestSupport.startMain().get()
        // Switches the main screen to the Create section before each test, so the tests find
        // CreateFrag and CreateProductBarcodeFrag among its fragments.
        main.binding.tabCreate.performClick()
        idle()
    }

    private fun CreateResultActivity.code() = TestSupport.decode((binding.ivQrCode.drawable as BitmapDrawable).bitmap)

    /**
     * Opens the details form directly, with the type label as its "type" extra.
     */
    private fun details(type: Int): CreateDetailsActivity =
        TestSupport.start(Intent().putExtra("type", main.getString(type)))

    /** Fills the form, presses Create and returns what goes to the result screen. */
    private fun CreateDetailsActivity.create(vararg fields: Pair<Int, String>): Intent {
        // Fields are set directly by id; an unknown id fails at the !! before Create is pressed.
        fields.forEach { (id, text) -> findViewById<android.widget.EditText>(id)!!.setText(text) }
        binding.btnCreate.performClick()
        // nextStartedActivity takes the oldest intent recorded for this activity, or null when
        // Create started nothing.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun qrCodeIsMadeFromTypedInputAndKeptInHistoryOnce() {
        val grid = main.supportFragmentManager.fragments.filterIsInstance<CreateFrag>().single()
            .requireView().findViewById<RecyclerView>(R.id.recCreate)!!
        // A recycler view binds view holders only for laid-out rows; the tall layout lets the rows
        // bind, and unbound positions give null in names.
        grid.measure(0, 0); grid.layout(0, 0, 320, 2000)
        val names = (0 until grid.adapter!!.itemCount).map {
            grid.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<android.widget.TextView>(R.id.txtCreateCode)?.text
        }
        // Picks the Wi-Fi tile by its label, so the test does not depend on the tile's position.
        grid.findViewHolderForAdapterPosition(names.indexOf(main.getString(R.string.wifi)))!!.itemView.performClick()
        val form = follow<CreateDetailsActivity>(main)
        assertEquals(main.getString(R.string.wifi), form.binding.txtType.text)

        // With the Wi-Fi type left as shown, the content wraps the typed name and password with
        // T:WPA and H:false.
        val result = TestSupport.start<CreateResultActivity>(form.create(R.id.etTitle to "Home Net", R.id.etSubTitle to "secret123"))
        assertEquals("WIFI:S:Home Net;T:WPA;P:secret123;H:false;", result.code())
        // single() also checks that exactly one history entry exists after creating.
        val history = prefs().getCreateHistory().single()
        assertEquals("WIFI:S:Home Net;T:WPA;P:secret123;H:false;", history.rawValue)

        // opened again from history: same code, no second entry
        val again = TestSupport.start<CreateResultActivity>(
            Intent().putExtra("type", history.type).putExtra("title", history.title)
                .putExtra("content", history.rawValue).putExtra("createAt", history.createAt)
        )
        assertEquals(history.rawValue, again.code())
        assertEquals(1, prefs().getCreateHistory().size)
    }


    @Test
    fun barcodeIsRefusedWithAWrongCheckDigitAndMadeWithARightOne() {
        // Moves the create section's pager to its second page, where the test then finds the
        // product barcode tiles.
        main.supportFragmentManager.findFragmentById(R.id.layout_container)!!.requireView()
            .findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem = 1
        idle(1)
        main.supportFragmentManager.fragments.filterIsInstance<CreateProductBarcodeFrag>().single()
            .requireView().findViewById<View>(R.id.layout_ean_13)!!.performClick()
        val form = follow<ProductBarcodeDetailsActivity>(main)
        // The first twelve digits, weighted 1,3,1,3 and so on, sum to 89, so the check digit is
        // (10 − 9) mod 10 = 1, and a code ending in 2 is refused.
        form.binding.etTitle.setText("4006381333932")
        form.binding.btnCreate.performClick()
        // A refusal shows ean_13_lbl as the field error and starts no activity.
        assertEquals(main.getString(R.string.ean_13_lbl), form.binding.etTitle.error)
        assertNull(shadowOf(form).nextStartedActivity)

        form.binding.etTitle.setText("4006381333931")
        form.binding.btnCreate.performClick()
        val result = follow<CreateResultActivity>(form)
        // The drawn barcode decodes back to all thirteen digits, and the history subType records
        // EAN_13.
        assertEquals("4006381333931", result.code())
        assertEquals(main.getString(R.string.ean_13), result.binding.txtType.text)
        assertEquals(ProductType.EAN_13.toString(), prefs().getCreateHistory().single().subType)
    }

    @Test
    fun productBarcodesAreDrawnWholeInTheirOwnFormat() {
        // Opens a result screen for a product barcode and decodes its image, returning both text
        // and format.
        fun drawn(subType: ProductType, content: String) = TestSupport.read(
            (TestSupport.start<CreateResultActivity>(
                Intent().putExtra("type", main.getString(R.string.barcode)).putExtra("subType", subType.toString())
                    .putExtra("title", content).putExtra("content", content)
            ).binding.ivQrCode.drawable as BitmapDrawable).bitmap
        )
        // UPC_E and CODE_93 must decode in their own format, not as another symbology.
        drawn(ProductType.UPC_E, "01234565").run { assertEquals("01234565" to BarcodeFormat.UPC_E, text to barcodeFormat) }
        drawn(ProductType.CODE_93, "CODE93").run { assertEquals("CODE93" to BarcodeFormat.CODE_93, text to barcodeFormat) }
        // A long free-text value with spaces and a hyphen must be drawn whole in CODE_128.
        val long = "Order 2025-0815 for Ada Lovelace"
        assertEquals(long, drawn(ProductType.CODE_128, long).text)
    }

    @Test
    fun resultIsFavouritedSavedAndShared() {
        val result = TestSupport.start<CreateResultActivity>(
            Intent().putExtra("type", main.getString(R.string.text)).putExtra("title", "Hello").putExtra("content", "Hello")
        )
        // By the first favorite tap, the create history holds exactly one entry, the one this
        // screen shows, and that entry becomes a favorite.
        result.binding.ivFavorite.performClick()
        assertTrue(prefs().checkCreateFavorite(prefs().getCreateHistory().single()))
        // A second tap removes the favorite, leaving the favorite list empty.
        result.binding.ivFavorite.performClick()
        assertTrue(prefs().getCreateFavorite().isEmpty())

        // Save inserts a PNG row into the external images table and toasts image_success; the
        // shadow content resolver records the insert.
        result.binding.btnSave.performClick()
        assertEquals(main.getString(R.string.image_success), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(result.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))

        // Share goes through a chooser whose inner ACTION_SEND carries the image as EXTRA_STREAM.
        result.binding.btnShare.performClick()
        val chooser = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-typed getParcelableExtra overload needs API level 33 or later.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun barcodeInputRules() {
        // Any form instance can call the validators; ITF is used because its own input rule is
        // checked below.
        val form = TestSupport.start<ProductBarcodeDetailsActivity>(Intent().putExtra("type", ProductType.ITF.toString()))
        assertTrue(form.isValidEAN13("4006381333931"))
        // Refused cases: a wrong check digit, twelve digits, a letter among the digits, and a
        // leading plus sign.
        assertFalse(form.isValidEAN13("4006381333932"))
        assertFalse(form.isValidEAN13("400638133393"))
        assertFalse(form.isValidEAN13("40063813339x1"))
        assertFalse(form.isValidEAN13("+400638133393"))
        // Odd positions 0+6+0+2+1+5 = 14, times 3 is 42; adding the even positions 3+0+0+9+4 = 16
        // gives 58, so the check digit is 2.
        assertTrue(form.isValidUPC_A("036000291452"))
        assertFalse(form.isValidUPC_A("036000291453"))
        assertFalse(form.isValidUPC_A("03600029145"))
        assertFalse(form.isValidUPC_A("+36000291452"))
        // Alphanumeric symbologies get a text keyboard; masking with TYPE_MASK_CLASS ignores the
        // flag bits.
        for (type in listOf(ProductType.CODE_93, ProductType.CODE_39)) {
            val field = TestSupport.start<ProductBarcodeDetailsActivity>(Intent().putExtra("type", type.toString())).binding.etTitle
            assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType and InputType.TYPE_MASK_CLASS)
        }

        // Five digits fail the ITF rule, which shows itf_lbl and starts nothing.
        form.binding.etTitle.setText("12345")
        form.binding.btnCreate.performClick()
        assertEquals(form.getString(R.string.itf_lbl), form.binding.etTitle.error)
        assertNull(shadowOf(form).nextStartedActivity)

        val ean8 = TestSupport.start<ProductBarcodeDetailsActivity>(Intent().putExtra("type", ProductType.EAN_8.toString()))
        // Seven digits are one short of EAN-8.
        ean8.binding.etTitle.setText("1234567")
        ean8.binding.btnCreate.performClick()
        assertEquals(ean8.getString(R.string.ean_8_lbl), ean8.binding.etTitle.error)
        assertNull(shadowOf(ean8).nextStartedActivity)
        // eight digits with a wrong check digit pass the form; the writer refuses them: no image
        ean8.binding.etTitle.setText("12345678")
        ean8.binding.btnCreate.performClick()
        val refused = follow<CreateResultActivity>(ean8)
        // For 1234567 the weights 3,1,3 and so on give 60, so only a final 0 is valid. The result
        // screen still opens with a null bitmap and stays open.
        assertNull((refused.binding.ivQrCode.drawable as BitmapDrawable).bitmap)
        assertFalse(refused.isFinishing)

        fun filtered(filter: AlphabeticInputFilter, text: String) =
            filter.filter(text, 0, text.length, SpannableStringBuilder(), 0, 0)
        // Under the InputFilter contract, null keeps the input as typed and "" drops it. The
        // default filter takes letters and spaces in mixed case but not digits, and the true flag
        // refuses lower case.
        assertNull(filtered(AlphabeticInputFilter(), "Abc def"))
        assertEquals("", filtered(AlphabeticInputFilter(), "ab1"))
        assertNull(filtered(AlphabeticInputFilter(true), "ABC"))
        assertEquals("", filtered(AlphabeticInputFilter(true), "ABc"))
    }

    @Test
    fun formsBuildTheirCodeContents() {
        // Lines are joined with \n, and the card ends at END:VCARD without a trailing newline.
        assertEquals(
            "BEGIN:VCARD\nVERSION:3.0\nFN:Ada\nTEL;TYPE=CELL:+441234567\nEMAIL;TYPE=INTERNET:ada@example.org\nEND:VCARD",
            details(R.string.contacts).create(R.id.etTitle to "Ada", R.id.etSubTitle to "+441234567", R.id.etMail to "ada@example.org")
                .getStringExtra("content")
        )
        // My card also writes address and organisation as ADR;WORK and ORG lines; only their
        // presence is checked, not their order.
        val card = details(R.string.my_card).create(
            R.id.etTitle to "Ada", R.id.etAddress to "1 Engine Row", R.id.etOrganization to "Engines Ltd", R.id.etNote to "Hi"
        ).getStringExtra("content")!!
        assertTrue(card, "ADR;WORK:1 Engine Row\n" in card && "ORG:Engines Ltd\n" in card)

        details(R.string.email).run {
            // The subject appears only after ivExpand is clicked; with no subject, the URI carries
            // just body.
            binding.ivExpand.performClick()
            assertEquals("mailto:bob@example.org?subject=Hi&body=See you",
                create(R.id.etTitle to "bob@example.org", R.id.etSubTitle to "Hi", R.id.etMail to "See you").getStringExtra("content"))
        }
        assertEquals("mailto:bob@example.org?body=See you",
            details(R.string.email).create(R.id.etTitle to "bob@example.org", R.id.etMail to "See you").getStringExtra("content"))
        // The message follows the number after a colon; with no message, only smsto:number
        // remains.
        assertEquals("smsto:+15550001:On my way",
            details(R.string.sms).create(R.id.etTitle to "+15550001", R.id.etSubTitle to "On my way").getStringExtra("content"))
        assertEquals("smsto:+15550001", details(R.string.sms).create(R.id.etTitle to "+15550001").getStringExtra("content"))
        assertEquals("geo:48.85,2.35",
            details(R.string.geo).create(R.id.etTitle to "48.85", R.id.etSubTitle to "2.35").getStringExtra("content"))
        // Negative coordinates are appended to the fields' editable text, and the minus sign must
        // survive into the URI.
        details(R.string.geo).run {
            binding.etTitle.text!!.append("-33.87")
            binding.etSubTitle.text!!.append("-151.2")
            assertEquals("geo:-33.87,-151.2", create().getStringExtra("content"))
        }
        // the field helper gives focus and keeps the keyboard up
        details(R.string.text).run {
            val field = android.widget.EditText(this).also { (binding.root as android.view.ViewGroup).addView(it) }
            val keyboard = getSystemService(InputMethodManager::class.java)!!
            keyboard.showSoftInput(field, 0)
            // focus() is the helper under test; the keyboard shown beforehand must still be up
            // afterwards.
            field.focus()
            idle()
            assertTrue(field.hasFocus())
            assertTrue(shadowOf(keyboard).isSoftInputVisible)
        }

        details(R.string.wifi).run {
            // Choosing None gives T:nopass and an empty P: value.
            binding.txtWifiType.setText("None", false)
            assertEquals("WIFI:S:Cafe;T:nopass;P:;H:false;", create(R.id.etTitle to "Cafe").getStringExtra("content"))
        }
        details(R.string.calendar).run {
            // All-day events write DATE values as yyyyMMdd. Calendar counts months from zero, so
            // month index 7 appears as 08, and an empty description still produces a DESCRIPTION:
            // line.
            binding.switchAllDay.isChecked = true
            // Start and end are set directly in milliseconds rather than through the form's
            // pickers.
            startTime = java.util.Calendar.getInstance().apply { set(2025, 7, 1) }.timeInMillis
            endTime = java.util.Calendar.getInstance().apply { set(2025, 7, 2) }.timeInMillis
            assertEquals(
                "BEGIN:VEVENT\nSUMMARY:Holiday\nLOCATION:Beach\nDESCRIPTION:\nDTSTART;VALUE=DATE:20250801\nDTEND;VALUE=DATE:20250802\nEND:VEVENT",
                create(R.id.etTitle to "Holiday", R.id.etSubTitle to "Beach").getStringExtra("content")
            )
        }
    }
}
