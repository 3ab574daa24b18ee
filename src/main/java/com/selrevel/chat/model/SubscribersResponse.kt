/*
 * Success holds the integers from "data" and Error carries no fields; @Keep stops code shrinking
 * from removing them.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import java.util.ArrayList
import unnamed.JsonName

@Keep
abstract class SubscribersResponse {
    class Success : SubscribersResponse() {
        @JsonName("data")
        lateinit var data: ArrayList<Int>
    }

    class Error : SubscribersResponse()
}
