/*
 * Filter predicate for the frame tool's item list: each FrameItem is resolved to its FrameAsset
 * through r(panel.e), and checks on that asset decide whether the item is kept.
 */
package app.editor.tools;

import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceIdItemList;

public final class FrameAssetFilterAlt implements FilteredDataSourceIdItemList.a {
    public final FrameToolPanel panel;

    public FrameAssetFilterAlt(FrameToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean a(Object obj) {
        FrameAsset asset = ((FrameItem) obj).r(panel.e);
        // Returns false only when k(), i() and h(f_3) are all false and g is non-null with i()
        // false; every other case, including a null g, returns true.
        if (!asset.k() && !asset.i() && !asset.h(panel.f_3)) {
            CropAspectAsset cropAspect = asset.g;
            if (cropAspect != null && !cropAspect.i()) {
                return false;
            }
        }
        return true;
    }
}
