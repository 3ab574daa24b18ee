/*
 * Declares the layout-id lookups for the share-content items. Items call these from type(). Other
 * item kinds use methods that only LayoutTypeFactory has, so they cast to it.
 */
package app.sheet.recycler

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetShimmerItem
import com.selrevel.refactor.common.sharecontent.ShareContentShimmerItem

interface TypeFactory {
    //custom types
    fun typeOfActionSheetShimmerItem(item: ShareContentActionSheetShimmerItem): Int
    fun typeOfShareContentShimmerItem(item: ShareContentShimmerItem): Int

    fun typeOfShareContentActionSheetItem(item: ShareContentActionSheetItem): Int

}
