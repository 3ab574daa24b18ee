/*
 * Builds the navigation actions out of the chat camera screen. Each action is a NavDirections
 * holding its action id and the arguments for its destination. The private constructor and the
 * private data classes leave the companion's two factory functions as the only way to get one.
 */
package com.selrevel.chat.cameraandpicker

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

/** The chat camera's navigation actions, as the navigation graph's directions class gives them. */
class CameraFragmentDirections private constructor() {

    private data class ActionChatCameraFragmentToMediaSelectorFragment(val convId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_chatCameraFragment_to_mediaSelectorFragment

        /**
         * Each read builds a new Bundle, holding convId under "conv_id".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("conv_id", convId) }
    }

    private data class ActionChatCameraFragmentToChatUploadMediaFragment(
        val mediaToUpload: String,
        val convId: String,
        val isVideo: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_chatCameraFragment_to_chatUploadMediaFragment

        /**
         * Each read builds a new Bundle with the three values under fixed keys. Because these are
         * data classes, two directions with equal values compare equal.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("media_to_upload", mediaToUpload)
                putString("conv_id", convId)
                putBoolean("is_video", isVideo)
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never see the private class.
         */
        fun actionChatCameraFragmentToMediaSelectorFragment(convId: String): NavDirections =
            ActionChatCameraFragmentToMediaSelectorFragment(convId)

        fun actionChatCameraFragmentToChatUploadMediaFragment(
            mediaToUpload: String,
            convId: String,
            isVideo: Boolean
        ): NavDirections = ActionChatCameraFragmentToChatUploadMediaFragment(mediaToUpload, convId, isVideo)
    }
}
