/*
 * Holds a category's display name, which defaults to an empty string.
 */
package app.gallery.model2

import com.google.gson.annotations.SerializedName

class CategoryAttribute {
    @SerializedName("name")
    var name: String = ""
}
