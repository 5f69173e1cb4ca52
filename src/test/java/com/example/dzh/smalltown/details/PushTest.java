/*
 * Robolectric tests of push handling. Logging in stores the user's id as the push alias in the
 * "jpush" preferences. The broadcast sent when a push notification is opened is routed by the
 * "type" field of the JSON extra. Type 0 starts My_LookAboutActivity ahead of MainActivity; any
 * other type, or no extra, starts MainActivity alone. Each test reads the application's queue of
 * started services and activities in the order they were started.
 */
package com.example.dzh.smalltown.details;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.My_LookAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {

    /** Sends the broadcast the push service sends when its notification with this extra is opened. */
    private static Application open(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // The action, the category set to the package name and the extra key have to match what
        // the app's receiver listens for. The extra holds a JSON string, or null to model a
        // notification without an extra.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        // Idling runs the receiver and the starts it makes before the test reads the queues.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    @Test
    public void loginSetsTheUsersPushAlias() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.phone_login)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.password_login)).setText("123456");
        activity.findViewById(R.id.button_login).performClick();
        // The login screen finishes only after a successful answer, so the alias has been written
        // by the time the wait returns.
        await(activity::isFinishing);
        assertEquals("1", activity.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void openedNoticeOfType0OpensMyViewingsOverTheMainPage() {
        Application app = open("{\"type\":0}");
        // The push service is started first; consuming it here leaves only the activity starts in
        // the queue.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(My_LookAboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The queue keeps start order, so this checks that the viewings page is started before the
        // main page.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedNoticeOfAnotherTypeOrWithoutExtraOpensTheMainPageOnly() {
        for (String extra : new String[]{"{\"type\":1}", null}) {
            Application app = open(extra);
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // Null proves nothing else was started. It also leaves the queue empty before the
            // loop's next case runs in the same application.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
