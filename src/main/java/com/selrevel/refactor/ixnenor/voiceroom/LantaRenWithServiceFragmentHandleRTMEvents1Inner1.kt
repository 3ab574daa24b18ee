/*
 * Applies a raise-hand request. The audience user whose id matches request.user_id gets request.id
 * as its raisedHandId and is redrawn in the audience adapter; if no user matches, the list is not
 * changed.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import androidx.core.content.ContextCompat
import app.common.extensions.isMaster
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest

class LantaRenWithServiceFragmentHandleRTMEvents1Inner1(
    private val fragment: LantaRenWithServiceFragment,
    private val request: RaiseHandRequest
) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            getRoom().audience_users.firstOrNull { it.id == request.user_id }?.apply {
                raisedHandId = request.id
                userAudienceAdapter.updateRaisedHand(this)
            }
            // Non-master session users also see the active raise-hand icon, get a full audience
            // redraw, and have the view model's ixneNorUiEvent cleared.
            if(getSessionUser().isMaster.not()) {
                binding!!.plain.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_raise_hand_active
                    )
                )
                userAudienceAdapter.notifyDataSetChanged()
                lantaRenViewModel.ixneNorUiEvent = null
            }
        }
    }
}
