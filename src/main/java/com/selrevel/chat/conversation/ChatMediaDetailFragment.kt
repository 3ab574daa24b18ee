package com.selrevel.chat.conversation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.app.chat.binding.FragmentChatMediaDetailBinding
import app.chat.listeners.ChatMediaDetailFragmentArgs
import app.chat.listeners.MediaDetailBackClickListener
import app.chat.listeners.MediaDetailPlayerListener
import com.app.ui.extensions.hide
import com.bumptech.glide.Glide
import t.q.a.c.a2
import t.q.a.c.q1

class ChatMediaDetailFragment : Fragment() {
	private val navArgs: ChatMediaDetailFragmentArgs by navArgs()
	private val args: ChatMediaDetailFragmentArgs
		get() = navArgs

	private var player: q1? = null
	private lateinit var binding: FragmentChatMediaDetailBinding
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding =
			FragmentChatMediaDetailBinding.inflate(layoutInflater)
		this.binding = binding

		// Bound values follow the view's lifecycle, not the fragment's.
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.closeButton.setOnClickListener(MediaDetailBackClickListener(this))

		// isVideo decides which of the two views stays; the other is hidden, and only the video
		// path creates a player.
		if (args.isVideo) {
			hide(binding.mediaImage)
			val player = q1.b(requireContext()).a()
			binding.playerView.player = player

			binding.playerControlView.setPlayer(player)

			binding.playerView.setPlayer(player)

			val mediaItem: a2 = a2.c(args.media)

			player.E(mediaItem)

			player.q(true)

			player.C(defaultIndex, 0)

			player.b()

			// Kept so onDestroy can stop and release it; for images it stays null and both calls
			// are skipped.
			this.player = player

			player.P(MediaDetailPlayerListener(this@ChatMediaDetailFragment))
		} else {
			hide(binding.videoGroup)
			Glide
				.with(requireContext())
				.load(Uri.parse(args.media))
				.into(binding.mediaImage)
		}
	}

	companion object {
		private const val defaultIndex = 0
	}

	override fun onDestroy() {
		super.onDestroy()
		player?.stop()
		player?.release()
	}
}
