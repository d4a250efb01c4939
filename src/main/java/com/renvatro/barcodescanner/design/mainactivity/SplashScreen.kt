/*
 * Shows the splash layout and, after a short delay, opens the next screen based on camera
 * permission and the saved language preference.
 */
package com.renvatro.barcodescanner.design.mainactivity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.renvatro.barcodescanner.databinding.ActivitySplashBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.langaugescreen.LanguageScreen

class SplashScreen : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    override fun initUi() {
        // 1500 ms, so every branch waits 1.5 seconds before starting its activity.
        val splashTime = 1500L
        // Permission is checked first, so a saved language never skips the permission screen.
        if (!checkCameraPermissions()) {
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(Intent(activity, PermissionScreen::class.java))
            }, splashTime)
        } else {
            // An empty saved language sends the user to the language picker instead of the main
            // screen.
            if (sharedPrefs.language.isNotEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(Intent(activity, MainActivity::class.java))
                }, splashTime)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(Intent(activity, LanguageScreen::class.java))
                }, splashTime)
            }
        }
    }

    override fun setListeners() {

    }

}
