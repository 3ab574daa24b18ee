package com.selrevel.ui.aldatro

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The creation flow opens on the media picker: images and videos for a post, images only for an avatar. */
@RunWith(RobolectricTestRunner::class)
class AldaTroActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val screens = mutableListOf<ActivityController<AldaTroActivity>>()

    /**
     * The picker's gallery loads in the background and posts its rows to the main looper: the screens are destroyed and the
     * looper idled here, or a frame of this test's window runs in the next test's set-up, before its ActivityThread exists.
     */
    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun postFlowOpensOnTheMediaPicker() {
        val picker = open(AldaTroActivity.createFlowIntent(context, "post"))
        assertEquals(2, picker.binding.contentPager.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.childFragmentManager.fragments.any { it is com.selrevel.ui.aldatro.mediapicker.MediaFragment })
    }

    @Test
    fun avatarFlowPicksImagesOnlyAndUploadSuccessReturnsOk() {
        val picker = open(AldaTroActivity.createIxneNorIntent(context, "avatar", "room1"))
        assertEquals(1, picker.binding.contentPager.adapter!!.itemCount)

        val activity = picker.requireActivity() as AldaTroActivity
        activity.onUploadFinished(true)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun open(intent: android.content.Intent): MediaPickerFragment {
        val activity = Robolectric.buildActivity(AldaTroActivity::class.java, intent).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Navigation.findNavController(activity.binding.fragmentContainer)
        assertEquals(R.id.mediaPickerFragment, controller.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment as? MediaPickerFragment
            ?: host.childFragmentManager.fragments.first() as MediaPickerFragment
    }
}
