/*
 * Exposes easing functions computed in the native-ve-effects-sdk library. Each public function
 * takes the ByteBuffer out of a NativeHeaderBuffer and passes it on, with the time, the start
 * value and endX as finish, to the private external function of the same name.
 */
package com.fenriro.sdk.effects.ve.visual

import gl.render.NativeHeaderBuffer
import java.nio.ByteBuffer

object NativeInterpolator {

    /**
     * Runs on the object's first access; if the library cannot be found, loadLibrary throws
     * UnsatisfiedLinkError during that access, and no function here can be used.
     */
    init {
        System.loadLibrary("native-ve-effects-sdk")
    }

    fun animatedFloatExpoEaseIn(
        params: NativeHeaderBuffer,
        currentTime: Float,
        start: Float,
        endX: Float
    ): Float =
        animatedFloatExpoEaseIn(params.buffer, currentTime, start, endX)

    /**
     * Bound through JNI naming to a native symbol, so renaming this function, the object or its
     * package breaks the link when it is called.
     */
    private external fun animatedFloatExpoEaseIn(
        params: ByteBuffer,
        time: Float,
        start: Float,
        finish: Float
    ): Float

    fun animatedFloatExpoEaseInOut(
        params: NativeHeaderBuffer,
        currentTime: Float,
        start: Float,
        endX: Float
    ): Float =
        animatedFloatExpoEaseInOut(params.buffer, currentTime, start, endX)

    private external fun animatedFloatExpoEaseInOut(
        params: ByteBuffer,
        time: Float,
        start: Float,
        finish: Float
    ): Float

    fun animatedFloatLinearEaseInOut(
        params: NativeHeaderBuffer,
        currentTime: Float,
        start: Float,
        endX: Float
    ): Float =
        animatedFloatLinearEaseInOut(params.buffer, currentTime, start, endX)

    private external fun animatedFloatLinearEaseInOut(
        params: ByteBuffer,
        time: Float,
        start: Float,
        finish: Float
    ): Float

    fun animatedFloatQuadEaseInOut(
        params: NativeHeaderBuffer,
        currentTime: Float,
        start: Float,
        endX: Float
    ): Float =
        animatedFloatQuadEaseInOut(params.buffer, currentTime, start, endX)

    private external fun animatedFloatQuadEaseInOut(
        params: ByteBuffer,
        time: Float,
        start: Float,
        finish: Float
    ): Float

    fun animatedFloatSineEaseIn(
        params: NativeHeaderBuffer,
        currentTime: Float,
        start: Float,
        endX: Float
    ): Float =
        animatedFloatSineEaseIn(params.buffer, currentTime, start, endX)

    private external fun animatedFloatSineEaseIn(
        params: ByteBuffer,
        time: Float,
        start: Float,
        finish: Float
    ): Float


    /**
     * params.buffer is passed through without being read or changed here; the layout it must have
     * is defined on the native side.
     */
    fun animatedFloatSineEaseOut(
        params: NativeHeaderBuffer,
        currentTime: Float,
        start: Float,
        endX: Float
    ): Float =
        animatedFloatSineEaseOut(params.buffer, currentTime, start, endX)

    private external fun animatedFloatSineEaseOut(
        params: ByteBuffer,
        time: Float,
        start: Float,
        finish: Float
    ): Float

}
