/*
 * The app's saved preferences, kept in the default MMKV store, and the keys they are kept under.
 */
package com.beldaza.seal.util

import com.tencent.mmkv.MMKV

const val EXTRACT_AUDIO = "extract_audio"
const val SUBTITLE = "subtitle"
const val CREATE_THUMBNAIL = "create_thumbnail"
const val TEMPLATE_ID = "template_id"

object PreferenceUtil {
    val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun updateInt(value: Int, key: String) = kv.encode(key, value)

    fun updateString(key: String, value: String) = kv.encode(key, value)

    fun updateBoolean(key: String, value: Boolean) = kv.encode(key, value)

    fun getBoolean(key: String, default: Boolean = false) = kv.decodeBool(key, default)

    fun getInt(key: String, default: Int = 0) = kv.decodeInt(key, default)
}
