/*
 * Shows one series' video list and plays its videos in an embedded YouTube player. onCreate takes
 * the series name from the "position" extra, starts an interstitial ad and starts the player. It
 * also reads a Firestore field named after the series into a two-column grid. The player and the
 * Firestore read start independently. When the player is ready it plays the "1st" extra, and the
 * button plays whatever id holds at the moment of the tap.
 */
package com.example.cartoonbox

import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.firestore.FirebaseFirestore
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

import kotlinx.android.synthetic.main.activity_load.*

class load : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    lateinit var fstore: FirebaseFirestore
    lateinit var name: String
    // Read only when the button is tapped, not when the handler is set, so a later change to this
    // public property changes which video plays.
    var id = ""

    lateinit var split_youtubeID: Array<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.for_load_statusbar_color)
        }
        showAds()
        val videos_list = ArrayList<sub_item>()
        // A "position" of "tom-3" splits into [tom, 3], so name is "tom"; a missing extra becomes
        // the string "null" through toString, so name is "null".
        val get_name = intent.getStringExtra("position").toString().split("-")
        name = get_name[0]
        fstore = FirebaseFirestore.getInstance()
        val document = fstore.collection("Cartoon_Hub").document("Cartoon_Hub")
        val player: YouTubePlayerView = findViewById(R.id.player)
        player.initialize("YOUR_YOUTUBE_API_KEY", this)
        document.get().addOnCompleteListener() {
            if (it.isSuccessful) {
                val result = it.result!!
                // For name "tom" this reads the field cartoonbox_tom, a comma-separated list of
                // video IDs, one grid cell per ID.
                val get_items: String? = result.getString("cartoonbox_$name")
                split_youtubeID = get_items!!.split(",").toTypedArray()
                for (i in split_youtubeID.indices) {
                    videos_list.add(sub_item(split_youtubeID[i]))
                    sub_recycler.setHasFixedSize(true)
                    sub_recycler.layoutManager = GridLayoutManager(applicationContext, 2)
                    // this@load passes the activity itself rather than the completion listener
                    // that this would refer to here.
                    sub_recycler.adapter = sub_list_adapter(videos_list, this@load)
                }
            }
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        // The click handler and the first video are set up only on a fresh start, not when the
        // player restores a previous state.
        if (!wasRestored) {
            button.setOnClickListener {
                youTubePlayer?.loadVideo(id)
            }
            youTubePlayer?.loadVideo(intent.getStringExtra("1st"))
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        error: YouTubeInitializationResult?
    ) {
        Log.d("TAG", "Error")
    }

    // Starts ironSource for interstitials and requests one; the listener shows it as soon as it is
    // ready, with no user action.
    fun showAds() {
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.loadInterstitial()
        IronSource.setMetaData("FACEBOOK_IS_CacheFlag", "IMAGE")
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdReady() {
                IronSource.showInterstitial()
            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError?) {}
            override fun onInterstitialAdOpened() {}
            override fun onInterstitialAdClosed() {}
            override fun onInterstitialAdShowSucceeded() {}
            override fun onInterstitialAdShowFailed(error: IronSourceError?) {}
            override fun onInterstitialAdClicked() {}
        })
    }
}
