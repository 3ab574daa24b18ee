package ly.img.android.pesdk.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.LoadSettings;

import org.robolectric.Robolectric;

/** Opens the photo editor the way the app does: PhotoEditorBuilder started from a host activity. */
public final class PhotoEditorOpener {

    /** Editor settings that load one photo (a small JPEG in the app's cache: the editor loads its source). */
    public static PhotoEditorSettingsList photoSettings() {
        File photo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(Uri.fromFile(photo));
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
