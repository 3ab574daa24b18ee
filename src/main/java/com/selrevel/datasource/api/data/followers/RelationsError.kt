/*
 * Gson model of a relations error, mapping the code key to errorCode.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

class RelationsError {
    @SerializedName("code")
    var errorCode: Int = 0
}
