/*
 * Shared base for the Robolectric tests. The static block starts one StubServer for the whole run,
 * and resetServer restores its data before each test. await steps the main looper until
 * HttpFactory's client is idle and a condition holds. loginAs writes a login straight into the
 * preferences.
 */
package com.example.dzh.smalltown;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.model.net.HttpFactory;

import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the stand-in server on a free loopback port before the app's
 * Urls are read, and gives each test fresh data.
 */
public abstract class ServerTest {
    protected static final StubServer server;

    static {
        try {
            // Port 0 lets the system pick a free port; the IOException is rewrapped because a
            // static initializer cannot throw a checked exception.
            server = new StubServer(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("smalltown.server", server.baseUrl());
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Runs the main looper until no request of the app is under way, every answer has reached the
     * screen and the condition holds.
     */
    protected static void await(BooleanSupplier condition) {
        // Fails after about ten seconds instead of hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Requests are counted before and after idling because running the looper can deliver
            // an answer that starts a new request; the wait ends only when there is no request on
            // either side and the condition holds.
            boolean quiet = requests() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && requests() == 0 && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // The short sleep lets OkHttp's threads make progress between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's requests running or waiting in HttpFactory's client. */
    private static int requests() {
        try {
            Field client = HttpFactory.class.getDeclaredField("client");
            // setAccessible allows the field to be read whatever its access modifier.
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(HttpFactory.createOK())).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the data file's user in as the app stores a login: id, token and phone in "user". */
    protected static void loginAs(String id, String token, String phone) {
        SharedPreferences.Editor edit = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        // commit writes synchronously, so an activity started right after this sees the login.
        edit.putString("id", id).putString("token", token).putString("phone", phone).commit();
    }
}
