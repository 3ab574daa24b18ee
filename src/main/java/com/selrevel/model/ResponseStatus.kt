/*
 * Reports an outcome that defaults to false, with a nullable message that defaults to empty.
 */
package com.selrevel.model

class ResponseStatus(var success: Boolean = false, var message: String? = "")
