package com.selrevel.ui.aldatro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.MediaNavBinding
import app.post.PostCreationViewModel
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint
import ui.aldatro.listeners.NavDestinationObserver

/**
 * Host of the creation flow ("aldatro"): a nav host over the media picker and the editing, trim,
 * cover and publish screens. The screens share the activity's PostCreationViewModel and move the
 * flow on by posting an action id to its selectedIndex. The "flow" extra says what is made:
 * "post", "camp", "avatar" or "cover"; the caller gets RESULT_OK once the upload has succeeded.
 */
@AndroidEntryPoint
class AldaTroActivity : Hilt_AldaTroActivity() {

    lateinit var binding: MediaNavBinding

    val viewModel: PostCreationViewModel by viewModels()

    val flow: String
        get() = intent.getStringExtra(EXTRA_FLOW) ?: "post"

    val roomName: String?
        get() = intent.getStringExtra(EXTRA_ROOM_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_picker)
        binding.lifecycleOwner = this
        viewModel.selectedIndex.observe(this, NavDestinationObserver(this))
    }

    /**
     * Ends an upload: success returns RESULT_OK (with resultData, if any) to the caller; a failure
     * shows errorMessage, or the generic error, and keeps the flow open.
     */
    fun onUploadFinished(isSuccess: Boolean, errorMessage: String? = null, resultData: Intent? = null) {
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
