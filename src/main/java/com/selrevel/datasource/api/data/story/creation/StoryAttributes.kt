/*
 * Holds the per-story fields that Gson fills from JSON keys, and lets them move between Android
 * components as a Parcelable. writeToParcel flattens the fields into the parcel in constructor
 * order. Creator.createFromParcel reads them back in that same order and hands the nested media to
 * StoryMedia.CREATOR. The parcel stores no field names, so both sides must change together:
 * adding, removing or reordering a field on only one side shifts every later read.
 */
package com.selrevel.datasource.api.data.story.creation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoryAttributes(
    @SerializedName("media") var media: StoryMedia? = null,
    @SerializedName("user_id") var userId: Int = 0,
    @SerializedName("is_liked") var is_liked: Boolean? = null,
    @SerializedName("is_loved") var is_loved: Boolean? = null,
    @SerializedName("is_exclusive") var isExclusive: Boolean = false,
    @SerializedName("is_unlocked") var is_unlocked: Boolean = true,
    @SerializedName("required_loves") var required_loves: Int = 0,
    @SerializedName("created_at") var createdAt: String = "",
    @SerializedName("is_viewed") var isViewed: Boolean = false,
    @SerializedName("updated_at") var updatedAt: String = "",
    @SerializedName("label") var label: String? = null,
    @SerializedName("loves_count") var loves_count: Int? = null,
    @SerializedName("loves_amount") var loves_amount: Double? = null,
    @SerializedName("views_count") var views_count: Int? = null,
    @SerializedName("url") var url: String? = ""
) :
    Parcelable {

    // Nullable values are preceded by a 0/1 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested media writes its own fields straight after the flag, so the reader must
            // call StoryMedia.CREATOR at exactly this point.
            media!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userId)
        if (is_liked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: false writes the pair 1, 0, while null writes a single 0, so the reader
            // takes one or two ints depending on the flag.
            parcel.writeInt(if (is_liked!!) 1 else 0)
        }
        if (is_loved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_loved!!) 1 else 0)
        }
        // Non-null booleans get no flag; they are stored as 1 or 0 and read back with != 0, so any
        // nonzero int reads as true.
        parcel.writeInt(if (isExclusive) 1 else 0)
        parcel.writeInt(if (is_unlocked) 1 else 0)
        parcel.writeInt(required_loves)
        // createdAt and updatedAt are non-null, so a string is always written and the !! on their
        // reads holds for parcels written by this class.
        parcel.writeString(createdAt)
        parcel.writeInt(if (isViewed) 1 else 0)
        parcel.writeString(updatedAt)
        // writeString records null by itself, so label and url need no presence flag, and
        // readString returns null for them.
        parcel.writeString(label)
        if (loves_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loves_count!!)
        }
        if (loves_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // loves_amount is stored as a double, so the reader must use readDouble at this
            // position, not readInt.
            parcel.writeDouble(loves_amount!!)
        }
        if (views_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(views_count!!)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryAttributes> {
        override fun createFromParcel(parcel: Parcel): StoryAttributes {
            // Kotlin evaluates these arguments left to right, which matches the write order; each
            // conditional reads its flag first and reads the value only when the flag is nonzero.
            return StoryAttributes(
                if (parcel.readInt() == 0) null else StoryMedia.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoryAttributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryAttributes> = Creator()
    }
}
