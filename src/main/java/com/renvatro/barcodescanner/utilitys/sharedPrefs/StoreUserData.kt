/*
 * Persists app settings and four HistoryModel lists in an injected SharedPreferences. Each setting
 * is a property whose getter and setter pass straight through BaseSharedPrefs.get and set, so
 * nothing is cached between reads. Scan history, create history, scan favorites and create
 * favorites each live as one JSON string; their methods decode the whole string with Gson and a
 * type token, change the list, and write all of it back. An absent key reads as an empty string,
 * which every list method treats as an empty list.
 */
package com.renvatro.barcodescanner.utilitys.sharedPrefs

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.renvatro.barcodescanner.design.history.HistoryModel
import java.util.Locale

/**
 * Every property reads the preference on each access, so values written elsewhere through the same
 * SharedPreferences are seen at once.
 */
class StoreUserData(private val sharedPreferences: SharedPreferences) : BaseSharedPrefs() {
    /**
     * Reads false until it is first set.
     */
    var isOpenManyTime: Boolean
        get() = get(sharedPreferences, PREF_SESSION_OPEN, Boolean::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_OPEN, value)

    /**
     * An absent user id reads as empty, which isLoggedIn reports as not logged in.
     */
    var userId: String
        get() = get(sharedPreferences, PREF_SESSION_USER_ID, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_USER_ID, value)


    //language
    var language: String
        get() = get(sharedPreferences, PREF_SESSION_LANGUAGE, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_LANGUAGE, value)

    // native_name

    var languageFullName: String
        get() = get(sharedPreferences, PREF_SESSION_LANGUAGE_FULL_NAME, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_LANGUAGE_FULL_NAME, value)

    //default search engine
    var defaultSearchEngine: String
        get() = get(sharedPreferences, PREF_SESSION_DEFAULT_SEARCH_ENGINE, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_DEFAULT_SEARCH_ENGINE, value)

    //dark_mode_enable
    var darkMode: Boolean
        get() = get(sharedPreferences, PREF_SESSION_DARK_MODE, Boolean::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_DARK_MODE, value)

    //beep_enabled
    var beepEnabled: Boolean
        get() = get(sharedPreferences, PREF_SESSION_BEEP_ENABLED, Boolean::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_BEEP_ENABLED, value)

    //auto_copied
    var autoCopied: Boolean
        get() = get(sharedPreferences, PREF_SESSION_AUTO_COPIED, Boolean::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_AUTO_COPIED, value)


    //for scan history
    var scanHistory: String
        get() = get(sharedPreferences, PREF_SESSION_SCAN_HISTORY, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_SCAN_HISTORY, value)

    /**
     * Appends model to the end of the scan history and keeps duplicates; each call decodes and
     * re-encodes the whole list, so its cost grows with the history's length.
     */
    fun addScanHistory(model: HistoryModel) {
        val type = AddScanHistoryTypeToken().type
        val localHistory = ArrayList<HistoryModel>()
        // An empty stored value means nothing has been saved yet, so the list starts empty.
        if (scanHistory.isNotEmpty()) {
            localHistory.addAll(Gson().fromJson(scanHistory, type))
        }
        localHistory.add(model)
        // The setter goes through BaseSharedPrefs.set, which uses apply, so the disk write happens
        // asynchronously but a following read of scanHistory already sees the new JSON.
        scanHistory = Gson().toJson(localHistory)
    }

    /**
     * Returns a freshly decoded copy; changing it does not touch storage.
     */
    fun getScanHistory(): ArrayList<HistoryModel> {
        val type = GetScanHistoryTypeToken().type
        return if (scanHistory.isNotEmpty()) {
            Gson().fromJson(scanHistory, type)
        } else
            ArrayList()
    }


    //for create history
    var createHistory: String
        get() = get(sharedPreferences, PREF_SESSION_CREATE_HISTORY, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_CREATE_HISTORY, value)

    /**
     * Runs the same read-append-write cycle as addScanHistory over the create history key.
     */
    fun addCreateHistory(model: HistoryModel) {
        val type = AddCreateHistoryTypeToken().type
        val localHistory = ArrayList<HistoryModel>()
        if (createHistory.isNotEmpty()) {
            localHistory.addAll(Gson().fromJson(createHistory, type))
        }
        localHistory.add(model)
        createHistory = Gson().toJson(localHistory)
    }

    /**
     * Decodes the create history, or returns an empty list when nothing is stored.
     */
    fun getCreateHistory(): ArrayList<HistoryModel> {
        val type = GetCreateHistoryTypeToken().type
        return if (createHistory.isNotEmpty()) {
            Gson().fromJson(createHistory, type)
        } else
            ArrayList()
    }

    //for favorite
    var scanFavorite: String
        get() = get(sharedPreferences, PREF_SESSION_SCAN_FAVORITE, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_SCAN_FAVORITE, value)

    /**
     * Appends without checking for an existing entry; checkScanFavorite tells whether the item is
     * already present.
     */
    fun addScanFavorite(model: HistoryModel) {
        val type = AddScanFavoriteTypeToken().type
        val localHistory = ArrayList<HistoryModel>()
        if (scanFavorite.isNotEmpty()) {
            localHistory.addAll(Gson().fromJson(scanFavorite, type))
        }
        localHistory.add(model)
        scanFavorite = Gson().toJson(localHistory)
    }

