/*
 * Carries a nullable following flag that Gson maps from the JSON key following.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

class Relationships {

    @SerializedName("following")
    var following: Boolean? = null
}
