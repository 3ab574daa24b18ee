/*
 * Builds a zip of the files in hidden storage, named after one session. It first runs
 * FeatureFlags.decrypt on each stored file reported as encrypted, reads the files through a
 * FileReadTask, writes them into a timestamped zip in the directory SdkUtils gives for the
 * context, then encrypts the zip and encrypts any stored file still unencrypted. The ExportResult2
 * carries the zip's Uri, null when zipping failed or was skipped, and the result of encrypting the
 * zip.
 */
package app.usersteps;

import android.content.Context;
import android.net.Uri;

import app.helpers.common.AppHelpers;
import app.sdk.library.export.model.ExportResult2;
import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.media2.FileUtils;
import threading.BackgroundExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UsersStepsZipTask implements Callable {

    public final String sessionId;
    public final Context context;

    @Override
    public Object call() throws Exception {
        File file = CoreUtils.getHiddenStorageDir(ContextProvider2.getContext());
        List listFilesAsList = CoreUtils.listFilesAsList(file);
        Iterator it = listFilesAsList.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            if (FileUtils.isEncrypted(file2.getPath())) {
                FeatureFlags.decrypt(file2.getPath());
            }
        }
        // A null list skips zipping, so the result holds a null Uri and false.
        ArrayList<File> arrayList = (ArrayList<File>) BackgroundExecutor.getInstance().runSafely(new FileReadTask(file));
        Uri uri = null;
        boolean encrypted = false;
        if (arrayList != null) {
            String concatStrings = AppHelpers.concatStrings("usersteps_", sessionId);
            Class<CoreUtils> cls = CoreUtils.class;
            // The archive is written while holding the CoreUtils class lock, serializing it with
            // any other block synchronized on that class.
            synchronized (cls) {
                CoreUtils.logVerbose("IBG-Core", "zipping " + arrayList.size() + " files ... ");
                ZipOutputStream zipOutputStream = null;
                try {
                    // For session s1 the name joins concatStrings("usersteps_", "s1"), an
                    // underscore, the current milliseconds and .zip.
                    File file3 = new File(SdkUtils.getInstabugDirectory(context) + File.separator + concatStrings + "_" + System.currentTimeMillis() + ".zip");
                    zipOutputStream = new ZipOutputStream(new FileOutputStream(file3));
                    Iterator<File> it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        File file4 = it2.next();
                        // Null entries are skipped; each file is stored under its bare name, so
                        // two files sharing a name raise a ZipException, which the IOException
                        // handler below catches.
                        if (file4 != null) {
                            zipOutputStream.putNextEntry(new ZipEntry(file4.getName()));
                            CoreUtils.copyFile(file4, zipOutputStream);
                            zipOutputStream.closeEntry();
                        }
                    }
                    CoreUtils.logVerbose("IBG-Core", "zipping files have been finished successfully, path: " + file3.getPath());
                    uri = Uri.fromFile(file3);
                } catch (IOException e) {
                    // On failure uri stays null and the partly written file is left in place.
                    CoreUtils.logErrorWithThrowable("IBG-Core", "zipping files went wrong: " + e.getMessage() + ", time in MS: " + System.currentTimeMillis(), e);
                } finally {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            // Closing writes the archive's central directory, so a failed close
                            // discards the Uri even after all entries were written.
                            uri = null;
                        }
                    }
                }
            }
            if (uri != null && uri.getPath() != null) {
                // Only a zip that was written and closed successfully is encrypted; encrypted
                // keeps that call's return value.
                encrypted = FeatureFlags.encrypt(uri.getPath());
            }
        }
        // Lists the directory again after zipping and encrypts whatever is not encrypted,
        // including the files decrypted at the start.
        ArrayList fileList = (ArrayList) BackgroundExecutor.getInstance().runSafely(new FileListSupplier(file));
        if (fileList != null) {
            Iterator it4 = fileList.iterator();
            while (it4.hasNext()) {
                File file5 = (File) it4.next();
                if (!FileUtils.isEncrypted(file5.getPath())) {
                    FeatureFlags.encrypt(file5.getPath());
                }
            }
        }
        return new ExportResult2(uri, encrypted);
    }

    public UsersStepsZipTask(Context context, String str) {
        this.context = context;
        this.sessionId = str;
    }
}
