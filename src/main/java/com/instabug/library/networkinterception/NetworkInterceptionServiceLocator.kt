/*
 * Builds one NetworkInterceptionService lazily on first access to service, touching the companion
 * and the core tracker beforehand so that they are initialized first.
 */
package com.instabug.library.networkinterception

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import unnamed.NetworkInterceptionService
import unnamed.tK1

internal object NetworkInterceptionServiceLocator {
    val service by lazy {
        // Read only for their class initialization side effects
        NetworkInterceptionService.Companion
        CoreServiceLocator.tracker
        NetworkInterceptionService(tK1(7))
    }
}
