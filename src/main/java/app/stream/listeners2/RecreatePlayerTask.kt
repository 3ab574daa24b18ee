/*
 * Replaces the fragment's player view with a new one. The stream is first marked paused and the
 * view model is told to wait for recovery at the end. The shared playerListener is taken off the
 * old player before release and added to the new player before configurePlayer runs, so only one
 * player reports to it at a time. The new view fills its parent with FILL resizing and has its
 * controls turned off.
 */
package app.stream.listeners2

import android.view.ViewGroup
import com.amazonaws.ivs.player.PlayerView
import com.amazonaws.ivs.player.ResizeMode
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import app.anim.hide
import ly.img.android.pesdk.utils.ThreadUtils

class RecreatePlayerTask(val fragment: ViewPagerStreamViewItemFragment) : ThreadUtils.b() {
    override fun run() {
        // With no context, as when the fragment is detached, the method returns before anything is
        // torn down.
        fragment.context ?: return
        fragment.viewModel.updateStreamState("paused")
        fragment.playerView?.player?.removeListener(fragment.playerListener)
        fragment.binding.run {
            iLoading.root.hide()
        }
        fragment.playerView?.player?.release()
        fragment.binding.rootLinear.removeView(fragment.playerView)
        fragment.playerView = null
        val context = fragment.context ?: fragment.requireContext()
        PlayerView(context).also {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.layoutParams = params
            it.resizeMode = ResizeMode.FILL
            fragment.binding.rootLinear.addView(it)
            fragment.playerView = it
            it.player?.addListener(fragment.playerListener)
        }
        fragment.configurePlayer()
        fragment.playerView?.setControlsEnabled(false)
        val viewModel = fragment.viewModel
        viewModel.waitingForRecovery()

    }
}
