package app.audio.pcm;

import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * A list source that takes ChangeListeners to tell about its changes.
 */
public interface DataSourceListener {
    void addCallbacks(DataSourceArrayList.ChangeListener callbacks);

    void removeCallbacks(DataSourceArrayList.ChangeListener callbacks);
}
