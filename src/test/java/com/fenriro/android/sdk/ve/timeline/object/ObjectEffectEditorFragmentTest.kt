package com.fenriro.android.sdk.ve.timeline.`object`

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.editor.model.EditorConfig
import app.koin.VideoEditorKoin
import app.media.effects.ImageLoader
import app.timeline.captions.models.CaptionsState
import app.timeline.objectconfig.ObjectEditorConfig
import app.timeline.editor.action.TimelineEffectEditorActionButton
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet
import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteAllDialog
import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDiscardDialog
import com.fenriro.android.sdk.ve.timeline.`object`.data.ObjectEffectTimelineEditorAction
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.render.text.TextStyleGroup
import com.fenriro.sdk.core.render.text.TextStylesProvider
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.captions.CaptionsDeleteDialog
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialogTest
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.captions.CaptionsStandIn
import standin.giphy.GiphyStandIn

/**
 * The object effect editor as the app opens it: the editor's text or captions tool (EditorFragment)
 * hands its clips to the flow's ObjectEffectLauncher, which adds ObjectEffectEditorFragment over
 * the editor in VideoCreationActivity, the camera's flow, behind the SDK's licence check.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectEffectEditorFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<VideoCreationActivity>? = null

    @After
    fun tearDown() {
        // the editor's onStop stops a captions process it started
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Idles the main looper until [done], for at most 30 s (the captions' second poll waits 3 s). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    /** The device is online (the stickers and captions services' requests check it first). */
    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** The camera's flow with one recorded clip in the editor, and the editor's [tool] tapped. */
    private fun openFromEditor(tool: Int, closedCaptions: Boolean = false, extra: Module = module {}): Pair<VideoCreationActivity, ObjectEffectEditorFragment> {
        FlowKoinLeaves.prepare(context)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, false, false, false, closedCaptions, false, false)
        startKoin {
            androidContext(context)
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module + extra)
        }
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java, intent).also { controller = it }.setup().get()
        val clip = VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.fromFile(File(context.filesDir, "clip.mp4").apply { writeText("hello there") }),
            playFromMs = 0L, playToMs = 8_000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.CAMERA, pipApplied = false, containsAudio = true
        )
        activity.onVideosRecorded(listOf(clip), null)
        idle()
        val editor = activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment
        // the side actions are taller than the window: the column is scrolled to the tool first
        editor.editorOverlayView.findCachedView<View>(tool).also {
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            assertShownWithSize(it)
        }.performClick()
        idle()
        val objects = activity.supportFragmentManager.findFragmentByTag("ObjectEffectEditorFragment") as ObjectEffectEditorFragment
        assertTrue(objects.isResumed)
        assertEquals(R.id.videoCreationFragmentContainer, objects.id)
        return activity to objects
    }

    /** The editor's action buttons, each scrolled into view along the row in turn, as the user looks for one. */
    private fun ObjectEffectEditorFragment.actionButtons(): Sequence<View> {
        val actions = requireView().findViewById<RecyclerView>(R.id.timelineEffectEditorActionButtonsRecyclerView)
        assertShownWithSize(actions)
        return (0 until actions.adapter!!.itemCount).asSequence().map { position ->
            actions.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            actions.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    /** Taps the editor's button of the first action [which] accepts. */
    private fun ObjectEffectEditorFragment.tap(which: (Any) -> Boolean) {
        val button = actionButtons().first { which((it.tag as TimelineEffectEditorActionButton).action) }
        assertShownWithSize(button)
        button.performClick()
        idle()
    }

    /** Add text opens the flow's text editor; [text] typed there and done comes back as the editor's text effect. */
    private fun writeText(activity: VideoCreationActivity, objects: ObjectEffectEditorFragment, text: String): ObjectEffect.TextEffect {
        objects.tap { it is ObjectEffectTimelineEditorAction.AddText }
        val textEditor = activity.supportFragmentManager.findFragmentByTag("JallaLioFragment")!!
        val field = textEditor.requireView().findViewById<EditText>(R.id.editorTextInputText)
        field.setText(text)
        // the text is drawn line by line from the field's layout, which the screen lays out anew
        shadowOf(Looper.getMainLooper()).idle()
        assertShownWithSize(field)
        val done = textEditor.requireView().findViewById<View>(R.id.editorTextDoneBtn)
        assertShownWithSize(done)
        done.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("JallaLioFragment"))
        return objects.viewModel.getCurrentEffects().single() as ObjectEffect.TextEffect
    }

    /** Taps the row of [list] at [position], scrolled to it as the user does. */
    private fun tapRow(list: RecyclerView, position: Int) {
        assertShownWithSize(list)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertShownWithSize(row)
        row.performClick()
        idle()
    }

    @Test
    fun aTextWrittenInTheTextEditorIsAddedAndDoneSavesItWithTheSession() {
        val (activity, objects) = openFromEditor(R.id.editorTextBtn)
        assertTrue(objects.viewModel.getCurrentEffects().isEmpty())

        // add text opens the flow's text editor over it; its done hands the drawn text back
        val text = writeText(activity, objects, "Hello")
        assertEquals("Hello", text.appearanceParams.text)
        assertEquals(View.VISIBLE, objects.requireView().findViewById<View>(R.id.timelineEffectEditorBoardView).visibility)

        // done writes the effects to the session and goes back to the editor
        objects.requireView().findViewById<View>(R.id.playbackControllerDoneButton).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ObjectEffectEditorFragment"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG)!!.isResumed)
        val saved = SessionJsonSerializer.readEditorEffects(objects.viewModel.sessionHelper.getSessionFile()!!).objectEffects
        assertEquals(listOf(text.uuid), saved.map { it.uuid })
        assertEquals("Hello", (saved.single() as SerializableObjectEffectParams.Text).appearanceParams.text)
    }

    /** In the text editor the colour button opens the colour list, not the font list. */
    @Test
    fun theTextEditorsColorButtonOpensTheColorList() {
        val (activity, objects) = openFromEditor(R.id.editorTextBtn)
        objects.tap { it is ObjectEffectTimelineEditorAction.AddText }
        val view = activity.supportFragmentManager.findFragmentByTag("JallaLioFragment")!!.requireView()
        view.findViewById<View>(R.id.editorTextColorBtn).also { assertShownWithSize(it) }.performClick()
        idle()
        assertEquals(listOf(View.VISIBLE, View.GONE),
            listOf(R.id.editorTextColorParentView, R.id.editorTextTypefaceParentView).map { view.findViewById<View>(it).visibility })
    }

    /** Discarding after a save keeps the saved text's picture, which the session points at. */
    @Test
    fun discardingAfterASaveKeepsTheSavedTextsPicture() {
        val (activity, objects) = openFromEditor(R.id.editorTextBtn)
        writeText(activity, objects, "Hello")
        objects.viewModel.applyChanges()
        val saved = SessionJsonSerializer.readEditorEffects(objects.viewModel.sessionHelper.getSessionFile()!!).objectEffects
        val picture = File((saved.single() as SerializableObjectEffectParams.Text).bitmapUri.path!!)
        assertTrue(picture.exists())
        objects.viewModel.discardChanges()
        idle()
        assertTrue(picture.exists())
    }

    @Test
    fun aStylePickedInTheTextStyleSheetRestylesTheSelectedText() {
        // the host turns text styles on
        val (activity, objects) = openFromEditor(R.id.editorTextBtn, extra = module { single { EditorConfig(isTextStyleEnabled = true) } })
        val text = writeText(activity, objects, "Hello")
        assertEquals(0L, text.appearanceParams.styleId)

        // the selected text's style action opens the style sheet over the editor
        objects.tap { it is ObjectEffectTimelineEditorAction.Style }
        val sheet = activity.supportFragmentManager.findFragmentByTag("TextStyleBottomSheet")!!
        assertTrue(sheet.isResumed)
        // the multicolour group, then its first style
        val styles = sheet.requireView().findViewById<RecyclerView>(R.id.text_style_list)
        tapRow(sheet.requireView().findViewById(R.id.text_style_group_list), TextStyleGroup.MULTICOLOR.ordinal)
        waitFor { styles.adapter!!.itemCount == 1 + TextStylesProvider().stylesOf(TextStyleGroup.MULTICOLOR).size }
        val picked = TextStylesProvider().stylesOf(TextStyleGroup.MULTICOLOR).first()
        tapRow(styles, 1)

        // the host hands the restyled text back to the editor: the same text, drawn anew in the picked style
        val styled = objects.viewModel.getCurrentEffects().single() as ObjectEffect.TextEffect
        assertEquals(text.uuid, styled.uuid)
        assertEquals(picked.id, styled.appearanceParams.styleId)
        assertEquals("Hello", styled.appearanceParams.text)
        assertTrue(styled.bitmap !== text.bitmap)
    }

    @Test
    fun thePlainStylePickedAfterAnotherMakesTheTextPlainAgain() {
        val (activity, objects) = openFromEditor(R.id.editorTextBtn, extra = module { single { EditorConfig(isTextStyleEnabled = true) } })
        writeText(activity, objects, "Hello")
        objects.tap { it is ObjectEffectTimelineEditorAction.Style }
        val sheet = activity.supportFragmentManager.findFragmentByTag("TextStyleBottomSheet")!!
        val styles = sheet.requireView().findViewById<RecyclerView>(R.id.text_style_list)
        tapRow(sheet.requireView().findViewById(R.id.text_style_group_list), TextStyleGroup.MULTICOLOR.ordinal)
        waitFor { styles.adapter!!.itemCount == 1 + TextStylesProvider().stylesOf(TextStyleGroup.MULTICOLOR).size }
        tapRow(styles, 1)

        // the plain style, first in the list, draws the text plainly and is the text's style again
        tapRow(styles, 0)
        val plain = objects.viewModel.getCurrentEffects().single() as ObjectEffect.TextEffect
        assertEquals(listOf(0L, "Hello"), listOf(plain.appearanceParams.styleId, plain.appearanceParams.text))
    }

    @Test
    fun aStickerPickedInTheStickerPickerIsAddedAndDoneSavesItWithTheSession() {
        val giphy = GiphyStandIn().start()
        try {
            listOf("Happy cat", "Dancing dog").forEachIndexed { i, title -> giphy.addSticker("s$i", title, "full-size $title".toByteArray()) }
            online()
            // the host's setting that offers stickers with texts; the pickers' GIFs are drawn without Glide
            val (activity, objects) = openFromEditor(R.id.editorTextBtn, extra = module {
                single { ObjectEditorConfig(showObjectEffectsTogether = true) }
                factory<ImageLoader> { EditorStickersDialogTest.GifImages() }
            })

            objects.tap { it is ObjectEffectTimelineEditorAction.AddSticker }
            val picker = activity.supportFragmentManager.findFragmentByTag("EditorStickersDialog") as EditorStickersDialog
            waitFor { (0 until picker.stickersAdapter.itemCount).count { picker.stickersAdapter.getItemViewType(it) == 1 } == 2 }
            tapRow(picker.requireDialog().findViewById(R.id.editorStickersRv), 1)
            assertNull(activity.supportFragmentManager.findFragmentByTag("EditorStickersDialog"))

            // the picked sticker is an object from the playhead; its full-size GIF then replaces the preview
            val sticker = objects.viewModel.getCurrentEffects().single() as ObjectEffect.StickerEffect
            assertEquals(listOf("Dancing dog", 0L), listOf(sticker.title, sticker.startOnTimelineMs))
            assertTrue(sticker.hiResUrl.endsWith("/media/s1/original.gif"))
            waitFor { (objects.viewModel.getCurrentEffects().single() as ObjectEffect.StickerEffect).isHiRes }
            assertEquals("full-size Dancing dog", File(sticker.uri.path!!).readText())

            objects.requireView().findViewById<View>(R.id.playbackControllerDoneButton).performClick()
            idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("ObjectEffectEditorFragment"))
            val saved = SessionJsonSerializer.readEditorEffects(objects.viewModel.sessionHelper.getSessionFile()!!).objectEffects
            val savedSticker = saved.single() as SerializableObjectEffectParams.Sticker
            assertEquals(listOf(sticker.uuid, "Dancing dog", true, sticker.hiResUrl),
                listOf(savedSticker.uuid, savedSticker.title, savedSticker.isHiRes, savedSticker.hiResUrl))
        } finally {
            giphy.stop()
        }
    }

    /**
     * The captions tool's New captions with the captions service at hand: [check] gets the flow, the
     * object editor and the captions sheet once the clip's words ([spoken]) came back as captions.
     */
    private fun withNewCaptions(spoken: String = "hello there", block: (VideoCreationActivity, ObjectEffectEditorFragment, CaptionsBottomSheet) -> Unit) {
        val server = CaptionsStandIn("captions-key").start()
        try {
            online()
            // the clip's audio is taken out by the device's ffmpeg: here a script that copies its input
            FlowKoinLeaves.prepare(context)
            File(context.applicationInfo.nativeLibraryDir, "libffmpegbnbexec.so").apply {
                writeText("#!/bin/sh\nprev=\"\"; src=\"\"\nfor a in \"\$@\"; do [ \"\$prev\" = \"-i\" ] && src=\"\$a\"; prev=\"\$a\"; done\n/bin/cp \"\$src\" \"\$prev\"\n")
                setExecutable(true)
            }
            val (activity, objects) = openFromEditor(R.id.editorCaptionsBtn, closedCaptions = true)
            File(context.filesDir, "clip.mp4").writeText(spoken)
            assertTrue(objects.viewModel.isCaptionsMode())

            objects.tap { it is ObjectEffectTimelineEditorAction.NewCaptions }
            val sheet = activity.supportFragmentManager.findFragmentByTag("CaptionsBottomSheet") as CaptionsBottomSheet
            assertTrue(sheet.isResumed)
            assertTrue(objects.viewModel.captionsSheetState.value is CaptionsState.Progress)
            assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.captionProgress).visibility)

            // the clip's audio is uploaded and polled until its words come back as a caption
            waitFor { objects.viewModel.getCurrentEffects().any { it.isCaptions } }
            assertEquals("en-US", server.uploads().values.single().language)
            assertEquals(CaptionsState.Default, objects.viewModel.captionsSheetState.value)
            block(activity, objects, sheet)
        } finally {
            server.stop()
        }
    }

    @Test
    fun newCaptionsAreMadeByTheCaptionsServiceAndShownInTheCaptionsSheet() = withNewCaptions { _, objects, sheet ->
        assertEquals(listOf("hello there"), objects.viewModel.captionItems.value!!.map { it.data.text })
        val caption = objects.viewModel.getCurrentEffects().single() as ObjectEffect.TextEffect
        assertEquals("hello there", caption.appearanceParams.text)
        val preview = sheet.requireView().findViewById<RecyclerView>(R.id.captionsPreviewList)
        assertEquals(View.VISIBLE, preview.visibility)
        assertEquals(1, preview.adapter!!.itemCount)
    }

    @Test
    fun theCaptionsSheetsEditingSheetRewritesACaptionAndClearDeletesAllCaptionsOnceConfirmed() = withNewCaptions { activity, objects, sheet ->
        // Edit opens the editing sheet over the flow; a line typed anew and applied rewrites the caption
        sheet.requireView().findViewById<View>(R.id.editButton).performClick()
        idle()
        val editing = activity.supportFragmentManager.findFragmentByTag("CaptionsEditingBottomSheet")!!
        val lines = editing.requireView().findViewById<RecyclerView>(R.id.listOptions)
        assertShownWithSize(lines)
        val line = lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.captionsSegment)
        assertShownWithSize(line)
        line.setText("hello world")
        editing.requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CaptionsEditingBottomSheet"))
        assertEquals(listOf("hello world"), objects.viewModel.captionItems.value!!.map { it.data.text })
        assertEquals("hello world", (objects.viewModel.getCurrentEffects().single() as ObjectEffect.TextEffect).appearanceParams.text)

        // Clear asks first; the confirmation deletes every caption and closes the sheet
        sheet.requireView().findViewById<View>(R.id.clearButton).performClick()
        idle()
        val confirm = sheet.childFragmentManager.findFragmentByTag("CaptionsDeleteDialog") as CaptionsDeleteAllDialog
        confirm.requireDialog().findViewById<View>(R.id.alertPositiveButton).performClick()
        idle()
        assertTrue(objects.viewModel.getCurrentEffects().none { it.isCaptions })
        assertNull(activity.supportFragmentManager.findFragmentByTag("CaptionsBottomSheet"))
    }

    @Test
    fun aLineTypedInARowReusedForTheNextCaptionRewritesThatCaptionAlone() = withNewCaptions("wonderful afternoon everywhere beautiful sunshine outside") { activity, objects, sheet ->
        val before = objects.viewModel.captionItems.value!!.map { it.data.text }
        assertEquals(2, before.size)
        sheet.requireView().findViewById<View>(R.id.editButton).performClick()
        idle()
        val editing = activity.supportFragmentManager.findFragmentByTag("CaptionsEditingBottomSheet")!!
        val lines = editing.requireView().findViewById<RecyclerView>(R.id.listOptions)
        // the first row is bound to the second caption, as the list does with a row it reuses
        val row = lines.findViewHolderForAdapterPosition(0)!!
        (lines.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 1)
        row.itemView.findViewById<EditText>(R.id.captionsSegment).setText("second line")
        editing.requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertEquals(listOf(before[0], "second line"), objects.viewModel.captionItems.value!!.map { it.data.text })
    }

    @Test
    fun closingNewCaptionsAsksToDiscardAndDeletingASavedCaptionAsksInTheObjectEditor() = withNewCaptions { activity, objects, sheet ->
        // the sheet's close on new captions asks before discarding them; keep leaves them
        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()
        val discard = sheet.childFragmentManager.findFragmentByTag("CaptionsDeleteAllDialog") as CaptionsDiscardDialog
        discard.requireDialog().findViewById<View>(R.id.alertNegativeButton).performClick()
        idle()
        assertNull(sheet.childFragmentManager.findFragmentByTag("CaptionsDeleteAllDialog"))
        val caption = objects.viewModel.getCurrentEffects().single { it.isCaptions }

        // done keeps them and closes the sheet; the caption touched on the board offers Delete, which asks
        sheet.requireView().findViewById<View>(R.id.doneButton).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CaptionsBottomSheet"))
        objects.viewModel.selectEffect(caption)
        idle()
        objects.tap { it is ObjectEffectTimelineEditorAction.Delete }
        val delete = objects.childFragmentManager.findFragmentByTag("CaptionsDeleteDialog") as CaptionsDeleteDialog
        delete.requireDialog().findViewById<View>(R.id.alertDeleteSelectedButton).performClick()
        idle()
        assertTrue(objects.viewModel.getCurrentEffects().none { it.isCaptions })
        assertEquals(emptyList<Any>(), objects.viewModel.captionItems.value)
    }

    @Test
    fun withoutTheCaptionsLicenceTheCaptionsToolOffersNoNewCaptions() {
        val (_, objects) = openFromEditor(R.id.editorCaptionsBtn, closedCaptions = false)
        val offered = objects.actionButtons().map { (it.tag as TimelineEffectEditorActionButton).action }.toList()
        assertTrue(offered.any { it is ObjectEffectTimelineEditorAction.AddText })
        assertTrue(offered.none { it is ObjectEffectTimelineEditorAction.NewCaptions })
    }
}
