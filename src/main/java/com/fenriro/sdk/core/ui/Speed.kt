/*
 * Named speed factors, from one third (X03) up to three (X3).
 */
package com.fenriro.sdk.core.ui

enum class Speed(val value: Float) {
    X03(0.3333333f),
    X05(1f / 2),
    X1(1f),
    X2(2f),
    X3(3f)
}
