/* Stand-in for the Branch SDK's content object (io.branch.sdk.android, not served). */
package io.branch.indexing;

/**
 * Holds a canonical identifier and URL, and each setter returns this so calls can be chained.
 */
public class BranchUniversalObject {
    private String canonicalIdentifier;
    private String canonicalUrl;

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public String getCanonicalIdentifier() {
        return canonicalIdentifier;
    }

    public BranchUniversalObject setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
        return this;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }
}
