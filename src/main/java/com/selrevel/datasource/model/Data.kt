/*
 * Wraps any attributes payload of type T with its type and integer id.
 */
package com.selrevel.datasource.model

import unnamed.VE1

class Data<T>(
    @VE1("type")
    var type: String = "",
    @VE1("id")
    var id: Int = 0,
    @VE1("attributes")
    var attributes: T
)
