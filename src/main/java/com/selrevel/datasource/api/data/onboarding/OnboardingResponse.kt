/*
 * Top-level onboarding reply, in which Gson fills data with the list of OnboardingData records.
 */
package com.selrevel.datasource.api.data.onboarding

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class OnboardingResponse {
    @SerializedName("data")
    lateinit var data:ArrayList<OnboardingData>
}
