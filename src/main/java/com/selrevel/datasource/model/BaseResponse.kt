/*
 * Response holder whose data list and error object start out non-null and empty.
 */
package com.selrevel.datasource.model

import androidx.annotation.Keep
import com.selrevel.datasource.model.ErrorResponse

@Keep
class BaseResponse<T> {

    val data: ArrayList<Any> = ArrayList()
    val error: ErrorResponse = ErrorResponse()

}
