/*
 * Holds the attributes of a post-love reply. The initializers give zero or empty values, and these
 * stay in place for any key that the JSON leaves out.
 */
package com.selrevel.refactor.model.data.api.dto.live

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PostLoveAttributes{
    /**
     * Identifies the content that received the love.
     */
    @SerializedName("content_id")
    var contentId: Int = 0

    @SerializedName("content_loves_count")
    var contentLovesCount: Int = 0

    @SerializedName("sent_loves")
    var sentLoves: Int = 0

    @SerializedName("content_uuid")
    var contentUuid: String = ""
}
