/*
 * The start command's host (not run by mvn test): starts the site stand-in on 127.0.0.1 from
 * stubs/site-data, points the site address at it, gives the device an external storage, starts
 * MainActivity under Robolectric and prints the screen tree; then reads commands from standard
 * input - tap TEXT (an exact text first; a text field's text chooses it), type TEXT (into the chosen
 * field), back, wait, server stop|start, quit - printing the tree again after each, with new toasts
 * and started intents.
 */
package com.beldaza.seal

import android.os.Looper
import androidx.compose.runtime.Node
import com.beldaza.seal.ui.page.sitelibrary.SITE_ADDRESS
import com.beldaza.seal.util.PreferenceUtil
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import sitestub.SiteServer

object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LauncherSession::class.java)
        result.failures.forEach { println("FAILED: ${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The child indices from the root to the text field that the last tap chose, if one was. */
private var chosenField: List<Int>? = null

/**
 * Taps the nearest tappable node around the first text equal to [text], else around one containing
 * it; when that nearest node is a text field (its label, placeholder or current text), chooses it.
 */
private fun tap(root: Node, text: String): Boolean {
    fun path(node: Node, match: (Node) -> Boolean): List<Node>? =
        if (match(node)) listOf(node) else node.children.firstNotNullOfOrNull { child -> path(child, match)?.let { listOf(node) + it } }
    val found = path(root) { it.text == text } ?: path(root) { it.text?.contains(text) == true } ?: return false
    val target = found.lastOrNull { it.onClick != null || it.onValueChange != null } ?: return false
    if (target.onValueChange != null) {
        chosenField = found.take(found.indexOf(target) + 1).zipWithNext { parent, child -> parent.children.indexOf(child) }
    } else target.onClick!!()
    return true
}

/** Types into the chosen text field while it is still on the screen, else into the first one. */
private fun type(root: Node, value: String) {
    val field = chosenField?.fold<Int, Node?>(root) { node, i -> node?.children?.getOrNull(i) }?.takeIf { it.onValueChange != null }
    if (field != null) field.onValueChange!!(value) else root.type(value)
}

@RunWith(RobolectricTestRunner::class)
class LauncherSession {
    @Test
    fun run() {
        val server = SiteServer(File("stubs/site-data")).apply { start() }
        PreferenceUtil.updateString(SITE_ADDRESS, server.baseUrl)
        ShadowEnvironment.addExternalDir("storage")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var toastsSeen = 0
        fun idle(millis: Long) {
            val end = System.currentTimeMillis() + millis
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
        }

        fun show() {
            idle(100)
            print(activity.composer!!.root.print())
            if (ShadowToast.shownToastCount() > toastsSeen) println("TOAST: ${ShadowToast.getTextOfLatestToast()}")
            toastsSeen = ShadowToast.shownToastCount()
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { intent ->
                val extras = intent.extras?.let { b -> b.keySet().associateWith { @Suppress("DEPRECATION") b.get(it) } }
                println("INTENT: ${intent.action ?: intent.component?.className} data=${intent.dataString} extras=$extras")
            }
        }
        show()
        for (line in generateSequence(::readLine)) {
            val (command, argument) = line.trim().split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            println("> $line")
            when (command) {
                "tap" -> if (!tap(activity.composer!!.root, argument)) println("nothing to tap shows \"$argument\"")
                "type" -> type(activity.composer!!.root, argument)
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> idle(1500)
                "server" -> if (argument == "stop") server.stop() else server.start()
                "quit" -> break
                else -> println("commands: tap TEXT, type TEXT, back, wait, server stop|start, quit")
            }
            show()
        }
        server.stop()
    }
}
