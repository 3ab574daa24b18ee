/*
 * Holds one invite notification record that Gson fills by the JSON names in its annotations, and
 * it is Serializable. @Keep preserves the class under code shrinking so reflection-based parsing
 * still finds it. Missing JSON fields keep their zero or empty defaults.
 */
package com.selrevel.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
class IxneNorInviteNotification : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("user_id")
    var user_id: Int = 0

    @SerializedName("raise_hand_status")
    var raise_hand_status: Int = 0

    @SerializedName("deleted_at")
    var deleted_at: String = ""

    @SerializedName("users_count")
    var users_count: Int = 0

    @SerializedName("updated_at")
    var updated_at: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("topic")
    var topic: String = ""

    @SerializedName("voice_channel_type_id")
    var voice_channel_type_id: Int = 0

    @SerializedName("state")
    var state: String = ""

    @SerializedName("pinged_at")
    var pinged_at: String = ""
}
