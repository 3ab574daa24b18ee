/*
 * Post holds one post as the app shows it: author details, media URLs, lock and exclusive flags,
 * loves, views, visibility flags and the voice-channel info. It is built only through the two
 * companion mapOf overloads. One reads a single-post response, which also carries the author. The
 * other reads a collection entry plus a user passed in separately. Several properties are vars
 * that are changed in place after construction, and the hand-written equals and hashCode include
 * them, so such changes also change equality and hash.
 */
package com.selrevel.model

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.post.SinglePostResponse

/**
 * Because equals and hashCode are written out, the data class does not generate them. Any property
 * added to the constructor must be added to both by hand, or copies that differ in that property
 * will compare equal.
 */
data class Post(
    val id: Int,
    val username: String,
    val verified: Boolean = false,
    val investor: Boolean = false,
    val usernameId: Int,
    val userProfileImage: String,
    var feedImage: String,
    val imageThumb: String,
    var type: String,
    val caption: String,
    var isUnlocked: Boolean,
    val isExclusive: Boolean,
    val requiredLoves: Int,
    val createdAt: String,
    val tvId: Int,
    val url: String,
    val isEditable: Boolean,
    var canChangeToExclusive: Boolean,
    /**
     * use this property to set initial loves
     * and update it when user is loved
     */
    var addedLoves: Int = 0,
    var views: Int = 0,
    var ixneNorPostInfo: IxneNorPostInfo,
    var location: String? = null,
    var isHideable: Boolean = false,
    var isIndexed: Boolean = false
) {
    /**
     * These getters return the stored values as they are. The ones backed by vars, such as
     * isUnlocked, type and canChangeToExclusive, reflect any later writes to those vars.
     */
    fun getIsPostUnlocked() = isUnlocked
    fun getIsPostExclusive() = isExclusive
    /**
     * This returns the current love count, which starts from the mapped data (zero by default) and
     * is then changed only through updateLove or a direct write to addedLoves.
     */
    fun getPostLoves() = addedLoves
    fun getPostId() = id
    fun getPostUserId() = usernameId
    fun getPostUserName() = username
    fun getIsPostVerified() = verified
    fun getIsPostInvestor() = investor
    fun getPostUserProfileImage() = userProfileImage
    fun getPostUrl() = url
    fun getPostImageThumb() = imageThumb
    fun getPostType() = type
    fun getPostCaption() = caption
    fun getPostCanChangeToExclusive() = canChangeToExclusive
    fun getCreationDate() = createdAt
    fun getIsPostEditable() = isEditable
    /**
     * This replaces the count rather than adding to it. With addedLoves at 3, updateLove(5) leaves
     * it at 5, not 8, so callers pass the new total.
     */
    fun updateLove(updatedLoveCount: Int) {
        addedLoves = updatedLoveCount
    }

    /**
     * A null location comes back as an empty string, so callers cannot tell "no location" from an
     * empty one.
     */
    fun getPostLocation() = location.orEmpty()

    fun getIsPostHideable() = isHideable

    /**
     * Both flags require isHideable and are split by isIndexed, so at most one is true. With
     * isHideable true and isIndexed false the post is featureable, and with isIndexed true it is
     * hidable. With isHideable false, both are false.
     */
    fun isFeatureable() = isHideable && !isIndexed
    fun isItemHidable() = isHideable && isIndexed

    /**
     * A tvId of -1 marks a post with no video. Any other value, including 0, counts as a video.
     */
    fun isGalreBexVideo() = tvId != -1

    /**
     * This flips which of isFeatureable and isItemHidable holds, as long as isHideable is true.
     * The change also alters equals and hashCode.
     */
    fun updateIndexedStatus(isIndexed: Boolean) {
        this.isIndexed = isIndexed
    }

    /**
     * Every constructor property is compared, mutable ones included. Calling updateLove on one of
     * two otherwise identical posts makes them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Post) return false

        if (id != other.id) return false
        if (username != other.username) return false
        if (verified != other.verified) return false
        if (investor != other.investor) return false
        if (usernameId != other.usernameId) return false
        if (userProfileImage != other.userProfileImage) return false
        if (feedImage != other.feedImage) return false
        if (imageThumb != other.imageThumb) return false
        if (type != other.type) return false
        if (caption != other.caption) return false
        if (isUnlocked != other.isUnlocked) return false
        if (isExclusive != other.isExclusive) return false
        if (requiredLoves != other.requiredLoves) return false
        if (createdAt != other.createdAt) return false
        if (tvId != other.tvId) return false
        if (url != other.url) return false
        if (isEditable != other.isEditable) return false
        if (canChangeToExclusive != other.canChangeToExclusive) return false
        if (addedLoves != other.addedLoves) return false
        if (views != other.views) return false
        if (ixneNorPostInfo != other.ixneNorPostInfo) return false
        if (location != other.location) return false
        if (isHideable != other.isHideable) return false
        if (isIndexed != other.isIndexed) return false

        return true
    }

    /**
     * The standard 31-multiplier fold covers the same properties as equals. Booleans count as 1 or
     * 0 and a null location counts as 0. Because mutable fields take part, a Post changed while it
     * sits in a hash-based set or map key will hash differently from when it was stored.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + username.hashCode()
        result = 31 * result + (if (verified) 1 else 0)
        result = 31 * result + (if (investor) 1 else 0)
        result = 31 * result + usernameId
        result = 31 * result + userProfileImage.hashCode()
        result = 31 * result + feedImage.hashCode()
        result = 31 * result + imageThumb.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + (if (isUnlocked) 1 else 0)
        result = 31 * result + (if (isExclusive) 1 else 0)
        result = 31 * result + requiredLoves
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + tvId
        result = 31 * result + url.hashCode()
        result = 31 * result + (if (isEditable) 1 else 0)
        result = 31 * result + (if (canChangeToExclusive) 1 else 0)
        result = 31 * result + addedLoves
        result = 31 * result + views
        result = 31 * result + ixneNorPostInfo.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (if (isHideable) 1 else 0)
        result = 31 * result + (if (isIndexed) 1 else 0)
        return result
    }

    /**
     * Both factories share the name mapOf and differ only in their source type. They map the same
     * attribute fields in the same way, except for how missing values are handled.
     */
    companion object {
        /**
         * This overload requires the included user, its user name and avatar, and both media URLs
         * to be present. The !! operators throw NullPointerException otherwise. After the
         * user-name check, the compiler treats user and attributes as non-null for the remaining
         * user fields. A null voiceChannel yields a default IxneNorPostInfo() instead of null.
         */
        fun mapOf(postResult: SinglePostResponse.Success): Post {
            val user = postResult.included.user
            return Post(
                id = postResult.data.id,
                username = user?.attributes?.userName!!,
                verified = user.attributes.isVerified,
                investor = user.attributes.isInvestor,
                usernameId = user.attributes.id,
                userProfileImage = user.attributes.avatar!!,
                feedImage = postResult.data.attributes.media.original.url!!,
                imageThumb = postResult.data.attributes.media.thumbnail.url!!,
                type = postResult.data.attributes.media.original.type,
                caption = postResult.data.attributes.caption.orEmpty(),
                isUnlocked = postResult.data.attributes.isUnlocked,
                isExclusive = postResult.data.attributes.isExclusive,
                requiredLoves = postResult.data.attributes.requiredLoves.toInt(),
                createdAt = postResult.data.attributes.createdAt,
                tvId = postResult.data.attributes.tvId,
                url = postResult.data.attributes.url,
                isEditable = postResult.data.attributes.isEditable,
                canChangeToExclusive = postResult.data.attributes.canChangeToExclusive,
                ixneNorPostInfo = if (postResult.data.attributes.voiceChannel != null)
                    IxneNorPostInfo(
                        userId = postResult.data.attributes.voiceChannel.data.userId,
                        name = postResult.data.attributes.voiceChannel.data.name,
                        topic = postResult.data.attributes.voiceChannel.data.topic,
                        interests = postResult.data.attributes.voiceChannel.data.interests,
                        channelType = postResult.data.attributes.voiceChannel.data.channelType,
                        totalUsers = postResult.data.attributes.voiceChannel.data.totalUsers,
                        extraUsers = postResult.data.attributes.voiceChannel.data.extraUsers,
                        blurredUser = postResult.data.attributes.voiceChannel.data.blurredUser,
                        users = postResult.data.attributes.voiceChannel.data.users
                    )
                else
                    IxneNorPostInfo(),
                location = postResult.data.attributes.location,
                isHideable = postResult.data.attributes.isHideable,
                isIndexed = postResult.data.attributes.isIndexed,
            )
        }


        /**
         * Unlike the single-post overload, this one never throws on a missing user or media URL. A
         * null user gives an empty user name and avatar, false verified and investor flags, and
         * usernameId 0. Null media URLs become empty strings. The voice-channel info follows the
         * same rule: a null voiceChannel yields a default IxneNorPostInfo().
         */
        fun mapOf(postData: com.selrevel.datasource.api.data.post.collection.PostData, user: User?) =
            Post(
                id = postData.id,
                username = user?.attributes?.userName.orEmpty(),
                verified = user?.attributes?.isVerified ?: false,
                investor = user?.attributes?.isInvestor ?: false,
                usernameId = user?.attributes?.id ?: 0,
                userProfileImage = user?.attributes?.avatar.orEmpty(),
                feedImage = postData.attributes.media.original.url.orEmpty(),
                imageThumb = postData.attributes.media.thumbnail.url.orEmpty(),
                type = postData.attributes.media.original.type,
                caption = postData.attributes.caption.orEmpty(),
                isUnlocked = postData.attributes.isUnlocked,
                isExclusive = postData.attributes.isExclusive,
                requiredLoves = postData.attributes.requiredLoves.toInt(),
                createdAt = postData.attributes.createdAt,
                tvId = postData.attributes.tvId,
                url = postData.attributes.url,
                isEditable = postData.attributes.isEditable,
                canChangeToExclusive = postData.attributes.canChangeToExclusive,
                ixneNorPostInfo = if (postData.attributes.voiceChannel != null)
                    IxneNorPostInfo(
                        userId = postData.attributes.voiceChannel.data.userId,
                        name = postData.attributes.voiceChannel.data.name,
                        topic = postData.attributes.voiceChannel.data.topic,
                        interests = postData.attributes.voiceChannel.data.interests,
                        channelType = postData.attributes.voiceChannel.data.channelType,
                        totalUsers = postData.attributes.voiceChannel.data.totalUsers,
                        extraUsers = postData.attributes.voiceChannel.data.extraUsers,
                        blurredUser = postData.attributes.voiceChannel.data.blurredUser,
                        users = postData.attributes.voiceChannel.data.users
                    )
                else
                    IxneNorPostInfo(),
                location = postData.attributes.location,
                isHideable = postData.attributes.isHideable,
                isIndexed = postData.attributes.isIndexed,
            )
    }
}
