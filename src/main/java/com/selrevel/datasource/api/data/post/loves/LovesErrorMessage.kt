/*
 * Error text for the loves field, left empty when the key is absent.
 */
package com.selrevel.datasource.api.data.post.loves

import com.google.gson.annotations.SerializedName

class LovesErrorMessage {

    @SerializedName("loves")
    var loves: String = ""
}
