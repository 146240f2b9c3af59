/*
 * Keeps one MockWebServer for the whole JVM. The static block starts it at the port named by
 * onlinecourse.server, or at a free port, and checks that the app's BASE_URL points at it. Tests
 * choose between queued replies (answer) and path-end matching (answerPaths), and read what was
 * sent with takeRequest. waitFor and takeRequest(pathEnd) run the Robolectric main looper while
 * they wait, because replies arrive on other threads and the app's handling is posted to that
 * looper.
 */
package com.galtelor.onlinecourse.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's server for tests: one MockWebServer on localhost. The build names its address to the
 * app through the onlinecourse.server setting (pom.xml, read once by NetFunctionIdUtil for the whole
 * test run); without it (a run outside Maven) the server takes a free port and sets the setting
 * itself, before NetFunctionIdUtil loads.
 */
public final class LocalServer {

    /**
     * Started once and never shut down. reset() swaps its dispatcher and drains its queue between
     * tests.
     */
    private static final MockWebServer SERVER = new MockWebServer();

    /**
     * A count of 0 means open: await returns at once until holdAnswers replaces the latch.
     */
    private static volatile CountDownLatch gate = new CountDownLatch(0);

    static {
        String address = System.getProperty("onlinecourse.server");
        try {
            // Port 0 asks the system for any free port.
            SERVER.start(InetAddress.getByName("localhost"), address == null ? 0 : HttpUrl.get(address).port());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        if (address == null) {
            // Set only when absent, so the URL read later agrees with the port actually taken.
            System.setProperty("onlinecourse.server", SERVER.url("/").toString());
        }
        // Reading BASE_URL here loads NetFunctionIdUtil after the property is set. The check fails
        // class loading if the app would talk to another host or port.
        HttpUrl base = HttpUrl.get(NetFunctionIdUtil.BASE_URL);
        if (base.port() != SERVER.getPort() || !base.host().matches("localhost|127\\.0\\.0\\.1")) {
            throw new IllegalStateException("NetFunctionIdUtil points elsewhere: " + NetFunctionIdUtil.BASE_URL);
        }
    }

    private LocalServer() {
    }

    /** Forgets answers and requests left over from an earlier test. */
    public static void reset() {
        // Opens a held gate first so a dispatcher thread waiting on it is not left blocked.
        releaseAnswers();
        SERVER.setDispatcher(new QueueDispatcher());
        try {
            // A zero timeout returns null once the queue is empty, which ends the drain.
            while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // drop it
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    public static void answer(String json) {
        // Each queued reply serves exactly one request, in arrival order.
        SERVER.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /**
     * Answers every request whose path ends with one of the keys with that key's JSON (screens that
     * send several requests at once get each answer whatever the order); others get 404.
     */
    public static void answerPaths(java.util.Map<String, String> jsonByPathEnd) {
        releaseAnswers();
        SERVER.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Blocks at most ten seconds on a held gate, then answers anyway.
                gate.await(10, TimeUnit.SECONDS);
                // The encoded path excludes the query string, so keys match path ends only.
                String path = request.getRequestUrl().encodedPath();
                // The map is read live on every request, so entries put after this call take
                // effect. If two keys both end the path, the map's iteration order decides which
                // answers.
                for (java.util.Map.Entry<String, String> answer : jsonByPathEnd.entrySet()) {
                    if (path.endsWith(answer.getKey())) {
                        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /** answerPaths answers nothing until releaseAnswers() (a screen that draws before its answers come). */
    public static void holdAnswers() {
        // A new latch for each hold, counted down by releaseAnswers.
        gate = new CountDownLatch(1);
    }

    public static void releaseAnswers() {
        gate.countDown();
    }

    public static RecordedRequest takeRequest() throws InterruptedException {
        // Waits ten seconds; null means nothing arrived.
        RecordedRequest request = SERVER.takeRequest(10, TimeUnit.SECONDS);
        if (request == null) {
            throw new AssertionError("no request reached the server");
        }
        return request;
    }

    /**
     * Takes the next request whose path ends with pathEnd, passing over requests of other screens;
     * the main looper runs meanwhile (answers to earlier requests lead to this one).
     */
    public static RecordedRequest takeRequest(String pathEnd) throws InterruptedException {
        // Ten seconds overall, however many requests are passed over.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // A short poll lets the main looper run between polls.
            RecordedRequest request = SERVER.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request == null) {
                // The looper runs only when nothing arrived. Non-matching requests are dropped and
                // cannot be taken later.
                shadowOf(Looper.getMainLooper()).idle();
            } else if (request.getRequestUrl().encodedPath().endsWith(pathEnd)) {
                return request;
            }
        }
        throw new AssertionError("no request for " + pathEnd + " reached the server");
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idles the looper, then sleeps briefly so server threads can deliver.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle so work posted during the last check also runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
