/*
 * The application: keeps its context for the code that has none, and readies the preferences.
 */
package com.beldaza.seal

import android.app.Application
import android.content.Context
import com.beldaza.seal.database.AppDatabase_Impl
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        MMKV.initialize(this)
        database = AppDatabase_Impl(this)
    }

    companion object {
        lateinit var context: Context
        lateinit var database: AppDatabase_Impl
    }
}
