/*
 * Base for activities that inflate a view binding, apply a stored app language, and offer shared
 * helpers for a loading dialog, camera permission, network checks and hiding the keyboard. The
 * framework calls attachBaseContext first, which wraps the context in the saved locale. onCreate
 * then builds the preference wrapper and loader, inflates the binding through the constructor
 * lambda, sets it as content, and calls initUi and then setListeners.
 */
package com.renvatro.barcodescanner.design.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.renvatro.barcodescanner.utilitys.CustomLoader
import com.renvatro.barcodescanner.utilitys.sharedPrefs.StoreUserData
import java.util.Locale

abstract class BaseActivity<VB : ViewBinding>(private val activityInflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    protected lateinit var sharedPrefs: StoreUserData
    private lateinit var _progressDialog: CustomLoader
    lateinit var binding: VB
        protected set

    protected lateinit var activity: Activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        val preferences = activity.getSharedPreferences(
            StoreUserData.getPrefName(activity), Context.MODE_PRIVATE
        )
        sharedPrefs = StoreUserData(preferences)
        _progressDialog = CustomLoader(activity)
        // The binding is inflated and set as content before initUi and setListeners run, so
        // subclass hooks can reach views through binding without hitting an uninitialized
        // property.
        binding = activityInflate.invoke(layoutInflater)
        setContentView(binding.root)
        initUi()
        setListeners()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate, so sharedPrefs is first assigned here and reassigned in onCreate.
        // The preference name is built from the package name, so com.renvatro.barcodescanner
        // becomes com_renvatro_barcodescanner. An empty stored language falls back to "en".
        newBase?.let { context ->
            val preferences = context.getSharedPreferences(
                context.packageName.replace("\\.".toRegex(), "_").lowercase(Locale.getDefault()),
                Context.MODE_PRIVATE
            )
            sharedPrefs = StoreUserData(preferences)
            val language = if (sharedPrefs.language.isEmpty()) "en" else sharedPrefs.language
            super.attachBaseContext(ContextWrapper(newBase.setAppLocale(language)))
        }
    }

    /**
     * Changes the process-wide default locale, then returns a context whose configuration carries
     * that locale and its layout direction, so a right-to-left language also mirrors layouts.
     */
    fun Context.setAppLocale(language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = resources.configuration
        config.setLocale(locale)

        config.setLayoutDirection(locale)
        return createConfigurationContext(config)
    }


    /*Abstract functions (must be implemented in derived activity)*/
    protected abstract fun initUi()
    protected abstract fun setListeners()


    protected open fun showLoader() {
        // Skipped while the activity is finishing, so no dialog is opened on a closing window.
        if (!activity.isFinishing) _progressDialog.show()
    }

    protected open fun hideLoader() {
        // Exceptions from dismiss are caught and printed instead of being rethrown to the caller.
        if (!activity.isFinishing) try {
            _progressDialog.dismiss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun checkCameraPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The request code identifies this request when the result reaches the activity's permission
     * result callback.
     */
    fun requestCameraPermissions(requestCheckSetting: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            requestCheckSetting
        )
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns false when there is no active network or its capabilities are unavailable.
        // Otherwise, only a Wi-Fi, cellular, Ethernet or Bluetooth transport counts as available.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    fun Activity.hideKeyboard() {
        // When nothing has focus, a new unattached View stands in so there is still a view to pass
        // on.
        hideKeyboard(currentFocus ?: View(this))
    }


    /**
     * Extension functions
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


}
