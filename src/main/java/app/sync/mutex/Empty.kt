/*
 * Wraps one value, which toString prints as Empty[value].
 */
package app.sync.mutex

class Empty(
    @JvmField
    val locked: Any?
) {
    override fun toString(): String = "Empty[$locked]"
}
