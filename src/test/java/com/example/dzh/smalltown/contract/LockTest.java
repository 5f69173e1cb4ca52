/*
 * Checks the smart-lock flow. Verification_PwdActivity asks for the login password and, once it is
 * right, passes the homeId on to Set_Lock_PwdActivity, which sends a typed pin to the server.
 * Results are read back from the house record's lockPassword field.
 */
package com.example.dzh.smalltown.contract;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.lock.Set_Lock_PwdActivity;
import com.example.dzh.smalltown.ui.activity.lock.Verification_PwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockTest extends ServerTest {

    @Before
    public void login() {
        loginAs("1", "t-1", "13800000001");
    }

    private static String lockPassword(String houseId) {
        return server.find("houses", "id", houseId).get("lockPassword").getAsString();
    }

    /** Types pin into the lock screen of house homeId, one digit a box, and confirms. */
    private static Set_Lock_PwdActivity setPin(String homeId, String pin) {
        Intent intent = new Intent().putExtra("homeId", homeId);
        Set_Lock_PwdActivity activity = Robolectric.buildActivity(Set_Lock_PwdActivity.class, intent).setup().get();
        ViewGroup boxes = activity.findViewById(R.id.edit_set_pwd);
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(pin.substring(i, i + 1));
        }
        ShadowToast.reset();
        activity.findViewById(R.id.comfirt_set_pwd).performClick();
        return activity;
    }

    @Test
    public void loginPasswordIsCheckedBeforeTheLockScreen() {
        Intent intent = new Intent().putExtra("homeId", "1");
        Verification_PwdActivity activity = Robolectric.buildActivity(Verification_PwdActivity.class, intent).setup().get();
        EditText password = activity.findViewById(R.id.edit_verification_pwd);
        // A wrong password gives the error toast and keeps the screen open; the right one finishes
        // it and opens the pin screen with the same homeId.
        password.setText("111111");
        activity.findViewById(R.id.login_verification_pwd).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        password.setText("123456");
        activity.findViewById(R.id.login_verification_pwd).performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Set_Lock_PwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("homeId"));
    }

    @Test
    public void typedPinReachesTheLockOfTheUsersSmartLockHouseOnly() {
        // A four-digit pin is refused at once, without any wait, and lockPassword stays empty; six
        // digits are accepted and stored.
        Set_Lock_PwdActivity activity = setPin("1", "2468");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals("", lockPassword("1"));

        activity = setPin("1", "246801");
        await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("246801", lockPassword("1"));

        // The user's house 4 has no smart lock, so after the reply the refusal toast shows and its
        // lockPassword stays empty.
        setPin("4", "135790");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您租住的房屋没有智能门锁", ShadowToast.getTextOfLatestToast());
        assertEquals("", lockPassword("4"));
    }
}
