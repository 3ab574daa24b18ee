/*
 * Navigation Component directions from the share conversation screen to the share user screen,
 * carrying the id, the type and four optional strings as Bundle arguments.
 */
package app.share.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

class ShareConversationToUserAction(
    val id: Int,
    val type: String,
    val message: String?,
    val songId: String?,
    val uniqueId: String?,
    val conversationId: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_shareContentConversationFragment_to_shareContentUserFragment

    /**
     * Builds a fresh Bundle on each read, and its keys must match the argument names the
     * destination reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("id", this.id)
            result.putString("type", this.type)
            result.putString("message", this.message)
            result.putString("songId", this.songId)
            result.putString("uniqueId", this.uniqueId)
            result.putString("conversationId", this.conversationId)
            return result
        }

    /**
     * Only an exact instance of this class with all six fields equal counts as equal, so a
     * subclass never matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ShareConversationToUserAction

        if (id != that.id) return false
        if (type != that.type) return false
        if (message != that.message) return false
        if (songId != that.songId) return false
        if (uniqueId != that.uniqueId) return false
        if (conversationId != that.conversationId) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, null strings adding 0, so
     * equal actions share a hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (songId?.hashCode() ?: 0)
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text names the navigation action rather than this class.
        return "ActionShareContentConversationFragmentToShareContentUserFragment(id=$id, type=$type, message=$message, songId=$songId, uniqueId=$uniqueId, conversationId=$conversationId)"
    }
}
