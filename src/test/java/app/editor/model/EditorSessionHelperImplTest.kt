/*
 * Starts Koin with the video editor's modules, after FlowKoinLeaves.prepare on the application,
 * and takes the EditorSessionHelper from it. The test saves two overlapping camera ranges, picks
 * the last captions language and resets the helper. It then expects a TRIMMER session that still
 * holds both ranges in their original order, the captions language back at ENGLISH, and a session
 * file named session.txt inside the session folder.
 */
package app.editor.model

import android.graphics.RectF
import android.net.Uri
import app.koin.VideoEditorKoin
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The editor's session file, kept by the session helper that the SDK's Koin gives the editor. */
@RunWith(RobolectricTestRunner::class)
class EditorSessionHelperImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var helper: EditorSessionHelper

    @Before
    fun setUp() {
        FlowKoinLeaves.prepare(app)
        helper = startKoin {
            androidContext(app)
            modules(VideoEditorKoin.modules())
        }.koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each clip is an 8 s gallery source whose file name carries the range start, so clips with
     * different starts have different URIs.
     */
    private fun clip(from: Long, to: Long) = VideoRecordRange(
        durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/clip$from.mp4"),
        playFromMs = from, playToMs = to,
        drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
        type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
    )

    @Test
    fun recordedRangesComeBackAsTheTrimmerSessionAndResetKeepsThem() {
        // Before anything is saved, the helper has no session.
        assertNull(helper.getSession())
        // The ranges overlap (0 to 2 s and 1 to 5 s); the test expects both back unmerged and in
        // this order.
        helper.saveCameraRecordings(listOf(clip(0L, 2_000L), clip(1_000L, 5_000L)), emptyList())
        // The last language in the enum is chosen so that the reset has a non-default value to
        // undo.
        helper.setCaptionsLanguage(CaptionsLanguage.values().last())

        // reset is expected to clear the captions choice but not the saved camera recordings.
        helper.reset()

        val session = helper.getSession()!!
        // Recordings saved from the camera come back typed as a TRIMMER session.
        assertEquals(SessionType.TRIMMER, session.type)
        assertEquals(listOf(0L to 2_000L, 1_000L to 5_000L), session.videoRecords.map { it.playFromMs to it.playToMs })
        assertEquals(CaptionsLanguage.ENGLISH, helper.getCaptionsLanguage())
        assertEquals(File(helper.getSessionFolder(), "session.txt"), helper.getSessionFile())
    }
}
