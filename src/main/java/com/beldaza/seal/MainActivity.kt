/*
 * The launcher activity: the app's navigation rail, and its drawer while open, around the page of
 * the current route, site_library (where the app opens) or download_history, and the download
 * dialog while it is open. A back press returns to the library, and leaves the app from there.
 */
package com.beldaza.seal

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.beldaza.seal.ui.component.`SearchBarKt$SealSearchBar$1`
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialog
import com.beldaza.seal.ui.page.sitelibrary.SiteLibraryPage
import com.beldaza.seal.ui.page.videolist.VideoListPage
import org.koin.compose.koinInject

class MainActivity : ComponentActivity() {
    private val route = mutableStateOf("site_library")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val scope = rememberCoroutineScope()
            val drawerState = remember { DrawerState(DrawerValue.Closed) }
            val navigate: (Any?) -> Unit = { route.value = it as String }
            Column {
                if (drawerState.isOpen) {
                    `SearchBarKt$SealSearchBar$1`(route.value, scope, navigate, suspend { drawerState.close() }, 4)(currentComposer, 0)
                }
            }
            Row {
                `SearchBarKt$SealSearchBar$1`(scope, drawerState, route.value, navigate)(currentComposer, 0)
                // Each page in a container of its own kind, so that neither takes over the other's
                // remembered state.
                when (route.value) {
                    "site_library" -> Column { SiteLibraryPage(dialogViewModel = koinInject(), onNavigateBack = ::finish) }
                    "download_history" -> Box { VideoListPage() }
                }
            }
            DownloadDialog(koinInject())
        }
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onBackPressed() {
        if (route.value == "site_library") super.onBackPressed() else route.value = "site_library"
    }
}
