/*
 * Its one subclass holds integers from the key data, null until set.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

sealed class IntegerListResponse {
    class Data2 : IntegerListResponse() {
        @SerializedName("data")
        var items: ArrayList<Int>? = null
    }
}
