/*
 * Gson model for the resources sent alongside a messages list, with one list per JSON key: users,
 * comments, posts, plus, misabex and stories.
 */
package com.selrevel.datasource.api.data.messages

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.post.collection.PostData
import com.selrevel.datasource.api.data.post.comments.PostCommentsData
import com.selrevel.datasource.api.data.story.creation.StoryData
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class MessagesIncluded {
    /**
     * Every list here is lateinit, so when a key is missing from the JSON the list stays unset and
     * reading it throws UninitializedPropertyAccessException.
     */
    @SerializedName("users")
    lateinit var users: java.util.ArrayList<User>
    @SerializedName("comments")
    lateinit var comments: java.util.ArrayList<PostCommentsData>
    @SerializedName("posts")
    lateinit var posts: java.util.ArrayList<PostData>
    /**
     * Uses the same PostData element type as posts.
     */
    @SerializedName("plus")
    lateinit var plus: java.util.ArrayList<PostData>
    @SerializedName("misabex")
    lateinit var misabex: ArrayList<MisabexData>
    @SerializedName("stories")
    lateinit var stories: ArrayList<StoryData>
}
