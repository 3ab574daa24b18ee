/*
 * Stand-in for the photo editor vendor's basic frame asset pack (not in the tree, not served).
 * The frame art is not part of this build, so the pack holds only the "no frame" entry, which the
 * frame tool treats on its own (FrameItem, FrameToolPanel).
 */
package ly.img.android.pesdk.assets.frame.basic;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class FramePackBasic {

    private FramePackBasic() {
    }

    public static DataSourceIdItemList<AbstractIdItem> getFramePack() {
        DataSourceIdItemList<AbstractIdItem> pack = new DataSourceIdItemList<>();
        pack.add(new FrameItem("imgly_frame_none", R.string.pesdk_frame_asset_none,
                ImageSource.create(R.drawable.imgly_icon_option_frame_none)));
        return pack;
    }
}
