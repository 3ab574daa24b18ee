/*
 * Holds a loves entry's id, type and attributes under JSON keys.
 */
package com.selrevel.chat.model

import unnamed.JsonName

class DmLoves {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    @JsonName("attributes")
    lateinit var attributes: DmLovesAttributes

    @JsonName("id")
    var id = 0

    @JsonName("type")
    var type: String = ""
}
