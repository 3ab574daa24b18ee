/*
 * Carries per-story statistics parsed by Gson from snake_case keys: counts and revenues for the 1,
 * 100, 500 and 1000 love tiers, plus subscription, view, like, comment and love totals. Parcelable
 * is implemented by hand, so writeToParcel and createFromParcel must keep the same field order and
 * types. StoryStatsData writes and reads these fields inline within its own parcel rather than as
 * a nested Parcelable.
 */
package com.selrevel.datasource.api.data.story.stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoryStatsAttributes(
        @SerializedName("loves_1_count")
        var loves1count: Int = 0,

        @SerializedName("loves_100_count")
        var loves100count: Int = 0,

        @SerializedName("loves_500_count")
        var loves500count: Int = 0,

        @SerializedName("loves_1000_count")
        var loves1000count: Int = 0,

        @SerializedName("loves_1_revenue")
        var loves1revenue: Float = 0f,

        @SerializedName("loves_100_revenue")
        var loves100revenue: Float = 0f,

        @SerializedName("loves_500_revenue")
        var loves500revenue: Float = 0f,

        @SerializedName("loves_1000_revenue")
        var loves1000revenue: Float = 0f,

        @SerializedName("subscriptions_count")
        var subscriptionsCount: Int = 0,

        @SerializedName("views_count")
        var viewsCount: Int = 0,

        @SerializedName("likes_count")
        var likesCount: Int = 0,

        @SerializedName("comments_count")
        var commentsCount: Int = 0,

        @SerializedName("loves_count")
        var lovesCount: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes thirteen values, four Ints, four Floats, then five Ints, with no count or marker, so
     * a reader must consume exactly this sequence; adding a field means changing this and
     * createFromParcel together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(loves1count)
        dest.writeInt(loves100count)
        dest.writeInt(loves500count)
        dest.writeInt(loves1000count)
        dest.writeFloat(loves1revenue)
        dest.writeFloat(loves100revenue)
        dest.writeFloat(loves500revenue)
        dest.writeFloat(loves1000revenue)
        dest.writeInt(subscriptionsCount)
        dest.writeInt(viewsCount)
        dest.writeInt(likesCount)
        dest.writeInt(commentsCount)
        dest.writeInt(lovesCount)
    }

    companion object CREATOR : Parcelable.Creator<StoryStatsAttributes> {
        /**
         * Kotlin evaluates named arguments in the order written, so these reads match
         * writeToParcel's order; swapping two lines would silently swap their values.
         */
        override fun createFromParcel(parcel: Parcel) = StoryStatsAttributes(
                loves1count = parcel.readInt(),
                loves100count = parcel.readInt(),
                loves500count = parcel.readInt(),
                loves1000count = parcel.readInt(),
                loves1revenue = parcel.readFloat(),
                loves100revenue = parcel.readFloat(),
                loves500revenue = parcel.readFloat(),
                loves1000revenue = parcel.readFloat(),
                subscriptionsCount = parcel.readInt(),
                viewsCount = parcel.readInt(),
                likesCount = parcel.readInt(),
                commentsCount = parcel.readInt(),
                lovesCount = parcel.readInt()
        )

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<StoryStatsAttributes>(size)
    }
}
