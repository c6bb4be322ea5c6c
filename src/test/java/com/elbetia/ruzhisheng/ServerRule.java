package com.elbetia.ruzhisheng;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in server on the app's server_url for one test. */
public class ServerRule extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Api answers arrive on it), or fails. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the screen's EditText with that id, as a user would. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text the screen's TextView with that id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
