/*
 * Callback that receives the MisabexItemModel a user picked.
 */
package app.misabex.adapter

import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel

interface OnMisabexClickListener {
    fun onItemClick(item: MisabexItemModel)
}
