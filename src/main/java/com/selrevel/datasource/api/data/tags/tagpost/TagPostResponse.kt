package com.selrevel.datasource.api.data.tags.tagpost

import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.google.gson.annotations.SerializedName

sealed class TagPostResponse  {

    /**
     * Reading data or links throws if their keys were absent. A missing "misabex" key leaves an
     * empty list.
     */
    class Success: TagPostResponse(){
        @SerializedName("data")
        lateinit var data:ArrayList<TagPostData>

        @SerializedName("links")
        lateinit var links:NextPageLinks

        @SerializedName("misabex")
        var misabex:ArrayList<MisabexData> = ArrayList()
    }

    class Error: TagPostResponse(){
        @SerializedName("error")
        lateinit var error: TagPostError
    }

}
