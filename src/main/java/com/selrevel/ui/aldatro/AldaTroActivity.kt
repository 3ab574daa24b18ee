package com.selrevel.ui.aldatro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import api.response.mappers.IxneNorUserResponseMapper
import api.response.mappers.ProfileFileTypeResponseMapper
import api.response.mappers.ProfileMapper
import app.databinding.MediaNavBinding
import app.messaging.AppPreferences
import app.post.PostCreationViewModel
import com.selrevel.ImageHelper
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ui.aldatro.listeners.AvatarChangeConsumer
import ui.aldatro.listeners.AvatarSuccessConsumer
import ui.aldatro.listeners.MediaDeleteErrorConsumer
import ui.aldatro.listeners.MediaSaveErrorConsumer
import ui.aldatro.listeners.MediaUploadErrorConsumer
import ui.aldatro.listeners.NavDestinationObserver
import ui.aldatro.listeners.PopupVisibilityObserver
import ui.aldatro.listeners.ProfileUpdateConsumer

/**
 * Host of the creation flow ("aldatro"): a nav host over the media picker and the editing, trim,
 * cover and publish screens. The screens share the activity's PostCreationViewModel and move the
 * flow on by posting an action id to its selectedIndex. The "flow" extra says what is made:
 * "post", "camp", "avatar" or "cover"; the caller gets RESULT_OK once the upload has succeeded.
 * In the avatar and cover flows the image picked (or taken) is uploaded, once the picker's save is tapped,
 * as the user's avatar (for the audio room [roomName], if given) or cover, and the signed-in user's stored
 * profile is updated.
 */
@AndroidEntryPoint
class AldaTroActivity : Hilt_AldaTroActivity() {

    lateinit var binding: MediaNavBinding

    val viewModel: PostCreationViewModel by viewModels()

    val flow: String
        get() = intent.getStringExtra(EXTRA_FLOW) ?: "post"

    val roomName: String?
        get() = intent.getStringExtra(EXTRA_ROOM_NAME)

    /** The signed-in user's session (injected): an uploaded avatar or cover becomes its stored profile's. */
    lateinit var sessionManager: AppPreferences

    /** The popup shown while the flow's view model is loading (an upload or a post being sent). */
    lateinit var dialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_picker)
        binding.lifecycleOwner = this
        dialog = AlertDialog.Builder(this).create()
        viewModel.selectedIndex.observe(this, NavDestinationObserver(this))
        viewModel.isLoading.observe(this, PopupVisibilityObserver(this))
    }

    fun showDialog(dialog: AlertDialog) {
        this.dialog = dialog
        dialog.show()
    }

    /**
     * Saves the image at the size its vertical allows (the avatar's or the cover's) and uploads the copy; an
     * image that can't be read ends the upload as failed.
     */
    fun uploadProfileImage(image: Uri) {
        viewModel.showLoading(R.string.loading, "")
        val vertical = if (flow == "cover") ImageHelper.MediaVertical.COVER else ImageHelper.MediaVertical.AVATAR
        viewModel.addDisposable(Single.fromCallable {
            val bitmap = contentResolver.openInputStream(image)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Not an image: " + image)
            ImageHelper.saveBitmap(bitmap, vertical, this)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saved -> send(File(saved.path!!)) }, MediaSaveErrorConsumer(this)))
    }

    /** The cover, the room's avatar or the user's avatar; the saved copy is removed once the answer is in. */
    @Suppress("UNCHECKED_CAST")
    private fun send(file: File) {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        val services = ApplicationState.instance.apiService.getv2Services()
        val room = roomName
        val (request, consumer) = when {
            flow == "cover" -> services.changeUserCover(part)
                .flatMap { ProfileMapper.INSTANCE.apply(it) as SingleSource<Any> } to ProfileUpdateConsumer(this)
            room != null -> services.changeUserDVAvatar(part, room.toRequestBody("text/plain".toMediaType()))
                .flatMap { IxneNorUserResponseMapper.INSTANCE.apply(it) as SingleSource<Any> } to AvatarChangeConsumer(this)
            else -> services.changeUserAvatar(part)
                .flatMap { ProfileFileTypeResponseMapper.INSTANCE.apply(it) as SingleSource<Any> } to AvatarSuccessConsumer(this)
        }
        viewModel.addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { removeUploadCopy(file) }
            .subscribe(consumer as Consumer<Any>, MediaUploadErrorConsumer(this)))
    }

    private fun removeUploadCopy(file: File) {
        viewModel.addDisposable(Completable.fromAction { if (file.exists() && !file.delete()) throw IOException("Not deleted: " + file) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, MediaDeleteErrorConsumer(this)))
    }

    /**
     * Ends an upload: success returns RESULT_OK (with resultData: by default the room the avatar was set
     * for, if any) to the caller; a failure hides the popup, shows errorMessage, or the generic error, and
     * keeps the flow open.
     */
    @JvmOverloads
    fun onUploadFinished(isSuccess: Boolean, errorMessage: String? = null,
                         resultData: Intent? = roomName?.let { Intent().putExtra(EXTRA_ROOM_NAME, it) }) {
        viewModel.hideLoading()
        if (isSuccess) {
            setResult(Activity.RESULT_OK, resultData)
            finish()
        } else {
            Toast.makeText(this, errorMessage ?: getString(R.string.there_was_an_error), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val EXTRA_FLOW = "flow"
        const val EXTRA_ROOM_NAME = "roomName"

        @JvmStatic
        fun createFlowIntent(context: Context, type: String): Intent =
            Intent(context, AldaTroActivity::class.java).putExtra(EXTRA_FLOW, type)

        /**
         * The flow for an audio room: type is "avatar", and the new avatar goes to the room roomName.
         */
        @JvmStatic
        fun createIxneNorIntent(requireContext: Context, type: String, roomName: String?): Intent =
            createFlowIntent(requireContext, type).putExtra(EXTRA_ROOM_NAME, roomName)
    }
}
