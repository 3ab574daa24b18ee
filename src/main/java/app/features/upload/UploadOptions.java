/*
 * Carries no state; LogUploader only requires that an instance be present before each file is
 * sent.
 */
package app.features.upload;

public class UploadOptions {
}
