/* Stand-in for the Branch SDK's key names (io.branch.sdk.android, not served): the link keys that
 * the share link builder sets, with Branch's own "$..." names. */
package io.branch.referral;

public class Defines {
    public enum Jsonkey {
        ContentTitle("$og_title"),
        ContentDesc("$og_description"),
        ContentImgUrl("$og_image_url"),
        CanonicalIdentifier("$canonical_identifier"),
        CanonicalUrl("$canonical_url"),
        ContentKeyWords("$keywords"),
        PublicallyIndexable("$publicly_indexable");

        private final String key;

        Jsonkey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
