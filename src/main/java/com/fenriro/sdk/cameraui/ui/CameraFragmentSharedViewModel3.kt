package com.fenriro.sdk.cameraui.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each call runs ownerProducer again and returns that owner's viewModelStore, so the store follows
 * the producer.
 */
class CameraFragmentSharedViewModel3(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
