/*
 * Previews a photo or video chosen for a story and lets the user post it, close the screen or save
 * a copy on the device. onCreate copies the intent's media location into the view model and asks
 * detectMediaType which path to take. It then shows the image through Glide, or builds an
 * ExoPlayer and keeps it in player. The two post buttons set storyType before calling createStory,
 * and the view model's loading, published, publishFailed and thumbnail values are passed to
 * observer classes that each receive this activity. releasePlayerAndFinish stops playback, and
 * onDestroy releases the player.
 */
package com.selrevel.refactor.stories.publish

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.StoriesPublishBinding
import app.stories.publish.CancelStoryClickListener
import app.stories.publish.TouchBlockObserver
import app.stories.publish.PublishPlayerListener
import app.stories.publish.SaveBitmapObserver
import app.stories.publish.StoriesPublishDoneObserver
import app.stories.publish.UploadErrorObserver
import app.anim.setThrottledClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

@AndroidEntryPoint
class StoriesPublishActivity : Hilt_StoriesPublishActivity() {

    /**
     * Assigned at the start of onCreate; the player methods below read playerView through it, so
     * they need onCreate to have run first.
     */
    lateinit var binding: StoriesPublishBinding
    val viewModel: StoriesPublishViewModel by viewModels()
    private var playWhenReady = true
    /**
     * Stays null on the photo path; on the video path it holds the same player that is attached to
     * playerView, so onDestroy can release it.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Declared lateinit, so it must be assigned before anything reads it.
     */
    lateinit var cancelDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_stories_publish, null, false)
        setContentView(binding.root)

        with(binding) {
            viewModel = this@StoriesPublishActivity.viewModel
            lifecycleOwner = this@StoriesPublishActivity

            // The whole setup hangs on the "image_file" extra; a missing or empty value makes the
            // activity call finish().
            if(intent.getStringExtra("image_file").isNullOrEmpty().not()) {
                // caption gets the raw string, and the image path uses this same value as the
                // Glide load source.
                this@StoriesPublishActivity.viewModel.caption.value = intent.getStringExtra("image_file")
                // The parsed Uri form is what the player, the video copy and the photo download
                // read.
                this@StoriesPublishActivity.viewModel.mediaUri.value = intent.getStringExtra("image_file")?.let { Uri.parse(it) }
            } else {
                finish()
            }

            // A true result takes the image path; anything else is treated as video.
            if( this@StoriesPublishActivity.viewModel.detectMediaType()){
                val requestBuilder = Glide.with(this@StoriesPublishActivity)
                    .asBitmap()
                    .load(this@StoriesPublishActivity.viewModel.caption.value)
                requestBuilder.into(object: SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        previewImage.setImageBitmap(bitmap)

                        // Landscape images are shown whole, portrait ones fill the preview
                        if(bitmap.width >= bitmap.height) {
                            // For example, a 1000 by 1000 bitmap passes the >= test and is also
                            // shown whole.
                            previewImage.scaleType = ImageView.ScaleType.FIT_CENTER
                        } else {
                            previewImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    }

                })
            } else {
                this@StoriesPublishActivity.viewModel.getDurationAndThumb()

                // Built on the application instance from ApplicationState rather than on this
                // activity.
                val tempPlayer = SimpleExoPlayer.Builder(ApplicationState.instance).build()
                playerView.player = tempPlayer
                val mediaSource = MediaItem.fromUri(this@StoriesPublishActivity.viewModel.mediaUri.value.toString())
                tempPlayer.setMediaItem(mediaSource)
                tempPlayer.playWhenReady = true
                // This assignment overrides the one above, so the field's value decides whether
                // playback starts at once.
                tempPlayer.playWhenReady = playWhenReady
                // Window 0 at position 0 makes playback start from the beginning once prepare
                // loads the item.
                tempPlayer.seekTo(0, 0)
                tempPlayer.prepare()
                this@StoriesPublishActivity.player = tempPlayer

                tempPlayer.addListener(PublishPlayerListener(this@StoriesPublishActivity))
            }

            // The current user's avatar, cropped to a circle, fills thumbnailImage.
            Glide.with(this@StoriesPublishActivity)
                .load(ApplicationState.instance.preferences.user.attributes.avatar)
                .circleCrop()
                .into(thumbnailImage)

            closeButton.setOnClickListener(CancelStoryClickListener(this@StoriesPublishActivity))

            normal.setThrottledClick {
                // storyType has to be set before createStory runs so the request carries the
                // chosen type. The normal button sends 0 and the exclusive button sends 1.
                this@StoriesPublishActivity.viewModel.storyType.value = 0
                this@StoriesPublishActivity.viewModel.createStory()
            }

            exclusive.setThrottledClick {
                this@StoriesPublishActivity.viewModel.storyType.value = 1
                this@StoriesPublishActivity.viewModel.createStory()
            }

            download.setThrottledClick {
                if( this@StoriesPublishActivity.viewModel.detectMediaType() ){
                    this@StoriesPublishActivity.viewModel.mediaUri.value?.let { contentUri ->
                        val bitmap = MediaStore.Images.Media.getBitmap(this@StoriesPublishActivity.contentResolver, contentUri)
                        // The name is unique per millisecond, for example Selrevel-1700000000000.
                        saveBitmapToFile(this@StoriesPublishActivity, bitmap, "Selrevel-${System.currentTimeMillis()}")
                    }

                    Toast.makeText(this@StoriesPublishActivity.applicationContext, "Photo Saved", Toast.LENGTH_LONG).show()
                } else {
                    // Copy the video into the cache first, then into the public pictures folder
                    val contentUri = this@StoriesPublishActivity.viewModel.mediaUri.value!!
                    // Example: a type of "video/mp4" maps to the extension "mp4" and gives
                    // temp_file.mp4. An unknown type yields a null extension and the plain name
                    // temp_file.
                    val mimeType = this@StoriesPublishActivity.contentResolver.getType(contentUri)
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    val fileExtension = mimeTypeMap.getExtensionFromMimeType(mimeType)
                    val fileName = "temp_file"+(if(fileExtension != null) ".${fileExtension}" else "")
                    // Each download reuses the same cache name. createNewFile leaves an existing
                    // file in place, and FileOutputStream truncates it, so the previous copy is
                    // overwritten.
                    val myExternalFile = File(this@StoriesPublishActivity.cacheDir, fileName)
                    myExternalFile.createNewFile()

                    try{
                        FileOutputStream(myExternalFile).use { fileOutputStream ->
                            val inputStream = this@StoriesPublishActivity.contentResolver.openInputStream(contentUri)
                            // If the resolver returns no stream, the cache file stays empty and
                            // the flow goes on.
                            if (inputStream != null) {
                                copyStream(inputStream, fileOutputStream)
                            }
                            fileOutputStream.flush()
                        }
                    } catch (e: Exception){
                        // Any failure while writing the cache copy shows a toast and leaves the
                        // click handler, which skips the public copy.
                        e.printStackTrace()
                        Toast.makeText(this@StoriesPublishActivity.applicationContext, "Video could not be saved", Toast.LENGTH_LONG).show()
                        return@setThrottledClick
                    }

                    val folder = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES+File.separator+"Selrevel"
                    )
                    // copyTo creates missing parent folders and overwrites an existing target. The
                    // name always ends in .mp4, whatever extension the cache file got.
                    myExternalFile.copyTo(
                        File(
                            folder,
                            "Selrevel-${System.currentTimeMillis()}.mp4"
                        ), true)

                    Toast.makeText(this@StoriesPublishActivity.applicationContext, "Video Saved", Toast.LENGTH_LONG).show()
                }
            }

            // Each observer gets the activity, so it can act on the screen when loading, publish
            // success, publish failure or a thumbnail arrives.
            this@StoriesPublishActivity.viewModel.loading.observe(this@StoriesPublishActivity, TouchBlockObserver(this@StoriesPublishActivity))
            this@StoriesPublishActivity.viewModel.published.observe(this@StoriesPublishActivity, StoriesPublishDoneObserver(this@StoriesPublishActivity))
            this@StoriesPublishActivity.viewModel.publishFailed.observe(this@StoriesPublishActivity, UploadErrorObserver(this@StoriesPublishActivity))
            this@StoriesPublishActivity.viewModel.thumbnail.observe(this@StoriesPublishActivity, SaveBitmapObserver(this@StoriesPublishActivity))

            shareButton.setThrottledClick {
            }
        }
    }

    fun releasePlayerAndFinish(){
        // The safe calls make this a no-op on the photo path, where no player is attached. The
        // player is only stopped and rewound here and is released later in onDestroy.
        binding.playerView.player?.playWhenReady = false
        binding.playerView.player?.stop()
        binding.playerView.player?.seekTo(0)
        finish()
    }

    override fun onDestroy() {
        // The view is detached first so it never holds a released player; clearing the field
        // afterwards keeps a second release from going through it.
        binding.playerView.player = null
        player?.release()
        player = null
        super.onDestroy()
    }

    /** Saves the photo as a JPEG in the public Pictures/Selrevel folder, where the video branch saves too. */
    private fun saveBitmapToFile(context: Context, bitmap: Bitmap, name: String) {
        // mkdirs does nothing when the folder already exists. The JPEG is written at quality 100,
        // and use closes the stream even if compress throws.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "Selrevel")
        folder.mkdirs()
        FileOutputStream(File(folder, "$name.jpg")).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    private fun copyStream(input: InputStream, output: OutputStream) {
        // Only the input stream is closed here; the caller's use block closes the output.
        input.use { it.copyTo(output) }
    }
}
