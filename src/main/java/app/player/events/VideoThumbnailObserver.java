package app.player.events;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;


import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.ui.base.ApplicationState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns an observed video URI string into a JPEG of its first frame and publishes that file's path
 * as the first frame on the view model.
 */
public final class VideoThumbnailObserver implements Observer {
    public final MisabexPublishViewModel viewModel;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object it) {
        MisabexPublishViewModel this$0 = this.viewModel;
        String it2 = (String) it;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null or empty string leaves all thumbnail state unchanged.
        if (!(it2 == null || it2.length() == 0)) {
            Context applicationContext = ApplicationState.getInstance().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "ApplicationState.instance.applicationContext");
            Uri parse = Uri.parse(it2);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(it)");
            Intrinsics.checkNotNullParameter(applicationContext, "context");
            Intrinsics.checkNotNullParameter(parse, "uri");
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // From API 29 the retriever reads the URI's path directly, so the URI must name a
            // local file there; older versions resolve it through the context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mediaMetadataRetriever.setDataSource(parse.getPath());
            } else {
                mediaMetadataRetriever.setDataSource(applicationContext, parse);
            }
            // Time 0 in microseconds, the closest sync frame. If no frame comes
            // back, the file below is still created, just without image data.
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            MutableLiveData<String> mutableLiveData = this$0.getFirstFramePath();
            Context applicationContext2 = ApplicationState.getInstance().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "ApplicationState.instance.applicationContext");
            Intrinsics.checkNotNullParameter(applicationContext2, "context");
            // The first frame of the video is stored as a JPEG in the app's pictures folder
            OutputStream fOut = null;
            File file = new File(applicationContext2.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/bitmap"), System.currentTimeMillis() + "_pic.jpg");
            Uri outputFileUri = Uri.fromFile(file);
            boolean written = false;
            try {
                fOut = new FileOutputStream(file);
                if (bitmap != null) {
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                }
                fOut.flush();
                fOut.close();
                written = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } finally {
                if (fOut != null) try { fOut.close(); } catch (IOException ignored) { }
            }
            Intrinsics.checkNotNullExpressionValue(outputFileUri, "uri");
            // If the file was written, the path is set before the caption is cleared and saving to the gallery is switched back on.
            if (written) {
                mutableLiveData.postValue(outputFileUri.getPath());
            }
            this$0.getCaptionText().postValue("");
            this$0.getSaveToGallery().postValue(Boolean.TRUE);
        }
    }

    public VideoThumbnailObserver(MisabexPublishViewModel misabexPublishViewModel) {
        this.viewModel = misabexPublishViewModel;
    }
}
