/*
 * Wraps a single ApiModels.UserData value under the data field.
 */
package com.selrevel.model

import com.selrevel.core.models.ApiModels
import unnamed.VE1

data class GenericV4UserResponse(
    @VE1("data")
    var data: ApiModels.UserData
)
