/*
 * Gson model for a category's attributes, holding only its name, which is empty when the key is
 * missing.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoverCategoriesAttributes {
    @SerializedName("name")
    var name = ""
}
