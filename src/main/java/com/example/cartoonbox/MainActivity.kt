/*
 * Builds the home screen: it sets window and ad options, then reads the same Firestore document
 * three times, filling an image slider and two three-column grids from comma-separated fields. The
 * three reads are asynchronous and independent, so their callbacks can finish in any order. Only
 * the slider read hides the progress bar and shows the content sections. onResume calls hideNavBar
 * again so the system bar flags are applied each time the screen returns.
 */
package com.example.cartoonbox

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.denzcoskun.imageslider.models.SlideModel
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.firestore.FirebaseFirestore
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    // Assigned at the start of onCreate, before any query uses it; reading a lateinit property
    // before assignment throws.
    lateinit var fstore: FirebaseFirestore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        fstore = FirebaseFirestore.getInstance()
        // Audience Network is initialized before showBanner starts the ironSource banner.
        AudienceNetworkAds.initialize(this)
        hideNavBar()
        showBanner()
        welcome_text.setLetterDuration(300)
        welcome_text.setText("Welcome to\nCartoon Box - Frame Order")
        // bringToFront moves a view to the top of its parent's drawing order, so the welcome text
        // and snow are drawn over their siblings.
        welcome_text.bringToFront()
        snow.bringToFront()

        // The lambdas below capture these lists and fill them after onCreate has returned.
        val main_list = ArrayList<item>()
        val main_list1 = ArrayList<item1>()
        val image_list = ArrayList<SlideModel>()

        fstore.collection("Cartoon_Hub").document("Cartoon_Hub")
            .get().addOnCompleteListener() {
                if (it.isSuccessful) {
                    val result = it.result!!
                    val all_images = result.getString("cartoonbox_image_slider")
                    // A value of "u1,u2,u3" gives three slides, one URL each; split does not trim,
                    // so a space after a comma stays in the URL.
                    val split_all_images = all_images!!.split(",")
                    for (i in split_all_images.indices)
                        image_list.add(SlideModel(split_all_images[i]))
                    // Only this callback switches from the spinner to the sections, so the
                    // sections appear only when the slider read succeeds.
                    progressbar.visibility = GONE
                    popular_linear.visibility = VISIBLE
                    series_linear.visibility = VISIBLE
                    welcome_letters.visibility = VISIBLE
                }
                // This runs outside the success check, so on a failed read the slider gets the
                // list still empty.
                image_slider.setImageList(image_list)
            }
        fstore.collection("Cartoon_Hub").document("Cartoon_Hub")
            .get().addOnCompleteListener() {
                if (it.isSuccessful) {
                    val result = it.result!!
                    val title: String? = result.getString("cartoonbox_title")
                    val image: String? = result.getString("cartoonbox_image")
                    val list_title = title?.split(",")
                    val list_image = image?.split(",")
                    // Titles and images are paired by index: title "A,B" with image "u1,u2" adds
                    // item(u1, A) then item(u2, B), so the image field must have at least as many
                    // entries as the title field.
                    for (i in list_title!!.indices) {
                        main_list.add(item(list_image!![i], list_title[i]))
                        main_recycler.setHasFixedSize(true)
                        main_recycler.layoutManager = GridLayoutManager(applicationContext, 3)
                        main_recycler.isNestedScrollingEnabled = false
                        // A new adapter over the shared list is set on each pass, so once the loop
                        // ends the grid shows every pair.
                        main_recycler.adapter = main_list_adapter(main_list)

                    }
                }
            }
        fstore.collection("Cartoon_Hub").document("Cartoon_Hub")
            .get().addOnCompleteListener() {
                if (it.isSuccessful) {
                    val result = it.result!!
                    // Same index pairing as the first grid, using the fields ending in 1 and
                    // filling the second grid.
                    val title: String? = result.getString("cartoonbox_title1")
                    val image: String? = result.getString("cartoonbox_image1")
                    val list_title = title?.split(",")
                    val list_image = image?.split(",")
                    for (i in list_title!!.indices) {
                        main_list1.add(item1(list_image!![i], list_title[i]))
                        main_recycler1.setHasFixedSize(true)
                        main_recycler1.layoutManager = GridLayoutManager(applicationContext, 3)
                        main_recycler1.isNestedScrollingEnabled = false
                        main_recycler1.adapter = main_list_adapter1(main_list1)

                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        hideNavBar()
    }

    fun hideNavBar() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, so content is
        // laid out under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // On API 12 to 18 the navigation bar is hidden. On API 19 and up it uses
        // immersive sticky, and on API 11 and below nothing changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
        ) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With immersive sticky, a swipe brings the bars back as an overlay, and they hide
            // again on their own.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    // Starts ironSource for banners, puts a standard-size banner in bannerContainer and requests
    // an ad; a loaded ad makes the banner visible, and a failure empties the container.
    fun showBanner() {
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER)
        val banner = IronSource.createBanner(this, ISBannerSize.BANNER)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Index 0 makes the banner the container's first child, and the width matches the
        // container.
        findViewById<FrameLayout>(R.id.bannerContainer).addView(banner, 0, layoutParams)
        findViewById<FrameLayout>(R.id.bannerContainer).bringToFront()
        banner.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                banner.visibility = VISIBLE
            }

            override fun onBannerAdLoadFailed(error: IronSourceError) {
                Log.d("TAG11", error.toString())
                // Removes the banner view from the container when no ad could be loaded.
                findViewById<FrameLayout>(R.id.bannerContainer).removeAllViews()
            }

            override fun onBannerAdClicked() {}
            override fun onBannerAdScreenPresented() {}
            override fun onBannerAdScreenDismissed() {}
            override fun onBannerAdLeftApplication() {}
        })
        // The listener is attached before the load request, so both outcomes reach it.
        IronSource.loadBanner(banner)
    }
}
