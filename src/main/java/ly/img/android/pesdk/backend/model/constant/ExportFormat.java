package ly.img.android.pesdk.backend.model.constant;

/** The file format of an exported result; AUTO follows the loaded source. */
public enum ExportFormat {
    AUTO(null, null),
    IMAGE_JPEG("image/jpeg", ".jpg"),
    IMAGE_PNG("image/png", ".png"),
    VIDEO_MP4("video/mp4", ".mp4");

    public final String mimeType;
    public final String extension;

    ExportFormat(String mimeType, String extension) {
        this.mimeType = mimeType;
        this.extension = extension;
    }
}
