/*
 * Gson-mapped response that holds a list of MisabexData under "data" and the related User objects
 * under "included". @Keep stops the shrinker from renaming or removing the class.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep

import com.selrevel.core.models.User

import com.google.gson.annotations.SerializedName

@Keep
class GetMisabexResponse(
    @SerializedName("data")
    var data:List<MisabexData>,
    @SerializedName("included")
    var included: List<User> )
