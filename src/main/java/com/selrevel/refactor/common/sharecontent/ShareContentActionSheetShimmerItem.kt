/*
 * A placeholder row for the share sheet list. Its view type comes from the TypeFactory, and update
 * ignores the incoming item, so data keeps its value.
 */
package com.selrevel.refactor.common.sharecontent

import androidx.annotation.Keep
import app.sheet.recycler.SheetItem
import app.sheet.recycler.TypeFactory

@Keep
data class ShareContentActionSheetShimmerItem(var data: Int = 0) : SheetItem {

    override fun type(typeFactory: TypeFactory): Int {
        return typeFactory.typeOfActionSheetShimmerItem(this)
    }

    override fun update(item: SheetItem) {
        // Shimmer placeholders have no state to take over.
    }
}
