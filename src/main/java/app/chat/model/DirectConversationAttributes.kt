/*
 * Holds the attributes of a direct conversation, each property bound to a JSON key through Gson's
 * SerializedName annotation. Only badge is nullable, and no constructor parameter has a default,
 * so every other value must be passed in.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DirectConversationAttributes(@SerializedName("title") val title: String,
                                        @SerializedName("keywords") val username: String,
                                        @SerializedName("text") val text: String,
                                        @SerializedName("photo") var photos: ArrayList<String>,
                                        @SerializedName("badge") val badge: String?,
                                        @SerializedName("users_ids") val usersIds: IntArray,
                                        @SerializedName("unread") val unread: Boolean,
                                        @SerializedName("pinned") val pinned: Boolean,
                                        @SerializedName("muted") val muted: Boolean,
                                        @SerializedName("empty") val empty: Boolean,
                                        @SerializedName("approved") val approved: Boolean,
                                        @SerializedName("accepted") val accepted: Boolean,
                                        @SerializedName("created_at") val created: String,
                                        @SerializedName("updated_at") val updated: String) {

    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore it; it
     * starts at 0.
     */
    var timestamp: Long = 0
}
