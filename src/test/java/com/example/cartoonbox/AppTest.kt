package com.example.cartoonbox

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View.*
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.ads.AudienceNetworkAds
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import kotlinx.android.synthetic.main.activity_load.*
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.main_item.view.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

const val img = "file:///proc/self/cwd/stubs/show1.png"
const val good = """"cartoonbox_image_slider":"$img,$img","cartoonbox_title":"A,B,C","cartoonbox_image":"$img,$img,$img",
  "cartoonbox_title1":"E","cartoonbox_image1":"$img","cartoonbox_B":"b1,b2""""

// Gives the Firestore stand-in a file holding these fields of the document (null: no file).
fun data(fields: String?) {
    File("target/data.json").run {
        delete()
        if (fields != null) writeText("""{"Cartoon_Hub":{"Cartoon_Hub":{$fields}}}""")
        System.setProperty("firestore.data", path)
    }
}

fun idle(millis: Long) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))
    Thread.sleep(millis / 10)
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private fun start(fields: String?): MainActivity {
        data(fields)
        return buildActivity(MainActivity::class.java).setup().get().also { idle(100) }
    }

    private fun MainActivity.sections() = listOf(popular_linear, series_linear, welcome_letters).map { it.visibility }

    @Test
    fun hidesBarsOnStartAndAgainOnResume() {
        val controller = buildActivity(MainActivity::class.java).setup()
        val window = controller.get().window
        repeat(2) {
            assertTrue(window.attributes.flags and FLAG_LAYOUT_NO_LIMITS != 0)
            assertEquals(SYSTEM_UI_FLAG_IMMERSIVE_STICKY or SYSTEM_UI_FLAG_HIDE_NAVIGATION, window.decorView.systemUiVisibility)
            window.clearFlags(FLAG_LAYOUT_NO_LIMITS)
            window.decorView.systemUiVisibility = 0
            controller.pause().resume()
        }
    }

    @Test
    fun welcomeTextTypesOneLetterEvery300ms() = with(start(null)) {
        idle(900)
        assertEquals("Wel", welcome_text.text.toString())
        idle(20000)
        assertEquals("Welcome to\nCartoon Box - Frame Order", welcome_text.text.toString())
        assertEquals(snow, welcome_letters.getChildAt(1))
    }

    @Test
    fun goodReadShowsSliderAndBothGrids() = with(start(good)) {
        assertEquals(2, image_slider.childCount)
        assertEquals(GONE, progressbar.visibility)
        assertEquals(listOf(VISIBLE, VISIBLE, VISIBLE), sections())
        for ((list, titles) in mapOf(main_recycler to "A,B,C", main_recycler1 to "E")) {
            assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
            assertEquals(titles, (0 until list.childCount).joinToString(",") { list.getChildAt(it).title.text })
            repeat(50) { if (list.getChildAt(0).image.drawable == null) idle(100) }
            assertNotNull(list.getChildAt(0).image.drawable)
        }
    }

    @Test
    fun failedReadKeepsProgressAndHidesSections() = with(start(null)) {
        assertEquals(VISIBLE, progressbar.visibility)
        assertEquals(listOf(GONE, GONE, GONE), sections())
        assertEquals(0, image_slider.childCount)
    }

    @Test
    fun tappingAShowOpensItsFirstVideo() = with(start(good)) {
        main_recycler.getChildAt(1).performClick()
        idle(100)
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(load::class.java.name, intent.component!!.className)
        assertEquals("B-1", intent.getStringExtra("position"))
        assertEquals("b1", intent.getStringExtra("1st"))
    }

    @Test
    fun bannerShowsWhenLoadedAndGoesOnFailure() = with(buildActivity(MainActivity::class.java).create().get()) {
        val banner = bannerContainer.getChildAt(0) as IronSourceBannerLayout
        banner.visibility = GONE
        idle(100)
        assertEquals(VISIBLE, banner.visibility)
        assertTrue(AudienceNetworkAds.initialized)
        banner.listener!!.onBannerAdLoadFailed(IronSourceError(606, "no fill"))
        assertEquals(0, bannerContainer.childCount)
    }

    private fun open(fields: String?): load {
        data(fields)
        val intent = Intent().putExtra("position", "B-1").putExtra("1st", "b1")
        return buildActivity(load::class.java, intent).setup().get().also { idle(100) }
    }

    @Test
    fun playsFirstVideoAndListsTheShow() = with(open(good)) {
        assertEquals(getColor(R.color.for_load_statusbar_color), window.statusBarColor)
        assertEquals("b1", player.text)
        assertEquals(2, (sub_recycler.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("b1", "b2"), (0..1).map { (sub_recycler.getChildAt(it) as TextView).text })
    }

    @Test
    fun tappingAVideoPlaysIt() = with(open(good)) {
        sub_recycler.getChildAt(1).performClick()
        assertEquals("b2", id)
        assertEquals("b2", player.text)
    }

    @Test
    fun failedReadLeavesTheListEmpty() = assertEquals(0, open(null).sub_recycler.childCount)

    @Test
    fun interstitialIsShownOnceReady() {
        val shown = IronSource.interstitialsShown
        open(good)
        assertEquals(shown + 1, IronSource.interstitialsShown)
    }

    @Test
    fun playerFailureOnlyLogs() = with(open(good)) {
        onInitializationFailure(null, null)
        assertEquals("Error", ShadowLog.getLogsForTag("TAG").last().msg)
        assertEquals("b1", player.text)
    }
}
