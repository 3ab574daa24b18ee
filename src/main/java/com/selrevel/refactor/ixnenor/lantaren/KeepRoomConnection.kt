/*
 * Only sets isHandRaiseAllowed to true; it makes no network call.
 */
package com.selrevel.refactor.ixnenor.lantaren

fun LantaRenViewModel.keepRoomConnection() {
    isHandRaiseAllowed.value = true
}
