/*
 * Gson mapping whose only field is a lateinit DeleteLiveData data object.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class DeleteLiveResponse {

    @SerializedName("data")
    lateinit var data: DeleteLiveData
}
