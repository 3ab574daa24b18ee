/*
 * Turns a MoreActionsType into the list of action sheet items to show for it.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import app.common.actionsheet.ActionSheetItem

interface MoreActionsCollectionFactory {
    fun create(type: MoreActionsType): List<ActionSheetItem>
}
