/*
 * Abstract parent for discover content replies: Success holds the list of content sections under
 * the key data, starting empty, and Error carries nothing.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

abstract class DiscoverContentResponse {

    class Success : DiscoverContentResponse() {
        @SerializedName("data")
        var data: ArrayList<DiscoverContentData> = ArrayList()
    }

    class Error : DiscoverContentResponse()

}
