/*
 * Declares a suspending lock and a plain unlock, each taking an owner.
 */
package app.sync.mutex

interface Mutex {
    suspend fun lock(owner: Any?)
    fun unlock(owner: Any?)
}
