package com.selrevel.datasource.api.data.post.collection

import com.selrevel.core.models.User
import com.selrevel.model.Links
import com.selrevel.model.Post
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.google.gson.annotations.SerializedName
import kotlin.math.abs

sealed class Posts {
    class Success : Posts() {
        companion object {
            /**
             * Sets each misabex's user to the included user whose userId equals its attributes.userId.
             * With duplicate matches the last one wins, and misabex with no match keep their user.
             */
            fun handleUsersWithMisabex(searchResult: Success) {
                searchResult.misabex?.forEach { post ->
                    searchResult.included.forEach { user ->
                        if (post.attributes.userId == user.userId) {
                            post.user = user
                        }
                    }
                }
            }
        }

        @SerializedName("data")
        lateinit var data: ArrayList<PostData>

        @SerializedName("links")
        lateinit var links: Links

        @SerializedName("included")
        lateinit var included: ArrayList<User>

        @SerializedName("misabex")
        var misabex: List<MisabexData>? = null
    }

    /**
     * Not a Posts subtype, even though it is nested here. included is a single user object, not a
     * list.
     */
    class SuccessSinglePostData {
        @SerializedName("data")
        lateinit var data: PostData

        @SerializedName("included")
        lateinit var included: SinglePostIncluded
    }

    class Error : Posts()

    class SinglePostIncluded {
        @SerializedName("user")
        lateinit var user: User
    }

    companion object {
        /**
         * This consumes posts.misabex as it places them. For example, 12 posts and 3 misabex give a
         * misabex after posts 5 and 10, leaving one in the list.
         */
        fun mapOf(posts: Success): ArrayList<Any> {
            // Runs first so that inserted misabex already carry their users.
            Success.handleUsersWithMisabex(posts)
            var numberOfPostsForMisabex = 0
            val list = arrayListOf<Any>()

            posts.data.forEach {
                val user = posts.included.find { includedUser ->
                    includedUser.userId == it.attributes.userId
                }
                list.add(Post.mapOf(it, user))

                // Insert the next misabex after every fifth post while any remain
                numberOfPostsForMisabex += 1
                if ((posts.misabex != null && posts.misabex?.isNotEmpty() == true) &&
                    (abs(numberOfPostsForMisabex) % 10 == 5 || abs(numberOfPostsForMisabex) % 10 == 0)
                ) {
                    val misabex = posts.misabex?.get(0)
                    if (misabex != null) {
                        list.add(misabex)
                    }
                    (posts.misabex as MutableList<MisabexData>).removeAt(0)
                }
            }
            return list
        }
    }
}
