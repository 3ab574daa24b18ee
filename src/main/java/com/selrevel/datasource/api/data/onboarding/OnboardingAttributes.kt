/*
 * Onboarding attributes read from JSON: a status string and a user id.
 */
package com.selrevel.datasource.api.data.onboarding

import com.google.gson.annotations.SerializedName

class OnboardingAttributes {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("user_id")
    var userId: Int = 0


}
