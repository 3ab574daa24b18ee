/*
 * Shared symbol markers and Empty wrappers for the locked and unlocked states, plus a factory
 * returning a MutexImpl that can start locked.
 */
package app.sync.mutex

import b0.a.i2.v_2
import kotlinx.coroutines.sync.MutexImpl

@JvmField
val UNLOCK_FAIL = v_2("UNLOCK_FAIL")
@JvmField
val LOCKED = v_2("LOCKED")
@JvmField
val UNLOCKED = v_2("UNLOCKED")
@JvmField
val LOCKED_EMPTY = Empty(LOCKED)
@JvmField
val UNLOCKED_EMPTY = Empty(UNLOCKED)

public fun createMutex(locked: Boolean = false): Mutex = MutexImpl(locked)
