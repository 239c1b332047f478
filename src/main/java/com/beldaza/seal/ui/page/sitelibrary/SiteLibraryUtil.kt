/*
 * Small helpers of the site library: the preference keys it writes and reads, logging (logcat and
 * a log file per task), toasts, opening links, task keys, and the stream URLs the engine gives
 * for a video, cached per video URL.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.beldaza.seal.App
import com.beldaza.seal.util.EXTRACT_AUDIO
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** The site's address; fetchSiteLibrary asks it for the catalogue. */
const val SITE_ADDRESS = "site_address"

const val AUDIO_IN_VIDEO_PREFERENCE = "audio_in_video"

/** The key DownloadPreferences.createFromPreferences reads for audio-only downloads. */
const val EXTRACT_AUDIO_PREFERENCE = EXTRACT_AUDIO

val prettyJson = Json { prettyPrint = true }

inline fun logcat(message: () -> String) {
    Log.d("SiteLibrary", message())
}

fun Context.makeToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

fun Context.shortToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Opens the link in the Telegram app, or in any app that takes it when Telegram is missing. */
fun openTelegram(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("org.telegram.messenger"))
    } catch (e: ActivityNotFoundException) {
        openUrl(context, url)
    }
}

/** A task is keyed by its URL, or by the video's id when it has none. */
fun taskKeyFor(url: String, id: Int): String = url.ifBlank { "site-video-$id" }

/** The download dialog takes web URLs only. */
fun supportsDialog(taskKey: String): Boolean = taskKey.startsWith("http://") || taskKey.startsWith("https://")

/** Keeps each task's log in its own file under the app's files and echoes every line to logcat. */
object TaskLogger {
    fun logFile(key: String) = File(App.context.filesDir, "task_logs/${key.replace(Regex("[^A-Za-z0-9._-]"), "_")}.log")

    fun logTask(key: String, text: String) {
        logcat { "[$key] $text" }
        logFile(key).apply { parentFile?.mkdirs() }.appendText(text + "\n")
    }
}

/** Stream URLs by video URL. */
object VideoUrlCache {
    private val urls = ConcurrentHashMap<String, String>()

    fun get(url: String): String? = urls[url]

    fun put(url: String, streamUrl: String) {
        urls[url] = streamUrl
    }
}

/** The engine's stream URL for a video, kept in VideoUrlCache when found. */
suspend fun fetchYouTubeVideoUrl(context: Context, url: String): Result<String> =
    withContext(Dispatchers.IO) { runCatching { YoutubeDL.getStreamUrl(url) } }.onSuccess { VideoUrlCache.put(url, it) }
