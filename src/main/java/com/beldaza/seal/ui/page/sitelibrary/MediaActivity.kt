/*
 * Plays the video whose address comes in the "video_url" extra, showing the address it plays.
 */
package com.beldaza.seal.ui.page.sitelibrary

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text

class MediaActivity : ComponentActivity() {
    private val player = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("video_url").orEmpty()
        setContent { Text(url) }
        player.setDataSource(url)
        player.setOnPreparedListener { it.start() }
        player.prepareAsync()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
