/*
 * Converts a RuleEntity into two UI item types; JvmName gives Java callers the class name
 * RuleEntityKt.
 */
@file:JvmName("RuleEntityKt")

package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import app.pririren.listeners.ViewRuleDetailItemSheet
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem

/**
 * Maps name to title and keeps index; id is dropped.
 */
fun RuleEntity.toEditRuleItem(): EditRuleItem{
    return EditRuleItem(
        title = this.name,
        description = this.description,
        index = this.index
    )
}

/**
 * Same name-to-title mapping, but both index and id are dropped.
 */
fun RuleEntity.toViewRuleDetailItemSheet(): ViewRuleDetailItemSheet{
    return ViewRuleDetailItemSheet(
        title = this.name,
        description = this.description,
    )
}
