// Stand-in for the YouTube player (not rebuilt): reports itself ready and shows the id it plays.
package com.google.android.youtube.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class YouTubeBaseActivity : Activity()

enum class YouTubeInitializationResult

interface YouTubePlayer {
    fun loadVideo(videoId: String?)

    interface Provider

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider?, player: YouTubePlayer?, wasRestored: Boolean)
        fun onInitializationFailure(provider: Provider?, error: YouTubeInitializationResult?)
    }
}

class YouTubePlayerView(context: Context, attrs: AttributeSet?) : TextView(context, attrs), YouTubePlayer.Provider, YouTubePlayer {
    fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) =
        post { listener.onInitializationSuccess(this, this, false) }

    override fun loadVideo(videoId: String?) { text = videoId }
}