    /**
     * Removes the first entry equal to model under HistoryModel's equals; if nothing matches, the
     * list is unchanged.
     */
    fun removeScanFavorite(model: HistoryModel) {
        val type = RemoveScanFavoriteTypeToken().type
        val localHistory = ArrayList<HistoryModel>()
        if (scanFavorite.isNotEmpty()) {
            localHistory.addAll(Gson().fromJson(scanFavorite, type))
            if (localHistory.contains(model)) {
                localHistory.remove(model)
            }
        }
        // Written even when nothing was removed; with no stored list, this saves an empty JSON
        // array, "[]".
        scanFavorite = Gson().toJson(localHistory)
    }

    /**
     * Decodes the scan favorites, or returns an empty list when none are stored.
     */
    fun getScanFavorite(): ArrayList<HistoryModel> {
        val type = GetScanFavoriteTypeToken().type
        return if (scanFavorite.isNotEmpty()) {
            Gson().fromJson(scanFavorite, type)
        } else
            ArrayList()
    }

    /**
     * Decodes the full favorites list on each call and tests membership with HistoryModel's
     * equals.
     */
    fun checkScanFavorite(item: HistoryModel): Boolean {
        val fav = getScanFavorite()
        return fav.contains(item)
    }


    //for create favorite
    var createFavorite: String
        get() = get(sharedPreferences, PREF_SESSION_CREATE_FAVORITE, String::class.java)
        set(value) = set(sharedPreferences, PREF_SESSION_CREATE_FAVORITE, value)

    /**
     * Appends to the create favorite key without a duplicate check, as addScanFavorite does.
     */
    fun addCreateFavorite(model: HistoryModel) {
        val type = AddCreateFavoriteTypeToken().type
        val localHistory = ArrayList<HistoryModel>()
        if (createFavorite.isNotEmpty()) {
            localHistory.addAll(Gson().fromJson(createFavorite, type))
        }
        localHistory.add(model)
        createFavorite = Gson().toJson(localHistory)
    }

    /**
     * Mirrors removeScanFavorite for created items: the first equal entry is removed and the list
     * is always rewritten.
     */
    fun removeCreateFavorite(model: HistoryModel) {
        val type = RemoveCreateFavoriteTypeToken().type
        val localHistory = ArrayList<HistoryModel>()
        if (createFavorite.isNotEmpty()) {
            localHistory.addAll(Gson().fromJson(createFavorite, type))
            if (localHistory.contains(model)) {
                localHistory.remove(model)
            }
        }
        createFavorite = Gson().toJson(localHistory)
    }

    /**
     * Decodes the create favorites, or returns an empty list when none are stored.
     */
    fun getCreateFavorite(): ArrayList<HistoryModel> {
        val type = GetCreateFavoriteTypeToken().type
        return if (createFavorite.isNotEmpty()) {
            Gson().fromJson(createFavorite, type)
        } else
            ArrayList()
    }

    /**
     * Decodes the whole create favorite list on each call, as checkScanFavorite does.
     */
    fun checkCreateFavorite(item: HistoryModel): Boolean {
        val fav = getCreateFavorite()
        return fav.contains(item)
    }


    // is user account create or not
    fun isLoggedIn(): Boolean {
        // Any non-empty userId counts as logged in; no other check is made.
        return userId.isNotEmpty()
    }

    /**
     * Clears every key in the preferences file named by getPrefName; the activity is used only to
     * open that file.
     */
    fun clearData(context: Activity) {
        context.getSharedPreferences(
            getPrefName(context),
            Context.MODE_PRIVATE
        ).edit().clear().apply()
    }


    /**
     * Every key shares the AppPreferences_ prefix, so renaming a key leaves data saved under the
     * old name unread.
     */
    companion object {
        private const val PREFIX = "AppPreferences_"
        private const val PREF_NAME = "${PREFIX}"
        private const val PREF_SESSION_OPEN = "${PREFIX}open_many_time"
        private const val PREF_SESSION_USER_ID = "${PREFIX}user_id"
        private const val PREF_SESSION_LANGUAGE = "${PREFIX}language"
        private const val PREF_SESSION_LANGUAGE_FULL_NAME = "${PREFIX}language_full_name"
        private const val PREF_SESSION_DEFAULT_SEARCH_ENGINE = "${PREFIX}default_search_engine"
        private const val PREF_SESSION_DARK_MODE = "${PREFIX}dark_mode"
        private const val PREF_SESSION_BEEP_ENABLED = "${PREFIX}beep_enabled"
        private const val PREF_SESSION_AUTO_COPIED = "${PREFIX}auto_copied"
        /**
         * Each of the four list keys holds a whole JSON array of HistoryModel, not one entry per
         * item.
         */
        private const val PREF_SESSION_SCAN_HISTORY = "${PREFIX}scan_history"
        private const val PREF_SESSION_CREATE_HISTORY = "${PREFIX}create_history"
        private const val PREF_SESSION_SCAN_FAVORITE = "${PREFIX}scan_favorite"
        private const val PREF_SESSION_CREATE_FAVORITE = "${PREFIX}create_favorite"


        /**
         * Turns the package name into a file name by replacing each dot with an underscore and
         * lowercasing, so com.example.App becomes com_example_app.
         */
        fun getPrefName(activity: Activity): String {
            return activity.packageName.replace("\\.".toRegex(), "_")
                .lowercase(Locale.getDefault())
        }
    }
}
