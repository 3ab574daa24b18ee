/*
 * Success carries the integer list from "data" and Error carries nothing; data throws if read
 * before it is set.
 */
package com.selrevel.chat.model

import java.util.ArrayList
import unnamed.JsonName

abstract class SubscriptionsResponse {
    class Success : SubscriptionsResponse() {
        @JsonName("data")
        lateinit var data: ArrayList<Int>
    }

    class Error : SubscriptionsResponse()
}
