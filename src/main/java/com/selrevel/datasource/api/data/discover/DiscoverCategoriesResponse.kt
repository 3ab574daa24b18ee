/*
 * Abstract parent for category list replies: Success holds the entries under the key data, while
 * Error has no fields and only marks a failed reply.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

abstract class DiscoverCategoriesResponse {

    class Success : DiscoverCategoriesResponse() {
        @SerializedName("data")
        lateinit var data: ArrayList<DiscoverCategoriesData>
    }

    class Error : DiscoverCategoriesResponse()

}
