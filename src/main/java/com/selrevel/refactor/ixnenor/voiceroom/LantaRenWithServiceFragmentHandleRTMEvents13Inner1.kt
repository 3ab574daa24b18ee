/*
 * Records an emoji sent to a user and plays its animation. After sorting the stage users, it
 * stamps the emoji and the current time on the stage user with that id, or otherwise on the
 * audience user. It then re-sorts the stage with a second comparator and uses the user's index in
 * the stage or audience list to find the view holder to animate.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import app.lantaren.listeners.AgoraUserRoleComparator
import app.lantaren.listeners.AgoraUserRoleComparator2
import app.animation.love.AudienceAdapter
import app.animation.love.StageAdapter
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.EmojiInfo

class LantaRenWithServiceFragmentHandleRTMEvents13Inner1(
    private val fragment: LantaRenWithServiceFragment,
    private val emojiInfo: EmojiInfo
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            getRoom().stage_users = getRoom().stage_users.sortedWith(AgoraUserRoleComparator())
            // The elvis fallback also runs when the stage user exists but has a null
            // receivedEmoji, so the audience list is then searched as well.
            getRoom().stage_users.firstOrNull { emojiInfo.userId == it.id }?.receivedEmoji?.run {
                received = System.currentTimeMillis()
                emoji = emojiInfo.emoji
            } ?: getRoom().audience_users.firstOrNull { emojiInfo.userId == it.id }?.receivedEmoji?.apply {
                received = System.currentTimeMillis()
                emoji = emojiInfo.emoji
            }
            var userId = emojiInfo.userId
            var emoji = emojiInfo.emoji
            getRoom().stage_users = getRoom().stage_users.sortedWith(AgoraUserRoleComparator2())
            // The audience list is only searched when the user is not on stage
            val stagePosition = getRoom().stage_users.indexOfFirst { userId == it.id }
            if (stagePosition == -1) {
                getRoom().audience_users.indexOfFirst { userId == it.id }.takeIf { it != -1 }?.let {
                    // A holder that is off screen, or of another type, is skipped, so no animation
                    // plays.
                    val holder =
                        binding!!.guideContent.postsList.findViewHolderForAdapterPosition(it)
                    (holder as? AudienceAdapter.AudienceViewHolder)?.animateEmoji(emoji)
                }
            } else {
                val holder =
                    binding!!.guideContent.commentsList.findViewHolderForAdapterPosition(stagePosition)
                (holder as? StageAdapter.StageViewHolder)?.animateEmoji(emoji)
            }
        }
    }
}
