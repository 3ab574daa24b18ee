package com.fenriro.sdk.core.params

/** Whether frames are rendered in step with their input or may lag behind it. */
enum class ConsistencyMode {
    SYNCHRONOUS,
    SYNCHRONOUS_WHEN_EFFECT_LOADED,
    ASYNCHRONOUS_CONSISTENT,
    ASYNCHRONOUS_INCONSISTENT
}
