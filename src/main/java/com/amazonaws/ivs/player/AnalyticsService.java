package com.amazonaws.ivs.player;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Base64;

import com.amazonaws.ivs.broadcast.Logging;
import com.amazonaws.ivs.broadcast.net.HttpClient;
import com.amazonaws.ivs.broadcast.net.HttpClientFactory;
import com.amazonaws.ivs.broadcast.net.Method;
import com.amazonaws.ivs.broadcast.net.Request;
import com.amazonaws.ivs.broadcast.net.Response;
import com.amazonaws.ivs.broadcast.net.ResponseCallback;

import java.nio.ByteBuffer;

/**
 * Sends analytics data in the background.
 */
public class AnalyticsService extends JobService {

    /** An HttpClient that does nothing. */
    public static class NoopHttpClient implements HttpClient {
        /**
         * Private, so the static field's default is the only instance.
         */
        private NoopHttpClient() {}
        @Override
        public void execute(Request request, ResponseCallback callback) {}
        @Override
        public void release() {}
    }

    /** HTTP client used to send analytics data. */
    private static HttpClient httpClient = new NoopHttpClient();

    /**
     * Construct the HTTP request to send analytics.
     * @param url The targetUrl.
     * @param data The data.
     * @return The HTTP request.
     */
    private Request formatRequest(String url, String data) {
        Request req = new Request(url, Method.POST);
        req.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // The body is "data=" followed by the Base64 of the JSON bytes in the platform default
        // charset. Base64.DEFAULT inserts line breaks.
        byte[] encoded = Base64.encode(data.getBytes(), Base64.DEFAULT);
        byte[] content = "data=".getBytes();
        ByteBuffer bb = ByteBuffer.allocateDirect(content.length + encoded.length);
        bb.put(content).put(encoded);
        // Resets the position to 0 so the client reads the buffer from the start.
        bb.rewind();
        req.setContent(bb);
        return req;
    }

    /**
     * Sets up the HTTP client if only the no-op client is present.
     */
    public static void prepare(Context context) {
        // Only replaces the no-op client. A real client, once created, is reused for every later
        // job in the process.
        if (null == httpClient || httpClient instanceof NoopHttpClient) {
            httpClient = HttpClientFactory.create(context);
        }
    }

    /**
     * Sends the request.
     * @param params Contains information about how the job was started.
     */
    private void send(JobParameters params) {
        BaseBundle extras = params.getExtras();
        String url = extras.getString("url");
        String events = extras.getString("events");

        // A job with missing extras ends at once and is not retried.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(events)) {
            jobFinished(params, false);
            return;
        }

        Logging.d("Analytics: Sending " + events);
        Request req = formatRequest(url, events);
        httpClient.execute(req, new ResponseCallback() {
            @Override
            public void onError(Exception exception) {
                Logging.w("Analytics: Error sending HTTP request", exception);
                // Passing false means a failed send is not rescheduled, so the event is lost.
                jobFinished(params, false);
            }

            @Override
            public void onResponse(Response response) {
                // The response status is not inspected; any response finishes the job.
                jobFinished(params, false);
            }
        });
    }

    /**
     * The job has started.
     * @param params Contains information about how the job was started.
     * @return True if the job continues running on another thread.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        // onStartJob runs on the main thread, so the network call goes on its own thread.
        // Returning true keeps the job alive until jobFinished is called.
        Thread t = new Thread("SendAnalytics") {
            @Override
            public void run() {
                send(params);
            }
        };
        t.start();
        return true;
    }

    /**
     * The system has decided to stop the job.
     * @param params Contains information about how the job was started.
     * @return True if you'd like the job rescheduled.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        // A job the system stops is not rescheduled.
        return false;
    }
}
