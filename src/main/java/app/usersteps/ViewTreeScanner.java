/*
 * Gathers child views of a view hierarchy into weak references, capped at 60, and holds the
 * StepDescription that step reporters fill in. collectGroups walks a list of groups, and
 * collectChildViews records each group's children while appending nested groups to a second list
 * for a later pass. reportDrawable hands a view's drawable to a background IconSaveTask whose
 * callback records the step later. reset replaces every list, the log builder and the description.
 */
package app.usersteps;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import t.r.i.gesture.ViewStepTracker;
import app.media2.IconSaveTask;
import threading.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewTreeScanner {
    public static ViewTreeScanner instance;
    public List rootViews = new ArrayList<>();
    public List<WeakReference<View>> childViews = new ArrayList<>();
    public List groupQueue = new ArrayList<>();
    public List clickableViews = new ArrayList<>();
    public List ignoredViews = new ArrayList<>();
    public StringBuilder logBuilder = new StringBuilder();
    public StepDescription stepDescription = new StepDescription();

    // Collection stops once 60 child views have been gathered
    public final void collectChildViews(ViewGroup viewGroup, List<WeakReference<ViewGroup>> visited) {
        int i = 0;
        // The cap counts all children gathered since the last reset, not per group: with 55
        // already held, a group of 10 children adds only 5.
        while (i < viewGroup.getChildCount() && this.childViews.size() < 60) {
            this.childViews.add(new WeakReference<>(viewGroup.getChildAt(i)));
            // A null visited list records the children without queuing nested groups.
            if ((viewGroup.getChildAt(i) instanceof ViewGroup) && visited != null) {
                visited.add(new WeakReference<>((ViewGroup) viewGroup.getChildAt(i)));
            }
            i++;
        }
    }

    public final void collectGroups(List<WeakReference<ViewGroup>> list, List<WeakReference<ViewGroup>> list2) {
        for (int i = 0; i < list.size() && this.childViews.size() < 60; i++) {
            // Groups already garbage collected are skipped.
            ViewGroup viewGroup = list.get(i).get();
            if (viewGroup != null) {
                collectChildViews(viewGroup, list2);
            }
        }
    }

    public final boolean hasContentDescription(View view) {
        // False for both a null and an empty description.
        return (view.getContentDescription() == null || view.getContentDescription().length() <= 0) ? false : true;
    }

    public final void reportDrawable(View view, Drawable drawable, StepRecorder stepRecorder, ViewStepTracker viewStepTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        DrawableReadyCallback drawableReadyCallback = new DrawableReadyCallback(this, viewStepTracker, stepRecorder, view);
        // With a null drawable nothing is queued and no step is recorded here.
        if (drawable != null) {
            BackgroundExecutor.execute(new IconSaveTask(currentTimeMillis, drawable, drawableReadyCallback));
        }
    }

    public ViewTreeScanner() {
        reset();
    }

    /**
     * Code still holding the old stepDescription or lists keeps writing to objects the scanner no
     * longer holds.
     */
    public void reset() {
        this.childViews = new ArrayList();
        this.rootViews = new ArrayList();
        this.groupQueue = new ArrayList();
        this.clickableViews = new ArrayList();
        this.ignoredViews = new ArrayList();
        this.logBuilder = new StringBuilder();
        this.stepDescription = new StepDescription();
    }
}
