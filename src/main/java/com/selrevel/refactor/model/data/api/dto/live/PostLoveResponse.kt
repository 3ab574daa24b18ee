/*
 * The top-level wrapper of a post-love reply; reading the lateinit data before it is set throws.
 */
package com.selrevel.refactor.model.data.api.dto.live

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PostLoveResponse{
    @SerializedName("data")
    lateinit var data: PostLoveData
}
