/*
 * The app's navigation between its two routes, site_library and download_history: the rail's
 * items, the drawer items' labels and icons, the drawer item action (close the drawer, then
 * navigate) and the semantics of a row's menu button.
 */
package com.beldaza.seal.ui.page

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerKt as Material3Drawer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object NavigationDrawerKt {
    private val singletons = `ComposableSingletons$NavigationDrawerKt`
    private val destinations = listOf(
        Triple("site_library", singletons.lambda_2, singletons.lambda_3),
        Triple("download_history", singletons.lambda_4, singletons.lambda_5),
    )

    /** One item per route, the [currentRoute]'s selected; a tap hands its route to [onNavigate]. */
    fun NavigationRailContent(modifier: Modifier, currentRoute: String, onNavigate: (Any?) -> Unit, composer: ComposerImpl, changed: Int) =
        composer.within {
            Column(modifier) {
                destinations.forEach { (route, label, icon) ->
                    Material3Drawer.NavigationDrawerItem(label, route == currentRoute, { onNavigate(route) }, null, icon, null, null, null, null, composer, 0)
                }
            }
        }
}

object `ComposableSingletons$NavigationDrawerKt` {
    private fun slot(key: Int, content: @Composable () -> Unit) =
        ComposableLambdaImpl(key, { c: Any?, _: Any? -> (c as ComposerImpl).within(content) }, false)

    val lambda_1 = slot(1) { Icon(Icons.Outlined.Menu, "القائمة") }
    val lambda_2 = slot(2) { Text("مكتبة الفيديو") }
    val lambda_3 = slot(3) { Icon(Icons.Outlined.VideoLibrary, null) }
    val lambda_4 = slot(4) { Text("سجل التنزيلات") }
    val lambda_5 = slot(5) { Icon(Icons.Outlined.History, null) }
}

/** Closes the drawer ([closeDrawer] is a suspending function) in [scope], then navigates to item [index]'s route. */
class `NavigationDrawerKt$NavigationDrawerSheetContent$1$1$$ExternalSyntheticLambda0`(
    private val scope: CoroutineScope, private val navigate: (Any?) -> Unit, private val closeDrawer: Any?, private val index: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            (closeDrawer as suspend () -> Unit)()
            navigate(if (index == 0) "site_library" else "download_history")
        }
    }
}

/** 14: the description of a row's menu button. */
class AppEntryKtLambda6(private val id: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "المزيد"
    }
}
