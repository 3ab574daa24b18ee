/*
 * One onboarding record with id, type and attributes; reading attributes before Gson sets it
 * throws.
 */
package com.selrevel.datasource.api.data.onboarding

import com.google.gson.annotations.SerializedName

class OnboardingData {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type : String = ""

    @SerializedName("attributes")
    lateinit var attributes:OnboardingAttributes
}
