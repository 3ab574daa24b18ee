/*
 * Gson target holding the list of campaign entries found under data.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class CampaingsResponse(
    @SerializedName("data")
    var data: ArrayList<CampaignsModel>
)
