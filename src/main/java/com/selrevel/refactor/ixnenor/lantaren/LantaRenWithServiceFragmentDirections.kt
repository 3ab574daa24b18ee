package com.selrevel.refactor.ixnenor.lantaren

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrevel.R

/**
 * The live room's ways out that carry no arguments (what Safe Args would have generated).
 */
class LantaRenWithServiceFragmentDirections private constructor() {
    companion object {
        fun actionLantaRenWithServiceFragmentToPinLinkDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_lantaRenWithServiceFragment_to_pinLinkDialog)
    }
}
