/*
 * Switches sections only through showSection. showSection maps a tab's view id to a new fragment
 * and a label, recolours the four tabs, and replaces the fragment in layout_container. Drawer
 * items close the drawer and start external intents through open. changeTheme, isDarkMode and
 * resetToolbarColor are public, so other code holding this activity can change the theme or
 * restore the toolbar.
 */
package com.renvatro.barcodescanner.design.mainactivity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.databinding.ActivityMainBinding
import com.renvatro.barcodescanner.design.app.AppController
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.createqrbarcode.CreateFragmentNew
import com.renvatro.barcodescanner.design.history.HistoryFrag
import com.renvatro.barcodescanner.design.scanning.ScanFrag
import com.renvatro.barcodescanner.design.settings.SettingsFrag

/**
 * Hosts the four sections (scan, create, history, settings) under one toolbar, with the bottom
 * tabs to move between them and a drawer for rating and feedback.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun initUi() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationIcon(R.drawable.menu_drower)
        // After a recreation, such as rotation or a theme change, the FragmentManager has already
        // restored the fragment in the container. Skipping showSection here keeps that fragment
        // instead of resetting to Scan.
        if (supportFragmentManager.findFragmentById(R.id.layout_container) == null) {
            // Without the extra, the screen opens on Scan. LanguageScreen passes R.id.tabSettings
            // when it was started from Settings.
            showSection(intent.getIntExtra(EXTRA_SECTION, R.id.tabScan))
        }
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { binding.root.openDrawer(GravityCompat.START) }
        // Each tab passes its own view id, which showSection uses both to pick the fragment and to
        // decide which tab to highlight.
        listOf(binding.tabScan, binding.tabCreate, binding.tabHistory, binding.tabSettings).forEach { tab ->
            tab.setOnClickListener { showSection(tab.id) }
        }
        // The drawer is closed before the item is handled, whichever item was picked.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            binding.root.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.nav_rate -> open(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                // SENDTO with a bare mailto: URI limits the choice to mail apps. No recipient is
                // set; only the subject, taken from the app name.
                R.id.nav_feedback -> open(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                )
            }
            // Returning true tells NavigationView the selection was handled, so the item is shown
            // as selected.
            true
        }
    }

    /**
     * Only ActivityNotFoundException is caught, and it is just printed, so the user sees no
     * message when no app can take the intent.
     */
    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showSection(tabId: Int) {
        // A new fragment is created on every call, even for the tab already shown, so tapping the
        // current tab replaces it with a fresh instance. Any id not matched here, including an
        // unknown EXTRA_SECTION, falls through to Scan.
        val (fragment: Fragment, label) = when (tabId) {
            R.id.tabCreate -> CreateFragmentNew() to R.string.create
            R.id.tabHistory -> HistoryFrag() to R.string.history
            R.id.tabSettings -> SettingsFrag() to R.string.settings
            else -> ScanFrag() to R.string.scan
        }
        binding.mainLabel.text = getString(label)
        listOf(binding.tabScan, binding.tabCreate, binding.tabHistory, binding.tabSettings).forEach { tab: TextView ->
            val color = getColor(if (tab.id == tabId) R.color.selected_icon_color else R.color.unselected_icon_color)
            tab.setTextColor(color)
            // The same colour also tints the tab's compound drawable, so the icon and the text
            // change together.
            tab.compoundDrawableTintList = ColorStateList.valueOf(color)
        }
        // replace removes whatever fragment the container held. commit runs later on the main
        // thread, and with no back stack entry, Back leaves the activity instead of returning to
        // the previous tab.
        supportFragmentManager.beginTransaction().replace(R.id.layout_container, fragment).commit()
    }

    /** Saves the choice, so the next launch starts in the same theme, and applies it now. */
    fun changeTheme(darkMode: Boolean) {
        // Saved before it is applied, so a recreation that reads the preference already sees the
        // new value.
        sharedPrefs.darkMode = darkMode
        (application as AppController).changeTheme(darkMode)
    }

    /**
     * Reads the stored preference, not the current configuration.
     */
    fun isDarkMode() = sharedPrefs.darkMode

    fun resetToolbarColor() {
        // Sets the toolbar back to colorPrimary after other code has given it a different
        // background.
        binding.toolbar.setBackgroundColor(getColor(R.color.colorPrimary))
    }

    companion object {
        /**
         * Extra key read in initUi. Its value is a tab view id such as R.id.tabSettings.
         */
        const val EXTRA_SECTION = "section"
    }
}
