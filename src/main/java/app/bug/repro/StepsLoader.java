/*
 * Background task that turns the analytics logger's visual user steps into numbered ReproStep
 * entries with decoded screenshots. For each step whose e is non-null, it takes the first file in
 * the hidden storage directory whose path contains the leading part of e. It then reads that file,
 * decodes it at reduced size and appends a ReproStep. Steps with no matching file are dropped, and
 * the counter and file list are fresh on each call.
 */
package app.bug.repro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.instabug.library.visualusersteps.VisualUserStep;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;

import sdk.core.bug.model.ReproStep;
import sdk.core.library.storage.operation.FileReadResult;
import app.core.ContextProvider2;
import app.core.FeatureFlags;
import sdk.core.library.usersteps.AnalyticsLogger;
import app.media2.CoreUtils;
import app.media2.FileUtils;

public class StepsLoader implements Callable {
    public final ReproStepsPresenter presenter;
    public final Context context;

    public StepsLoader(ReproStepsPresenter reproStepsPresenter, Context context) {
        this.presenter = reproStepsPresenter;
        this.context = context;
    }

    @Override
    public Object call() {
        // Throws NullPointerException at once if no presenter was supplied.
        Objects.requireNonNull(this.presenter);
        ArrayList arrayList = new ArrayList();
        ArrayList visualUserSteps = AnalyticsLogger.getInstance().getVisualUserSteps();
        // Running step number, starting at 1 and advanced only in the two places below.
        int i = 1;
        // The directory is listed once before the loop, and that listing is reused for every step.
        ArrayList listFilesAsList = CoreUtils.listFilesAsList(CoreUtils.getHiddenStorageDir(ContextProvider2.getContext()));
        Iterator it = visualUserSteps.iterator();
        while (it.hasNext()) {
            VisualUserStep visualUserStep = (VisualUserStep) it.next();
            String str = visualUserStep.e;
            String str2 = null;
            if (str != null) {
                // Only the first FileUtils.getPrefixLength(str) characters are matched against
                // file paths.
                str = str.substring(0, FileUtils.getPrefixLength(str));
                Iterator it2 = listFilesAsList.iterator();
                while (it2.hasNext()) {
                    File file = (File) it2.next();
                    // Plain substring match: the first listed path that contains the prefix wins,
                    // even if other files also contain it.
                    if (file.getPath().contains(str)) {
                        str2 = file.getPath();
                        break;
                    }
                }
                if (str2 != null) {
                    // A listed file can be gone by now, so its existence is checked again.
                    boolean exists = new File(str2).exists();
                    // a step whose screenshot file is gone still uses up its number
                    if (!(exists || visualUserStep.e == null)) {
                        i++;
                    }
                    // A step is added only when f and e are non-null and the file exists. With a
                    // null f, the step is skipped and no number is used.
                    if (!(visualUserStep.f == null || visualUserStep.e == null || !exists)) {
                        FileReadResult readFile = FeatureFlags.readFile(str2);
                        // A failed read adds nothing and leaves the current number for the next
                        // step.
                        if (readFile.success) {
                            byte[] bArr = readFile.data;
                            bArr = Arrays.copyOf(bArr, bArr.length);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inSampleSize 2 halves width and height, so each bitmap holds a
                            // quarter of the full pixel count.
                            options.inSampleSize = 2;
                            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
                            arrayList.add(new ReproStep(i, visualUserStep.d, visualUserStep.e, str2, decodeByteArray));
                            // Example: files A (present), B (gone) and C (present) give A number 1
                            // and C number 3, because B still advanced the counter.
                            i++;
                        }
                    }
                }
            }
        }
        return arrayList;
    }
}
