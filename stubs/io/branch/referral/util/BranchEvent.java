/* Stand-in for the Branch SDK's event (io.branch.sdk.android, not served): there is no Branch
 * service here, so a logged event, with its custom data and content, only goes to the log. */
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BranchEvent {
    private final String eventName;
    private final Map<String, String> customData = new LinkedHashMap<>();
    private final List<BranchUniversalObject> contentItems = new ArrayList<>();

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this.eventName = event.getName();
    }

    public BranchEvent addCustomDataProperty(String name, String value) {
        customData.put(name, value);
        return this;
    }

    public BranchEvent addContentItems(BranchUniversalObject... items) {
        Collections.addAll(contentItems, items);
        return this;
    }

    public boolean logEvent(Context context) {
        Log.d("Branch", eventName + " " + customData + " items=" + contentItems.size());
        return true;
    }
}
