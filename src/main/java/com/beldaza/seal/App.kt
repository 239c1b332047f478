/*
 * The application: keeps its context for the code that has none, and readies the preferences.
 */
package com.beldaza.seal

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        MMKV.initialize(this)
    }

    companion object {
        lateinit var context: Context
    }
}
