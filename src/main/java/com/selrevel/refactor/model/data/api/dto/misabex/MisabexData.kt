/*
 * Holds one post parsed from JSON by Gson (type, id, attributes) plus an optional user, and
 * exposes it through getters that return either stored attribute values or fixed constants. The
 * nested attributes object carries the media links, counters and visibility flags, and both update
 * methods change it in place. The user is read only for the name and the avatar.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import android.os.Parcel
import androidx.annotation.Keep
import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

@Keep
class MisabexData() {
    /**
     * There is no SerializedName here; the two getters that read it return "" when it or its
     * attributes are null.
     */
    var user: User? = null

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    var attributes: MisabexAttributes = MisabexAttributes()

    @SerializedName("id")
    var id: Int = 0

    /**
     * Reads type and then id, so the writer must write them in that order; attributes and user
     * keep their defaults.
     */
    constructor(parcel: Parcel) : this() {
        type = "${parcel.readString()}"
        id = parcel.readInt()
    }

    fun getPostId(): Int {
        return id
    }

    /**
     * Always returns "video", whatever the type field holds.
     */
    fun getPostType(): String {
        return "video"
    }

    fun getPostImageThumb(): String {
        return attributes.thumbnail
    }

    fun getPostUrl(): String {
        return attributes.url
    }

    fun getPostCaption(): String {
        return attributes.caption ?: ""
    }

    fun getPostUserName(): String {
        return user?.attributes?.userName ?: ""
    }

    fun getPostLoves(): Int {
        return attributes.loves
    }

    fun getIsPostHideable(): Boolean {
        return attributes.isHideable
    }

    fun getPostUserId(): Int {
        return attributes.userId
    }

    fun getPostUserProfileImage(): String {
        return user?.attributes?.avatar ?: ""
    }

    /**
     * This getter and the six after it return fixed values, not anything parsed.
     */
    fun getPostLocation(): String {
        return ""
    }

    fun getIsPostInvestor(): Boolean {
        return false
    }

    fun getIsPostVerified(): Boolean {
        return false
    }

    fun getIsPostExclusive(): Boolean {
        return false
    }

    fun getPostCanChangeToExclusive(): Boolean {
        return false
    }

    fun getIsPostUnlocked(): Boolean {
        return true
    }

    fun getIsPostEditable(): Boolean {
        return false
    }

    fun getCreationDate(): String {
        return attributes.createdAt
    }

    /**
     * True only when the post is hideable and currently indexed; for example, hideable=true with
     * indexed=true gives true here and false from isFeatureable.
     */
    fun isItemHidable(): Boolean {
        return attributes.isHideable && attributes.isIndexed
    }

    /**
     * Never true together with isItemHidable: hideable=true with indexed=false gives true, and
     * hideable=false makes both false.
     */
    fun isFeatureable(): Boolean {
        return attributes.isHideable && !attributes.isIndexed
    }

    /**
     * Flipping isIndexed moves a hideable post between hidable and featureable without touching
     * any other field.
     */
    fun updateIndexedStatus(isIndexed: Boolean) {
        attributes.isIndexed = isIndexed
    }

    /**
     * Overwrites the count instead of adding to it, so callers pass the new total.
     */
    fun updateLove(updatedLoveCount: Int) {
        attributes.loves = updatedLoveCount
    }

    /**
     * Gson fills this holder; every field has a default, so a missing key leaves an empty string,
     * zero, false or null.
     */
    class MisabexAttributes {
        @SerializedName("media")
        var media: String = ""

        @SerializedName("thumbnail")
        var thumbnail: String = ""

        @SerializedName("first_frame")
        var firstFrame: String = ""

        @SerializedName("animated_thumbnail")
        var animatedThumbnail: String = ""

        @SerializedName("caption")
        var caption: String? = null

        @SerializedName("user_id")
        var userId: Int = 0

        @SerializedName("created_at")
        var createdAt: String = ""

        @SerializedName("updated_at")
        var updatedAt: String = ""

        @SerializedName("likes_count")
        var likes: Int = 0

        @SerializedName("loves_count")
        var loves: Int = 0

        @SerializedName("comments_count")
        var comments: Int = 0

        @SerializedName("views_count")
        var views: Int = 0

        @SerializedName("url")
        var url: String = ""

        @SerializedName("audio")
        var audio: MisabexAudio? = null

        @SerializedName("is_muted")
        var isAudioMuted: Boolean = false

        @SerializedName("is_deletable")
        var isDeletable: Boolean = false

        @SerializedName("is_hideable")
        var isHideable: Boolean = false

        @SerializedName("is_indexed")
        var isIndexed: Boolean = false

        @SerializedName("count_user_misabex")
        var countUserMisabex: Int = 0

        /**
         * Uses the same rule as the outer isItemHidable, for callers that hold only the
         * attributes.
         */
        fun isItemHidable(): Boolean {
            return isHideable && isIndexed
        }

        fun isFeatureable(): Boolean {
            return isHideable && !isIndexed
        }

    }
}
