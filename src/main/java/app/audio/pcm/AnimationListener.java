/*
 * Declares two callbacks, each given a list item: one for addition, one for removal.
 */
package app.audio.pcm;

import ly.img.android.pesdk.utils.DataSourceArrayList;

public interface AnimationListener {
    public abstract void onItemAdded(final DataSourceArrayList.b item);

    public abstract void onItemRemoved(final DataSourceArrayList.b item);
}
