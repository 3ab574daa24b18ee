/*
 * Holds a single interest as the app uses it, built from an InterestItemResponse.
 */
package com.selrevel.refactor.model.data.api.dto.interests

class InterestItem {
    var id: Int = 0
    var isSelected: Boolean = false
    var name: String = ""
}
