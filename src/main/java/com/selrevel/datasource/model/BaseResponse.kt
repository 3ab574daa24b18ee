package com.selrevel.datasource.model

import androidx.annotation.Keep
import app.network.model.ErrorResponse

@Keep
class BaseResponse<T> {

    val data: ArrayList<Any> = ArrayList()
    val error: ErrorResponse = ErrorResponse()

}
