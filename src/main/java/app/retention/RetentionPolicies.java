/*
 * Builds the PolicyBundle that DataDisposalTask runs: a user-data policy for table user keyed by
 * uuid and last_seen, followed by every policy the registered plugins return.
 */
package app.retention;

import com.instabug.library.internal.dataretention.j;

import java.util.ArrayList;
import java.util.List;

import app.plugin.DataDisposalPlugin;
import app.plugin.PluginRegistry;

/**
 * Factory for data retention policies.
 */
public final class RetentionPolicies {

    @Deprecated
    public static PolicyBundle buildPolicies() {
        List<DataPolicy> policies = new ArrayList<>();
        policies.add(new UserDataPolicy("user", "uuid", "last_seen", j.USER_DATA));

        List<DataPolicy> pluginPolicies;
        // Plugin policies are gathered under registryLock into a local list and appended after the
        // lock is released; when isAccessible returns false, none are added.
        synchronized (PluginRegistry.registryLock) {
            pluginPolicies = new ArrayList<>();
            if (PluginRegistry.isAccessible("getDataDisposalPolicies()")) {
                for (DataDisposalPlugin plugin : PluginRegistry.plugins) {
                    pluginPolicies.addAll(plugin.getDataDisposalPolicies());
                }
            }
        }
        policies.addAll(pluginPolicies);

        return new PolicyBundle(policies);
    }
}
