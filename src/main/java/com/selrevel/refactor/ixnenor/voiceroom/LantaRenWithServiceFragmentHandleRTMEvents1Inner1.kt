package com.selrevel.refactor.ixnenor.voiceroom

import androidx.core.content.ContextCompat
import app.core.common.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest

class LantaRenWithServiceFragmentHandleRTMEvents1Inner1(
    private val fragment: LantaRenWithServiceFragment,
    private val request: RaiseHandRequest
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // If no audience user matches request.user_id, the raised-hand marker is silently
            // skipped.
            room.audience_users.firstOrNull { it.id == request.user_id }?.apply {
                raisedHandId = request.id
                audienceAdapter.updateRaisedHand(this)
            }
            // Only non-host users get the active raise-hand icon, a controller refresh and a
            // cleared uiEvent.
            if(ImageLoader.isHost(sessionUser).not()) {
                binding.iconSeven.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_raise_hand_active
                    )
                )
                controller.refresh()
                lantaRenViewModel.ixneNorUiEvent = null
            }
        }
    }
}
