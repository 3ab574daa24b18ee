package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

sealed class SyvoViaResponse {
    class Success : SyvoViaResponse(){
        @SerializedName("data")
        lateinit var data: ArrayList<SyvoViaData>

        @SerializedName("included")
        lateinit var included: SyvoViaIncluded

        @SerializedName("links")
        lateinit var links: NextPageLinks

    }

    class Error : SyvoViaResponse()
}
