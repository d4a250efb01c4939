/*
 * Applies the saved dark-mode choice as the app-wide default night mode at startup and lets
 * callers switch it later. The choice is read through StoreUserData from a private
 * SharedPreferences file named after the package.
 */
package com.renvatro.barcodescanner.design.app

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.renvatro.barcodescanner.utilitys.sharedPrefs.StoreUserData

import java.util.Locale

class AppController : Application() {

    override fun onCreate() {
        super.onCreate()

        // Dots become underscores and the result is lowercased, so com.renvatro.barcodescanner
        // gives com_renvatro_barcodescanner.
        val prefFile = applicationContext.packageName.replace("\\.".toRegex(), "_")
            .lowercase(Locale.getDefault())

        val sharedPreferences = getSharedPreferences(prefFile, Context.MODE_PRIVATE)
        val storeUserData = StoreUserData(sharedPreferences)

        if (storeUserData.darkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Only sets the night mode and does not write darkMode, so the next onCreate still applies the
     * stored value.
     */
    fun changeTheme(darkMode: Boolean) {
        if (darkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
