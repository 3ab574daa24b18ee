/*
 * Holds a new name that is empty by default, and as a plain class it lacks value equality.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class EditUsernameBody(
    @field:SerializedName("name")
    val name: String = ""
)
