/*
 * Gson-mapped user entry; fields whose keys are absent from the JSON keep -1 for numbers and an
 * empty string for text.
 */
package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

class IxneNorPostUser {

    @SerializedName("id")
    var id: Int = -1
    @SerializedName("name")
    var name: String = ""
    @SerializedName("role")
    var role: Int = -1
    @SerializedName("agoraRole")
    var agoraRole: Int = -1
    @SerializedName("avatar")
    var avatar: String = ""
}
