/*
 * Collects the final details of a post and uploads it. The post's media, caption, exclusive flag
 * and links come from an activity-scoped PostCreationViewModel. onDismiss checks the agreement
 * rule and calls submitPost, which writes the media and thumbnail files. uploadPost then sends
 * everything as one multipart request through RxJava, and success or failure goes to
 * PostCreationConsumer or PostErrorConsumer. onAction opens the location picker, whose result goes
 * to LocationPickerResultCallback. postApiService is set in onCreate and binding in onCreateView,
 * so uploads and caption edits depend on those having run.
 */
package com.selrevel.ui.aldatro.publishpost

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import api.response.mappers.ApiServiceHolder
import api.response.mappers.PostCreationResponseMapper
import app.callbacks.ClearLocationClickListener
import app.callbacks.HashtagButtonClickListener
import app.callbacks.LocationPickerResultCallback
import app.callbacks.MentionButtonClickListener
import app.callbacks.PostCreationConsumer
import app.callbacks.PostErrorConsumer
import app.callbacks.ActionListener
import app.databinding.NotificationSettingsBinding
import app.deeplink.getExifRotation
import app.deeplink.rotateImageFile
import app.deeplink.saveThumbnail
import androidx.databinding.DataBindingUtil
import app.post.PostCreationViewModel
import com.adevinta.leku.LocationPickerActivity
import com.selrevel.ImageHelper
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@AndroidEntryPoint
class PublishPostFragment : Hilt_PublishPostFragment(), ActionListener {

  /**
   * Although typed NotificationSettingsBinding, it is inflated from fragment_publish_post; as a
   * lateinit, any access before onCreateView throws.
   */
  private lateinit var binding: NotificationSettingsBinding
  /**
   * Because the view model is scoped to the activity, media and flags set on earlier screens of
   * the same activity are read here.
   */
  private val viewModel by activityViewModels<PostCreationViewModel>()

  private lateinit var postApiService: ApiServiceHolder

