/*
 * Maps a requested Kotlin type to the matching SharedPreferences getter or editor put, so
 * subclasses can back each typed property with a single key.
 */
package com.renvatro.barcodescanner.utilitys.sharedPrefs

import android.content.SharedPreferences

@Suppress("UNCHECKED_CAST")
abstract class BaseSharedPrefs {
    /**
     * A missing key gives the type's default: an empty string, false or zero; a Double is read
     * from a Float entry and widened.
     */
    protected fun <T> get(sharedPreferences: SharedPreferences, key: String, cl: Class<T>): T {
        return when {
            cl == String::class.java -> sharedPreferences.getString(key, "") as T
            cl == Boolean::class.java -> sharedPreferences.getBoolean(key, false) as T
            cl == Float::class.java -> sharedPreferences.getFloat(key, 0f) as T
            cl == Double::class.java -> sharedPreferences.getFloat(key, 0f).toDouble() as T
            cl == Int::class.java -> sharedPreferences.getInt(key, 0) as T
            cl == Long::class.java -> sharedPreferences.getLong(key, 0) as T
            else -> null as T
        }
    }

    /**
     * A value of an unlisted type, including null, writes nothing, yet the editor is still
     * applied.
     */
    protected fun <T> set(sharedPreferences: SharedPreferences, key: String, data: T?) {
        val editor = sharedPreferences.edit()
        when (data) {
            is String -> editor.putString(key, data)
            is Boolean -> editor.putBoolean(key, data)
            is Float -> editor.putFloat(key, data)
            is Double -> editor.putFloat(key, data.toFloat())
            is Int -> editor.putInt(key, data)
            is Long -> editor.putLong(key, data)
        }
        editor.apply()
    }
}
