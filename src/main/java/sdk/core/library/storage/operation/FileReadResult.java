package sdk.core.library.storage.operation;

/** What reading an SDK file gave: whether it worked, and the file's plain bytes. */
public class FileReadResult {
    public final boolean success;
    public final byte[] data;

    public FileReadResult(boolean success, byte[] data) {
        this.success = success;
        this.data = data;
    }
}
