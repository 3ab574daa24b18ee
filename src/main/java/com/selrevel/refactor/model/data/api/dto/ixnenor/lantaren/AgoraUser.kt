/*
 * Models a room participant that Gson fills from JSON, together with local UI state such as
 * selection, speaking, raised hand, a timer subject and the last received emoji. Name helpers
 * choose between firstname, lastname and name. replace copies another instance's fields onto this
 * one in place, and compareTo orders users by role. Parcelling writes and reads one marker int,
 * and AvatarViewData relies on that marker to keep its own reads aligned.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.reactivex.subjects.PublishSubject
import java.io.Serializable

@Keep
class AgoraUser() : Parcelable, Serializable, Comparable<AgoraUser> {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("firstJoint")
    var firstJoint: Boolean = true

    @SerializedName("dateJoin")
    var dateJoin: Double = 663895973.38003

    @SerializedName("is_verified")
    var is_verified = false

    @SerializedName("is_age_valid")
    var isAgeValid: Boolean = false

    @SerializedName("isConnected")
    var isConnected: Boolean = false

    @SerializedName("muted")
    var isMuted: Boolean = false

    /**
     * Gson reads this from "avatar" and also accepts "image" as an alternate key; realname below
     * accepts "fullname" in the same way.
     */
    @SerializedName(alternate = ["image"], value = "avatar")
    var avatar: String = ""

    @SerializedName(alternate = ["fullname"], value = "realname")
    var realname: String = ""

    @SerializedName("firstname")
    var firstname: String = ""

    @SerializedName("lastname")
    var lastname: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("role")
    var role: Int = -1

    @SerializedName("loves")
    var loves: Int = 0
    var is_investor: Boolean = false

    var followed_by = arrayOf<Int>()

    @SerializedName("agoraRole")
    var agoraRole: Int = 0

    var isLoved: Boolean = false
    var isUsernameShowing: Boolean = false

    /**
     * Stays uninitialized until something assigns it, and reading it first throws, so callers
     * check isStatusInitialized before use.
     */
    @SerializedName("status")
    lateinit var status: String
    var isSelected: Boolean = false
    var isSpeaking: Boolean = false
    var pendingSpeakingCircleUpdate: Boolean = false
    var raisedHandId: Int? = null
    var timer: PublishSubject<Boolean>? = null
    var multiLoveActive: Boolean = false
    var senderUserName: String? = null
    var receivedEmoji = ReceivedEmoji()

    /**
     * Only stores the given sender name and returns nothing; calling it with no argument sets
     * senderUserName back to null.
     */
    fun isPendingInviteToStage(senderUserName: String? = null) {
        this.senderUserName = senderUserName
    }

    /**
     * Example: firstname "Ann" with lastname "Lee" gives "Ann Lee", and with an empty lastname
     * gives "Ann"; an empty firstname falls back to name and ignores lastname.
     */
    fun getFullNameOrUserName(): String {
        return if (!firstname.isNullOrEmpty()) {
            if (!lastname.isNullOrEmpty()) "$firstname $lastname" else firstname
        } else name
    }

    /**
     * Uses the same fallback as getFullNameOrUserName but never appends the last name.
     */
    fun getNickname(): String {
        return if (!firstname.isNullOrEmpty()) {
            firstname
        } else name
    }

    fun isStatusInitialized(): Boolean = this::status.isInitialized

    /** Users sort by role, ascending, as the room's role comparators do. */
    override fun compareTo(other: AgoraUser): Int = role.compareTo(other.role)

    /**
     * Copies every field except dateJoin, is_verified, isMuted, senderUserName and receivedEmoji.
     * followed_by and timer are assigned by reference, so both users then share the same array and
     * subject.
     */
    fun replace(user: AgoraUser) {
        id = user.id
        userId = user.userId
        avatar = user.avatar
        realname = user.realname
        firstname = user.firstname ?: ""
        lastname = user.lastname ?: ""
        name = user.name
        role = user.role
        isAgeValid = user.isAgeValid
        is_investor = user.is_investor
        followed_by = user.followed_by
        agoraRole = user.agoraRole
        isLoved = user.isLoved
        isConnected = user.isConnected
        // Reading user.status unchecked would throw when it was never set; that case becomes ""
        // instead, which leaves this user's status initialized either way.
        status = if (user.isStatusInitialized()) user.status else ""
        loves = user.loves
        firstJoint = user.firstJoint
        isSelected = user.isSelected
        isSpeaking = user.isSpeaking
        pendingSpeakingCircleUpdate = user.pendingSpeakingCircleUpdate
        timer = user.timer
        multiLoveActive = user.multiLoveActive
        isUsernameShowing = user.isUsernameShowing
        raisedHandId = user.raisedHandId
    }

    // Only a marker is parcelled; the properties themselves are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgoraUser> = Creator()
    }

    class Creator : Parcelable.Creator<AgoraUser> {
        override fun createFromParcel(parcel: Parcel): AgoraUser {
            // Consumes exactly the one marker int that writeToParcel wrote, so an enclosing parcel
            // stays aligned, then returns a new instance holding only default values.
            parcel.readInt()
            return AgoraUser()
        }

        override fun newArray(size: Int): Array<AgoraUser?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class ReceivedEmoji(
        var received: Long = 0,
        var emoji: String = ""
    ) : Serializable
}
