/*
 * Holds the three arguments the camp detail screen receives and rebuilds them from a Bundle
 * through fromBundle. campId and isInviteToBeAdmin are required, and a missing key throws
 * IllegalArgumentException. camp is optional and becomes null when its key is absent. Equality and
 * hashing cover all three fields.
 */
package app.camp.detail.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import java.io.Serializable

class CampDetailFragmentArgs(
    val campId: Int,
    val camp: Camp?,
    val isInviteToBeAdmin: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampDetailFragmentArgs) return false
        if (campId != other.campId) return false
        if (camp != other.camp) return false
        if (isInviteToBeAdmin != other.isInviteToBeAdmin) return false
        return true
    }

    override fun hashCode(): Int {
        var result = campId
        // Fields are combined in declaration order with factor 31. For example, campId 5, a null
        // camp and isInviteToBeAdmin true give (5 * 31 + 0) * 31 + 1 = 4806.
        result = 31 * result + (camp?.hashCode() ?: 0)
        result = 31 * result + (if (isInviteToBeAdmin) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CampDetailFragmentArgs(campId=$campId, camp=$camp, isInviteToBeAdmin=$isInviteToBeAdmin)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampDetailFragmentArgs {
            // Setting this class's loader before any read lets the Bundle rebuild a stored
            // Parcelable or Serializable Camp with classes this code can see.
            bundle.classLoader = CampDetailFragmentArgs::class.java.classLoader
            val __campId : Int
            // A missing key is an error here rather than a default, because getInt alone would
            // silently return 0.
            if (bundle.containsKey("campId")) {
                __campId = bundle.getInt("campId")
            } else {
                throw IllegalArgumentException("Required argument \"campId\" is missing and does not have an android:defaultValue")
            }
            val __camp : Camp?
            if (bundle.containsKey("camp")) {
                // The stored value is cast straight from bundle.get. If Camp is neither Parcelable
                // nor Serializable, any bundle containing a "camp" key throws, while a bundle
                // without the key still yields null.
                __camp = if (Parcelable::class.java.isAssignableFrom(Camp::class.java) ||
                    Serializable::class.java.isAssignableFrom(Camp::class.java)) {
                    bundle.get("camp") as Camp?
                } else {
                    throw UnsupportedOperationException(Camp::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __camp = null
            }
            val __isInviteToBeAdmin : Boolean
            if (bundle.containsKey("isInviteToBeAdmin")) {
                __isInviteToBeAdmin = bundle.getBoolean("isInviteToBeAdmin")
            } else {
                throw IllegalArgumentException("Required argument \"isInviteToBeAdmin\" is missing and does not have an android:defaultValue")
            }
            return CampDetailFragmentArgs(
                __campId,
                __camp,
                __isInviteToBeAdmin
            )
        }
    }
}
