package com.selrevel.refactor.ixnenor.voiceroom

import app.lantaren.listeners.AgoraUserRoleComparator
import app.lantaren.listeners.AgoraUserRoleComparator2
import app.core.ui.directvoice.voiceroom.adapter.AudienceAdapter
import app.animation.love.StageAdapter
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.EmojiInfo

class LantaRenWithServiceFragmentHandleRTMEvents13Inner1(
    private val fragment: LantaRenWithServiceFragment,
    private val emojiInfo: EmojiInfo
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            room.stage_users.sortWith(AgoraUserRoleComparator())
            // Stage users win: the audience list is tried only if no stage user matches or its
            // receivedEmoji is null.
            room.stage_users.firstOrNull { emojiInfo.userId == it.id }?.receivedEmoji?.run {
                received = System.currentTimeMillis()
                emoji = emojiInfo.emoji
            } ?: room.audience_users.firstOrNull { emojiInfo.userId == it.id }?.receivedEmoji?.apply {
                received = System.currentTimeMillis()
                emoji = emojiInfo.emoji
            }
            var userId = emojiInfo.userId
            var emoji = emojiInfo.emoji
            // stagePosition is taken after this sort and then used as a stage adapter position.
            room.stage_users.sortWith(AgoraUserRoleComparator2())
            // The audience list is only searched when the user is not on stage
            val stagePosition = room.stage_users.indexOfFirst { userId == it.id }
            if (stagePosition == -1) {
                room.audience_users.indexOfFirst { userId == it.id }.takeIf { it != -1 }?.let {
                    // No view holder exists for rows not laid out, so their emoji animation is
                    // skipped.
                    val holder =
                        binding.guideContent.audienceRecycler.findViewHolderForAdapterPosition(it)
                    (holder as? AudienceAdapter.AudienceViewHolder)?.animateEmoji(emoji)
                }
            } else {
                val holder =
                    binding.guideContent.stageRecycler.findViewHolderForAdapterPosition(stagePosition)
                (holder as? StageAdapter.StageViewHolder)?.animateEmoji(emoji)
            }
        }
    }
}
