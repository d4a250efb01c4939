/*
 * Drives the app's first-run and main screens through their real views under Robolectric. Splash
 * routing is checked by starting SplashScreen several times while the test changes camera
 * permission and the stored language between starts. The permission and language screens are
 * clicked through, and the next started activity is read from the activity's shadow. In the
 * language test, the restart intent sent from Settings is followed into a new MainActivity. The
 * main-screen tests click the bottom tabs and settings views, then read the fragment in
 * layout_container and the prefs store.
 */
package com.renvatro.barcodescanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvatro.barcodescanner.TestSupport.follow
import com.renvatro.barcodescanner.TestSupport.idle
import com.renvatro.barcodescanner.TestSupport.prefs
import com.renvatro.barcodescanner.design.createqrbarcode.CreateFragmentNew
import com.renvatro.barcodescanner.design.history.HistoryFrag
import com.renvatro.barcodescanner.design.langaugescreen.LanguageScreen
import com.renvatro.barcodescanner.design.mainactivity.MainActivity
import com.renvatro.barcodescanner.design.mainactivity.PermissionScreen
import com.renvatro.barcodescanner.design.mainactivity.SplashScreen
import com.renvatro.barcodescanner.design.scanning.ScanFrag
import com.renvatro.barcodescanner.design.settings.SettingsFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FirstRunAndMainTest {

    /**
     * Runs after every test and restores the JVM default locale to US, so a locale set during one
     * test does not carry into the next.
     */
    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    /**
     * Builds and fully sets up a new SplashScreen, idles, and returns the class name of the
     * activity it started, or null if it started none. Each call sees whatever permission and
     * prefs state the test has set by then.
     */
    private fun routeFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The route is read only after idle(2) has let posted work run on the looper.
        idle(2)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashRoutesByPermissionThenLanguage() {
        // The device gets a back camera first; after that, the three routes below differ only in
        // permission and stored language.
        TestSupport.addBackCamera()
        // No camera permission yet, so the splash routes to PermissionScreen.
        assertEquals(PermissionScreen::class.java.name, routeFromSplash())
        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.CAMERA)
        // Permission is granted but no language is stored, so the route is LanguageScreen.
        assertEquals(LanguageScreen::class.java.name, routeFromSplash())
        prefs().language = "en"
        // With both permission and language in place, the route is MainActivity.
        assertEquals(MainActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun permissionScreenGrantedGoesOnAndRefusedStays() {
        val screen = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        screen.binding.btnAccess.performClick()
        // The access button must ask for CAMERA as the first requested permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        // The request code is reused below so the simulated results count as answers to this
        // request.
        val requestCode = shadowOf(screen).lastRequestedPermission.requestCode
        // Drains the permission dialog intent from the queue, so the assertNull below sees only
        // what the denial starts.
        shadowOf(screen).nextStartedActivity // the system's permission dialog

        // A denial shows the denied_msg toast and starts nothing.
        screen.onRequestPermissionsResult(requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(screen.getString(R.string.denied_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // The language is stored before the grant, so the grant goes straight to MainActivity and
        // the screen finishes, instead of going to LanguageScreen.
        prefs().language = "en"
        screen.onRequestPermissionsResult(requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)

        // A second screen with no language stored: "Not now" still moves on, this time to
        // LanguageScreen.
        val again = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        prefs().language = ""
        again.binding.btnNotNow.performClick()
        assertEquals(LanguageScreen::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /**
     * Finds the row whose txtLang equals name, clicks it, presses Next, and follows the started
     * intent into MainActivity. Each candidate position is scrolled to and laid out at 320x2000
     * first, because only laid-out rows have view holders. first throws if no row matches.
     */
    private fun pick(screen: LanguageScreen, name: String): Activity {
        val list: RecyclerView = screen.binding.recLang
        val position = (0 until list.adapter!!.itemCount).first {
            list.layoutManager!!.scrollToPosition(it); list.measure(0, 0); list.layout(0, 0, 320, 2000)
            list.findViewHolderForAdapterPosition(it)!!.itemView
                .findViewById<android.widget.TextView>(R.id.txtLang)!!.text == name
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        screen.binding.btnNext.performClick()
        return follow<MainActivity>(screen)
    }

    @Test
    fun chosenLanguageIsSavedAndApplied() {
        TestSupport.readyDevice(language = "")
        val main = pick(TestSupport.start<LanguageScreen>(Intent()), "Deutsch")
        // Picking Deutsch stores both the code "de" and the full name, and the MainActivity that
        // opens uses a German configuration.
        assertEquals("de", prefs().language)
        assertEquals("Deutsch", prefs().languageFullName)
        assertEquals("de", main.resources.configuration.locales[0].language)

        // from Settings: the main screen starts anew in the new locale, on the settings section
        (main as MainActivity).binding.tabSettings.performClick()
        idle()
        // Clicking layoutLanguage in the settings fragment starts LanguageScreen with the
        // fromSettings extra set to true.
        main.supportFragmentManager.findFragmentById(R.id.layout_container)!!.requireView()
            .findViewById<android.view.View>(R.id.layoutLanguage)!!.performClick()
        val fromSettings = shadowOf(main).nextStartedActivity
        assertTrue(fromSettings.getBooleanExtra("fromSettings", false))
        val screen = TestSupport.start<LanguageScreen>(fromSettings)
        val list = screen.binding.recLang
        list.measure(0, 0); list.layout(0, 0, 320, 2000)
        // ticked() lists which of the first four rows show ivChecked. The stored "de" sits at row
        // 1, so only [1] is expected.
        fun ticked() = (0..3).filter {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.view.View>(R.id.ivChecked)!!.visibility == android.view.View.VISIBLE
        }
        assertEquals(listOf(1), ticked())
        // Tapping row 0 moves the tick there. The list is laid out again so the holders show the
        // change.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.measure(0, 0); list.layout(0, 0, 320, 2000)
        assertEquals(listOf(0), ticked())
        // Row 3 is picked and confirmed. The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK
        // (the masked value is non-zero). The new MainActivity opens in "fr" on SettingsFrag,
        // showing the stored full name "Français".
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        screen.binding.btnNext.performClick()
        val restart = shadowOf(screen).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val again = TestSupport.start<MainActivity>(restart)
        assertEquals("fr", again.resources.configuration.locales[0].language)
        val settings = again.supportFragmentManager.findFragmentById(R.id.layout_container)
        assertTrue(settings is SettingsFrag)
        assertEquals("Français", settings!!.requireView().findViewById<android.widget.TextView>(R.id.txtLanguage)!!.text)
    }

    @Test
    fun bottomTabsMoveBetweenTheFourSections() {
        TestSupport.readyDevice()
        val main = TestSupport.startMain().get()
        // Returns the class of whatever fragment currently fills layout_container. Each tab click
        // is followed by idle() so any pending fragment change has run before the check.
        fun section() = main.supportFragmentManager.findFragmentById(R.id.layout_container)!!.javaClass
        // The scan section is the one shown at start.
        assertEquals(ScanFrag::class.java, section())
        main.binding.tabCreate.performClick(); idle()
        assertEquals(CreateFragmentNew::class.java, section())
        main.binding.tabHistory.performClick(); idle()
        assertEquals(HistoryFrag::class.java, section())
        main.binding.tabSettings.performClick(); idle()
        assertEquals(SettingsFrag::class.java, section())
        // The settings tab also changes mainLabel to the settings string.
        assertEquals(main.getString(R.string.settings), main.binding.mainLabel.text)
        main.binding.tabScan.performClick(); idle()
        assertEquals(ScanFrag::class.java, section())
    }

    @Test
    fun settingsAreSavedAndShownAgain() {
        TestSupport.readyDevice()
        val controller = TestSupport.startMain()
        val main = controller.get()
        main.binding.tabSettings.performClick(); idle()
        // Looks the view up again in the current fragment on every call, rather than keeping a
        // reference.
        fun view(id: Int) = main.supportFragmentManager.findFragmentById(R.id.layout_container)!!.requireView().findViewById<android.view.View>(id)!!

        (view(R.id.switchBeep) as SwitchCompat).performClick()
        (view(R.id.switchAutoCopied) as SwitchCompat).performClick()
        // One click on each switch must leave both stored as true.
        assertTrue(prefs().beepEnabled && prefs().autoCopied)

        // The search engine row opens a dialog. Choosing DuckDuckGo and submitting stores the name
        // and shows it in txtSearchEngine.
        view(R.id.layoutSearchEngine).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.layoutDuckDuckGo)!!.performClick()
        dialog.findViewById<android.view.View>(R.id.btnSubmit)!!.performClick()
        assertEquals("DuckDuckGo", prefs().defaultSearchEngine)
        assertEquals("DuckDuckGo", (view(R.id.txtSearchEngine) as android.widget.TextView).text)

        (view(R.id.switchDarkMode) as SwitchCompat).performClick()
        // The dark mode switch stores darkMode and sets AppCompat's global default night mode to
        // YES.
        assertTrue(prefs().darkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A second MainActivity, built from the same prefs, must show all four settings again.
        val shown = TestSupport.startMain().get()
        shown.binding.tabSettings.performClick(); idle()
        val frag = shown.supportFragmentManager.findFragmentById(R.id.layout_container)!!.requireView()
        assertTrue(frag.findViewById<SwitchCompat>(R.id.switchBeep)!!.isChecked)
        assertTrue(frag.findViewById<SwitchCompat>(R.id.switchAutoCopied)!!.isChecked)
        assertTrue(frag.findViewById<SwitchCompat>(R.id.switchDarkMode)!!.isChecked)
        assertEquals("DuckDuckGo", frag.findViewById<android.widget.TextView>(R.id.txtSearchEngine)!!.text)
        // Default night mode is static AppCompat state shared across tests, so it is set back to
        // NO here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
