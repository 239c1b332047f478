package com.beldaza.seal

import android.os.Looper
import java.io.File
import org.robolectric.Shadows.shadowOf
import sitestub.SiteServer

/** The site stand-in, started once for the tests. */
val site by lazy { SiteServer(File("stubs/site-data")).apply { start() } }

/** Idles the main looper until [done] holds; fails after [seconds]. */
fun waitFor(seconds: Int = 30, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}
