/*
 * VideoSharingViewModel is built through its Koin definition, VideoSharingViewModelDefinition,
 * with an ExportController whose result stream is a MutableLiveData that the test writes to. The
 * test observes exportResultData and checks that it merges the controller's results with the view
 * model's own exportStatus, in the order they arrive.
 */
package com.fenriro.sdk.veui.ui.sharing

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.export.ExportController
import app.export.ExportTaskParams
import com.fenriro.sdk.export.data.ExportError
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.export.data.ExportStopReason
import com.fenriro.sdk.veui.di.VideoSharingViewModelDefinition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoSharingViewModelTest {

    /** Test double of the export controller: only its result stream is read here. */
    private val exportResults = MutableLiveData<ExportResult>()
    private val controller = object : ExportController {
        override fun start() {}
        override fun stop(reason: ExportStopReason) {}
        override fun startExport(exportTaskParams: ExportTaskParams) {}
        // Reading result returns the test's MutableLiveData, so writes to exportResults reach the
        // view model.
        override val result: LiveData<ExportResult> = exportResults
        override val isRunning = false
    }

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<ExportController> { controller }
                // A factory, so each get builds a new view model from the Koin scope and its
                // parameters.
                factory { VideoSharingViewModelDefinition(this, it) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** The sharing screen's state: idle first, then the newest of the export's results and the local status. */
    @Test
    fun exportResultsAndLocalStatusMerge() {
        val viewModel = GlobalContext.get().get<VideoSharingViewModel>()
        val seen = mutableListOf<ExportResult>()
        // observeForever keeps the LiveData active with no lifecycle owner, so every value is
        // recorded.
        viewModel.exportResultData.observeForever { seen += it }
        // Idle is delivered as soon as the observer subscribes, before any export result.
        assertEquals(listOf<ExportResult>(ExportResult.Idle), seen)

        exportResults.value = ExportResult.Error(ExportError.CODEC_ERROR)
        viewModel.exportStatus.value = ExportResult.Idle
        // Both values were set before draining, and each is still delivered in order: the
        // controller's error, then the local Idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ExportResult.Idle, ExportResult.Error(ExportError.CODEC_ERROR), ExportResult.Idle), seen)
    }
}
