/* Stand-in for the Branch SDK's link properties (io.branch.sdk.android, not served). */
package io.branch.referral.util;

public class LinkProperties {
}
