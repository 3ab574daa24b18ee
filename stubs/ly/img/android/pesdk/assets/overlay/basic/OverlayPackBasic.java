/*
 * Stand-in for the photo editor vendor's basic overlay asset pack (not in the tree, not served).
 * The overlay art is not part of this build, so the pack holds only the "no overlay" entry, which
 * the overlay tool treats on its own (OverlayItem, OverlayToolPanel).
 */
package ly.img.android.pesdk.assets.overlay.basic;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class OverlayPackBasic {

    private OverlayPackBasic() {
    }

    public static DataSourceIdItemList<AbstractIdItem> getOverlayPack() {
        DataSourceIdItemList<AbstractIdItem> pack = new DataSourceIdItemList<>();
        pack.add(new OverlayItem("imgly_overlay_none", R.string.pesdk_overlay_asset_none,
                ImageSource.create(R.drawable.imgly_icon_option_overlay_none)));
        return pack;
    }
}
