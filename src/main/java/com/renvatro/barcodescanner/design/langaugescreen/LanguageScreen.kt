/*
 * Builds a fixed list of twelve LanguageModel entries (flag drawable, native name, locale code)
 * and keeps the chosen one as an index into that list. The adapter reports taps back through
 * onLanguageChange, which only moves that index. Nothing is saved until Next is pressed. Next then
 * writes the code and the display name to sharedPrefs and starts MainActivity.
 */
package com.renvatro.barcodescanner.design.langaugescreen

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.LanguageChangeListener
import com.renvatro.barcodescanner.databinding.ActivityLanguageBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.mainactivity.MainActivity

/**
 * Lists the app's languages with the stored one ticked; Next saves the choice and opens the main
 * screen, which from Settings starts anew so that it shows the new locale.
 */
class LanguageScreen : BaseActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate),
    LanguageChangeListener {

    private val languages = ArrayList<LanguageModel>()
    /**
     * An index into languages, not a code. It starts at 0, which is English, the first entry.
     */
    private var selected = 0

    override fun initUi() {
        listOf(
            Triple(R.drawable.ic_english, "English", "en"),
            Triple(R.drawable.ic_deutsch, "Deutsch", "de"),
            Triple(R.drawable.ic_espanola, "Español", "es"),
            Triple(R.drawable.ic_french, "Français", "fr"),
            Triple(R.drawable.ic_hindi, "हिन्दी", "hi"),
            Triple(R.drawable.ic_indonesia, "Bahasa Indonesia", "in"),
            Triple(R.drawable.ic_italian, "Italiano", "it"),
            Triple(R.drawable.ic_portuguese, "Português", "pt"),
            Triple(R.drawable.ic_russian, "Русский", "ru"),
            Triple(R.drawable.ic_thai, "ไทย", "th"),
            Triple(R.drawable.ic_turkish, "Türkçe", "tr"),
            Triple(R.drawable.ic_vietnamese, "Tiếng Việt", "vi"),
        ).forEach { (flag, name, code) -> languages.add(LanguageModel(getDrawable(flag), name, code)) }
        // indexOfFirst returns -1 when the stored code matches no entry, for example when no
        // language has been saved yet. coerceAtLeast(0) turns that -1 into 0, so Next then saves
        // English.
        selected = languages.indexOfFirst { it.code == sharedPrefs.language }.coerceAtLeast(0)
        binding.recLang.layoutManager = LinearLayoutManager(activity)
        // The adapter receives the stored code to mark its row, plus this activity as the listener
        // that updates selected.
        binding.recLang.adapter = LanguageAdapter(sharedPrefs.language, languages, this)
    }

    override fun setListeners() {
        binding.btnNext.setOnClickListener {
            // Both values are written only here, so leaving the screen without pressing Next keeps
            // the previous language.
            sharedPrefs.language = languages[selected].code
            sharedPrefs.languageFullName = languages[selected].name
            val main = Intent(activity, MainActivity::class.java)
            // With fromSettings true, CLEAR_TASK together with NEW_TASK removes the existing
            // activities in the task, and EXTRA_SECTION makes the new MainActivity open on the
            // Settings tab.
            if (intent.getBooleanExtra("fromSettings", false)) {
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                main.putExtra(MainActivity.EXTRA_SECTION, R.id.tabSettings)
            }
            startActivity(main)
            finish()
        }
    }

    /**
     * pos is used as given. Next indexes languages with it, so it must be a valid position in that
     * list.
     */
    override fun onLanguageChange(pos: Int) {
        selected = pos
    }
}
