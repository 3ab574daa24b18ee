/*
 * JSON body for an outgoing RTM event, built by RTMEvent.toOutgoingEvent.
 */
package com.selrevel.refactor.ixnenor

import androidx.annotation.Keep

@Keep
class RTMNotification(val type: String, val data: Any? = null, val platform: String? = null)