  private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  /**
   * Registered while the fragment is constructed, since result launchers must be registered before
   * the fragment reaches the started state.
   */
  private val locationPickerLauncher =
      registerForActivityResult(
          ActivityResultContracts.StartActivityForResult(),
          LocationPickerResultCallback(this)
      )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses no longer pop the fragment directly. They post a navigation action id to
    // selectedIndex: the image editor for "IMAGE", otherwise the video cover screen.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      viewModel.selectedIndex.postValue(
          if (viewModel.imageType.value.equals("IMAGE")) {
            R.id.action_publishPostFragment_to_imageEditorFragment
          } else {
            R.id.action_publishPostFragment_to_videoCoverFragment
          }
      )
    }
    // Create ApiServiceHolder with API provider
    val apiProvider = ApplicationState.instance.apiService
    postApiService = ApiServiceHolder(apiProvider)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_publish_post, container, false)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setPresenter(this)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A null imageType compares unequal to "IMAGE", so it takes the imageBitmap branch, like a
    // video.
    binding.verifiedIcon.setImageBitmap(
        if (binding.viewModel!!.imageType.value.equals("IMAGE")) {
          binding.viewModel!!.thumbnail.value
        } else {
          binding.viewModel!!.imageBitmap.value
        }
    )
    // Links the suggestion view to the caption field and its layout.
    binding.suggestionView.bindTextField(
        binding.editView,
        binding.contentLayout
    )
    binding.notificationsBtn.setOnClickListener(HashtagButtonClickListener(this))
    binding.totalSubs.setOnClickListener(MentionButtonClickListener(this))
    binding.notifyImage.setOnClickListener(ClearLocationClickListener(binding))
  }

  override fun onDismiss() {
    // Submission is blocked only when isExclusive is true and isEnabled is not true, so a null
    // isExclusive submits.
    if (viewModel.isExclusive.value == true && viewModel.isEnabled.value != true) {
      Toast.makeText(requireContext(), R.string.accept_agreement, Toast.LENGTH_SHORT).show()
    } else {
      submitPost()
    }
  }

  /**
   * Returns the metadata value parsed as an Int, or 0 when the key is absent; a non-numeric value
   * makes toInt throw. The finally block frees the retriever even if setDataSource fails.
   */
  fun getMediaMetadataInt(uri: Uri, key: Int): Int {
    val retriever = MediaMetadataRetriever()
    try {
      retriever.setDataSource(ApplicationState.instance.baseContext, uri)
      return retriever.extractMetadata(key)?.toInt() ?: 0
    } finally {
      retriever.release()
    }
  }

  fun submitPost() {
    // The loading indicator is shown before any file work starts.
    viewModel.showLoading(R.string.loading, "")
    if (viewModel.imageType.value.equals("IMAGE")) {
      // For images, the edited bitmap is saved as both the post media and a thumbnail. Each saved
      // file whose EXIF rotation is non-zero is rotated before upload.
      viewModel.thumbnail.value?.let { bitmap ->
        val mediaUri = ImageHelper.saveBitmap(bitmap, ImageHelper.MediaVertical.POST, requireContext())
        val thumbUri = saveThumbnail(requireContext(), bitmap)
        mediaUri.path?.let { path ->
          if (getExifRotation(path) != 0) {
            rotateImageFile(path)
          }
        }
        thumbUri.path?.let { path ->
          if (getExifRotation(path) != 0) {
            rotateImageFile(path)
          }
        }
        uploadPost(mediaUri, thumbUri, false)
      }
    } else {
      // For videos, only the thumbnail is generated from the cover bitmap; the original imageUri
      // is uploaded as the media.
      viewModel.imageBitmap.value?.let { bitmap ->
        val thumbUri = saveThumbnail(requireContext(), bitmap)
        val mediaUri = viewModel.imageUri.value
        mediaUri?.let { uploadPost(it, thumbUri, true) }
      }
    }
  }

  fun uploadPost(
    mediaUri: Uri,
    mediaThumb: Uri,
    isVideo: Boolean,
  ) {
    val compositeDisposable = CompositeDisposable()
    // The URI's path is used directly as a filesystem path.
    val mediaFile = File(mediaUri.path)
    // Parts are positional: media, type, thumbnail, link URL, exclusive flag, video URL, width,
    // then height. Each non-null assertion throws if its value is unset.
    compositeDisposable.add(
        postApiService.apiService
                .getv2UploadServices()
                .createPost(
                    prepareFilePart("media", mediaFile, mediaFile.name, "multipart/form-data"),
                    createPartFromString(if (isVideo) "video" else "image"),
                    // The thumbnail part is sent under the media file's name.
                    prepareFilePart("thumbnail", File(mediaThumb.path), mediaFile.name, "multipart/form-data"),
                    createPartFromString(viewModel.linkUrl.value!!),
                    createPartFromString(if (viewModel.isExclusive.value!!) "1" else "0"),
                    createPartFromString(viewModel.videoUrl.value!!),
                    createPartFromString(if (isVideo) {
                      // Video width and height are read from the file's metadata; images always
                      // send "800" for both.
                      getMediaMetadataInt(mediaUri, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toString()
                    } else {
                      "800"
                    }),
                    createPartFromString(if (isVideo) {
                      getMediaMetadataInt(mediaUri, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toString()
                    } else {
                      "800"
                    }),
                )
                .flatMap { response -> PostCreationResponseMapper(viewModel.isExclusive.value!!).apply(response) as Single<Any> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PostCreationConsumer(this), PostErrorConsumer(this))
    )
  }

  fun prepareFilePart(
      partName: String,
      file: File,
      fileName: String,
      mediaType: String,
  ): MultipartBody.Part {
    // The file is streamed as the part body, and the separate fileName becomes the part's
    // filename.
    val requestFile = RequestBody.create(mediaType.toMediaTypeOrNull(), file)
    return MultipartBody.Part.createFormData(partName, fileName, requestFile)
  }

  /**
   * Text fields are sent with the same multipart/form-data media type as the files.
   */
  fun createPartFromString(description: String): RequestBody {
    return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), description)
  }

  /**
   * Builds the location picker intent with the map_key string and launches it with no launch
   * options.
   */
  override fun onAction() {
    val builder = LocationPickerActivity.Builder()
    builder.d = getString(R.string.map_key)
    builder.c = true
    builder.c()
    builder.b()
    builder.d()
    builder.b = false
    builder.e = true
    builder.f = false
    builder.g = false
    locationPickerLauncher.launch(builder.build(requireContext()), null)
  }

  companion object {
    const val DEFAULT_MODE = 0
  }

  /**
   * Appends to the end of the current caption and moves the cursor there, so "Hi " plus "#tag"
   * gives "Hi #tag" with the selection at 7.
   */
  fun appendToCaption(text: String) {
    val positionCursor = binding.editView.text.toString()
    val updatedCaption = "$positionCursor$text"
    binding.editView.setText(updatedCaption)
    binding.editView.setSelection(updatedCaption.length)
  }
}
