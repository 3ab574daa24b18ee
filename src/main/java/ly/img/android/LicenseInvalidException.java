package ly.img.android;

/** A licence text that can not be accepted. */
public class LicenseInvalidException extends Exception {
    public LicenseInvalidException(String message) {
        super(message);
    }
}
