/*
 * Sends each log file as its own POST carrying a file attachment, the app token as a parameter and
 * a Basic authorization header. Each response goes to an UploadResponseHandler that forwards
 * results to the stored callback.
 */
package app.features.upload;

import android.util.Base64;

import app.features.data.FeatureConfig;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Objects;

import app.sdk.core.network.request.Attachment;
import app.sdk.core.network.request.Request2;

public class LogUploader {

    public static LogUploader instance;
    public final NetworkManager networkManager;
    public final Request2.RequestCallback callback;
    public UploadOptions settings;

    /**
     * featuresConfig is accepted but not stored; callback may be null, and then the handler drops
     * every result.
     */
    public LogUploader(NetworkManager networkManager,
                       UploadOptions uploadOptions,
                       Request2.RequestCallback callback,
                       FeatureConfig featuresConfig) {
        this.networkManager = networkManager;
        this.callback = callback;
        this.settings = uploadOptions;
    }

    /**
     * Uploads a list of files
     *
     * @param filePaths files to upload
     * @throws UnsupportedEncodingException if UTF-8 is not supported
     */
    public void upload(List<File> filePaths, String password, String username, String appToken) throws UnsupportedEncodingException {
        for (File file : filePaths) {
            // Checked per file, so an empty list never touches settings, while null settings
            // throws on the first file before any request is sent.
            Objects.requireNonNull(settings);
            Request2.Builder builder = new Request2.Builder();
            builder.url = "https://api.instabug.com/sdklogs/upload";
            builder.type = 2;
            builder.method = "POST";
            // Each request carries one file, named by its file name and read from its absolute
            // path.
            builder.attachment = new Attachment("log_file", file.getName(), file.getAbsolutePath(), "file");
            builder.addParameter(new RequestParameter<>("app_token", appToken));
            // missing credentials are sent as the literal text "null"
            String passwordValue = "null";
            // Example: username "ann" with a null password encodes "ann:null", so the header is
            // "Basic " followed by the Base64 form of that text.
            passwordValue = password != null ? password : passwordValue;
            // Basic auth of "username:password", Base64 without line wraps
            builder.addHeader(new RequestParameter<>("Authorization",
                    "Basic "
                    .concat(Base64.encodeToString((username == null ? "null" : username).concat(":").concat(passwordValue).getBytes("UTF-8"),
                    2))));
            Request2 request = new Request2(builder);
            // The handler keeps this request so that a success can report the attachment's
            // content.
            networkManager.doRequest("CORE", 2, request, new UploadResponseHandler(this, request));
        }
    }

}
