/*
 * Wraps a LiveData in a mediator that drops null values from the source, so observers keep the
 * last non-null value.
 */
@file:JvmName("CoreLiveDataExKt")

package com.fenriro.sdk.core.ui.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> LiveData<T>.toNonNullLiveData(): MediatorLiveData<T> {
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this) { t ->
        t?.let(mediator::setValue)
    }
    return mediator
}
