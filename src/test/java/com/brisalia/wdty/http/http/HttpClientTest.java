/*
 * HttpClient's get, post and request run here against a real HttpServer on a free loopback port,
 * and each test checks what reached the server and on which thread every callback ran. The /echo
 * handler replies with the method, the request URI and the body, so one string shows how the
 * parameters were encoded. Callbacks append to the shared calls list, and awaitCalls blocks until
 * the expected count arrives. Each test therefore sends one request, waits for it, and only then
 * sends the next, which keeps the list order fixed.
 */
package com.brisalia.wdty.http.http;

import static com.brisalia.wdty.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.brisalia.wdty.http.callback.HttpCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private String base;
    /** what the callbacks saw, in order; each entry notes whether it ran on the main thread */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; after start, the chosen port is read back
        // into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes "METHOD uri body"
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read byte by byte to its end. An empty body gives an empty string, which
            // is why the expected GET reply ends in a space.
            for (int b; (b = in.read()) != -1; ) body.write(b);
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            // The exact reply length is sent as the content length, so the client receives a
            // fixed-length body.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    private String where() {
        // Each call record is tagged with this, so the asserts can demand that every callback ran
        // on the main looper.
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
    }

    private void awaitCalls(int n) throws InterruptedException {
        // Waits until at least n calls have arrived, then demands exactly n. An extra or repeated
        // callback therefore fails, and the failure message shows the whole list.
        await(() -> calls.size() >= n);
        assertEquals(calls.toString(), n, calls.size());
    }

    @Test
    public void getAndPostAnswerOnTheMainThreadWithoutNullParams() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("page", "2");
        // A null value must be dropped: the expected URI and body below carry page=2 and nothing
        // else.
        params.put("uid", null);
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                calls.add(where() + " " + body);
            }
        };
        // The params are appended to a URL that already has a query, joined with '&', which gives
        // ?aid=5&page=2.
        HttpClient.get(base + "/echo?aid=5", params, callback);
        awaitCalls(1);
        // POST sends the params as the body, so the URI stays bare and the echo reads "POST /echo
        // page=2".
        HttpClient.post(base + "/echo", params, callback);
        awaitCalls(2);

        assertEquals("main GET /echo?aid=5&page=2 ", calls.get(0));
        assertEquals("main POST /echo page=2", calls.get(1));
    }

    @Test
    public void failuresReachOnFailureAndOnErrorOnTheMainThread() throws Exception {
        // Binds a free port and closes it again, so a later connect to that port is refused.
        ServerSocket closed = new ServerSocket(0);
        String refused = "http://127.0.0.1:" + closed.getLocalPort() + "/x";
        closed.close();

        // a callback that overrides only onError (like AdvertLoadCallback) with a blank URL
        HttpClient.request("", null, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                calls.add(where() + " onError " + e.getClass().getSimpleName());
            }
        });
        awaitCalls(1);
        // a callback that overrides only onFailure, on a refused connection
        HttpClient.get(refused, null, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                calls.add(where() + " onFailure");
            }
        });
        awaitCalls(2);
        // the text callback of HttpClient.post
        HttpClient.post(refused, new HashMap<String, String>(), new HttpClient.Callback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String error) {
                assertNotNull(error);
                calls.add(where() + " onError(String)");
            }
        });
        awaitCalls(3);
        // no callback: nothing is thrown
        HttpClient.request("", null, null);

        // A blank URL reaches onError as an IllegalArgumentException, delivered on the main thread
        // like the network failures.
        assertEquals("main onError IllegalArgumentException", calls.get(0));
        assertEquals("main onFailure", calls.get(1));
        assertEquals("main onError(String)", calls.get(2));
    }
}
