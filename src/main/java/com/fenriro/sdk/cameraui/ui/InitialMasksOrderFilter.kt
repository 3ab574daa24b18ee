/*
 * A predicate that accepts an AR effect only when its URI is not an http or https network URL.
 */
package com.fenriro.sdk.cameraui.ui

import android.webkit.URLUtil
import gl.render.CheckableArEffect

internal object InitialMasksOrderFilter : (CheckableArEffect) -> Boolean {

    override fun invoke(e: CheckableArEffect): Boolean {
        return !URLUtil.isNetworkUrl(e.arEffect.uri)
    }
}
