/*
 * Holds only the integer id read from the JSON key id.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class SubscribersModel(@SerializedName("id") val id: Int)
