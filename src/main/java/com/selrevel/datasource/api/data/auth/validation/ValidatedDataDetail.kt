/*
 * Gson model for one field's validation result: a valid flag, false by default, and a message,
 * empty by default.
 */
package com.selrevel.datasource.api.data.auth.validation

import com.google.gson.annotations.SerializedName

class ValidatedDataDetail {
    @SerializedName("valid")
    var valid = false

    @SerializedName("message")
    var message = ""
}
