/*
 * The download history page's title, as the app bars' replay lambdas read it.
 */
package com.beldaza.seal.ui.page.videolist

import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$VideoListPageKt` {
    val lambda_1 = ComposableLambdaImpl(1, { c: Any?, _: Any? -> (c as ComposerImpl).within { Text("سجل التنزيلات") } }, false)
}
