/*
 * Password validation errors; message returns the first entry, or empty text when the list is
 * empty.
 */
package com.selrevel.datasource.api.data.profile

import app.network.model2.ErrorDetails

class PasswordError : ErrorDetails {
    lateinit var password: List<String>
    override val message: String
        get() = if (password.isNotEmpty()) password[0] else ""
}
