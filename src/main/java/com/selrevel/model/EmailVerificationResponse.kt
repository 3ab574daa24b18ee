package com.selrevel.model

import com.google.gson.annotations.SerializedName

// Data class to match the API response
data class EmailVerificationResponse(
    @SerializedName("is_email_verified") var isVerified: Boolean = false,
    @SerializedName("email") var email: String = "",
    @SerializedName("days_to_validate_email") var daysToValidateEmail: Int = 30,
    @SerializedName("is_old_user") var isOldUser: Boolean = false
)
