/*
 * Shows the screen for when there is no music to choose, reading the host activity's intent extras
 * to decide which texts to show. Tapping the container requests storage read permission and then
 * opens the audio extractor. Tapping the thumbnail or pressing back closes the activity through
 * finishWithResult, which hands back the last provided track when there is one. The host must be a
 * FlicksAudioActivity, and a PermissionsActivity for the permission path.
 */
package com.selrevel.refactor.misabex.soundclip.selector.temporary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.ThumbnailBinding
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackType
import com.selrevel.R
import com.selrevel.refactor.ixnenor.utils.PermissionsActivity
import com.selrevel.refactor.ixnenor.utils.PermissionsManager
import com.selrevel.refactor.misabex.soundclip.FlicksAudioActivity

class NoMusicImportAudioFragment : Fragment() {
    lateinit var binding: ThumbnailBinding

    /**
     * Created on the first container tap, not at attach time, so a host of the wrong type only
     * fails when permission is first requested.
     */
    private val permissionManager by lazy {
        if (activity == null) {
            throw IllegalArgumentException("The fragment should have an activityRef to be able to handle permissions.")
        } else if (activity !is PermissionsActivity) {
            throw IllegalArgumentException("The fragment should be in a PermissionsActivity for permissions to work.")
        } else {
            PermissionsManager(activity as PermissionsActivity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.no_music_import_audio_fragment, container, false)

        // The status text shows only when the track type is "ALL" and a last provided track
        // exists, for example type ALL with a track present. Every other combination shows the
        // title and detail texts.
        if (!hasTrackTypeFilter() && hasLastProvidedTrack()) {
            binding.statusText.visibility = View.VISIBLE

            binding.titleText.visibility = View.GONE
            binding.detailText.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.GONE

            binding.titleText.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
        }

        binding.thumbnail.setOnClickListener {
            finishWithResult()
        }

        binding.container.setOnClickListener {
            // Navigation to the extractor is the first callback in both this call and the nested
            // one, and the second callbacks do nothing.
            permissionManager.askPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                { findNavController().navigate(R.id.action_noMusicImportAudio_to_misabexAudioExtractorFragment) },
                {},
                {
                    // Ask once more for storage access before opening the extractor
                    permissionManager.askPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        { findNavController().navigate(R.id.action_noMusicImportAudio_to_misabexAudioExtractorFragment) },
                        {},
                        {}
                    )
                }
            )
        }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed, and
        // back presses close the activity instead of popping the nav stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun finishWithResult() {
        if(hasTrackTypeFilter() && !hasLastProvidedTrack()) {
            activity?.finish()
        }

        // The result is set only when a last provided track exists, and that same TrackData is
        // returned with RESULT_OK under EXTRA_RESULT_TRACK_DATA. Without a track the activity
        // finishes with no result set.
        if(hasLastProvidedTrack()) {
            val trackData = (requireActivity() as FlicksAudioActivity).intent
                .extras?.get("EXTRA_LAST_PROVIDED_TRACK") as TrackData

            val resultIntent = Intent()
            resultIntent.putExtra("EXTRA_RESULT_TRACK_DATA", trackData)
            activity?.setResult(Activity.RESULT_OK, resultIntent)
        }

        activity?.finish()
    }

    fun hasTrackTypeFilter(): Boolean {
        // EXTRA_TRACK_TYPE must be present, because the cast to a non-null TrackType throws when
        // the extras or the value are null.
        return ((requireActivity() as FlicksAudioActivity).intent
            .extras?.get("EXTRA_TRACK_TYPE") as TrackType)
            .name != "ALL"
    }

    fun hasLastProvidedTrack(): Boolean {
        return (requireActivity() as FlicksAudioActivity).intent
            .extras?.get("EXTRA_LAST_PROVIDED_TRACK") != null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
