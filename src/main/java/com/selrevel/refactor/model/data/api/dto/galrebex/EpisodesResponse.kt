/*
 * Gson maps a paged JSON response onto this class: a list under "data", shared objects under
 * "included" and paging links under "links".
 */
package com.selrevel.refactor.model.data.api.dto.galrebex

import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.selrevel.datasource.api.data.profile.SyvoViaData
import com.selrevel.datasource.api.data.profile.SyvoViaIncluded
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class EpisodesResponse {
    /**
     * A key missing from the JSON leaves its lateinit field unset, and reading it throws.
     */
    @SerializedName("data")
    lateinit var data: ArrayList<SyvoViaData>

    @SerializedName("included")
    lateinit var included: SyvoViaIncluded

    @SerializedName("links")
    lateinit var links: NextPageLinks
}
