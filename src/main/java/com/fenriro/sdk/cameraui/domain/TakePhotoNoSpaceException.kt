/*
 * Has no message or cause; only its type tells it apart.
 */
package com.fenriro.sdk.cameraui.domain

class TakePhotoNoSpaceException : Exception()
