package com.selrevel.ui.aldatro.editpost.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.EditPostBinding
import app.editor.callback.EditorCallback
import com.adevinta.leku.LocationPickerActivity
import com.selrevel.R
import com.selrevel.ui.aldatro.editpost.viewmodel.EditPostViewModel
import ui.aldatro.editpost.listeners.EditPostStatusObserver
import ui.aldatro.editpost.listeners.LocationResultCallback

/**
 * Edits a published post: its text, whether it is for subscribers only, and saves it through
 * EditPostViewModel. Opened from the post menus with createEditPostIntent.
 */
class EditPostActivity : Hilt_EditPostActivity() {

    lateinit var binding: EditPostBinding

    val viewModel: EditPostViewModel by viewModels()

    /** The location picker; the place picked becomes the post's location (the view model's caption). */
    @Suppress("UNCHECKED_CAST")
    private val locationPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LocationResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_post)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setListener(object : EditorCallback {
            // The location line opens the location picker.
            override fun onStart() = locationPicker.launch(LocationPickerActivity.Builder().build(this@EditPostActivity))

            // The save button.
            override fun onStop() = viewModel.publish()
        })
        if (savedInstanceState == null) {
            viewModel.postId.value = intent.getIntExtra(EXTRA_POST_ID, 0)
            viewModel.title.value = intent.getStringExtra(EXTRA_CAPTION).orEmpty()
            viewModel.isPublic.value = intent.getBooleanExtra(EXTRA_EXCLUSIVE, false)
        }
        viewModel.publishStatus.observe(this, EditPostStatusObserver(this))
    }

    /** Puts "#" or "@" at the cursor of the caption, so the suggestions start. */
    fun insertSymbol(symbol: String) {
        val edit = binding.captionEdit
        edit.text.insert(edit.selectionStart.coerceAtLeast(0), symbol)
    }

    fun showDialog(dialog: AlertDialog) {
        dialog.show()
    }

    companion object {
        private const val EXTRA_POST_ID = "post_id"
        private const val EXTRA_CAPTION = "caption"
        private const val EXTRA_IMAGE = "image"
        private const val EXTRA_VIDEO = "is_video"
        private const val EXTRA_EXCLUSIVE = "is_exclusive"

        /** [extra] is the callers' sixth value (the feed's save word, the profile's video URL, the search's scheduled time); the save control keeps its own word. */
        @JvmStatic
        fun createEditPostIntent(context: Context, postId: Int, caption: String, image: String, isVideo: Boolean, extra: String?, isExclusive: Boolean): Intent =
            Intent(context, EditPostActivity::class.java)
                .putExtra(EXTRA_POST_ID, postId)
                .putExtra(EXTRA_CAPTION, caption)
                .putExtra(EXTRA_IMAGE, image)
                .putExtra(EXTRA_VIDEO, isVideo)
                .putExtra(EXTRA_EXCLUSIVE, isExclusive)
    }
}
