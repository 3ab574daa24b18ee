/*
 * Previews a picked image or video and sends it into a conversation. onViewCreated first copies
 * the conversation id, media path and video flag from the navigation args into the view model,
 * then builds a player and wires the close and send buttons. Send starts an upload and observes
 * the returned LiveData to navigate back to the conversation. The video flag and speed text are
 * observed to drive the player and progress display. The player lives until onDestroy, not
 * onDestroyView.
 */
package com.selrevel.chat.conversation

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding2.MisabexUploadBindingBase
import app.chat.listeners.NavigateToConversationObserver
import app.chat.listeners.UploadMediaFragmentArgs
import app.chat.listeners.UploadMediaNavigationClickListener
import app.chat.listeners.UploadPlayerObserver
import app.chat.listeners.UploadProgressObserver
import app.anim.setThrottledClick
import com.google.android.exoplayer2.ExoPlayer

class ChatUploadMediaFragment : Hilt_ChatUploadMediaFragment() {
	private val viewModel: ChatUploadMediaViewModel by viewModels()
	private val navArgs: UploadMediaFragmentArgs by navArgs()
	val args: UploadMediaFragmentArgs
		get() = navArgs

	/**
	 * Rebuilt on every onViewCreated and released in onDestroy, so it can outlive a destroyed
	 * view.
	 */
	lateinit var player: ExoPlayer
	lateinit var binding: MisabexUploadBindingBase
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding =
			MisabexUploadBindingBase.inflate(layoutInflater)

		binding.setViewModel(viewModel)
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Must run before any send click: uploadMedia reads the lateinit conversationId and
		// mediaPath and would throw if they were unset.
		viewModel.apply {
			this.conversationId = args.convId
			this.mediaPath = args.mediaToUpload
			this.isVideo.value = args.isVideo
		}

		// When the view is recreated on the same fragment instance, the previous player is
		// released before being replaced.
		if (this::player.isInitialized) player.release()
		player = ExoPlayer.Builder(requireContext()).build()

		// The URI is set on the image view whether or not the media is a video.
		binding.mediaImage.setImageURI(Uri.parse(args.mediaToUpload))

		binding.closeButton.setOnClickListener(UploadMediaNavigationClickListener(this))

		binding.send.setThrottledClick {

			Log.d("Upload", "Clicked Send")
			// Each click starts a new upload and observes a new LiveData, scoped to the view's
			// lifecycle.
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
