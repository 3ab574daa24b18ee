/*
 * Shows the YouTube-link screen and binds its layout to a view model owned by the activity. Each
 * time the screen resumes, a valid YouTube URL on the clipboard is placed into the link field.
 * That starts the view model's link observer, and UI reactions to its state are handed to observer
 * classes tied to the view lifecycle.
 */
package com.selrevel.ui.fanbasepluscreation.ytlink

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.YoutubeLinkBinding
import com.selrevel.R
import app.selrevel.ytlink.listeners.ClearInputClickListener
import app.selrevel.ytlink.listeners.TitleErrorObserver
import app.selrevel.ytlink.listeners.ValidStatusObserver
import app.selrevel.ytlink.listeners.YtLinkStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YoutubeLinkFragment : Hilt_YoutubeLinkFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to the host activity, so the entered link and fetched data survive when this fragment
     * is recreated.
     */
    val viewModel by activityViewModels<YTLinkViewModel>()
    lateinit var binding: YoutubeLinkBinding
    private lateinit var clipboard: ClipboardManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_youtube_link, container, false)
        binding.ytLinkViewModel = viewModel
        // Bound expressions stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate so it already exists when onResume reads it.
        clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onResume() {
        super.onResume()
        // If there is no clip or no text, Kotlin's nullable toString gives "null", which fails
        // isValidLink because it has no YouTube host.
        val copiedText =
            clipboard.primaryClip?.getItemAt(0)?.text.toString()
        val isPlainText =
            clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!
                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
        if (isPlainText && viewModel.isValidLink(copiedText)) {
            // Overwrites whatever the user typed on every resume while the clipboard still holds a
            // valid link.
            viewModel.link.value = copiedText
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.thumbnailImage.setOnClickListener(
            ClearInputClickListener(
                this
            )
        )
        // These observers are removed automatically when the view is destroyed, unlike the view
        // model's observeForever registrations.
        viewModel.validStatus.observe(
            viewLifecycleOwner,
            ValidStatusObserver(
                this
            )
        )
        viewModel.isPublishEnabled.observe(
            viewLifecycleOwner,
            TitleErrorObserver(
                this
            )
        )
        viewModel.state.observe(viewLifecycleOwner, YtLinkStateObserver(this))
    }
}
