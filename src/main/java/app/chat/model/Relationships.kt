/*
 * Holds the list of ChatUser read from the JSON key users.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class Relationships(@SerializedName("users") var users: List<ChatUser>)
