/*
 * Gson model holding the name message text, which defaults to blank.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class UsernameMessage {
    @SerializedName("name") var name: String = ""
}
