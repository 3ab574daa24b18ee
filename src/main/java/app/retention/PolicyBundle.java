package app.retention;

import java.util.List;

/**
 * Wrapper for a list of data retention policies.
 */
@Deprecated
public class PolicyBundle {

    /**
     * Holds the list passed in, without copying it.
     */
    public final List<DataPolicy> policies;

    public PolicyBundle(List<DataPolicy> policies) {
        this.policies = policies;
    }
}
