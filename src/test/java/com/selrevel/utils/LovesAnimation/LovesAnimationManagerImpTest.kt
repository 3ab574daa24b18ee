/*
 * Checks the loves burst menu that LovesAnimationManagerImp builds over a heart view and three
 * burst views. A long press on the heart fans the bursts out and stores an opened event; a click
 * on one burst folds them back and stores a hidden event. The manager reports events through a
 * LovesEventStore and asks a LovesAnimationController before playing; both are objects in the test
 * that record what they receive. Events are kept under the loveIndex passed to the constructor,
 * which is 7 here.
 */
package com.selrevel.utils.LovesAnimation

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesAnimationController
import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LovesAnimationManagerImpTest {

    /**
     * Events stored by the manager, keyed by index, for the assertions to read.
     */
    private val events = HashMap<Int, LovesEvent>()
    private val given = ArrayList<Int>()

    private val store = object : LovesEventStore {
        override fun getEventCount() = 0
        override fun removeEventAt(index: Int) {}
        override fun putEvent(index: Int, event: LovesEvent) { events[index] = event }
        // An index with nothing stored reads as hidden.
        override fun getEventAt(index: Int) = events[index] ?: LovesEvent.HiddenEvent
    }

    // A user with no loves left: every burst is asked for and refused.
    private val controller = object : LovesAnimationController {
        override var index = 0
        override fun playAt(index: Int) {}
        override fun getActiveCount() = 0
        // Records each index asked about, then reports it as not playing.
        override fun isPlaying(index: Int): Boolean { given.add(index); return false }
        override fun stopAll() {}
        override fun pauseAll() {}
        override fun isPaused() = true
    }

    @Test
    fun longPressFansOutTheBurstsAndA100BurstFoldsThemBack() {
        // Attached to a window, so their view animators run.
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val love100 = View(context)
        val love500 = View(context)
        val love1000 = View(context)
        val heart = View(context)
        for (v in listOf(love100, love500, love1000)) v.visibility = View.GONE
        context.setContentView(FrameLayout(context).apply { addView(love100); addView(love500); addView(love1000); addView(heart) })
        // The bursts are passed as love100, love1000, love500, which differs from their layout
        // order; the translation assertions depend on which view lands in which parameter.
        LovesAnimationManagerImp(
            heart, love100, love1000, love500, LottieAnimationView(context),
            lovesFeatureType = FeatureConfig.FeatureStory(), callbacks = controller,
            stateListener = store, loveIndex = 7
        )

        heart.performLongClick()
        // Advances the looper clock by 2 s so the fan-out animators reach their end values.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(-105f, love100.translationX)
        assertEquals(-50f, love100.translationY)
        assertEquals(-65f, love500.translationY)
        assertEquals(105f, love1000.translationX)
        assertEquals(1.01f, love100.scaleX)
        assertTrue(events[7] is LovesEvent.OnOpenedBigLoves)

        love100.performClick()
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // Clicking the 100 burst asks the controller about index 100, once.
        assertEquals(listOf(100), given)
        assertEquals(0f, love100.translationX)
        assertEquals(0f, love1000.translationX)
        assertEquals(View.GONE, love500.visibility)
        assertEquals(LovesEvent.HiddenEvent, events[7])
    }
}
