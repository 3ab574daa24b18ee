package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

/**
 * One page of the camps a user belongs to, under "data"; links.next_page_url is null on the last page.
 */
data class UserCampsResponse(
    @SerializedName("data") val camps: ArrayList<Camp>,
    @SerializedName("links") val links: LinksCampResponse?
)
