/*
 * Loads interests through notInterestedUseCase, and in the observer's callback converts the model
 * with buildInterestGroups and emits the groups as an InterestsUiEvent.Loaded event.
 */
package com.selrevel.refactor.welcome.selectinterests

import com.selrevel.refactor.model.data.api.dto.interests.InterestsModel
import unnamed.Db1

private suspend fun SelectInterestsViewModel.loadInterestsCompose() {
    notInterestedUseCase.getInterests().apply {
        g(object : Db1<InterestsModel> {
            override fun onChanged(interests: InterestsModel) {
                // Observe only the first emission.
                k(this)
                val groups = buildInterestGroups(interests)
                emitEvent(InterestsUiEvent.Loaded(groups))
            }
        })
    }
}
