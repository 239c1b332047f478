/*
 * Stand-in for the yt-dlp wrapper library (com.yausername.youtubedl_android): runs Debian's
 * yt-dlp program. getInfo parses its -J output, getStreamUrl takes the first -g line, execute runs
 * a request while reading "[download]  45.3% ... ETA 00:02" lines into the callback, and
 * destroyProcessById kills a running execute, which then throws CanceledException.
 */
package com.yausername.youtubedl_android

import com.yausername.youtubedl_android.mapper.VideoInfo
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json

object YoutubeDL {
    class CanceledException : Exception("yt-dlp process canceled")

    private val json = Json { ignoreUnknownKeys = true }
    private val processes = ConcurrentHashMap<String, Process>()
    private val progressLine = Regex("""^\[download]\s+([\d.]+)%""")
    private val etaField = Regex("""ETA\s+([\d:]+)""")

    fun getInfo(url: String): VideoInfo =
        json.decodeFromString(VideoInfo.serializer(), execute(YoutubeDLRequest(url).addOption("-J").addOption("--no-warnings")).out)

    fun getStreamUrl(url: String): String = execute(YoutubeDLRequest(url).addOption("-g")).out.lineSequence().first()

    /** Blocks until yt-dlp ends; callback gets progress 0..100, ETA in seconds (-1 if unknown) and the line. */
    fun execute(
        request: YoutubeDLRequest,
        processId: String? = null,
        callback: ((progress: Float, etaSeconds: Long, line: String) -> Unit)? = null,
    ): YoutubeDLResponse {
        val command = listOf("yt-dlp", "--newline") + request.buildCommand()
        val process = ProcessBuilder(command).start()
        if (processId != null) processes[processId] = process
        var err = ""
        val errReader = thread { err = process.errorStream.bufferedReader().readText() }
        val out = StringBuilder()
        process.inputStream.bufferedReader().forEachLine { line ->
            out.appendLine(line)
            val progress = progressLine.find(line)?.groupValues?.get(1)?.toFloat() ?: return@forEachLine
            val eta = etaField.find(line)?.groupValues?.get(1)?.split(":")?.fold(0L) { acc, part -> acc * 60 + part.toLong() }
            callback?.invoke(progress, eta ?: -1L, line)
        }
        val exitCode = process.waitFor()
        errReader.join()
        // destroyProcessById removes the entry first, so a missing entry means the process was killed
        if (processId != null && !processes.remove(processId, process)) throw CanceledException()
        if (exitCode != 0) throw YoutubeDLException("yt-dlp exited with $exitCode: $err")
        return YoutubeDLResponse(command, exitCode, out.toString(), err)
    }

    fun destroyProcessById(id: String): Boolean {
        val process = processes.remove(id) ?: return false
        process.descendants().forEach { it.destroy() }
        process.destroy()
        return true
    }
}

class YoutubeDLRequest(val url: String) {
    private val options = mutableListOf<String>()

    fun addOption(name: String, value: String) = apply { options += listOf(name, value) }

    fun addOption(name: String) = apply { options += name }

    fun buildCommand(): List<String> = options + url
}

data class YoutubeDLResponse(val command: List<String>, val exitCode: Int, val out: String, val err: String)

class YoutubeDLException(message: String) : Exception(message)
