/*
 * Carries a single integer id, bound to the JSON key id.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class SubscriptionModel(@SerializedName("id") val id: Int)
