package app.ui.panels.frame;

import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceIdItemList;

/**
 * The frame tool's list filter: a frame is listed when its asset fits the crop aspect the panel
 * opened with (items without an asset, such as "no frame", are always listed).
 */
public class FrameItemCallback implements FilteredDataSourceIdItemList.Filter {
    private final FrameToolPanel panel;

    public FrameItemCallback(FrameToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean accept(AbstractIdItem item) {
        FrameAsset asset = panel.frameAssets.findAsset(item.getId());
        return asset == null || asset.isAspectMatching(panel.cropAspect);
    }
}
