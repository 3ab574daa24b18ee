/*
 * Supplies the shared ServiceManager object each time it is invoked.
 */
package com.instabug.bug.configurations

import sdk.modules.bug.configurations.ServiceManager

internal object DefaultConfigurationsProvider : () -> ServiceManager {
    override fun invoke(): ServiceManager = ServiceManager
}
