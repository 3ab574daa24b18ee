/* Stand-in for the Branch SDK's standard event names (io.branch.sdk.android, not served). */
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT {
    LOGIN("LOGIN"),
    COMPLETE_REGISTRATION("COMPLETE_REGISTRATION");

    private final String name;

    BRANCH_STANDARD_EVENT(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
