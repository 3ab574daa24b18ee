/*
 * Holds the users list from a Gson-parsed "included" section, which mergeUserData matches against
 * interactions.
 */
package com.selrevel.datasource.api.data.story.interactions

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StoriesIncluded {
    @SerializedName("users")
    lateinit var user: ArrayList<User>
}
