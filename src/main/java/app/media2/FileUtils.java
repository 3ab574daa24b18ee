package app.media2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/** File helpers of the SDK; files encrypted by FeatureFlags.encrypt start with {@link #ENCRYPTED_HEADER}. */
public final class FileUtils {
    public static final byte[] ENCRYPTED_HEADER = {'I', 'B', 'G', 'E', 'N', 'C', '1', '\n'};

    private FileUtils() {
    }

    public static boolean isEncrypted(String path) {
        byte[] head = new byte[ENCRYPTED_HEADER.length];
        try (FileInputStream in = new FileInputStream(path)) {
            return in.read(head) == head.length && Arrays.equals(head, ENCRYPTED_HEADER);
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
