/*
 * Gson-mapped original and thumbnail media; both are lateinit and throw if read when their keys
 * are absent.
 */
package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

class PostCreationMedia {

    @SerializedName("original")
    lateinit var original: PostCreationMediaData
    @SerializedName("thumbnail")
    lateinit var thumbnail: PostCreationMediaData
}
