/*
 * Gson model of one page of user search results.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends

import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv

import com.google.gson.annotations.SerializedName

class SearchResponse{

    /**
     * The UserDv results for this page.
     */
    @SerializedName("data")
    lateinit var data: ArrayList<UserDv>

    /**
     * Both properties are lateinit, so reading one whose key was missing from the JSON throws.
     */
    @SerializedName("links")
    lateinit var links: NextPageLinks

}
