/*
 * Holds an interest group as the app uses it: its id, name, selection flag and child interests.
 */
package com.selrevel.refactor.model.data.api.dto.interests

class InterestGroupItem {
    var id = 0
    var isSelected = false
    var name = ""
    var interests = ArrayList<InterestItem>()
}
