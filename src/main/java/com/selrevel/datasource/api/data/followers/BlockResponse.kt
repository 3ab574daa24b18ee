/*
 * Block result as a sealed type, where only Success carries the parsed block data.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

sealed class BlockResponse {
    class Success : BlockResponse() {
        @SerializedName("data")
        lateinit var data: BlockData
    }

    class Error : BlockResponse()
}
