/*
 * Describes a category entry. categoriesAttribute is lateinit, so reading it throws if the JSON
 * lacked "attribute".
 */
package app.gallery.model2

import com.google.gson.annotations.SerializedName

class CategoryItem {

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("attribute")
    lateinit var categoriesAttribute: CategoryAttribute

    @SerializedName("type")
    var type: String? = null

    fun getId(): Int {
        return id
    }
}
