/*
 * Result of a tag listing: Success holds tag entries plus next-page links, and Error holds the
 * error object.
 */
package com.selrevel.datasource.api.data.tags

import com.selrevel.datasource.api.data.profile.NextPageLinks

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

sealed class TagResponse {
    class Success : TagResponse() {
        @SerializedName("data")
        lateinit var data: ArrayList<TagData>
        @SerializedName("links")
        lateinit var links: NextPageLinks
    }

    class Error : TagResponse() {
        /**
         * Set only when deserialized from "error"; reading it before then throws.
         */
        @SerializedName("error")
        lateinit var error: TagError
    }
}
