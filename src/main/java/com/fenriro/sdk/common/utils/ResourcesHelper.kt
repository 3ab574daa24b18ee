package com.fenriro.sdk.common.utils

import android.content.Context

object ResourcesHelper {

    /**
     * Looks a resource up by name and type ("string", "drawable", ...) in the app's package.
     * Returns null when no such resource exists, so callers can fall back to a default.
     */
    fun getResourceIdByName(context: Context, name: String, type: String): Int? =
        context.resources.getIdentifier(name, type, context.packageName).takeIf { it != 0 }
}
