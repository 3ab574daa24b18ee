/*
 * Navigation directions that carry a room name to the love history screen. Each read of arguments
 * builds a new Bundle under the key "roomName", and equality and hashing depend only on roomName,
 * because actionId is the same for every instance.
 */
package app.lantaren.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

class LantaRenToLoveHistoryDirections(val roomName: String) : NavDirections {
    override val actionId: Int = R.id.action_lantaRenFragment_to_loveHistoryRoomFragment

    override val arguments: Bundle
    get() {
        val result = Bundle()
        result.putString("roomName", this@LantaRenToLoveHistoryDirections.roomName)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes an instance of a subclass unequal even when roomName matches.
        if (javaClass != other?.javaClass) return false

        other as LantaRenToLoveHistoryDirections

        if (roomName != other.roomName) return false

        return true
    }

    override fun hashCode(): Int {
        return roomName.hashCode()
    }

    override fun toString(): String {
        return "ActionLantaRenFragmentToLoveHistoryRoomFragment(roomName=$roomName)"
    }
}
