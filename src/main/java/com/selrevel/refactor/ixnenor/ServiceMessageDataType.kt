/*
 * Kinds of service message that handleMessage dispatches on.
 */
package com.selrevel.refactor.ixnenor

enum class ServiceMessageDataType {
    POST_PIN_LINK,
    GET_PIN_LINK
}
