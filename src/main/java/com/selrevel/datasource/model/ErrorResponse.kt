/*
 * Holds an error code and messages text, defaulting to zero and empty.
 */
package com.selrevel.datasource.model

import unnamed.VE1

class ErrorResponse {

    @VE1("code")
    var errorCode: Int = 0

    @VE1("messages")
    var messages: String = ""
}
