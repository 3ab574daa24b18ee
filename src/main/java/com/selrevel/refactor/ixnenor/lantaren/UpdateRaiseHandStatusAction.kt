/*
 * Refreshes the raise-hand button from the room and the session user. It hides the button for
 * rooms of type 4. For valid users whose agora role is 2, it picks the button's icon and click
 * listener from the room's raise_hand_status. Users who fail that check keep whatever icon and
 * listener the button already had.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.core.content.ContextCompat
import app.main.helpers.ImageLoader
import app.lantaren.listeners.EmptyClickListenerAlt
import app.lantaren.listeners.SecondaryActionClickListenerAlt
import app.main.view.animation.hide
import app.main.view.animation.show
import com.selrevel.R

class UpdateRaiseHandStatusAction(private val fragment: LantaRenWithServiceFragment) : () -> Unit {
    override fun invoke() {

        // Rooms of type 4 have no raise-hand button.
        when (fragment.room.room_type.id) {
            4 -> fragment.binding.raiseHandBtn.hide()
            else -> fragment.binding.raiseHandBtn.show()
        }


        // Only applies to users whose agora role is 2.
        if (ImageLoader.isValidUser(fragment.sessionUser)
            && fragment.sessionUser.agoraRole == 2
        ) {
            fragment.binding.raiseHandBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireActivity(),
                    when {
                        // Status 2 takes priority over the user's own state. Otherwise a non-null
                        // raisedHandId gives the active icon; for example, status 1 with
                        // raisedHandId set gives ic_raise_hand_active.
                        fragment.room.raise_hand_status == 2 -> {
                            R.drawable.ic_raise_hand_deny
                        }
                        fragment.sessionUser
                            .raisedHandId != null -> {
                            R.drawable.ic_raise_hand_active
                        }
                        else -> {
                            R.drawable.ic_raise_hand_inactive
                        }
                    }
                )
            )
            // Only status 1 gets a working listener. Every other status, including 2, gets
            // EmptyClickListenerAlt.
            if(fragment.room.raise_hand_status == 1)
                fragment.binding.raiseHandBtn.setOnClickListener(SecondaryActionClickListenerAlt(fragment))
            else
                fragment.binding.raiseHandBtn.setOnClickListener(EmptyClickListenerAlt)
        }
    }
}
