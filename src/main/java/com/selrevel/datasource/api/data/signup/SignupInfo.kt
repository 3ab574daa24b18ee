/*
 * Carries sign-up form values; @Keep stops code shrinking from removing or renaming it.
 */
package com.selrevel.datasource.api.data.signup

import androidx.annotation.Keep

@Keep
data class SignupInfo(
    var name: String = "",
    var email: String = "",
    var password: String = "",
    var phone: String = "",
    var region_id: Int = 0,
    var phone_country_code: String = ""
)
