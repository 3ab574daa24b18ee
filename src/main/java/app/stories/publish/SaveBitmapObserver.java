/*
 * Saves each emitted bitmap as a JPEG in a bitmap subfolder of the app's external pictures
 * directory, named from the current millisecond time plus _pic.jpg, then publishes that file's Uri
 * as the view model's thumbnail Uri.
 */
package app.stories.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SaveBitmapObserver implements Observer<Bitmap> {
    public final StoriesPublishActivity activity;

    public SaveBitmapObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Bitmap bitmap) {
        StoriesPublishActivity activity = this.activity;
        MutableLiveData<Uri> imageUri = activity.getViewModel().getThumbnailUri();
        Context baseContext = activity.getBaseContext();
        File file = new File(baseContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/bitmap"),
                System.currentTimeMillis() + "_pic.jpg");
        Uri uri = Uri.fromFile(file);
        // Try-with-resources closes the stream; opening it creates or truncates the file, so a
        // null bitmap still leaves an empty file behind.
        try (OutputStream stream = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Uri is set even when the bitmap was null or writing failed, because errors are only
        // printed and never rethrown.
        imageUri.setValue(uri);
    }
}
