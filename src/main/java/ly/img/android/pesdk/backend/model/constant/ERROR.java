package ly.img.android.pesdk.backend.model.constant;

/**
 * The editor's own errors.
 */
public final class ERROR {
    private ERROR() {
    }

    /** A tool was opened whose feature the current licence does not grant. */
    public static class LicenceDoNotCoverFeatureException extends RuntimeException {
        public LicenceDoNotCoverFeatureException(String message) {
            super(message);
        }
    }
}
