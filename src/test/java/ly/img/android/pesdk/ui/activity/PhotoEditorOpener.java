package ly.img.android.pesdk.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.LoadSettings;

import org.robolectric.Robolectric;

/** Opens the photo editor the way the app does: PhotoEditorBuilder started from a host activity. */
public final class PhotoEditorOpener {

    /** Editor settings that load one photo. */
    public static PhotoEditorSettingsList photoSettings() {
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(Uri.parse("file:///sdcard/DCIM/photo.jpg"));
        return settings;
    }

    /** Starts the editor over the given settings and returns it created, with the main looper idle. */
    public static PhotoEditorActivity open(PhotoEditorSettingsList settings) {
        AppContext.init(ApplicationProvider.getApplicationContext());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new PhotoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);
        Intent started = shadowOf(host).getNextStartedActivity();
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }
}
