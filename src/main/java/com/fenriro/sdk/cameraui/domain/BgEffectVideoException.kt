/*
 * Carries no message or cause; callers tell it apart by type.
 */
package com.fenriro.sdk.cameraui.domain

class BgEffectVideoException : Exception()
