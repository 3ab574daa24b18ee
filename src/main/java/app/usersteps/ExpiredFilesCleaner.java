/*
 * Walks every file in the hidden storage directory of the current context and calls
 * FeatureFlags.encrypt on each one that FileUtils.isEncrypted reports as not yet encrypted.
 */
package app.usersteps;

import app.core.FeatureFlags;
import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.media2.FileUtils;

import java.io.File;
import java.util.Iterator;

public class ExpiredFilesCleaner implements Runnable {

    @Override
    public void run() {
        Iterator it = CoreUtils.listFilesAsList(CoreUtils.getHiddenStorageDir(ContextProvider2.getContext())).iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            if (!FileUtils.isEncrypted(file.getPath())) {
                FeatureFlags.encrypt(file.getPath());
            }
        }
    }
}
