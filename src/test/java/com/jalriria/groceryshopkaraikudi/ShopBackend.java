package com.jalriria.groceryshopkaraikudi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the shop backend stand-in (stubs/backend) on a free port for the whole test run,
 * points the app at it through the backend.url setting and keeps what it logs.
 */
public final class ShopBackend {
    private static String url;
    private static final List<String> LOG = new ArrayList<>();

    private ShopBackend() {
    }

    /**
     * Starts the app's providers and the stand-in (once), and points the app's Retrofit clients at
     * the stand-in; returns its URL.
     */
    public static synchronized String start() {
        Screens.installProviders();
        if (url == null) {
            try {
                Process process = new ProcessBuilder("python3", "stubs/backend/shop_backend.py", "0")
                        .redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String first = out.readLine();
                url = first.substring(first.indexOf("http"));
                Thread reader = new Thread(() -> {
                    try {
                        for (String line; (line = out.readLine()) != null; ) {
                            synchronized (LOG) {
                                LOG.add(line);
                            }
                        }
                    } catch (IOException ignored) {
                        // the stand-in has stopped
                    }
                });
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the backend stand-in", e);
            }
        }
        System.setProperty("backend.url", url);
        return url;
    }

    /** Points the app at a port where nothing listens, so its calls fail; start() points it back. */
    public static void offline() {
        System.setProperty("backend.url", "http://127.0.0.1:1/");
    }

    /**
     * Points the app at a server of the test's own that answers every call with the given JSON;
     * stop it when done (start() points the app back at the stand-in).
     */
    public static HttpServer answering(String json) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = json.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the test's server", e);
        }
    }

    /** The lines the stand-in has logged that start with the given word, oldest first. */
    public static List<String> logged(String prefix) {
        List<String> lines = new ArrayList<>();
        synchronized (LOG) {
            for (String line : LOG) {
                if (line.startsWith(prefix + " ")) {
                    lines.add(line.substring(prefix.length() + 1));
                }
            }
        }
        return lines;
    }

    /** Runs the main looper (where Retrofit delivers its callbacks) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
