/*
 * Attaches a TabSelectLogger to TabLayouts and remembers each layout and logger pair under a key
 * supplied by the caller. findTabLayouts gathers the layouts, register adds a logger to each one
 * not yet tracked, and removeTabs undoes this for one key. Both layouts and loggers are held
 * through weak references.
 */
package app.tracking.steps;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media2.WeakPair;
import app.usersteps.TabSelectLogger;

public class TabLayoutTracker {

    /**
     * Maps each key to the (layout, logger) pairs registered under it; each pair's first and
     * second fields hold a WeakReference.
     */
    public final Map<String, List<WeakPair>> keyToPairs;

    public TabLayoutTracker() {
        keyToPairs = new HashMap<>();
    }

    /**
     * Detaches the loggers registered under key and skips pairs whose layout or logger has been
     * collected. The entries are then dropped from keyToPairs, so register can track the layouts
     * again.
     */
    public final void removeTabs(String key) {
        List<WeakPair> pairs = keyToPairs.get(key);
        // For an unknown key or an empty list there is nothing to detach, and the map is left
        // unchanged.
        if (pairs == null || pairs.size() <= 0) return;

        for (WeakPair pair : pairs) {
            if (pair.first != null && pair.second != null) {
                TabLayout tabLayout = (TabLayout) ((WeakReference) pair.first).get();
                TabSelectLogger tabSelectLogger = (TabSelectLogger) ((WeakReference) pair.second).get();
                if (tabLayout != null && tabSelectLogger != null) {
                    tabLayout.removeOnTabSelectedListener(tabSelectLogger);
                }
            }
        }
        keyToPairs.remove(key);
    }

    public final void register(List<TabLayout> tabLayouts, String key) {
        for (TabLayout tabLayout : tabLayouts) {
            // a tab layout already tracked under any key is skipped
            boolean tabLayoutAlreadyRegistered = false;
            for (List<WeakPair> pairs : keyToPairs.values()) {
                for (WeakPair pair : pairs) {
                    TabLayout registeredTabLayout = (TabLayout) ((WeakReference) pair.first).get();
                    // A layout that has already been collected cannot match, so it is passed over.
                    if (registeredTabLayout == null) continue;
                    if (registeredTabLayout.equals(tabLayout)) {
                        tabLayoutAlreadyRegistered = true;
                        break;
                    }
                }
                if (tabLayoutAlreadyRegistered)
                    break;
            }
            // Each new pair goes into the map at once, so a layout listed twice in one call still
            // gets only one logger.
            if (tabLayoutAlreadyRegistered)
                continue;

            // The logger scope is the text after the last dot, so "a.b.Main" gives "Main"; a key
            // with no dot gives lastIndexOf -1, and the whole key is kept.
            String scopeName = key.substring(key.lastIndexOf(".") + 1);
            TabSelectLogger logger = new TabSelectLogger(scopeName);
            tabLayout.addOnTabSelectedListener(logger);


            // The first layout under a key creates its list, and later layouts are appended to it.
            List<WeakPair> activityTabs = keyToPairs.get(key);
            if (activityTabs == null) {
                List<WeakPair> pairs = new ArrayList<>();
                pairs.add(new WeakPair(tabLayout, logger));
                keyToPairs.put(key, pairs);
                continue;
            }
            activityTabs.add(new WeakPair(tabLayout, logger));
        }
    }

    /**
     * A TabLayout view is returned alone without searching inside it. For a ViewGroup, TabLayout
     * children are taken as they are, other ViewGroup children are searched recursively, and the
     * list may be empty. Any other view gives null.
     */
    public final List<TabLayout> findTabLayouts(View view) {
        List<TabLayout> tabLayouts = new ArrayList<>();
        if (view instanceof TabLayout) {

            tabLayouts.add((TabLayout) view);
            return tabLayouts;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof TabLayout) {
                    tabLayouts.add((TabLayout) childAt);
                } else if (childAt instanceof ViewGroup) {
                    List<TabLayout> viewFoundTabLayouts = findTabLayouts(childAt);
                    if (viewFoundTabLayouts != null)
                        tabLayouts.addAll(viewFoundTabLayouts);
                }
            }
            return tabLayouts;
        }
        return null;
    }
}
