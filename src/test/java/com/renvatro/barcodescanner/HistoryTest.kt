/*
 * Covers the history tab, the favourites screen and the stored history lists under Robolectric.
 * Before each test, two scans are passed to ScanFrag.getCodeInformation and one code is made
 * through CreateResultActivity, then the history tab is opened, so every list starts with entries
 * made through the app. Tests lay out each RecyclerView to get its holders, read row titles, drive
 * the toolbar menu and the back dispatcher, and then check the prefs store. The last test works on
 * the store alone, checking order, duplicates and removal by equal value.
 */
package com.renvatro.barcodescanner

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import com.renvatro.barcodescanner.TestSupport.idle
import com.renvatro.barcodescanner.TestSupport.prefs
import com.renvatro.barcodescanner.design.createqrbarcode.CreateResultActivity
import com.renvatro.barcodescanner.design.history.CreateHistoryFrag
import com.renvatro.barcodescanner.design.history.FavoriteActivity
import com.renvatro.barcodescanner.design.history.HistoryModel
import com.renvatro.barcodescanner.design.mainactivity.MainActivity
import com.renvatro.barcodescanner.design.scanning.BarcodeResultActivity
import com.renvatro.barcodescanner.design.scanning.ScanFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Kept so tests can pause and resume the main activity, which makes the history lists reload.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    /** Two scans and one created code, made through the app. */
    @Before
    fun scanAndCreate() {
        TestSupport.readyDevice()
        controller = TestSupport.startMain()
        main = controller.get()
        val scan = main.supportFragmentManager.findFragmentById(R.id.layout_container) as ScanFrag
        // Each scan starts BarcodeResultActivity. Reading nextStartedActivity drains that intent,
        // so later reads see only intents the tests cause.
        for (text in listOf("first scan", "second scan")) {
            // The barcode wraps a zxing Result with one point and QR_CODE format.
            scan.getCodeInformation(listOf(Barcode(Result(text, null, arrayOf(ResultPoint(1f, 1f)), BarcodeFormat.QR_CODE))))
            shadowOf(main).nextStartedActivity
        }
        // These extras (type text, title and content "made") are the same ones the test below
        // builds again as made.
        TestSupport.start<CreateResultActivity>(
            Intent().putExtra("type", main.getString(R.string.text)).putExtra("title", "made").putExtra("content", "made")
        )
        main.binding.tabHistory.performClick()
        idle(1)
    }

    /**
     * Finds the list in main and measures and lays it out at 320x2000, so every row has a view
     * holder. It is called again after each change to pick up new rows.
     */
    private fun list(id: Int): RecyclerView =
        main.findViewById<RecyclerView>(id)!!.apply { measure(0, 0); layout(0, 0, 320, 2000) }

    /**
     * Reads txtTitle for every adapter position in order. It needs a prior layout, or the !!
     * fails.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map {
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtTitle)!!.text.toString()
    }

    /**
     * Runs the toolbar item as if tapped, then idles so its effects are visible.
     */
    private fun menu(id: Int) = main.binding.toolbar.menu.performIdentifierAction(id, 0).also { idle() }

    @Test
    fun listsShowNewestFirstOpenTheirEntryAndDeleteTheSelection() {
        val scans = list(R.id.recScanHistory)
        // Newest first: the second scan is listed above the first.
        assertEquals(listOf("second scan", "first scan"), scans.titles())
        scans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BarcodeResultActivity::class.java.name, opened.component!!.className)
        // Tapping a row opens BarcodeResultActivity with that entry's JSON in the content extra.
        assertTrue(opened.getStringExtra("content")!!.contains("second scan"))

        // delete: selection mode, back leaves it, then select all and delete
        menu(R.id.action_delete)
        // The first delete tap enters selection mode and shows menuShowDue as a select-all item.
        // Back then leaves the mode and hides the item, without finishing the activity.
        val selectAll = main.binding.toolbar.menu.findItem(R.id.menuShowDue)
        assertTrue(selectAll.isVisible)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(selectAll.isVisible)
        assertFalse(main.isFinishing)
        menu(R.id.action_delete)
        // tapping rows selects them; all rows selected ticks select-all
        list(R.id.recScanHistory).run { (0..1).forEach { findViewHolderForAdapterPosition(it)!!.itemView.performClick() } }
        // Selecting both rows ticks select-all, and deselecting one unticks it again.
        assertTrue(selectAll.isChecked)
        list(R.id.recScanHistory).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(selectAll.isChecked)
        (selectAll.actionView as CheckBox).performClick()
        idle()
        // After the select-all checkbox selects every row, delete empties the stored scan history
        // and shows emptyLabel.
        menu(R.id.action_delete)
        assertTrue(prefs().getScanHistory().isEmpty())
        val scanLabel = main.findViewById<View>(R.id.emptyLabel)!!
        assertEquals(View.VISIBLE, scanLabel.visibility)
        // a new scan while the screen is away: the label goes when it comes back
        prefs().addScanHistory(HistoryModel(title = "third scan", createAt = 3))
        // An entry added straight to prefs must appear after pause and resume, and the empty label
        // must go, so the list is reloaded from the store on resume.
        controller.pause().resume(); idle()
        assertEquals(View.GONE, scanLabel.visibility)
        assertEquals(listOf("third scan"), list(R.id.recScanHistory).titles())

        val made = Intent().putExtra("type", main.getString(R.string.text)).putExtra("title", "made").putExtra("content", "made")
        // The create history is cleared in prefs before its page is shown, so its empty label
        // starts visible.
        prefs().createHistory = "[]"
        // Page 1 of viewPager holds the create history. single() requires exactly one
        // CreateHistoryFrag among the fragments.
        main.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        idle(1)
        val createLabel = main.supportFragmentManager.fragments.filterIsInstance<CreateHistoryFrag>().single()
            .requireView().findViewById<View>(R.id.emptyLabel)!!
        assertEquals(View.VISIBLE, createLabel.visibility)
        TestSupport.start<CreateResultActivity>(made)
        controller.pause().resume(); idle()
        assertEquals(View.GONE, createLabel.visibility)
        val created = list(R.id.recCreateHistory)
        assertEquals(listOf("made"), created.titles())
        created.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the created row reopens CreateResultActivity. Its bitmap decodes back to "made",
        // and reopening adds no second entry.
        val again = TestSupport.start<CreateResultActivity>(shadowOf(main).nextStartedActivity)
        assertEquals("made", TestSupport.decode((again.binding.ivQrCode.drawable as android.graphics.drawable.BitmapDrawable).bitmap))
        assertEquals(1, prefs().getCreateHistory().size)
    }

    @Test
    fun favouritesOpenForTheTabAndAreDeleted() {
        // Every scan is copied into favourites, then the favourite menu item must start
        // FavoriteActivity.
        prefs().getScanHistory().forEach { prefs().addScanFavorite(it) }
        menu(R.id.action_favourite)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FavoriteActivity::class.java.name, intent.component!!.className)
        val favourites = TestSupport.start<FavoriteActivity>(intent)
        val rows = favourites.binding.recFavorite.apply { measure(0, 0); layout(0, 0, 320, 2000) }
        assertEquals(listOf("second scan", "first scan"), rows.titles())

        // The first ivDelete tap enters selection mode. Tapping row 1 selects "first scan", and
        // the second tap deletes only that entry.
        favourites.binding.ivDelete.performClick()
        rows.measure(0, 0); rows.layout(0, 0, 320, 2000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        favourites.binding.ivDelete.performClick()
        assertEquals(listOf("second scan"), prefs().getScanFavorite().map { it.title })

        // the deleted selection is gone: picking the one row left is picking all
        favourites.binding.ivDelete.performClick()
        rows.measure(0, 0); rows.layout(0, 0, 320, 2000)
        // With one row left, ticking its box alone also ticks cbDeleteAll. The box is unticked and
        // cbDeleteAll ticked instead, and delete then empties favourites, shows emptyLabel and
        // hides ivDelete.
        val box = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cbDelete)!!
        box.performClick()
        assertTrue(favourites.binding.cbDeleteAll.isChecked)
        box.performClick()
        favourites.binding.cbDeleteAll.performClick()
        idle()
        favourites.binding.ivDelete.performClick()
        assertTrue(prefs().getScanFavorite().isEmpty())
        assertEquals(View.VISIBLE, favourites.binding.emptyLabel.visibility)
        assertEquals(View.GONE, favourites.binding.ivDelete.visibility)
    }

    @Test
    fun storedListsKeepOrderAndRemoveByValue() {
        val store = prefs()
        val a = HistoryModel(title = "a", createAt = 1)
        val b = HistoryModel(title = "b", createAt = 2)
        store.addCreateFavorite(a)
        store.addCreateFavorite(b)
        // Adding an equal model twice keeps both copies, in insertion order.
        store.addCreateFavorite(a)
        assertEquals(listOf(a, b, a), store.getCreateFavorite())
        // Removal matches an equal copy, not the same instance, and drops only the first match:
        // [a, b, a] becomes [b, a].
        store.removeCreateFavorite(a.copy())
        assertEquals(listOf(b, a), store.getCreateFavorite())
        // checkCreateFavorite compares by value, so a differing createAt (3 instead of 2) does not
        // match.
        assertTrue(store.checkCreateFavorite(HistoryModel(title = "b", createAt = 2)))
        assertFalse(store.checkCreateFavorite(HistoryModel(title = "b", createAt = 3)))

        // Removing a model that is not in scan favourites leaves the stored text "[]" and an empty
        // list.
        store.removeScanFavorite(a)
        assertEquals("[]", store.scanFavorite)
        assertTrue(store.getScanFavorite().isEmpty())
    }
}
