/*
 * The application: keeps its context for the code that has none, readies the preferences, and
 * starts Koin with the downloader and the download dialog's view model.
 */
package com.beldaza.seal

import android.app.Application
import android.content.Context
import com.beldaza.seal.database.AppDatabase_Impl
import com.beldaza.seal.download.DownloaderV2
import com.beldaza.seal.download.DownloaderV2Impl
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel
import com.tencent.mmkv.MMKV
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        MMKV.initialize(this)
        database = AppDatabase_Impl(this)
        // A process holds one application, but a test host may create several in turn.
        stopKoin()
        startKoin {
            modules(
                module {
                    single<DownloaderV2> { DownloaderV2Impl() }
                    single { DownloadDialogViewModel(get()) }
                },
            )
        }
    }

    companion object {
        lateinit var context: Context
        lateinit var database: AppDatabase_Impl
    }
}
