package com.selrevel.refactor.ixnenor.lantaren

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.animation.love.StageAdapter
import app.lantaren.listeners.AgoraUserRoleOrderComparator

/**
 * Rebuilds the stage list. It is hidden when nobody is on stage, and a fresh adapter is installed
 * each time.
 */
class ShowStageAction(private val fragment: LantaRenWithServiceFragment) : () -> Unit {
    override fun invoke() {
        // Show who is on stage or not.
        fragment.binding.guideContent.scrollView.visibility =
            when (fragment.room.stage_users.isEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        // stageCount must already hold a value, or the !! throws.
        fragment.agoraEngine = StageAdapter(
            fragment, fragment.sessionUser.id,
            fragment.lantaRenViewModel.stageCount.value!!,
            fragment
        )
        (fragment.binding.guideContent.scrollView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        fragment.binding.guideContent.scrollView.adapter = fragment.agoraEngine
        // Repeated ids are dropped before sorting by role order, keeping the first occurrence. For
        // example, ids 5, 3, 5 give two entries.
        fragment.agoraEngine
            ?.setUsers(
                fragment.room
                    .stage_users
                    .distinctBy { user -> user.id }
                    .sortedWith(AgoraUserRoleOrderComparator())
            )
        fragment.binding.guideContent.scrollView.isNestedScrollingEnabled = false
    }
}
