/*
 * Holds the profile fields that Gson maps from a user's attributes JSON, with each JSON key given
 * by its SerializedName. Parceling this object alone loses every field value. To move the values
 * intact, send them as JSON, as User does.
 */
package com.selrevel.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserAttributes() : Parcelable {
    @SerializedName("agoraRole")
    var agoraRole: Int = 0

    @SerializedName("bio")
    var bio: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("dob")
    var dob: String? = null

    @SerializedName("dv_invites")
    var dvInvites: Int = 0

    /**
     * The realname key fills firstName.
     */
    @SerializedName("realname")
    var firstName: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("is_age_valid")
    var isAgeValid: Boolean = false

    @SerializedName("is_blocked")
    var isBlocked: Boolean = false

    @SerializedName("is_dv_notified")
    var isDvNotified: Boolean = false

    @SerializedName("is_dv_whitelisted")
    var isDvWhitelisted: Boolean = false

    @SerializedName("is_following")
    var isFollowing: Boolean = false

    @SerializedName("is_investor")
    var isInvestor: Boolean = false

    @SerializedName("is_verified")
    var isVerified: Boolean = false

    @SerializedName("lastname")
    var lastName: String? = null

    @SerializedName("payment_method")
    var paymentMethod: String? = null

    @SerializedName("region")
    var region: Int = 0

    @SerializedName("role")
    var role: Int = 0

    @SerializedName("subscribed")
    var subscribed: Boolean = false

    @SerializedName("website")
    var website: String? = null

    /**
     * The name key maps to userName. It defaults to an empty string, not null.
     */
    @SerializedName("name")
    var userName: String = ""

    /**
     * An empty avatar means none; User.getAvatarOrNull turns it into null.
     */
    @SerializedName("avatar")
    var avatar: String = ""

    /**
     * Unlike the other strings with defaults, cover is nullable, so JSON can set it to null.
     */
    @SerializedName("cover")
    var cover: String? = ""

    @SerializedName("country")
    var country: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("braze_external_id")
    var brazeId: String = ""

    /**
     * The nested revenue_badge object is parsed into a RevenueBadge. Its default has the flag
     * false.
     */
    @SerializedName("revenue_badge")
    var revenueBadge = RevenueBadge()

    @SerializedName("linktree")
    var linktree = ""

    @SerializedName("paypal_confirmation")
    var paypalConfirmation = ""

    @SerializedName("paypal_email")
    var paypalEmail = ""

    // Only a marker is written; reading restores a default instance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAttributes> {
        override fun createFromParcel(parcel: Parcel): UserAttributes {
            // The single marker int is consumed so that reading matches what writeToParcel wrote.
            parcel.readInt()
            return UserAttributes()
        }

        override fun newArray(size: Int): Array<UserAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
