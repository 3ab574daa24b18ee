package com.selrevel.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import t.q.e.q.b

@Keep
class UserAttributes() : Parcelable {
    @b("agoraRole")
    var agoraRole: Int = 0

    @b("bio")
    var bio: String? = null

    @b("category")
    var category: String? = null

    @b("dob")
    var dob: String? = null

    @b("dv_invites")
    var dvInvites: Int = 0

    /**
     * The realname key fills firstName.
     */
    @b("realname")
    var firstName: String? = null

    @b("id")
    var id: Int = 0

    @b("is_age_valid")
    var isAgeValid: Boolean = false

    @b("is_blocked")
    var isBlocked: Boolean = false

    @b("is_dv_notified")
    var isDvNotified: Boolean = false

    @b("is_dv_whitelisted")
    var isDvWhitelisted: Boolean = false

    @b("is_following")
    var isFollowing: Boolean = false

    @b("is_investor")
    var isInvestor: Boolean = false

    @b("is_verified")
    var isVerified: Boolean = false

    @b("lastname")
    var lastName: String? = null

    @b("payment_method")
    var paymentMethod: String? = null

    @b("region")
    var region: Int = 0

    @b("role")
    var role: Int = 0

    @b("subscribed")
    var subscribed: Boolean = false

    @b("website")
    var website: String? = null

    @b("name")
    var userName: String = ""

    @b("avatar")
    var avatar: String = ""

    /**
     * cover is nullable but starts as an empty string, not null.
     */
    @b("cover")
    var cover: String? = ""

    @b("country")
    var country: String = ""

    @b("email")
    var email: String = ""

    @b("braze_external_id")
    var brazeId: String = ""

    @b("revenue_badge")
    var revenueBadge = RevenueBadge()

    @b("linktree")
    var linktree = ""

    @b("paypal_confirmation")
    var paypalConfirmation = ""

    @b("paypal_email")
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
            // Only the marker is read, so every field returns to its declared default, for example
            // id 0 and avatar empty.
            parcel.readInt()
            return UserAttributes()
        }

        override fun newArray(size: Int): Array<UserAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
