package com.selrevel.ui.aldatro.editpost

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.adevinta.leku.LocationPickerActivity
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The edit screen's location line opens the location picker; the place typed there becomes the post's location. */
@RunWith(RobolectricTestRunner::class)
class EditPostActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun thePlacePickedBecomesTheLocation() {
        val intent = EditPostActivity.createEditPostIntent(context, 7, "Sunset", "", false, null, false)
        val activity = Robolectric.buildActivity(EditPostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.titleText.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, pick.intent).setup().get()
        picker.placeInput.setText("Porto")
        picker.selectButton.performClick()
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Porto", activity.viewModel.caption.value)
        assertEquals("Porto", activity.binding.titleText.text.toString())
    }
}
