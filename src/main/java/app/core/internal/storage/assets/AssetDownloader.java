/*
 * Turns a URL into a cache file and fetches that file over HTTP on a background thread when it is
 * not there yet. createAssetEntity fixes the file path from the URL alone, so later calls for the
 * same URL land on the same file. downloadAssetEntity treats an existing file as a finished
 * download, and download keeps that rule by writing to a ".part" file and renaming it only after
 * the whole body is read. Each request ends with exactly one listener call, either the entity or
 * the IOException.
 */
package app.core.internal.storage.assets;

import android.content.Context;

import com.instabug.library.model.AssetEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import threading.BackgroundExecutor;

/**
 * Downloads remote assets into the app's cache folder. An asset already on disk is handed over
 * without a new download.
 */
public class AssetDownloader {

    public interface AssetDownloadListener {
        void onAssetDownloaded(AssetEntity assetEntity);

        void onAssetError(Throwable error);
    }

    public static AssetEntity createAssetEntity(Context context, String url, AssetEntity.AssetType type) {
        // The key is String.hashCode of the URL in decimal, so the same URL always gives the same
        // file name under "instabug_assets".
        String key = String.valueOf(url.hashCode());
        File directory = new File(context.getCacheDir(), "instabug_assets");
        return new AssetEntity(key, url, new File(directory, key), type);
    }

    public static void downloadAssetEntity(AssetEntity assetEntity, AssetDownloadListener listener) {
        // A cached file calls the listener at once on the caller's thread, while a download calls
        // it later on the executor's thread, so listeners must accept both.
        if (assetEntity.file.exists()) {
            listener.onAssetDownloaded(assetEntity);
            return;
        }
        BackgroundExecutor.execute(() -> {
            try {
                download(assetEntity);
                listener.onAssetDownloaded(assetEntity);
            } catch (IOException e) {
                listener.onAssetError(e);
            }
        });
    }

    private static void download(AssetEntity assetEntity) throws IOException {
        File file = assetEntity.file;
        File parent = file.getParentFile();
        // The folder is made on first use, and a failed mkdirs with the folder still missing stops
        // the download before any request.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't create " + parent);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(assetEntity.url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Integer division keeps only 2xx codes, so 204 gives 2 and passes while 304 gives 3
            // and fails.
            if (code / 100 != 2) {
                throw new IOException("asset request failed with code " + code);
            }
            // A half-read body stays under the ".part" name, so the existence check never mistakes
            // it for a finished asset.
            File partial = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("can't store " + file);
            }
        } finally {
            // The connection is released even when the code check, the copy or the rename throws.
            connection.disconnect();
        }
    }
}
