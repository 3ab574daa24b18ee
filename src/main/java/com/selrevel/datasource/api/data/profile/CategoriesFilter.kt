/*
 * Mutable holder that pairs a category's type, id and attribute with an availability flag.
 */
package com.selrevel.datasource.api.data.profile

import app.gallery.model2.CategoryAttribute

class CategoriesFilter(
    var type: String,
    var id: Int,
    var attribute: CategoryAttribute,
    var available: Boolean
)
