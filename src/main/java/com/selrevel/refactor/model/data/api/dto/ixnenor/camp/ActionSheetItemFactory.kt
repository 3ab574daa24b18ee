/*
 * Contract for turning an action key string into an action sheet item.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import app.common.actionsheet.ActionSheetItem

interface ActionSheetItemFactory {
  fun create(action: String): ActionSheetItem
}
