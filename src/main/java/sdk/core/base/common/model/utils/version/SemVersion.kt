/*
 * Holds a major.minor.patch triple with value equality, a hash over all three parts, and a dotted
 * string form that set can parse back.
 */
package sdk.core.base.common.model.utils.version

/**
 * A semantic version, major.minor.patch.
 */
open class SemVersion(var major: Int = 0, var minor: Int = 0, var patch: Int = 0) {

    /**
     * Reads "major.minor.patch"; missing parts become 0, so "2.1" gives 2.1.0.
     */
    fun set(version: String) {
        val parts = version.trim().split('.')
        // A part that is not a plain integer also becomes 0, so "3.x.5" gives 3.0.5.
        major = parts.getOrNull(0)?.toIntOrNull() ?: 0
        minor = parts.getOrNull(1)?.toIntOrNull() ?: 0
        patch = parts.getOrNull(2)?.toIntOrNull() ?: 0
    }

    override fun equals(other: Any?): Boolean =
        other is SemVersion && major == other.major && minor == other.minor && patch == other.patch

    override fun hashCode(): Int = (major * 31 + minor) * 31 + patch

    override fun toString(): String = "$major.$minor.$patch"
}
