/*
 * Wraps one hash string; @Keep stops shrinking from removing or renaming it.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.rtm

import androidx.annotation.Keep

@Keep
class HashPermission(val hash: String)
