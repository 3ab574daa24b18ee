/*
 * Three connection states, declared in the order UNDEFINED, CONNECTED, DISCONNECTED.
 */
package com.fenriro.sdk.garnerex.data

enum class ConnectionState {

    UNDEFINED,
    CONNECTED,
    DISCONNECTED
    ;
}
