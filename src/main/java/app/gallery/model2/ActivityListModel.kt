/*
 * Wraps the list of user activities read from the "activities" key.
 */
package app.gallery.model2

import com.google.gson.annotations.SerializedName

data class ActivityListModel(
    @SerializedName("activities") private var activities: List<UserActivityModel>
)
