/*
 * StoryUser groups a user's name and picture with their stories and a livestream-feed bubble flag.
 * It parcels the stories inline inside its own parcel, relying on Story's own write and read
 * order.
 */
package com.selrevel.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class StoryUser(
	val username: String? = null,
	val profilePicUrl: String? = null,
	val stories: ArrayList<Story> = arrayListOf(),
	val isLivestreamFeedBubble: Boolean = false
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		// Stories are stored as a count followed by each story's own parcel data
		parcel.readInt().let { size ->
			ArrayList<Story>(size).also { list ->
				repeat(size) { list.add(Story.CREATOR.createFromParcel(parcel)) }
			}
		},
		parcel.readInt() != 0
	)

	override fun describeContents(): Int = 0

	/**
	 * Order must match the constructor: two strings, the story count, each story written inline by
	 * Story.writeToParcel, then the bubble flag as 1 or 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(username)
		parcel.writeString(profilePicUrl)
		parcel.writeInt(stories.size)
		for (story in stories) {
			story.writeToParcel(parcel, flags)
		}
		parcel.writeInt(if (isLivestreamFeedBubble) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<StoryUser> {
		override fun createFromParcel(parcel: Parcel) = StoryUser(parcel)
		override fun newArray(size: Int) = arrayOfNulls<StoryUser>(size)
	}
}
