/*
 * Stand-in for the photo editor vendor's basic filter asset pack (not in the tree, not served).
 * It lists the filter folders the app's story editor works on, each with the LUT filters the app
 * names for it; the LUT images themselves are not part of this build.
 */
package ly.img.android.pesdk.assets.filter.basic;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class FilterPackBasic {

    private FilterPackBasic() {
    }

    /** The pack's filter folders, in the order the filter tool shows them. */
    public static DataSourceIdItemList<AbstractIdItem> getFilterPack() {
        DataSourceIdItemList<AbstractIdItem> pack = new DataSourceIdItemList<>();
        pack.add(folder("imgly_filter_category_duotone", R.string.pesdk_filter_folder_duotone,
                R.drawable.imgly_icon_filter_duotone));
        pack.add(folder("imgly_filter_category_bw", R.string.pesdk_filter_folder_b_and_w,
                R.drawable.imgly_icon_filter_bw,
                new FilterItem("imgly_lut_ad1920", R.string.pesdk_filter_asset_ad1920),
                new FilterItem("imgly_lut_x400", R.string.pesdk_filter_asset_x400),
                new FilterItem("imgly_lut_sin", R.string.pesdk_filter_asset_sin)));
        pack.add(folder("imgly_filter_category_vintage", R.string.pesdk_filter_folder_vintage,
                R.drawable.imgly_icon_filter_vintage,
                new FilterItem("imgly_lut_blues", R.string.pesdk_filter_asset_blues),
                new FilterItem("imgly_lut_texas", R.string.pesdk_filter_asset_texas),
                new FilterItem("imgly_lut_celsius", R.string.pesdk_filter_asset_celsius),
                new FilterItem("imgly_lut_cool", R.string.pesdk_filter_asset_cool)));
        pack.add(folder("imgly_filter_category_smooth", R.string.pesdk_filter_folder_smooth,
                R.drawable.imgly_icon_filter_smooth));
        pack.add(folder("imgly_filter_category_cold", R.string.pesdk_filter_folder_cold,
                R.drawable.imgly_icon_filter_cold));
        pack.add(folder("imgly_filter_category_warm", R.string.pesdk_filter_folder_warm,
                R.drawable.imgly_icon_filter_warm,
                new FilterItem("imgly_lut_nogreen", R.string.pesdk_filter_asset_noGreen)));
        pack.add(folder("imgly_filter_category_legacy", R.string.pesdk_filter_folder_legacy,
                R.drawable.imgly_icon_filter_legacy,
                new FilterItem("imgly_lut_neat", R.string.pesdk_filter_asset_neat),
                new FilterItem("imgly_lut_mellow", R.string.pesdk_filter_asset_mellow),
                new FilterItem("imgly_lut_twilight", R.string.pesdk_filter_asset_twilight)));
        return pack;
    }

    private static FolderItem<FilterItem> folder(String id, int title, int icon, FilterItem... filters) {
        DataSourceIdItemList<FilterItem> items = new DataSourceIdItemList<>();
        for (FilterItem filter : filters) {
            items.add(filter);
        }
        return new FolderItem<>(id, title, ImageSource.create(icon), items);
    }
}
