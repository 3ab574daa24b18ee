/*
 * Holds the conversation screen's navigation arguments: a required conversation id and two flags
 * telling whether the screen was opened from a profile or from a request. fromBundle reads these
 * values from a Bundle. The id must be present and non-null, while each flag falls back to false
 * when its key is missing. equals and hashCode cover all three fields, so two instances with the
 * same values are interchangeable as map keys.
 */
package app.chat.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConversationFragmentArgs(
    @JvmField
    val conversationId: String, 
    @JvmField
    val fromProfile: Boolean, 
    @JvmField
    val fromRequest: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationFragmentArgs) return false
        if (conversationId != other.conversationId) return false
        if (fromProfile != other.fromProfile) return false
        // The flags take part in equality, so the same conversation opened from a profile and
        // opened directly compare unequal.
        return fromRequest == other.fromRequest
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Each flag adds 1 or 0 after multiplying by 31, with Int overflow wrapping silently. For
        // an id hash h, fromProfile=true and fromRequest=false, the result is (31*h+1)*31+0.
        result = 31 * result + (if (fromProfile) 1 else 0)
        result = 31 * result + (if (fromRequest) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ConversationFragmentArgs(" +
                "conversationId=$conversationId, " +
                "fromProfile=$fromProfile, " +
                "fromRequest=$fromRequest" +
                ")"
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this app's
            // class loader.
            bundle.setClassLoader(ConversationFragmentArgs::class.java.classLoader)
            val __conversationId : String
            // The id is mandatory: a missing key or a null value throws IllegalArgumentException.
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId") ?: throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __fromProfile : Boolean
            // A missing flag key defaults to false. getBoolean also yields false when the key maps
            // to a non-boolean value.
            if (bundle.containsKey("fromProfile")) {
                __fromProfile = bundle.getBoolean("fromProfile")
            } else {
                __fromProfile = false
            }
            val __fromRequest : Boolean
            if (bundle.containsKey("fromRequest")) {
                __fromRequest = bundle.getBoolean("fromRequest")
            } else {
                __fromRequest = false
            }
            return ConversationFragmentArgs(__conversationId, __fromProfile, __fromRequest)
        }
    }
}
