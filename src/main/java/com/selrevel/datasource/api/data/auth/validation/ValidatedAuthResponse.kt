/*
 * Gson model for the outer envelope of a validation reply, holding the single data object that
 * carries the per-field results.
 */
package com.selrevel.datasource.api.data.auth.validation

import com.google.gson.annotations.SerializedName

class ValidatedAuthResponse {
    @SerializedName("data")
    lateinit var data: ValidatedData
}
