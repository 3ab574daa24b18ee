/*
 * Gson model for one message resource, pairing its type and numeric id with its attributes.
 */
package com.selrevel.datasource.api.data.messages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MessagesData(type: String, id: Int, attributes: MessagesAttributes) {
    @SerializedName("attributes")
    lateinit var attributes: MessagesAttributes
    @SerializedName("type")
    lateinit var type: String
    @SerializedName("id")
    var id = 0

    /**
     * Copies the constructor arguments into the lateinit properties, so objects built in code have
     * every field set.
     */
    init {
        this.type = type
        this.id = id
        this.attributes = attributes
    }
}
