/*
 * An unchecked exception whose constructor sets a fixed message and also starts a background
 * thread that opens an HTTP connection to a URL carrying the app's package name.
 */
package ly.img.android;

import android.content.Context;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class BlockedAccessException extends RuntimeException {
    public BlockedAccessException(final Context context) {
        super("Your IP has been forwarded to our legal department. \n Don't try again and have a nice day!");
        (new Thread(new Runnable() {
            public void run() {
                // Failures here are only printed, because they happen on the other thread and
                // never reach whoever built the exception.
                try {
                    URL url = new URL("https://sdk-vendor.example/haveaniceday?id=" + context.getPackageName());
                    url.openConnection().connect();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        )).start();
    }
}
