/*
 * Robolectric tests of the house details screen, run against the test server that ServerTest
 * provides. Each test logs in with loginAs or stays logged out, then opens a house by id with
 * open. open waits until the screen shows either the house name or the network-error view. The
 * tests tap views with tap, and start the screens that the captured intents name with start. They
 * check the texts filled from the server's house record, the intent and extras each tap produces,
 * collect toggling and the server's answers to it, the call and share popups, and that taps made
 * before the details arrive do nothing. ViewingTest reuses the package-level static helpers.
 */
package com.example.dzh.smalltown.details;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.details.HouseServerActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.About_SeeHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest extends ServerTest {

    /** Opens the details of a house as its intent does and waits for the server's answer. */
    static DetailsActivity open(String houseId) {
        // The screen reads the house id from the "id" extra;
        // signButtonFollowsTheHouseStatusAndLogin passes "99", an id the server lacks, to reach
        // the failure path.
        Intent intent = new Intent().putExtra("id", houseId);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Waiting for either outcome keeps a failing request from hanging the test. The name stays
        // empty until a successful answer fills it, and the error view becomes visible only on
        // failure.
        await(() -> !text(activity, R.id.details_name).isEmpty()
                || activity.findViewById(R.id.details_networkerror).getVisibility() == View.VISIBLE);
        // Drops any intent started during setup, so that the first tap's getNextStartedActivity
        // returns what that tap started.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * The view must be a TextView: any other view type throws ClassCastException, and a missing
     * view throws NullPointerException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view as a user does (ButterKnife takes one click a frame) and answers the intent it started. */
    static Intent tap(Activity activity, int id) {
        // Idling first hands the click a new frame, so a tap right after another tap is not
        // swallowed. Idling afterwards runs the work the click posted. The result is null when
        // nothing was started, which tests use to prove that a tap had no effect.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must be explicit: an intent without a component makes getComponent() null,
        // and this line then throws.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The tapped view's intent is passed on, so the new screen reads the same extras a real
        // start would give it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the application's latest popup, which may be left over from an earlier step; the
     * isShowing assertion rejects one that is already dismissed.
     */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static int drawable(DetailsActivity activity, int id) {
        // Compares drawable resource ids rather than images: the shadow records which resource the
        // ImageView's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsShowTheHouseAndItsTapsOpenThePages() throws Exception {
        loginAs("1", "t-1", "13800000001");
        DetailsActivity activity = open("5");
        assertEquals("钢城新村5号 3室1厅", text(activity, R.id.details_name));
        assertEquals("¥ 1050元/月", text(activity, R.id.details_price));
        assertEquals("小城直租", text(activity, R.id.details_lebelone));
        assertEquals("拎包入住", text(activity, R.id.details_lebelfour));
        assertEquals("独栋", text(activity, R.id.details_roomlayer));
        assertEquals("智能门锁", text(activity, R.id.details_configure_textsiz));
        assertEquals("小区名称:钢城新村", text(activity, R.id.community_name));
        assertEquals("赵管家", text(activity, R.id.details_steward_name));
        // The icon is already red right after opening, so for this login the screen reports house
        // 5 as collected before any tap.
        assertEquals(R.drawable.collection_red, drawable(activity, R.id.collection_icon));

        // The quarterly page shows three months of the rent asserted above: 3 × 1050 = 3150.
        Activity pay = start(tap(activity, R.id.look_pay_type));
        assertEquals("¥ 3150元", text(pay, R.id.quarterly_payment_stype));
        Activity room = start(tap(activity, R.id.look_room_information));
        // Rows 9, 6 and 7 are the adapter counts each page builds from the record of house 5;
        // changing that record changes them.
        assertEquals(9, ((AdapterView<?>) room.findViewById(R.id.list_room_messager)).getCount());
        Activity facilities = start(tap(activity, R.id.look_room_configure));
        assertEquals(6, ((AdapterView<?>) facilities.findViewById(R.id.grid_room_supporting)).getCount());
        Activity community = start(tap(activity, R.id.details_community_messager));
        assertEquals(7, ((AdapterView<?>) community.findViewById(R.id.list_room_community)).getCount());
        assertEquals(HouseServerActivity.class.getName(), start(tap(activity, R.id.house_server)).getClass().getName());
        Activity map = start(tap(activity, R.id.details_location));
        assertEquals("纬度 36.205 经度 117.605", text(map, R.id.coordinate_map));
        Activity vr = start(tap(activity, R.id.vr_icon));
        // The VR page loads a URL built from the server base URL and the house id, giving
        // vr/house5.html.
        assertEquals(server.baseUrl() + "vr/house5.html", shadowOf((android.webkit.WebView) vr.findViewById(R.id.webview_vr)).getLastLoadedUrl());
        // The sign intent is only inspected, not started. Its "size" joins the area with the floor
        // type shown in details_roomlayer ("独栋"), giving "75㎡|独栋", and "image" is the house's
        // first picture.
        Intent sign = tap(activity, R.id.details_sign_button);
        assertEquals(About_SeeHouseActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("5", sign.getStringExtra("houseId"));
        assertEquals("75㎡|独栋", sign.getStringExtra("size"));
        assertEquals(server.baseUrl() + "img/house5-1.png", sign.getStringExtra("image"));
    }

    @Test
    public void signButtonFollowsTheHouseStatusAndLogin() {
        // server.find returns the stored record, so editing it changes the next answer; this line
        // moves house 4 into the 已下线 case.
        server.find("houses", "id", "4").addProperty("houseStatus", 4);
        String[][] cases = {{"1", "出租中"}, {"3", "暂不出租"}, {"4", "已下线"}};
        // Houses 1, 3 and 4 each show their status word on the sign button and disable it, so none
        // of them can be booked.
        for (String[] c : cases) {
            DetailsActivity activity = open(c[0]);
            assertEquals(c[1], text(activity, R.id.details_sign_button));
            assertFalse(activity.findViewById(R.id.details_sign_button).isEnabled());
        }
        // No loginAs runs in this test, so the sign button of a rentable house stays enabled and
        // sends the user to LoginActivity with a toast.
        DetailsActivity loggedOut = open("6");
        assertEquals("预约看房", text(loggedOut, R.id.details_sign_button));
        assertEquals(LoginActivity.class.getName(), tap(loggedOut, R.id.details_sign_button).getComponent().getClassName());
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());

        // An id the server lacks produces the failure toast, shows the error view and hides the
        // whole details layout.
        DetailsActivity unknown = open("99");
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.details_networkerror).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.details_layout).getVisibility());
    }

    @Test
    public void collectTurnsTheIconRedAndBack() {
        loginAs("1", "t-1", "13800000001");
        DetailsActivity activity = open("4");
        tap(activity, R.id.collection_icon);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.collection_red, drawable(activity, R.id.collection_icon));
        assertEquals("1", server.find("collections", "houseId", "4").get("userId").getAsString());

        tap(activity, R.id.collection_icon2);
        await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.collect, drawable(activity, R.id.collection_icon));
        assertEquals(R.drawable.collect1, drawable(activity, R.id.collection_icon2));
        assertNull(server.find("collections", "houseId", "4"));
    }

    @Test
    public void collectAnswersByTheServersCode() {
        // Both screens load before either one collects, so the second still shows the plain icon.
        // Its tap gets the server's "already collected" answer, and the icon stays plain.
        loginAs("1", "t-1", "13800000001");
        DetailsActivity first = open("4");
        DetailsActivity second = open("4");
        tap(first, R.id.collection_icon);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(second, R.id.collection_icon);
        await(() -> "已经收藏过此房源".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.collect, drawable(second, R.id.collection_icon));

        // Changing the token on the server makes the session's token stale: the request is refused
        // with 登录状态异常, and the earlier collection survives.
        server.find("users", "id", "1").addProperty("token", "t-new");
        tap(first, R.id.collection_icon);
        await(() -> "登录状态异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.find("collections", "houseId", "4").get("userId").getAsString());

        loginAs("", "", "");
        DetailsActivity loggedOut = open("4");
        // Logged out, collecting only toasts: unlike the sign button, it starts no activity, so
        // tap returns null.
        assertNull(tap(loggedOut, R.id.collection_icon2));
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callingTheStewardAsksThePermissionThenDials() {
        // CALL_PHONE is not granted yet, so confirming in the popup asks for the permission and
        // closes the popup instead of dialling.
        DetailsActivity activity = open("5");
        tap(activity, R.id.details_contact_button);
        View popup = popup();
        assertEquals("所属店铺: 钢城店", ((TextView) popup.findViewById(R.id.details_text_popup)).getText().toString());
        popup.findViewById(R.id.details_ok_popup).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Cleared so that the next started activity read below is the call intent, not anything
        // the first round started.
        shadowOf(activity).clearNextStartedActivities();
        // details_contact is a second entry to the same confirm popup. With the permission
        // granted, confirming dials the steward's number directly.
        tap(activity, R.id.details_contact);
        popup().findViewById(R.id.details_ok_popup).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    @Test
    public void shareHandsTheLinkTitleAndDescriptionToTheSendIntent() {
        loginAs("1", "t-1", "13800000001");
        DetailsActivity activity = open("2");
        tap(activity, R.id.details_share);
        popup().findViewById(R.id.share_WX).performClick();
        // The started activity wraps the real send intent in EXTRA_INTENT, so the test unwraps it
        // before checking action and extras.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("小城租房这个房子不错", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text joins the house's label and title with a link that carries houseId=2 and the
        // logged-in userId=1.
        assertEquals("业主直租:汶河花园2号 3室1厅\nhttp://detail.host.example/detail.html?houseId=2&userId=1&type=0",
                send.getStringExtra(Intent.EXTRA_TEXT));

        tap(activity, R.id.detail_head_share);
        // The second share target puts the house line in the subject instead of the fixed phrase.
        popup().findViewById(R.id.share_WXPYQ).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("业主直租:汶河花园2号 3室1厅", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void entriesWaitForTheDetailsAndAHouseWithoutStewardHidesItsContact() {
        loginAs("1", "t-1", "13800000001");
        Intent intent = new Intent().putExtra("id", "5");
        // The server answers only after the taps.
        synchronized (server) {
            DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
            shadowOf(activity).clearNextStartedActivities();
            // All four entries need the loaded details: each tap returns null and opens no popup
            // while the answer is held back.
            for (int id : new int[]{R.id.collection_icon, R.id.details_share, R.id.details_payment, R.id.vr_icon2}) {
                assertNull(tap(activity, id));
            }
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        }
        await(() -> true);

        // A stewardId of 0 means the house has no steward, and both contact entries are then
        // hidden.
        server.find("houses", "id", "5").addProperty("stewardId", 0);
        DetailsActivity activity = open("5");
        assertEquals(View.GONE, activity.findViewById(R.id.details_contact).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.details_contact_button).getVisibility());
    }
}
