package com.fenriro.sdk.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers shared by the SDK. */
object AppDispatchers {
    private val sequentialDispatcher = Dispatchers.IO.limitedParallelism(1)

    /** Runs one block at a time, in the order they were launched (the session file's writes). */
    fun sequential(): CoroutineDispatcher = sequentialDispatcher
}
