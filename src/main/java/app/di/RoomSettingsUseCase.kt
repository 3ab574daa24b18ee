/*
 * Sends updated camp rules through the guest repository's getResult and returns the camp detail
 * wrapped in an ApiResource.
 */
package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampRulesUpdate

/**
 * Saves a camp's rules.
 */
class RoomSettingsUseCase(private val repository: GuestRepository) {
    /**
     * campId and rules go to updateCampRules unchanged, and no validation happens here.
     */
    suspend fun updateRoomSettingsSuspending(campId: Int, rules: CampRulesUpdate): ApiResource<CampDetailResponse> =
        repository.getResult { repository.api.updateCampRules(campId, rules) }
}
