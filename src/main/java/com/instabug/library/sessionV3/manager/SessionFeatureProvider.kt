/*
 * Returns the SessionFeatureStore object itself, the same instance on every call.
 */
package com.instabug.library.sessionV3.manager

import app.session.lifecycle.SessionFeatureStore

class SessionFeatureProvider : () -> SessionFeatureStore {

    override fun invoke(): SessionFeatureStore = SessionFeatureStore
}
