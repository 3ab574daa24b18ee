/*
 * Lists every state the camp detail view model can publish through its single LiveData. There is
 * one state for each request outcome, plus Idle and a shared Loading.
 */
package com.selrevel.refactor.ixnenor.camp.detail

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RuleEntity
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp

sealed class CampDetailState {
    object Idle : CampDetailState()
    object Loading : CampDetailState()
    data class SuccessGetCamp(val response: CampDetailResponse) : CampDetailState()
    /**
     * Rules meant for editing and rules meant for display use separate states, so an observer can
     * tell which request produced the list.
     */
    data class SuccessGetRulesToEditRules(val list:  List<RuleEntity>) : CampDetailState()
    data class SuccessGetRulesToDisplayRules(val list:  List<RuleEntity>) : CampDetailState()
    object DeleteCampSuccess : CampDetailState()
    data class SuccessJoinCamp(val user : UserCamp) : CampDetailState()
    object LeaveCampSuccess : CampDetailState()
    object SaveRulesSuccess : CampDetailState()
    /**
     * A failed rule save has its own state instead of the generic Error.
     */
    data class SaveRulesError(val message: String) : CampDetailState()
    object UpdateInvitationSuccess : CampDetailState()
    /**
     * A failed invitation update carries no message.
     */
    object UpdateInvitationError : CampDetailState()

    data class Error(val message: String) : CampDetailState()
}
