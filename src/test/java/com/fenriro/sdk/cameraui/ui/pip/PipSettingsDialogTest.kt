/*
 * Starts Koin with a module whose viewModel definition returns the one lazily built
 * CameraViewModel, so the sheet and the test share it, then adds the sheet to a fresh activity and
 * reads its two RecyclerViews. The double() here records nothing and is keyed only by method name:
 * getOutputFile, computeSize and provide are answered, and the rest get zero, false, empty or
 * null. Tests compare the views with the view model's checked layout and, through cameraLeft, with
 * where that layout places the camera. stopKoin after each test lets the next open() start Koin
 * again.
 */
package com.fenriro.sdk.cameraui.ui.pip

import android.app.Application
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.analytics.external.ExternalAnalyticsDispatcher
import app.core.LooperWait
import app.analytics.external.ExternalEventReceiver
import app.camera.control.CameraController
import app.camera.control2.CameraConfig
import app.camera.control2.CameraPreference
import app.camera.control2.CameraSettings2
import app.camera.control2.PipAction
import app.camera.controls.CameraMuteMicConfig
import app.camera.controls.PipLayout
import app.media.audio.DurationProbe
import app.pip.PictureInPictureSourceParams
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import com.fenriro.sdk.cameraui.data.CheckableThumbsHolder
import com.fenriro.sdk.cameraui.data.EditorPipLayoutProvider
import com.fenriro.sdk.cameraui.data.EditorPipLayoutSettings
import com.fenriro.sdk.cameraui.ui.CameraViewModel
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.selrevel.R
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The picture-in-picture settings sheet, added over the activity the way the camera adds it
 * (CameraFragment.showPipSettings), on the activity's CameraViewModel with the camera's layouts
 * (EditorPipLayoutProvider); the camera device and the other collaborators are plain doubles.
 */
@RunWith(RobolectricTestRunner::class)
class PipSettingsDialogTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private inline fun <reified T> double(): T = double(T::class.java) as T

    /**
     * Builds a proxy for an interface given by its class, so that provide can build a nested
     * CameraController double without a reified type.
     */
    private fun double(type: Class<*>): Any = Proxy.newProxyInstance(
        type.classLoader, arrayOf(type)
    ) { proxy, method, args ->
        when {
            method.name == "getOutputFile" -> File(app.filesDir, "camera")
            method.name == "computeSize" -> Size(720, 1280)
            // Checking the return type leaves any provide method that returns another type at
            // null.
            method.name == "provide" && method.returnType == CameraController::class.java -> double(CameraController::class.java)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "equals" -> proxy === args?.get(0)
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Long::class.javaPrimitiveType -> 0L
            method.returnType == Float::class.javaPrimitiveType -> 0f
            method.returnType == List::class.java -> emptyList<Any>()
            method.returnType == Set::class.java -> emptySet<Any>()
            else -> null
        }
    }

    /**
     * lazy keeps one view model per test instance, so the Koin definition, checkedLayout and
     * cameraLeft all read the same object; it is built on first use.
     */
    private val viewModel by lazy {
        val config = CameraConfig()
        val handler = CameraAREffectHandler(
            app, double(), null, "Beauty", double(), Dispatchers.Unconfined, double(), double(), double(),
            ExternalAnalyticsDispatcher(double<ExternalEventReceiver>())
        )
        // EditorPipLayoutProvider over the application is real, so the layouts and their
        // picture-in-picture params under test are the camera's own.
        CameraViewModel(
            config, true, double(), double(), double(), double(), double(), PictureInPictureSourceParams.DEFAULT,
            app, handler, double(), double(), double(), double(), double(), double(), double(), double(), double(),
            double(), double(), double(), CheckableThumbsHolder(double(), Dispatchers.Unconfined),
            CameraSettings2(config, CameraPreference(app)), double(), EditorPipLayoutProvider(app), 0, double(),
            CameraMuteMicConfig(), DurationProbe(), DurationProbe(false), double(), double(),
            double()
        )
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the main looper clock by one second, so delayed tasks run as well as queued ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Koin is started before the sheet is attached, so the view model lookup resolves to the lazy
     * instance.
     */
    private fun open(): PipSettingsDialog {
        startKoin {
            androidContext(app)
            modules(module { viewModel { viewModel } })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PipSettingsDialog()
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, "PipSettingsDialog")
            .addToBackStack("PipSettingsDialog")
            .commit()
        idle()
        return dialog
    }

    /**
     * Only valid once open() has idled the transaction and the sheet has a view.
     */
    private fun PipSettingsDialog.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    /**
     * Non-null only for positions the RecyclerView has laid out; otherwise !! fails the test.
     */
    private fun RecyclerView.item(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The one PipLayout flagged checked in previewItems; single fails when there are none or
     * several.
     */
    private fun checkedLayout(): PipLayout = viewModel.previewItems.value!!.single { it.checked }.data

    /** Left edge of the camera's source when drawn on a 1080x1920 frame. */
    private fun cameraLeft(): Int = checkedLayout().getPiPParams().params
        .single { it.type == PiPParamsSourceType.CAMERA }
        .drawData(Size(1080, 1920), Size(1080, 1920)).rect.left

    @Test
    fun aTappedLayoutIsCheckedAndItsOptionsAreOffered() {
        val dialog = open()
        val layouts = dialog.list(R.id.pipSettingLayoutRecyclerView)
        val actions = dialog.list(R.id.pipSettingActionsRecyclerView)
        // Four layouts are offered and the first is checked, shown by its border.
        assertEquals(4, layouts.adapter!!.itemCount)
        assertTrue(layouts.item(0).findViewById<BorderedImageView>(R.id.pipLayoutSettingImage).drawBorder)
        assertFalse(layouts.item(2).findViewById<BorderedImageView>(R.id.pipLayoutSettingImage).drawBorder)
        assertEquals(3, actions.adapter!!.itemCount)

        // Tapping position 2 checks the React layout, which offers five options instead of three.
        layouts.item(2).performClick()
        // The lists are diffed off the main thread.
        LooperWait.await { actions.adapter!!.itemCount == 5 }

        assertTrue(checkedLayout() is EditorPipLayoutSettings.React)
        assertTrue(layouts.item(2).findViewById<BorderedImageView>(R.id.pipLayoutSettingImage).drawBorder)
        assertFalse(layouts.item(0).findViewById<BorderedImageView>(R.id.pipLayoutSettingImage).drawBorder)
        assertEquals(5, actions.adapter!!.itemCount)
    }

    @Test
    fun theSwapOptionMovesTheCameraToTheOtherHalf() {
        val dialog = open()
        val actions = dialog.list(R.id.pipSettingActionsRecyclerView)
        // The initially checked layout places the camera at the left edge.
        assertEquals(0, cameraLeft())
        // Picks the option whose view tag is SwapHorizontalAction; single fails when none or
        // several carry it.
        val swap = (0 until actions.adapter!!.itemCount).map { actions.item(it) as TitledImageView }
            .single { it.tag == PipAction.SwapHorizontalAction }

        swap.performClick()
        // Advancing one second lets the swap reach the view model before the check.
        idle()

        // After the swap the camera starts at 540, the middle of the 1080-pixel width.
        assertEquals(540, cameraLeft())
    }
}
