/*
 * Names each tab of the gallery tab layout after the media type the pager adapter holds at that
 * tab's position: the first MediaType constant gets the video title string and the second gets the
 * image title string. The adapter is looked up from the view pager in the fragment's view on every
 * call, so the fragment must have a view when tabs are configured.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenriro.sdk.core.media.MediaType;
import com.fenriro.sdk.gallery.ui.GalleryPagerFragment;
import com.selrevel.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final GalleryPagerFragment fragment;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String title;
        GalleryPagerFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        RecyclerView.Adapter adapter = ((ViewPager2) fragment.requireView().findViewById(R.id.galleryViewPager)).getAdapter();
        GalleryPagerAdapter adapterObj = adapter instanceof GalleryPagerAdapter ? (GalleryPagerAdapter) adapter : null;
        List<MediaType> mediaTypes;
        MediaType mediaType;
        // With no GalleryPagerAdapter, no list or a null entry, the tab gets an empty title.
        // mediaTypes.get(position) throws if position is out of range.
        if (adapterObj != null && (mediaTypes = adapterObj.getMediaTypes()) != null && (mediaType = mediaTypes.get(position)) != null) {
            // The title depends on the enum's declaration order, so reordering the MediaType
            // constants would swap the titles: ordinal 0 maps to video and 1 to image.
            int ordinal = mediaType.ordinal();
            String expression;
            if (ordinal == 0) {
                title = fragment.getString(R.string.gallery_tab_title_video);
                expression = "{\n                getStr\u2026itle_video)\n            }";
            } else if (ordinal == 1) {
                title = fragment.getString(R.string.gallery_tab_title_image);
                expression = "{\n                getStr\u2026itle_image)\n            }";
            } else {
                // Any MediaType past the first two stops tab setup with this exception instead of
                // leaving the tab blank.
                throw new IllegalArgumentException("Unknown MediaType for Gallery");
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, expression);
        } else {
            title = "";
        }
        // In the fallback case the empty string leaves the tab with no visible text.
        tab.setText(title);
    }

    public TabTitleConfigurator(GalleryPagerFragment galleryPagerFragment) {
        this.fragment = galleryPagerFragment;
    }
}
