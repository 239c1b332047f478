// Stands in for Tencent's MMKV key-value store: the called members over Android's
// SharedPreferences, so the values persist.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean = false) = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int = 0) = prefs.getInt(key, defaultValue)

    fun decodeString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        // Before initialize, this throws UninitializedPropertyAccessException, whereas MMKV throws
        // IllegalStateException.
        @JvmStatic
        fun defaultMMKV() = MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
    }
}
