/*
 * Fetches bonus-love campaigns for an artist and the actions for one campaign. Each suspend method
 * wraps a single API call in the inherited getResult and returns its ApiResource. No state is held
 * between calls.
 */
package com.selrevel.refactor.model.repository.bonuslove

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.bonusloves.CampaingsActionsResponse
import com.selrevel.refactor.model.data.api.dto.bonusloves.CampaingsResponse
import unnamed.BonusLoveApi

class BonusLoveRepositoryImpl(private val api: BonusLoveApi) : BaseRepository() {


    suspend fun getCampaigns(artistId: String): ApiResource<CampaingsResponse> {
        return getResult { api.getCampaigns(artistId = artistId) }
    }

    /**
     * The Int applauseableId and the String campaignId are forwarded unchanged by name, with no
     * conversion or checks here.
     */
    suspend fun getCampaignsActions(applauseableId:Int,campaignId:String): ApiResource<CampaingsActionsResponse> {
        return getResult { api.getCampaignsActions(applauseableId = applauseableId,campaignId= campaignId) }
    }
}
