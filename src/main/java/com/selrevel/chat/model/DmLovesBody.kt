/*
 * Holds one integer amount; @Keep shields the class from code shrinking.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep

@Keep
data class DmLovesBody(
    val amount : Int
)
