/*
 * Sealed share result: Success holds data, Error holds nothing.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

sealed class ShareResponse {
    class Success : ShareResponse() {
        /**
         * Because the property is lateinit, reading data before it is set throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("data")
        lateinit var data: ShareData
    }

    class Error : ShareResponse()
}
