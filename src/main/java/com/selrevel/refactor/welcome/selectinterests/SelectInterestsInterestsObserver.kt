/*
 * Converts the interests API model into mutable UI state. Each group becomes an InterestGroupState
 * titled with the group's name, holding one InterestItemState per interest. Every item starts
 * unselected, so no earlier choice carries over.
 */
package com.selrevel.refactor.welcome.selectinterests

import com.selrevel.refactor.model.data.api.dto.interests.InterestsModel
import com.selrevel.refactor.model.data.api.dto.interests.InterestGroupItem
import com.selrevel.refactor.model.data.api.dto.interests.InterestItem

internal fun buildInterestGroups(model: InterestsModel): MutableList<InterestGroupState> {
    return model.interestsGroups.map { group: InterestGroupItem ->
        val items: MutableList<InterestItemState> =
            group.interests.map { item: InterestItem ->
                InterestItemState(
                    id = item.id,
                    name = item.name,
                    isSelected = false
                )
            }.toMutableList()
        InterestGroupState(
            id = group.id,
            title = group.name, subList = items)
    }.toMutableList()
}
