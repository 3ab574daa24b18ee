package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room

/**
 * The live room's way to its ping-people dialog; the keys are the ones SelectPeopleDialogArgs reads.
 */
data class ActionLantaRenWithServiceFragmentToPingPeopleBottomSheet(
    val room: Room,
    val link: String,
    val campId: String
) : NavDirections {

    override val actionId: Int = R.id.action_lantaRenWithServiceFragment_to_pingPeopleBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("room", room)
            putString("link", link)
            putString("campId", campId)
        }
}
