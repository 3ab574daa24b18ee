/*
 * Shows one chat media item full screen, either as a video in an ExoPlayer or as an image loaded
 * with Glide. The video flag in the navigation args decides which of the two view groups stays
 * visible. For video, the player is built, attached to both the player view and the control view,
 * given the media URI and started. It is held in a field until onDestroyView stops, releases and
 * clears it.
 */
package com.selrevel.chat.conversation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.binding2.VideoPlayerBaseBinding
import app.chat.listeners.ChatMediaDetailFragmentArgs
import app.chat.listeners.MediaDetailBackClickListener
import app.chat.listeners.MediaDetailPlayerListener
import app.anim.hide
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class ChatMediaDetailFragment : Fragment() {
	private val navArgs: ChatMediaDetailFragmentArgs by navArgs()
	private val args: ChatMediaDetailFragmentArgs
		get() = navArgs

	/**
	 * Non-null only between onViewCreated for a video and the next onDestroyView.
	 */
	private var player: ExoPlayer? = null
	lateinit var binding: VideoPlayerBaseBinding
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding =
			VideoPlayerBaseBinding.inflate(layoutInflater)
		this.binding = binding

		// Lets LiveData bound in the layout follow the view's lifecycle rather than the
		// fragment's.
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		player?.stop()
		player?.release()
		player = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.closeButton.setOnClickListener(MediaDetailBackClickListener(this))

		if (args.isVideo) {
			binding.mediaImage.hide()
			val player = ExoPlayer.Builder(requireContext()).build()
			binding.playerView.player = player

			binding.playerControlView.setPlayer(player)

			binding.playerView.setPlayer(player)

			val mediaItem: MediaItem = MediaItem.fromUri(args.media)

			player.setMediaItem(mediaItem)

			player.setPlayWhenReady(true)

			// Seeks to the first window at position 0; setMediaItem leaves exactly one item, so
			// playback starts at its beginning.
			player.seekTo(defaultIndex, 0)

			// prepare runs after the item is set, so buffering starts on it, and playWhenReady
			// makes playback begin as soon as it is ready.
			player.prepare()

			// Kept so onDestroyView can stop and release it; for images it stays null and both calls
			// are skipped.
			this.player = player

			player.addListener(MediaDetailPlayerListener(this@ChatMediaDetailFragment))
		} else {
			binding.videoGroup.hide()
			// The media string is parsed as a URI and loaded straight into the image view; no
			// player is created on this path.
			Glide
				.with(requireContext())
				.load(Uri.parse(args.media))
				.into(binding.mediaImage)
		}
	}

	companion object {
		const val defaultIndex = 0
	}
}
