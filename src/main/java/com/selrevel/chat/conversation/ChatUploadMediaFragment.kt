package com.selrevel.chat.conversation

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.app.chat.binding.FragmentChatUploadMediaBinding
import app.chat.listeners.NavigateToConversationObserver
import app.chat.listeners.UploadMediaFragmentArgs
import app.chat.listeners.UploadMediaNavigationClickListener
import app.chat.listeners.UploadPlayerObserver
import app.chat.listeners.UploadProgressObserver
import com.app.ui.extensions.setThrottledClickListener
import t.q.a.c.q1

class ChatUploadMediaFragment : Hilt_ChatUploadMediaFragment() {
	private val viewModel: ChatUploadMediaViewModel by viewModels()
	private val navArgs: UploadMediaFragmentArgs by navArgs()
	private val args: UploadMediaFragmentArgs
		get() = navArgs

	private lateinit var player: q1
	private lateinit var binding: FragmentChatUploadMediaBinding
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding =
			FragmentChatUploadMediaBinding.inflate(layoutInflater)

		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Must run before send can be clicked: uploadMedia reads the lateinit conversationId and
		// mediaPath. Setting isVideo here means UploadPlayerObserver gets the value as soon as it
		// observes below.
		viewModel.apply {
			this.conversationId = args.convId
			this.mediaPath = args.mediaToUpload
			this.isVideo.value = args.isVideo
		}

		// onDestroy stops and releases this without a check, so it has to be assigned before then.
		player = q1.b(requireContext()).a()

		binding.mediaImage.setImageURI(Uri.parse(args.mediaToUpload))

		binding.closeButton.setOnClickListener(UploadMediaNavigationClickListener(this))

		// Every click that gets through starts its own upload and attaches a new observer to its
		// result.
		binding.send.setThrottledClickListener {

			Log.d("Upload", "Clicked Send")
			viewModel.uploadMedia().observe(viewLifecycleOwner, NavigateToConversationObserver(this))
		}

		// Upload Video
		viewModel.isVideo.observe(viewLifecycleOwner, UploadPlayerObserver(this))

		// Upload Progress
		viewModel.speedText.observe(viewLifecycleOwner, UploadProgressObserver(this))
	}

	override fun onDestroy() {
		super.onDestroy()
		player.stop()
		player.release()
	}
}
