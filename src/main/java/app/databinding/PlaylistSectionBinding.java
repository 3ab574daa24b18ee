/*
 * Abstract data-binding holder that exposes one playlist section custom view, stored under the
 * field customViewPlaylistHorizontalDynamic.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomViewPlaylistHomeSection;

public abstract class PlaylistSectionBinding extends ViewDataBinding {
    public final CustomViewPlaylistHomeSection customViewPlaylistHorizontalDynamic;

    public PlaylistSectionBinding(Object obj, View view, int i, CustomViewPlaylistHomeSection customViewPlaylistHomeSection) {
        super(obj, view, i);
        this.customViewPlaylistHorizontalDynamic = customViewPlaylistHomeSection;
    }
}
