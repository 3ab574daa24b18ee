/*
 * Local contact entry with an optional name and photo, plus an invite-sent flag.
 */
package com.selrevel.datasource.api.data.followers

import android.net.Uri

data class Contact(
        val name: String?,
        val phoneNumber: String,
        val email: String,
        val photo: Uri?,
        var isSent: Boolean? = false
)
