/*
 * Sealed result whose Success wraps one ReadData object, while Error carries no fields.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

sealed class ReadResponse {
    class Success : ReadResponse() {
        @SerializedName("data")
        lateinit var data: ReadData
    }

    class Error : ReadResponse()
}
