/*
 * Wraps the data key as a UserStripeData, which stays null when the key is missing.
 */
package com.selrevel.refactor.model.data.api.dto.payment

import com.selrevel.datasource.api.data.profile.UserStripeData
import com.google.gson.annotations.SerializedName

data class UserStripeResponse(
    @SerializedName("data")
    var data: UserStripeData? = null
)
