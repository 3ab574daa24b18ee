/*
 * Describes a topic with its name, image and badge. isSelected and isFollowing are vars so they
 * can change after parsing, and both start false.
 */
package app.gallery.model2

import com.google.gson.annotations.SerializedName

class Topic(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("badge")
    val badge: String? = "",

    @SerializedName("selected")
    var isSelected: Boolean = false,

    @SerializedName("is_following")
    var isFollowing: Boolean = false
)
