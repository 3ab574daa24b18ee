/*
 * Declares no methods, so it imposes no contract on implementers.
 */
package app.features.upload;

public interface UploadCallback {
}
