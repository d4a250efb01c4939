/*
 * Gates entry on the camera permission. Access asks for it only when it is not yet held, and Not
 * now moves on without it. The request result either moves on or leaves the user here with a
 * denial toast.
 */
package com.renvatro.barcodescanner.design.mainactivity

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.databinding.ActivityPermissionBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.langaugescreen.LanguageScreen

/**
 * Asks for the camera, then goes on as SplashScreen does: the language choice while none is
 * saved, else the main screen.
 */
class PermissionScreen : BaseActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {

    override fun initUi() {}

    override fun setListeners() {
        binding.btnAccess.setOnClickListener {
            // When the permission is already held, no system dialog is shown.
            if (checkCameraPermissions()) goNext() else requestCameraPermissions(CAMERA_REQUEST)
        }
        binding.btnNotNow.setOnClickListener { goNext() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the base class call above.
        if (requestCode != CAMERA_REQUEST) return
        // An empty result array, as from an interrupted request, counts as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) goNext()
        else Toast.makeText(activity, getString(R.string.denied_msg), Toast.LENGTH_LONG).show()
    }

    private fun goNext() {
        val next = if (sharedPrefs.language.isNotEmpty()) MainActivity::class.java else LanguageScreen::class.java
        startActivity(Intent(activity, next))
        // finish removes this screen, so Back from the next screen does not return here.
        finish()
    }

    companion object {
        private const val CAMERA_REQUEST = 100
    }
}
