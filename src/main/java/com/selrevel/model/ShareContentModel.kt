/*
 * Wraps the list of share items that Gson reads from the array key; the list starts empty.
 */
package com.selrevel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ShareContentModel(
    @SerializedName("array") val array: ArrayList<ShareContentItem> = arrayListOf()
)
