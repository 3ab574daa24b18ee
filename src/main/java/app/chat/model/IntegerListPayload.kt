/*
 * Wraps an optional list of integers read from the JSON key data.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

sealed class IntegerListPayload {
    class Data2 : IntegerListPayload() {
        @SerializedName("data")
        var items: ArrayList<Int>? = null
    }
}
