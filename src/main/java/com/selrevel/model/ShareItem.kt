/*
 * Pairs a user with a selection flag that starts as false.
 */
package com.selrevel.model

import com.selrevel.core.models.User

data class ShareItem(var user: User, var isSelected: Boolean = false)
