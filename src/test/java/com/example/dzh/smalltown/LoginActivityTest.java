/*
 * Drives LoginActivity against the StubServer through its fields and login button. A correct
 * password must store the user's id, phone and the server's token in the "user" preferences and
 * finish the screen. A wrong password must show the server's message and store nothing. An empty
 * field must stop before any request is sent.
 */
package com.example.dzh.smalltown;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.example.dzh.smalltown.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.phone_login)).setText(phone);
        ((EditText) activity.findViewById(R.id.password_login)).setText(password);
        activity.findViewById(R.id.button_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheServersLogin() {
        LoginActivity activity = login("13800000001", "123456");
        // Finishing signals that the login answer was handled, so the preferences are read only
        // after it.
        await(activity::isFinishing);
        SharedPreferences user = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("1", user.getString("id", ""));
        assertEquals("13800000001", user.getString("phone", ""));
        // t-1 is the token other tests hand to loginAs for user 1; the stored token must instead
        // be the one the server now holds.
        assertNotEquals("t-1", user.getString("token", ""));
        assertEquals(server.find("users", "id", "1").get("token").getAsString(), user.getString("token", ""));
    }

    @Test
    public void wrongPasswordStoresNothingAndShowsTheServersMessage() {
        LoginActivity activity = login("13800000001", "bad");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldSendsNothing() {
        LoginActivity activity = login("13800000001", "");
        // No await here: the message must already be showing right after the click.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
