/*
 * Vertical playlist section with a header title, a "view all" footer and a SoundclipAdapter.
 * Callers set the title, toggle the header and footer separately, wire the footer tap to a
 * callback and reset the adapter's media player.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.selrevel.R

import app.databinding.ListWithHeaderBinding
import app.misabex.adapters.SoundclipAdapter
import app.discover.feed2.PlaylistViewAllListener
import app.anim.hide
import app.anim.show

class CustomViewPlaylistHomeSectionVertical @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	var binding: ListWithHeaderBinding =
		DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.custom_view_playlist_home_section_vertical,
			this, true
		)

	/**
	 * Assigned from outside; resetAdapter is the only method here that uses it, and it checks
	 * isInitialized first.
	 */
	lateinit var adapterVertical: SoundclipAdapter
	var onItemClicked: (() -> Unit)? = null

	fun setTitleVertical(title: String) {
		binding.headerText.text = title
	}

	fun setTitleVisibility(isVisible: Boolean) {
		if (isVisible) {
			binding.headerText.show()
		} else {
			binding.headerText.hide()
		}
	}

	fun setViewAllVisibility(isVisible: Boolean) {
		if (isVisible) {
			binding.footerText.show()
		} else {
			binding.footerText.hide()
		}
	}

	fun resetAdapter() {
		// The adapter may not have been set yet
		if (::adapterVertical.isInitialized) {
			// Calls reset on the adapter's mediaPlayer; when no adapter has been assigned,
			// resetAdapter does nothing.
			adapterVertical.mediaPlayer.reset()
		}
	}

	fun setOnViewAllClick(onViewAllClick: () -> Unit) {
		// Each call installs a new PlaylistViewAllListener wrapping the callback, replacing any
		// earlier one.
		binding.footerText.setOnClickListener(PlaylistViewAllListener(onViewAllClick))
	}

	companion object {
		const val DEFAULT_COUNT = 0
	}
}
