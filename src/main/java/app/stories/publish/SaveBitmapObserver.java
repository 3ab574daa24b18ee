package app.stories.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import app.helpers.common.AppHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import r.u.f0_2;
import r.u.g0;

/**
 * Writes each emitted bitmap to a JPEG under the app's external pictures folder, then hands on
 * that file's URI.
 */
public final class SaveBitmapObserver implements g0 {
    public final StoriesPublishActivity activity;

    public SaveBitmapObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        StoriesPublishActivity activity = this.activity;
        Bitmap bitmap = (Bitmap) obj;
        f0_2<Uri> imageUri = activity.getViewModel().imageUri;
        Context baseContext = activity.getBaseContext();
        File file = new File(baseContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/bitmap"),
                AppHelpers.buildString(new StringBuilder(), "_pic.jpg"));
        Uri uri = Uri.fromFile(file);
        try {
            // Opening the stream truncates the file, so a null bitmap still leaves an empty file.
            // Quality 100 is the JPEG maximum.
            OutputStream stream = new FileOutputStream(file);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            stream.flush();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs whether or not the write failed. The URI depends only on the path, not on the
        // write.
        imageUri.m(uri);
    }
}
