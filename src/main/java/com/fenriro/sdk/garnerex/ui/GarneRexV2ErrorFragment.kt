/*
 * Shows the audio browser's error screen and can replace the layout's default unavailable text
 * with the message carried by an error action. newInstance stores the action as a parcelable
 * argument, onCreate reads it back, and onViewCreated applies the text once the view exists.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentGarneRexV2ErrorBinding
import com.selrevel.R

class GarneRexV2ErrorFragment : Fragment(R.layout.fragment_audio_browser_v2_error) {

    companion object {
        private const val ARG_ACTION = "arg_action"

        fun newInstance(action: AudioContentAction) = GarneRexV2ErrorFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_ACTION, action) }
        }
    }

    private val binding by viewBinding(FragmentGarneRexV2ErrorBinding::bind)
    private var action: AudioContentAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        action = arguments?.getParcelable(ARG_ACTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = (action as? AudioContentAction.Error)?.text
        // An action of another type, or an error whose text is null or empty, leaves the layout's
        // default text in place.
        if (!message.isNullOrEmpty()) {
            binding.audioUnavailableText.text = message
        }
    }
}
