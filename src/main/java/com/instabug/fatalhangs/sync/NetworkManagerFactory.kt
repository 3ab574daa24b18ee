/*
 * Creates a new NetworkManager on every call, acting as a no-argument function.
 */
package com.instabug.fatalhangs.sync

import com.instabug.library.networkv2.NetworkManager

class NetworkManagerFactory : () -> NetworkManager {
    override fun invoke(): NetworkManager =
        NetworkManager()
}
