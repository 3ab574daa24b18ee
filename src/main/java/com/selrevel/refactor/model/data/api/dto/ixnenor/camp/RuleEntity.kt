/*
 * Plain rule model with a default for every field, so it can be created empty.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

data class RuleEntity(

    var name: String = "",
    var description: String = "",
    var id: Int = -1,
    var index: Int = -1
)
