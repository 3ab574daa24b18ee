package app.video.preview;

import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_FilterSettings_FILTER;
import ly.img.android.events.$EventCall_FilterSettings_INTENSITY;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;

/**
 * Event accessor of the camera preview's filter step (FilterRegistry registers it): a new filter
 * or intensity marks the step dirty, so the preview is drawn again with it.
 */
public class GlFilterOperationAccessor extends AbstractStateCollection implements
        $EventCall_FilterSettings_FILTER.Synchrony<GlFilterOperation>,
        $EventCall_FilterSettings_INTENSITY.Synchrony<GlFilterOperation> {

    @Override
    public String[] getSynchronyEventNames() {
        return new String[]{"FilterSettings.FILTER", "FilterSettings.INTENSITY"};
    }

    @Override
    public String[] getMainThreadEventNames() {
        return new String[0];
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return new String[0];
    }

    @Override
    public void $callEvent_FilterSettings_FILTER(GlFilterOperation target, boolean blocking) {
        target.flagAsDirty();
    }

    @Override
    public void $callEvent_FilterSettings_INTENSITY(GlFilterOperation target, boolean blocking) {
        target.flagAsDirty();
    }
}
