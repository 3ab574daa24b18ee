package com.selrevel.datasource.api.data.profile

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SyvoViaIncluded {
    @SerializedName("users")
    lateinit var users: ArrayList<User>

    @SerializedName("interactions")
    lateinit var interactions: ArrayList<SyvoViaInteraction>
}
