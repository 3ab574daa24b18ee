/*
 * Holds a single interest as the response gives it, with its id, name and selected flag.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import unnamed.VE1

class InterestItemResponse {
    @VE1("id")
    var id: Int = 0

    @VE1("selected")
    var selected: Boolean = false

    @VE1("name")
    var name: String = ""
}
