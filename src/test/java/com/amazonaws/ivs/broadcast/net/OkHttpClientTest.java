/*
 * Runs the OkHttp-backed client against a local MockWebServer. execute turns the client's
 * ResponseCallback into a CompletableFuture, and readBody gathers the body, delivered in chunks
 * through a ReadCallback, into a String future. The first test queues a 302 and then a 200, so the
 * client has to follow the redirect before it reports. The second test cancels before the delayed
 * headers arrive and expects no callback. The server is shut down after each test.
 */
package com.amazonaws.ivs.broadcast.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;

/** The IVS SDK's HTTP client on OkHttp: a request goes out, the response and its body come back. */
public class OkHttpClientTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postsContentAndReadsTheBodyAfterFollowingARedirect() throws Exception {
        // The Location header points back at the same server, so the second queued response is the
        // one that answers "/final".
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", server.url("/final")));
        // Two X-Id values on one response: the client is expected to join them as "a,b", and the
        // lookup under a lowercase name shows that header names match regardless of case.
        server.enqueue(new MockResponse().setBody("accepted").addHeader("X-Id", "a").addHeader("X-Id", "b"));

        Request request = new Request(server.url("/events").toString(), Method.POST);
        request.setHeader("Content-Type", "text/plain");
        request.setContent(ByteBuffer.wrap("data=1".getBytes(StandardCharsets.UTF_8)));

        // The bounded get turns a callback that never fires into a timeout failure rather than a
        // hung test.
        Response response = execute(request).get(10, TimeUnit.SECONDS);
        assertEquals(200, response.getStatus());
        assertTrue(response.getUrl().endsWith("/final"));
        assertEquals("a,b", response.getHeader("x-id"));
        assertEquals("accepted", readBody(response).get(10, TimeUnit.SECONDS));

        // takeRequest returns requests in the order they arrived: first the original POST with its
        // body, then the follow-up request to the redirect target.
        RecordedRequest first = server.takeRequest();
        assertEquals("POST", first.getMethod());
        assertEquals("data=1", first.getBody().readUtf8());
        assertEquals("/final", server.takeRequest().getPath());
    }

    @Test
    public void aCancelledRequestReportsNothing() throws Exception {
        // The response headers are held back for 300 ms, which leaves time to cancel before
        // anything reaches the client.
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        Request request = new Request(server.url("/slow").toString(), Method.GET);
        CompletableFuture<Response> result = execute(request);
        request.cancel();
        // Sleeping for twice the header delay gives a late response time to complete the future if
        // cancelling had not stopped it.
        Thread.sleep(600);
        assertTrue(request.isCancelled());
        assertTrue(!result.isDone());
    }

    /**
     * Each call builds a new OkHttpClient. An error completes the future exceptionally, so get()
     * rethrows it wrapped in an ExecutionException.
     */
    private static CompletableFuture<Response> execute(Request request) {
        CompletableFuture<Response> result = new CompletableFuture<>();
        new OkHttpClient().execute(request, new ResponseCallback() {
            @Override
            public void onError(Exception exception) {
                result.completeExceptionally(exception);
            }

            @Override
            public void onResponse(Response response) {
                result.complete(response);
            }
        });
        return result;
    }

    private static CompletableFuture<String> readBody(Response response) {
        CompletableFuture<String> body = new CompletableFuture<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        response.read(new ReadCallback() {
            @Override
            public boolean onBuffer(ByteBuffer buffer, int size, boolean eof) {
                // flip sets the limit to the write position and moves the position back to zero,
                // so the first size bytes written into the buffer are read from its start.
                buffer.flip();
                byte[] chunk = new byte[size];
                buffer.get(chunk, 0, size);
                out.write(chunk, 0, size);
                // Chunks are appended in the order they arrive; the future completes only with the
                // chunk marked eof.
                if (eof) {
                    body.complete(out.toString());
                }
                return true;
            }

            @Override
            public void onError(Exception e) {
                body.completeExceptionally(e);
            }

            @Override
            public int getTimeout() {
                return 5000;
            }
        });
        return body;
    }
}
