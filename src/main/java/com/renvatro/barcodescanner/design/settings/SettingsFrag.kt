/*
 * Shows and edits the app's preferences: beep, auto copy, dark mode, language and default search
 * engine, all read from and written to sharedPrefs. setListeners wires the controls, and onResume
 * reloads every control from sharedPrefs each time the screen resumes, so values changed while it
 * was paused appear on return. The search engine is chosen in a custom dialog. There,
 * setCheckedSearchEngine tracks a local selection, which is saved only on Submit, and a callback
 * then updates the label on this screen.
 */
package com.renvatro.barcodescanner.design.settings

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.FragSettingsBinding
import com.renvatro.barcodescanner.databinding.LayoutSearchEngineDialogBinding
import com.renvatro.barcodescanner.design.base.BaseFragment
import com.renvatro.barcodescanner.design.langaugescreen.LanguageScreen
import com.renvatro.barcodescanner.design.mainactivity.MainActivity

class SettingsFrag : BaseFragment<FragSettingsBinding>(FragSettingsBinding::inflate) {

    override fun initUi() {}

    override fun setListeners() {
        binding.run {
            // Each toggle writes to sharedPrefs as soon as it changes; there is no separate save
            // step.
            switchBeep.setOnCheckedChangeListener { _, isChecked ->
                sharedPrefs.beepEnabled = isChecked
            }
            switchAutoCopied.setOnCheckedChangeListener { _, isChecked ->
                sharedPrefs.autoCopied = isChecked
            }

            // This is a click listener rather than a checked-change listener, so the isChecked
            // assignment in onResume does not change the theme; only a user tap does. The cast
            // throws unless the host activity is MainActivity.
            switchDarkMode.setOnClickListener {
                (activity as MainActivity).changeTheme(switchDarkMode.isChecked)
            }

            layoutLanguage.setOnClickListener {
                // Passes fromSettings=true as an extra for LanguageScreen to read.
                startActivity(
                    Intent(
                        requireActivity(),
                        LanguageScreen::class.java
                    ).putExtra("fromSettings", true)
                )
            }

            layoutSearchEngine.setOnClickListener {
                // The callback runs only after Submit and receives the saved engine name.
                showSearchEngineDialog {
                    txtSearchEngine.text = it
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Setting isChecked here fires the checked-change listeners above, which write the
            // same value back to sharedPrefs.
            switchBeep.isChecked = sharedPrefs.beepEnabled
            switchAutoCopied.isChecked = sharedPrefs.autoCopied
            switchDarkMode.isChecked = sharedPrefs.darkMode
            txtLanguage.text = sharedPrefs.languageFullName

            // An empty stored engine is replaced by Google's name and saved, so this label and the
            // dialog both start from Google.
            if (sharedPrefs.defaultSearchEngine.isEmpty()) {
                sharedPrefs.defaultSearchEngine = SearchEngine.Google.toString()
            }
            txtSearchEngine.text = sharedPrefs.defaultSearchEngine
        }
    }

    private fun showSearchEngineDialog(listener: (String) -> Unit) {
        val builder = AlertDialog.Builder(requireActivity())
        val dialogBinding = LayoutSearchEngineDialogBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        // Clears the default dialog background so only the inflated layout is drawn, while the
        // elevation keeps a shadow.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.decorView.elevation = 8f
        // Back presses and taps outside cannot close the dialog; only Cancel or Submit dismiss it.
        dialog.setCancelable(false)
        dialog.show()


        // Holds the choice for this dialog only; it is overwritten at once from the saved
        // preference by the call below.
        var selectedSearchEngine = SearchEngine.Google

        // Marks the check icon of the saved engine and copies it into selectedSearchEngine.
        setCheckedSearchEngine(sharedPrefs.defaultSearchEngine, dialogBinding) {
            selectedSearchEngine = it
        }
        dialogBinding.run {
            layoutBing.setOnClickListener {
                setCheckedSearchEngine(SearchEngine.Bing.toString(), dialogBinding) {
                    selectedSearchEngine = it
                }
            }
            layoutYahoo.setOnClickListener {
                setCheckedSearchEngine(SearchEngine.Yahoo.toString(), dialogBinding) {
                    selectedSearchEngine = it
                }
            }
            layoutDuckDuckGo.setOnClickListener {
                setCheckedSearchEngine(SearchEngine.DuckDuckGo.toString(), dialogBinding) {
                    selectedSearchEngine = it
                }
            }
            layoutEcosia.setOnClickListener {
                setCheckedSearchEngine(SearchEngine.Ecosia.toString(), dialogBinding) {
                    selectedSearchEngine = it
                }
            }
            layoutYandex.setOnClickListener {
                setCheckedSearchEngine(SearchEngine.Yandex.toString(), dialogBinding) {
                    selectedSearchEngine = it
                }
            }
            layoutGoogle.setOnClickListener {
                setCheckedSearchEngine(SearchEngine.Google.toString(), dialogBinding) {
                    selectedSearchEngine = it
                }
            }

            // Cancel leaves sharedPrefs untouched, so row taps made in the dialog are discarded.
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            btnSubmit.setOnClickListener {
                // The value is saved before the listener runs, so the listener reads back the
                // stored string.
                sharedPrefs.defaultSearchEngine = selectedSearchEngine.toString()
                dialog.dismiss()
                listener(sharedPrefs.defaultSearchEngine)
            }
        }
    }

    /**
     * Shows exactly one check icon and reports the matching enum through listener. The string is
     * compared with each SearchEngine toString(). For example, the value of
     * SearchEngine.Yandex.toString() shows ivCheckedYandex, hides the other five icons and passes
     * SearchEngine.Yandex.
     */
    private fun setCheckedSearchEngine(
        searchEngine: String,
        dialogBinding: LayoutSearchEngineDialogBinding,
        listener: (SearchEngine) -> Unit
    ) {
        if (searchEngine == SearchEngine.Bing.toString()) {
            dialogBinding.ivCheckedGoogle.gone()
            dialogBinding.ivCheckedBing.visible()
            dialogBinding.ivCheckedYahoo.gone()
            dialogBinding.ivCheckedDuckDuckGo.gone()
            dialogBinding.ivCheckedEcosia.gone()
            dialogBinding.ivCheckedYandex.gone()
            listener(SearchEngine.Bing)

        } else if (searchEngine == SearchEngine.Yahoo.toString()) {
            dialogBinding.ivCheckedGoogle.gone()
            dialogBinding.ivCheckedBing.gone()
            dialogBinding.ivCheckedYahoo.visible()
            dialogBinding.ivCheckedDuckDuckGo.gone()
            dialogBinding.ivCheckedEcosia.gone()
            dialogBinding.ivCheckedYandex.gone()
            listener(SearchEngine.Yahoo)
        } else if (searchEngine == SearchEngine.DuckDuckGo.toString()) {
            dialogBinding.ivCheckedGoogle.gone()
            dialogBinding.ivCheckedBing.gone()
            dialogBinding.ivCheckedYahoo.gone()
            dialogBinding.ivCheckedDuckDuckGo.visible()
            dialogBinding.ivCheckedEcosia.gone()
            dialogBinding.ivCheckedYandex.gone()
            listener(SearchEngine.DuckDuckGo)
        } else if (searchEngine == SearchEngine.Ecosia.toString()) {
            dialogBinding.ivCheckedGoogle.gone()
            dialogBinding.ivCheckedBing.gone()
            dialogBinding.ivCheckedYahoo.gone()
            dialogBinding.ivCheckedDuckDuckGo.gone()
            dialogBinding.ivCheckedEcosia.visible()
            dialogBinding.ivCheckedYandex.gone()
            listener(SearchEngine.Ecosia)
        } else if (searchEngine == SearchEngine.Yandex.toString()) {
            dialogBinding.ivCheckedGoogle.gone()
            dialogBinding.ivCheckedBing.gone()
            dialogBinding.ivCheckedYahoo.gone()
            dialogBinding.ivCheckedDuckDuckGo.gone()
            dialogBinding.ivCheckedEcosia.gone()
            dialogBinding.ivCheckedYandex.visible()
            listener(SearchEngine.Yandex)
        } else {
            dialogBinding.ivCheckedGoogle.visible()
            dialogBinding.ivCheckedBing.gone()
            dialogBinding.ivCheckedYahoo.gone()
            dialogBinding.ivCheckedDuckDuckGo.gone()
            dialogBinding.ivCheckedEcosia.gone()
            dialogBinding.ivCheckedYandex.gone()
            listener(SearchEngine.Google)
        }
    }

}
