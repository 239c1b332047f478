/*
 * Stand-in for AndroidX activity's ComponentActivity: an Activity that holds the composer of its
 * content.
 */
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.ComposerImpl

open class ComponentActivity : Activity() {
    var composer: ComposerImpl? = null

    override fun onDestroy() {
        composer?.dispose()
        super.onDestroy()
    }
}
