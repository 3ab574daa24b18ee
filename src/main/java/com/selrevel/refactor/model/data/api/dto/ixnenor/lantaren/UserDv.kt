/*
 * Pairs an id and type with an AgoraUser, so the user can be parcelled, built from a discover
 * UserResponse, and shown as an InterestComponentItem. The Parcel form is written and read field
 * by field in the same order.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import app.ixnenor.interests.InterestComponentItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserDv() : Parcelable, Serializable, InterestComponentItem {
    @SerializedName("id")
    var id = 0

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("attributes")
    var user: AgoraUser = AgoraUser()


    /**
     * Writes id, type (null when unset) and user, in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writing null for an unset lateinit lets createFromParcel skip the assignment and leave
        // type unset, instead of throwing on access here.
        parcel.writeString(if (::type.isInitialized) type else null)
        parcel.writeValue(user)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDv> {
        override fun createFromParcel(parcel: Parcel): UserDv {
            // Reads the fields in the order written by writeToParcel so that later reads from the
            // same parcel stay aligned.
            val userDv = UserDv()
            userDv.id = parcel.readInt()
            parcel.readString()?.let { userDv.type = it }
            // readValue needs AgoraUser's class loader to rebuild the nested object.
            userDv.user = parcel.readValue(AgoraUser::class.java.classLoader) as AgoraUser
            return userDv
        }

        override fun newArray(size: Int): Array<UserDv?> {
            return arrayOfNulls(size)
        }

        /**
         * Only name and avatar are copied. The user id is set to -1, while the wrapper's id keeps
         * its default of 0 and type stays unset.
         */
        fun mapOf(userResponse: com.selrevel.datasource.api.data.discover.UserResponse): UserDv {
            val userDv = UserDv()
            val user = AgoraUser()
            user.id = -1
            user.name = userResponse.name
            user.avatar = userResponse.image
            userDv.user = user
            return userDv
        }
    }

    override val idItem: Int
        get() = id
    override val nameItem: String
        get() {
            // Prefers the first space-separated word of realname: "Ana Maria" yields "Ana".
            // Otherwise it falls back to name, or an empty string when name is null.
            if (user.realname.isNullOrEmpty()) {
                return user.name.orEmpty()
            } else {
                return  user.realname!!.split(" ")[0]
            }
        }
    override val imageItem: String
        get() = ""
}
