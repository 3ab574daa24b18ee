/*
 * Holds no message or cause, so its type is its meaning.
 */
package com.fenriro.sdk.cameraui.domain

class TakePhotoNoTimeException : Exception()
