/*
 * Carries a token and an os string, both empty by default.
 */
package com.selrevel.datasource.model

import unnamed.VE1

data class NotificationTokenBody(
    @VE1("token")
    var token: String = "",

    @VE1("os")
    val os: String = ""
)
