/*
 * Placeholder sheet row whose view type comes from the TypeFactory's shimmer entry; update ignores
 * the incoming item, so rebinding changes nothing.
 */
package com.selrevel.refactor.common.sharecontent

import androidx.annotation.Keep
import app.sheet.recycler.SheetItem
import app.sheet.recycler.TypeFactory

@Keep
data class ShareContentShimmerItem(
    var data: Int = 0
) : SheetItem {
    override fun type(typeFactory: TypeFactory): Int {
        return typeFactory.typeOfShareContentShimmerItem(this)
    }

    override fun update(item: SheetItem) {

    }
}
