/*
 * Pairs each of four Speed values with the string resource that labels it; the companion object
 * declares no members.
 */
package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.core.ui.Speed
import com.selrevel.R

enum class CameraSpeed(val speed: Speed, val textRes: Int) {
    X05(Speed.X05, R.string.speed_0_5),
    X1(Speed.X1, R.string.speed_1),
    X2(Speed.X2, R.string.speed_2),
    X3(Speed.X3, R.string.speed_3);

    companion object
}
