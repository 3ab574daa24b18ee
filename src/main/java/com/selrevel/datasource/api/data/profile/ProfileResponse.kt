package com.selrevel.datasource.api.data.profile

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

sealed class ProfileResponse {
    class Success : ProfileResponse(){
        @SerializedName("data")
        lateinit var data: User

        @SerializedName("included")
        lateinit var included: ProfileIncluded

        @SerializedName("errors")
        lateinit var errors: Error
    }

    class Error : ProfileResponse(){
        lateinit var message: String

        @SerializedName("errors")
        lateinit var error: FileError
    }

    class FileError {
        lateinit var file: Array<String>
    }

    object FileTypeError : ProfileResponse()
}
