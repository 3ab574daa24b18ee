/*
 * Routes three state events to RoxOperation targets as synchronous calls. An adjustment preview
 * change, a filter change and an intensity change each call flagAsDirty, so the next getResult
 * skips the cached texture and the operation's listener is told.
 */
package app.video.composition;

import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_FilterSettings_FILTER;
import ly.img.android.events.$EventCall_FilterSettings_INTENSITY;

/**
 * Event accessor of the render chain's operations: a change of the adjustments or of the filter
 * marks the operations dirty, so the chain renders the preview again.
 */
public class RoxOperationAccessor extends AbstractStateCollection implements
        $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY.Synchrony<RoxOperation>,
        $EventCall_FilterSettings_FILTER.Synchrony<RoxOperation>,
        $EventCall_FilterSettings_INTENSITY.Synchrony<RoxOperation> {

    @Override
    public String[] getSynchronyEventNames() {
        // Each name pairs with one of the three Synchrony interfaces implemented below.
        return new String[]{"ColorAdjustmentSettings.PREVIEW_DIRTY", "FilterSettings.FILTER", "FilterSettings.INTENSITY"};
    }

    @Override
    public String[] getMainThreadEventNames() {
        // Empty, since all three events are handled synchronously.
        return new String[0];
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return new String[0];
    }

    @Override
    public void $callEvent_ColorAdjustmentSettings_PREVIEW_DIRTY(RoxOperation target, boolean blocking) {
        target.flagAsDirty();
    }

    @Override
    public void $callEvent_FilterSettings_FILTER(RoxOperation target, boolean blocking) {
        target.flagAsDirty();
    }

    @Override
    public void $callEvent_FilterSettings_INTENSITY(RoxOperation target, boolean blocking) {
        target.flagAsDirty();
    }
}
