package com.selrevel.refactor.model.data.api.dto.selrevel.login

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class AuthIncluded {
    /**
     * A response without "user" leaves this unset, and reading it throws.
     */
    @SerializedName("user")
    lateinit var user: User

    /** The date-of-birth facts of a log-in answer (the Compose log-in screen routes by them). */
    @SerializedName("dob_info")
    var dobInfo: DobInfo = DobInfo()
}
