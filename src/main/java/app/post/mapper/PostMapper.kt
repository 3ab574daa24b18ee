package app.post.mapper

import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.model.IxneNorPostInfo
import com.selrevel.model.Post

object PostMapper {
    /**
     * Throws NullPointerException when the original or thumbnail media url is null. Avatar, name and
     * the verified and investor flags come from the caller, not from the post data.
     */
    fun buildPost(
        userDataPost: UserPostData,
        avatar: String,
        name: String,
        isVerified: Boolean,
        isInvestor: Boolean
    ): Post {
        // type takes the original media's type. A null caption becomes an empty string, and
        // requiredLoves is converted with toInt().
        return Post(
            id = userDataPost.id,
            username = name,
            verified = isVerified,
            investor = isInvestor,
            usernameId = userDataPost.attributes.userId,
            userProfileImage = avatar,
            feedImage = userDataPost.attributes.media.original.url!!,
            imageThumb = userDataPost.attributes.media.thumbnail.url!!,
            type = userDataPost.attributes.media.original.type,
            caption = userDataPost.attributes.caption ?: "",
            isUnlocked = userDataPost.attributes.isUnlocked,
            isExclusive = userDataPost.attributes.isExclusive,
            requiredLoves = userDataPost.attributes.requiredLoves.toInt(),
            createdAt = userDataPost.attributes.createdAt,
            tvId = userDataPost.attributes.tvId,
            url = userDataPost.attributes.url,
            isEditable = userDataPost.attributes.isEditable,
            canChangeToExclusive = userDataPost.attributes.canChangeToExclusive,
            ixneNorPostInfo = if (userDataPost.attributes.voiceChannel != null) {
                // voiceChannel is read again for each field. The fields copy across one to one.
                IxneNorPostInfo(
                    userId = userDataPost.attributes.voiceChannel!!.data.userId,
                    name = userDataPost.attributes.voiceChannel!!.data.name,
                    topic = userDataPost.attributes.voiceChannel!!.data.topic,
                    interests = userDataPost.attributes.voiceChannel!!.data.interests,
                    channelType = userDataPost.attributes.voiceChannel!!.data.channelType,
                    totalUsers = userDataPost.attributes.voiceChannel!!.data.totalUsers,
                    extraUsers = userDataPost.attributes.voiceChannel!!.data.extraUsers,
                    blurredUser = userDataPost.attributes.voiceChannel!!.data.blurredUser,
                    users = userDataPost.attributes.voiceChannel!!.data.users
                )
            } else {
                // A post without a voice channel still gets a default IxneNorPostInfo, so
                // ixneNorPostInfo is never null here.
                IxneNorPostInfo()
            },
            location = userDataPost.attributes.location,
            isHideable = userDataPost.attributes.isHideable,
            isIndexed = userDataPost.attributes.isIndexed
        )
    }
}
