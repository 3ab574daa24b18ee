/*
 * Backs the camp detail screen. Each public method launches a coroutine in viewModelScope, usually
 * posts Loading first, calls one use case, and maps the returned ApiResource status to a
 * CampDetailState. All operations write to the same state LiveData, so whichever request finishes
 * last decides what observers see. Statuses other than SUCCESS and ERROR leave the state as it is.
 * reset puts the state back to Idle. campDetail keeps the detail loaded by getCampById so it can
 * be read outside the state stream.
 */
package com.selrevel.refactor.ixnenor.camp.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CampDetailUseCase
import app.di.CampInviteUseCase
import app.di.CampJoinUseCase
import app.di.CampStatusUseCase
import app.di.RepositoryObserver
import app.di.RoomSettingsUseCase
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RuleEntity
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.getRules
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.toCampRulesUpdate
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.validateForEdit
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.validateForView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CampDetailViewModel(
    private val getCampDetailUseCase: CampDetailUseCase,
    private val deleteCampUseCase: CampInviteUseCase,
    private val joinCampUseCase: CampJoinUseCase,
    private val updateInvitationUseCase: RepositoryObserver,
    private val leaveCampUseCase: CampStatusUseCase,
    private val saveRulesUseCase: RoomSettingsUseCase,
) : ViewModel() {

    /**
     * This is the only writable state holder. Observers get the read-only state view.
     */
    private val _state = MutableLiveData<CampDetailState>()
    val state: LiveData<CampDetailState> get() = _state
    /**
     * Only getCampById writes this. A SUCCESS result sets it and an ERROR result clears it. The
     * two rule-loading methods fetch the same detail but leave this field alone.
     */
    var campDetail: CampDetailResponse? = null

    /**
     * Returns the launched Job so a caller can join or cancel the load. Pass needLoading = false
     * to refresh without showing Loading first.
     */
    fun getCampById(campId: Int, needLoading: Boolean = true): Job {

        return viewModelScope.launch {
            if (needLoading) _state.value = CampDetailState.Loading
            val result = getCampDetailUseCase.getCampDetail(campId)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    val response = result.data
                    // The cache is assigned before the state is posted. Observers run when the
                    // value is set, so one that reads campDetail while handling SuccessGetCamp
                    // already sees the new response.
                    campDetail = response
                    _state.value = CampDetailState.SuccessGetCamp(response!!)
                }

                ApiResource.Status.ERROR -> {
                    // On failure the cache is cleared, so it never holds a stale camp after an
                    // error state.
                    campDetail = null
                    _state.value = CampDetailState.Error(result.message!!)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Posts Idle without cancelling any request that is still running. A later result will still
     * replace it.
     */
    fun reset() {
        _state.value = CampDetailState.Idle
    }

    //function to delete Camp
    fun deleteCamp(campId: Int) {
        viewModelScope.launch {
            _state.value = CampDetailState.Loading

            // The use case is called through its invoke operator and returns an ApiResource like
            // the others.
            val result = deleteCampUseCase(campId)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    _state.value = CampDetailState.DeleteCampSuccess
                }

                ApiResource.Status.ERROR -> {
                    _state.value = CampDetailState.Error(result.message!!)
                }

                else -> {
                }
            }
        }
    }

    //function to join on Camp
    fun joinCamp(campId: Int) {
        viewModelScope.launch {
            _state.value = CampDetailState.Loading

            val result = joinCampUseCase.joinCamp(campId)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    val response = result.data!!
                    // Only the user from the join response goes into the state.
                    _state.value = CampDetailState.SuccessJoinCamp(response.user)
                }

                ApiResource.Status.ERROR -> {
                    _state.value = CampDetailState.Error(result.message!!)
                }

                else -> {
                }
            }
        }
    }

    //function to leave on Camp
    fun leaveCamp(userId: Int, campId: Int) {
        viewModelScope.launch {
            _state.value = CampDetailState.Loading

            // The use case takes campId first, which is the reverse of this method's parameter
            // order.
            val result = leaveCampUseCase(campId, userId)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    _state.value = CampDetailState.LeaveCampSuccess
                }

                ApiResource.Status.ERROR -> {
                    _state.value = CampDetailState.Error(result.message!!)
                }

                else -> {
                }
            }
        }
    }

    //function to post rules
    fun saveRules(campId: Int, rules: List<RuleEntity>, roomNote: String) {
        viewModelScope.launch {
            _state.value = CampDetailState.Loading

            // rules without a name go last
            val sortedRules = rules.sortedBy { it.name.isEmpty() }
            // The sorted rules and the room note are combined into one update payload.
            val payload = sortedRules.toCampRulesUpdate(roomNote)
            val result = saveRulesUseCase.updateRoomSettingsSuspending(campId, payload)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    val response = result.data
                    _state.value = if (response != null) CampDetailState.SaveRulesSuccess else null
                }

                ApiResource.Status.ERROR -> {
                    // If the error has no message, an empty string is sent rather than null.
                    _state.value = CampDetailState.SaveRulesError(result.message ?: "")
                }

                else -> {
                }
            }
        }
    }

    fun updateInvitation(campId: Int, status: String) {
        viewModelScope.launch {
            _state.value = CampDetailState.Loading
            // Both form parts are plain request bodies typed multipart/form-data. One holds the
            // literal text PATCH, the other holds the status string passed in.
            val method = RequestBody
                .create("multipart/form-data".toMediaTypeOrNull(), "PATCH")
            val invitationStatus = RequestBody
                .create("multipart/form-data".toMediaTypeOrNull(), status)
            val result = updateInvitationUseCase.updateInvitation(campId, method, invitationStatus)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    _state.value = CampDetailState.UpdateInvitationSuccess
                }

                ApiResource.Status.ERROR -> {
                    // Unlike the other methods, a failure here drops the error message.
                    _state.value = CampDetailState.UpdateInvitationError
                }

                else -> {
                }
            }
        }
    }



    /**
     * Fetches the whole camp detail again and extracts its rules through getRules, then passes
     * them through validateForEdit. The campDetail cache is not updated by this call.
     */
    fun getRulesForEditRules(campId: Int) {
        viewModelScope.launch {
            _state.value = CampDetailState.Loading
            val result = getCampDetailUseCase.getCampDetail(campId)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    val response = result.data
                    val rules = response?.let { it.getRules().validateForEdit() }
                    _state.value = if (rules != null) CampDetailState.SuccessGetRulesToEditRules(rules) else null
                }

                ApiResource.Status.ERROR -> {
                    _state.value = CampDetailState.Error(result.message!!)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Works like getRulesForEditRules, but applies validateForView and posts the display-rules
     * state instead.
     */
    fun getRulesToDisplayRules(campId: Int) {
        viewModelScope.launch {
            _state.value = CampDetailState.Loading
            val result = getCampDetailUseCase.getCampDetail(campId)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    val response = result.data
                    val rules = response?.let { it.getRules().validateForView() }
                    _state.value = if (rules != null) CampDetailState.SuccessGetRulesToDisplayRules(rules) else null
                }

                ApiResource.Status.ERROR -> {
                    _state.value = CampDetailState.Error(result.message!!)
                }

                else -> {
                }
            }
        }
    }
}
