/*
 * Carries the number from an error payload's "code" key; it is zero if the key is absent.
 */
package com.selrevel.datasource.api.data.tags

import com.google.gson.annotations.SerializedName

class TagError {
    @SerializedName("code")
    var errorCode: Int = 0
}
