/*
 * Rebuilds the stage list. It hides the list when the room has no stage users and attaches a fresh
 * StageAdapter built with the view model's stage count. It then fills the adapter with the room's
 * stage users, deduplicated by id (the first occurrence is kept) and ordered by
 * AgoraUserRoleOrderComparator.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.animation.love.StageAdapter
import app.lantaren.listeners.AgoraUserRoleOrderComparator

class ShowStageAction(private val fragment: LantaRenWithServiceFragment) : () -> Unit {
    override fun invoke() {
        // Show who is on stage or not.
        fragment.binding!!.guideContent.commentsList.visibility =
            when (fragment.getRoom().stage_users.isEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        // stageCount.value must already be set before this runs, or the non-null assertion throws.
        fragment.agoraEngine = StageAdapter(
            fragment, fragment.getSessionUser().id,
            fragment.lantaRenViewModel.stageCount.value!!,
            fragment
        )
        (fragment.binding!!.guideContent.commentsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        fragment.binding!!.guideContent.commentsList.adapter = fragment.agoraEngine
        fragment.agoraEngine
            ?.setUsers(
                fragment.getRoom()
                    .stage_users
                    .distinctBy { user -> user.id }
                    .sortedWith(AgoraUserRoleOrderComparator())
            )
        fragment.binding!!.guideContent.commentsList.isNestedScrollingEnabled = false
    }
}
