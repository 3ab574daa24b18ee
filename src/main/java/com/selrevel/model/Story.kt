/*
 * Story holds one story's media links, owner, love and view counts and flags, and implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor share one fixed field order. Booleans travel as 1 or 0 ints, and the nullable
 * duration travels as a presence int followed by the value. CREATOR rebuilds instances from that
 * layout.
 */
package com.selrevel.model

import android.os.Parcel
import android.os.Parcelable

class Story(
    val id: Int = 0,
    var userId: Int = 0,
    var username: String = "",
    var userProfileImage: String = "",
    var mediaLink: String = "",
    var storyMediaThumbnail: String = "",
    var liveId: Int = 0,
    var requiredLoves: Int = 100,
    var isViewed: Boolean = false,
    var isExclusive: Boolean = false,
    var isUnlocked: Boolean = false,
    var creationDate: String = "",
    var label: String = "",
    var lovesCount: Int = 0,
    var lovesAmount: Double = 0.0,
    var isLoved: Boolean = false,
    var isLiked: Boolean = false,
    var viewsCount: Int = 0,
    var urlStreamLink: String? = null,
    var duration: Int? = null,
    var url: String = "",


    var isLivestreamFeedStory: Boolean = false
    
    ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change on one side must
     * be mirrored on the other or every later field is misread. Non-null strings are asserted with
     * !!, while urlStreamLink may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(username)
        parcel.writeString(userProfileImage)
        parcel.writeString(mediaLink)
        parcel.writeString(storyMediaThumbnail)
        parcel.writeInt(liveId)
        parcel.writeInt(requiredLoves)
        parcel.writeInt((if (isViewed) 1 else 0))
        parcel.writeInt((if (isExclusive) 1 else 0))
        parcel.writeInt((if (isUnlocked) 1 else 0))
        parcel.writeString(creationDate)
        parcel.writeString(label)
        parcel.writeInt(lovesCount)
        parcel.writeDouble(lovesAmount)
        parcel.writeInt((if (isLoved) 1 else 0))
        parcel.writeInt((if (isLiked) 1 else 0))
        parcel.writeInt(viewsCount)
        parcel.writeString(urlStreamLink)

        // The argument is evaluated first, so a non-null duration writes 1 and then the value:
        // duration 15 gives 1 then 15, and null gives a single 0, matching the constructor's read.
        parcel.writeInt(
            if (duration == null) {
                0
            } else {
                parcel.writeInt(1)
                duration!!
            }
        )

        parcel.writeString(url)
        parcel.writeInt((if (isLivestreamFeedStory) 1 else 0))
    }

    /**
     * Matches ".mp4" anywhere in mediaLink, so "clip.mp4?x=1" counts, and any non-null stream link
     * counts even if mediaLink is an image.
     */
    fun isVideo(): Boolean {
        return this.mediaLink.contains(".mp4") || urlStreamLink != null
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

}
