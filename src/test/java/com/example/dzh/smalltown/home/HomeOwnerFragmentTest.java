/*
 * Robolectric tests of the owner half of MainActivity's home page. Online entrust requires a
 * login, checks that the form is filled, and stores an "entrusts" record. The hotline reads the
 * county saved in the "location" preferences and asks the server. It then shows either a prompt to
 * call that county's number or a list of the city's counties to pick from. A granted location fix
 * changes the header, the home list and the county the hotline uses. Leaving the owner page before
 * the answer arrives opens no popup.
 */
package com.example.dzh.smalltown.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.On_LineEntrustActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeOwnerFragmentTest extends ServerTest {

    /** Starts the app and switches its home page to 业主. */
    private static MainActivity owner() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.home_owner).performClick();
        // Idling applies the page switch before any owner view is clicked.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static void type(On_LineEntrustActivity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    /** Taps 客服热线 and waits for the popup its answer opens. */
    private static PopupWindow hotline(MainActivity main, String storedCounty) {
        // commit writes the county synchronously, so the click below already reads it.
        App.appContext.getSharedPreferences("location", Context.MODE_PRIVATE).edit().putString("county", storedCounty).commit();
        // popup() returns the application's latest popup. Waiting for a different one that is
        // showing ignores any popup left from an earlier step.
        PopupWindow before = popup();
        main.findViewById(R.id.home_phone).performClick();
        await(() -> popup() != before && popup().isShowing());
        return popup();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void assertDials(MainActivity main, String number) {
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getData().toString());
    }

    private static void tapRow(PopupWindow list, int position) {
        ListView rows = list.getContentView().findViewById(R.id.list_homephone);
        // Idling first lets the popup's list build its child rows, so getChildAt returns a row for
        // the item click.
        shadowOf(getMainLooper()).idle();
        rows.performItemClick(rows.getChildAt(position), position, position);
    }

    @Test
    public void onlineEntrustNeedsALoginThenSendsTheForm() {
        MainActivity main = owner();
        main.findViewById(R.id.home_online_entrust).performClick();
        // While logged out, the entrust button toasts and starts LoginActivity instead of the
        // form.
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("1", "t-1", "13800000001");
        main.findViewById(R.id.home_online_entrust).performClick();
        On_LineEntrustActivity form = Robolectric.buildActivity(On_LineEntrustActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        type(form, R.id.name_online_entrust, "张三");
        // With only the name filled, submitting toasts 请填写完整信息 and keeps the form open.
        form.findViewById(R.id.submit_online_entrust).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        type(form, R.id.community_online_entrust, "泰山花园");
        type(form, R.id.remarks_online_entrust, "两室一厅");
        form.findViewById(R.id.submit_online_entrust).performClick();
        // A successful submit finishes the form. The stored record carries the login's user id and
        // phone, the remarks, and a schedule with one entry.
        await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject entrust = server.find("entrusts", "communityName", "泰山花园");
        assertEquals("1", entrust.get("userId").getAsString());
        assertEquals("13800000001", entrust.get("userPhoneNum").getAsString());
        assertEquals("两室一厅", entrust.get("remarks").getAsString());
        assertEquals(1, entrust.getAsJsonArray("entrustSchedule").size());
    }

    @Test
    public void hotlineOffersTheStoredCountysNumberAndDialsIt() {
        // Granting CALL_PHONE up front makes the prompt's call button dial at once instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = owner();
        PopupWindow prompt = hotline(main, "钢城区");
        TextView question = prompt.getContentView().findViewById(R.id.homephone_text);
        assertEquals("您要委托的房源所在地是钢城区么?", question.getText().toString());
        prompt.getContentView().findViewById(R.id.homephone_call).performClick();
        assertDials(main, "0634-6000002");
    }

    @Test
    public void theLocatedCityAndCountyReachTheHeaderTheHomeListsAndTheHotline() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Creating the main page asks for location permission, with the fine location permission
        // first.
        assertEquals(location[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.66);
        fix.setLongitude(117.05);
        // The last known fix and the activity's own geocoder, read from its "geocoder" field, are
        // seeded before the grant. The answer is then 济南市 and 历下区.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("济南市");
        address.setSubLocality("历下区");
        shadowOf((Geocoder) ReflectionHelpers.getField(main, "geocoder")).setFromLocation(Collections.singletonList(address));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The callback is invoked the way the system calls it after both permissions are granted,
        // which starts the location lookup.
        main.onRequestPermissionsResult(123, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        TextView header = main.findViewById(R.id.city_homeFragment);
        RecyclerView top = main.findViewById(R.id.home_horlistview);
        // Header and home list are waited on together, because both are filled from the located
        // city.
        await(() -> "济南市".equals(header.getText().toString()) && Lists.rows(top) == 1);
        main.findViewById(R.id.home_owner).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.home_phone).performClick();
        await(() -> popup() != null && popup().isShowing());
        TextView question = popup().getContentView().findViewById(R.id.homephone_text);
        // The prompt names the located county 历下区, so the county from the location replaces
        // whatever was stored before, and that county's number is dialled.
        assertEquals("您要委托的房源所在地是历下区么?", question.getText().toString());
        popup().getContentView().findViewById(R.id.homephone_call).performClick();
        assertDials(main, "0531-6000001");
    }

    @Test
    public void leavingBeforeTheHotlineAnswersOpensNoPopup() {
        MainActivity main = owner();
        App.appContext.getSharedPreferences("location", Context.MODE_PRIVATE).edit().putString("county", "钢城区").commit();
        // The server answers only once the page has switched to 小镇.
        synchronized (server) {
            // The hotline is tapped and the page switches to 小镇 before the answer arrives, so the
            // late answer finds the owner page gone.
            main.findViewById(R.id.home_phone).performClick();
            main.findViewById(R.id.home_small).performClick();
            shadowOf(getMainLooper()).idle();
        }
        await(() -> true);
        // No popup was ever created in this test, so the latest popup is null.
        assertNull(popup());
    }

    @Test
    public void anotherCountyOrNoMatchOpensTheCityCountyList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = owner();
        PopupWindow prompt = hotline(main, "钢城区");
        // Declining the county prompt opens the list of the city's two counties, and tapping row 0
        // dials that row's number.
        prompt.getContentView().findViewById(R.id.homephone_cancel).performClick();
        PopupWindow list = popup();
        assertEquals(2, ((ListView) list.getContentView().findViewById(R.id.list_homephone)).getCount());
        tapRow(list, 0);
        assertDials(main, "0634-6000001");

        main = owner();
        // With 历下区 stored, the server finds no match: the list opens directly, without a question
        // text, and row 1 dials the other county.
        list = hotline(main, "历下区");
        assertNull(list.getContentView().findViewById(R.id.homephone_text));
        tapRow(list, 1);
        assertDials(main, "0634-6000002");
    }
}
