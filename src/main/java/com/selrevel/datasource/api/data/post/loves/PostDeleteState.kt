/*
 * Delete result flag; it stays false unless the body sends success as true.
 */
package com.selrevel.datasource.api.data.post.loves

import com.google.gson.annotations.SerializedName

class PostDeleteState {
    @SerializedName("success")
    var success = false
}
