/*
 * Wraps a single Data payload; @Keep keeps the class under code shrinking.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep

@Keep
class PreviewRoomResponse(val data: Data)
