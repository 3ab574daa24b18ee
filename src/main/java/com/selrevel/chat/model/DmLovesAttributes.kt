/*
 * Exposes a sent-loves count that only this class can assign; it starts at 0.
 */
package com.selrevel.chat.model

import unnamed.JsonName

class DmLovesAttributes {
    @JsonName("sent_loves")
    var sentLoves: Int = 0
        private set
}
