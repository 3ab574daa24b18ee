/*
 * Turns one selection or reselection in a TabLayout into a user-step description and passes it,
 * with the StepRecorder, to ViewStepTracker.recordStep. The description is written into the
 * ViewTreeScanner's current StepDescription, preferring the tab text, then an icon processed in
 * the background, then the tab view's content description, then a generic label. After its first
 * report the listener removes itself from the layout, so later tab changes are not reported by it;
 * unselection is ignored.
 */
package app.usersteps;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import t.r.i.gesture.ViewStepTracker;
import app.media2.CoreUtils;
import app.media2.IconSaveTask;
import threading.BackgroundExecutor;
import com.google.android.material.tabs.TabLayout;

public class TabStepReporter implements TabLayout.OnTabSelectedListener {
    public final ViewTreeScanner stepCollector;
    public final TabLayout tabLayout;
    public final ViewStepTracker stepListener;
    public final StepRecorder stepRecord;

    public final void reportTabSelection(TabLayout.Tab selectedTab, TabLayout tabLayout) {
        String quotedText;
        StepDescription stepDescription;
        // A null tab records whatever description the scanner already holds, unchanged.
        if (selectedTab == null) {
            this.stepListener.recordStep(this.stepRecord, this.stepCollector.stepDescription);
        } else if (!TextUtils.isEmpty(selectedTab.text)) {
            quotedText = String.format("the button \"%s\"", selectedTab.text.toString());
            stepDescription = this.stepCollector.stepDescription;
            stepDescription.description = quotedText;
            this.stepListener.recordStep(this.stepRecord, stepDescription);
        } else if (selectedTab.icon != null && !CoreUtils.isSdkView(tabLayout)) {
            // The step is recorded once the icon has been processed in the background
            Drawable icon = selectedTab.icon;
            long currentTimeMillis = System.currentTimeMillis();
            TabIconCallback tabIconCallback = new TabIconCallback(this.stepCollector, this.stepListener, this.stepRecord);
            if (icon != null) {
                BackgroundExecutor.execute(new IconSaveTask(currentTimeMillis, icon, tabIconCallback));
            }
        } else if (TextUtils.isEmpty(selectedTab.view == null ? null : selectedTab.view.getContentDescription())) {
            this.stepCollector.stepDescription.description = "a button";
            this.stepListener.recordStep(this.stepRecord, this.stepCollector.stepDescription);
        } else {
            quotedText = String.format("the button \"%s\"", selectedTab.view == null ? null : selectedTab.view.getContentDescription());
            stepDescription = this.stepCollector.stepDescription;
            stepDescription.description = quotedText;
            this.stepListener.recordStep(this.stepRecord, stepDescription);
        }
        // Runs after every branch, including the background-icon one before its callback has
        // fired.
        tabLayout.selectedListeners.remove(this);
    }

    public TabStepReporter(ViewTreeScanner viewTreeScanner, TabLayout tabLayout, ViewStepTracker viewStepTracker, StepRecorder stepRecorder) {
        this.stepCollector = viewTreeScanner;
        this.tabLayout = tabLayout;
        this.stepListener = viewStepTracker;
        this.stepRecord = stepRecorder;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        reportTabSelection(tab, this.tabLayout);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        reportTabSelection(tab, this.tabLayout);
    }
}
