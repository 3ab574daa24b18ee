/*
 * A SemVersion subtype marked WriteAsString. parse starts from 0.0.0 and then applies set with the
 * given string.
 */
package ly.img.android.serializer._3.type

import sdk.core.base.common.model.utils.version.SemVersion

@WriteAsString
class IMGLYJsonSemVersion(major: Int = 0, minor: Int = 0, patch: Int = 0) : SemVersion(major, minor, patch) {
    companion object {
        @JvmStatic
        fun parse(version: String): IMGLYJsonSemVersion {
            return IMGLYJsonSemVersion().also { it.set(version) }
        }

    }
}
