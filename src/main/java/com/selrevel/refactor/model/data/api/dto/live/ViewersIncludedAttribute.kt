/*
 * Like and love counts read from JSON, left at zero when a key is absent.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class ViewersIncludedAttribute {

    @SerializedName("likes")
    var likes : Int = 0

    @SerializedName("loves")
    var loves : Int = 0
}
