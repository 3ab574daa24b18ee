/*
 * Represents a user that Gson reads as a type, an id and nested attributes. For a Parcel, the
 * attributes travel as a JSON string instead of through their own parcel methods. createFromParcel
 * reads a marker int and then the fields, in the order writeToParcel writes them. The identity
 * checks compare attributes.id, not userId.
 */
package com.selrevel.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class User() : Parcelable {
    @SerializedName("type")
    var accountType: String? = null

    @SerializedName("id")
    var userId: Int = 0
        /**
         * Outside code cannot set it, but CREATOR can, because it is the companion object.
         */
        private set

    @SerializedName("attributes")
    var attributes: UserAttributes = UserAttributes()

    /**
     * An empty avatar string is returned as null.
     */
    fun getAvatarOrNull() = attributes.avatar.let { if (it.isEmpty()) null else it }

    // A marker is written first, followed by the type, id and attributes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(accountType)
        parcel.writeInt(userId)
        parcel.writeString(Gson().toJson(attributes))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // The leading marker is read and discarded so that the reads after it stay aligned.
            parcel.readInt()
            return User().apply {
                accountType = parcel.readString()
                userId = parcel.readInt()
                // A JSON round trip keeps every attribute value. UserAttributes' own parcel
                // methods would restore only defaults.
                attributes = Gson().fromJson(parcel.readString(), UserAttributes::class.java)
            }
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The given id is compared with attributes.id.
     */
    fun matchesId(categoryId: Int): Boolean {
        return categoryId == attributes.id
    }

    /**
     * Two users count as the same when their attributes.id values are equal, whatever their
     * userId.
     */
    fun isSameUser(user: User): Boolean {
        return user.attributes.id == attributes.id
    }
}
