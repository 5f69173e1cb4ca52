/*
 * Robolectric tests of the viewing-appointment flow, run against ServerTest's server. The flow
 * covers the booking form with its time-picker popup and the "bespeaks" record it stores. It
 * covers the user's viewings list with its two tabs and its cancel, delete, call, evaluate and
 * open-house actions. It also covers the evaluation screen and the keeper list. Taps, screen
 * starts, text reads and popup lookups use the DetailsActivityTest helpers. row lays out the
 * RecyclerView so that row views exist to inspect and click.
 */
package com.example.dzh.smalltown.details;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.About_SeeHouseActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.Evaluate_SeeHouseActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.Evaluate_SuccessActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.My_LookAboutActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.SeeHouse_SubmitSuccessActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.SelectKeeperActivity;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.example.dzh.smalltown.details.DetailsActivityTest.popup;
import static com.example.dzh.smalltown.details.DetailsActivityTest.start;
import static com.example.dzh.smalltown.details.DetailsActivityTest.tap;
import static com.example.dzh.smalltown.details.DetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewingTest extends ServerTest {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_about_see);
    }

    /** The laid-out view of the list's row at position. */
    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // Measuring and laying out in a fixed 1080×4000 box makes the RecyclerView create and bind
        // holders. Without a layout, findViewHolderForAdapterPosition returns null and this line
        // throws on itemView.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a tab and waits until the adapter holds exactly rows items; 0 is allowed, for a tab
     * that ends up empty.
     */
    private static void reload(Activity activity, int tab, int rows) {
        tap(activity, tab);
        await(() -> list(activity).getAdapter().getItemCount() == rows);
    }

    @Test
    public void bookingAViewingStoresItAndOpensTheSuccessPage() throws Exception {
        loginAs("1", "t-1", "13800000001");
        // These extras are the ones the details screen's sign button hands over.
        Intent intent = new Intent().putExtra("houseId", "4").putExtra("title", "汶河花园4号 2室1厅")
                .putExtra("rent", "1000").putExtra("size", "70㎡|6").putExtra("image", server.baseUrl() + "img/house4-1.png");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a phone in the user's hand
        About_SeeHouseActivity activity = Robolectric.buildActivity(About_SeeHouseActivity.class, intent).setup().get();
        // The phone field is prefilled from the login; the empty name and time still make the
        // first submit fail with a toast.
        assertEquals("13800000001", text(activity, R.id.phone_about));
        tap(activity, R.id.submit_about_seehouse);
        assertEquals("请将信息填写完善", ShadowToast.getTextOfLatestToast());

        // The host's getCurrentFocus gives only what a test sets: hand it the view the layout focuses.
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        tap(activity, R.id.select_time_about);
        View picker = popup();
        ListView days = picker.findViewById(R.id.list_select_time1);
        // Eight days are offered, with 明天 at position 2. Position 1 is therefore today, and
        // half-day position 2 is 下午, giving "今天下午".
        assertEquals(8, days.getCount());
        assertEquals("明天", days.getAdapter().getItem(2));
        days.performItemClick(null, 1, 1);
        ((ListView) picker.findViewById(R.id.list_select_time2)).performItemClick(null, 2, 2);
        picker.findViewById(R.id.selece_time_determine).performClick();
        assertEquals("今天下午", text(activity, R.id.seehousetime_about));
        ((EditText) activity.findViewById(R.id.username_about)).setText("张三");
        ((EditText) activity.findViewById(R.id.remarks_about)).setText("下班后看");
        activity.findViewById(R.id.gender_about).performClick();

        activity.findViewById(R.id.submit_about_seehouse).performClick();
        await(activity::isFinishing);
        // The booking is stored as id 4, with today's date formatted as yyyy-MM-dd, the chosen
        // half-day, the sex set by the gender tap, the remarks, and status 0.
        JsonObject stored = server.find("bespeaks", "id", "4");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), stored.get("appointedTime").getAsString());
        assertEquals("下午", stored.get("dayTime").getAsString());
        assertEquals("男", stored.get("sex").getAsString());
        assertEquals("下班后看", stored.get("message").getAsString());
        assertEquals(0, stored.get("status").getAsInt());
        // The captured intent opens the success page, whose cancel button leads to the viewings
        // list.
        Activity success = start(shadowOf(activity).getNextStartedActivity());
        assertEquals(SeeHouse_SubmitSuccessActivity.class, success.getClass());
        assertEquals(My_LookAboutActivity.class.getName(), tap(success, R.id.cancel_seehouse_success).getComponent().getClassName());
        // A fresh success page started without extras shows that the home button leads to
        // MainActivity and finishes the page.
        success = start(new Intent(activity, SeeHouse_SubmitSuccessActivity.class));
        Intent home = tap(success, R.id.comfirt_seehouse_success);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void myViewingsCancelDeleteEvaluateAndOpenTheHouse() throws Exception {
        loginAs("1", "t-1", "13800000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The viewings list is reached as a user reaches it: through the "my" tab and item 1 of
        // its list.
        main.findViewById(R.id.tab_my).performClick();
        ((ListView) main.findViewById(R.id.my_list)).performItemClick(null, 1, 1);
        My_LookAboutActivity activity = (My_LookAboutActivity) start(shadowOf(main).getNextStartedActivity());
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        // The one pending row shows 待带看. Its call button opens the steward popup, and tapping the
        // house opens its details with the house id in the "id" extra.
        assertEquals("待带看", ((TextView) row(activity, 0).findViewById(R.id.status_aboutsee_list)).getText().toString());
        row(activity, 0).findViewById(R.id.call_aboutsee_list).performClick();
        assertEquals("王管家", ((TextView) popup().findViewById(R.id.details_name_popup)).getText().toString());
        row(activity, 0).findViewById(R.id.houseitem).performClick();
        Intent house = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("6", house.getStringExtra("id"));

        // Confirming the cancel popup stores status 3 for bespeak 2 and empties the first tab.
        row(activity, 0).findViewById(R.id.cancel_aboutsee_list).performClick();
        popup().findViewById(R.id.popup_collection_determine).performClick();
        await(() -> list(activity).getAdapter().getItemCount() == 0);
        assertEquals(3, server.find("bespeaks", "id", "2").get("status").getAsInt());

        // The second tab now holds the cancelled viewing first. Deleting it sets deleteFlag "1"
        // and leaves one row, which offers evaluation.
        reload(activity, R.id.complete_about, 2);
        assertEquals("已取消", ((TextView) row(activity, 0).findViewById(R.id.status_aboutsee_list)).getText().toString());
        row(activity, 0).findViewById(R.id.delete_aboutsee_list).performClick();
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("1", server.find("bespeaks", "id", "2").get("deleteFlag").getAsString());

        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.evaluate_aboutsee_list).getVisibility());
        row(activity, 0).findViewById(R.id.evaluate_aboutsee_list).performClick();
        Activity evaluate = start(shadowOf(activity).getNextStartedActivity());
        assertEquals("王管家", text(evaluate, R.id.name_evaluate));
        ((RatingBar) evaluate.findViewById(R.id.rating_evaluate)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.edit_evaluate)).setText("管家很准时");
        evaluate.findViewById(R.id.submit_evaluate).performClick();
        await(evaluate::isFinishing);
        Activity done = start(shadowOf(evaluate).getNextStartedActivity());
        assertEquals(Evaluate_SuccessActivity.class, done.getClass());
        // The success page's content frame holds exactly one view.
        assertEquals(1, ((ViewGroup) done.findViewById(android.R.id.content)).getChildCount());
        JsonObject shown = server.find("bespeaks", "id", "1");
        assertEquals("4.0", shown.get("starsNum").getAsString());
        assertEquals("管家很准时", shown.get("evaluate").getAsString());
    }

    @Test
    public void tabsGroupTheStatusesOfTheUsersOwnViewings() {
        loginAs("1", "t-1", "13800000001");
        // With statuses 7 and 0, both viewings fall in the first tab: one row offers cancel and
        // the other offers delete.
        server.find("bespeaks", "id", "1").addProperty("status", 7);
        server.find("bespeaks", "id", "2").addProperty("status", 0);
        My_LookAboutActivity activity = Robolectric.setupActivity(My_LookAboutActivity.class);
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.cancel_aboutsee_list).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.delete_aboutsee_list).getVisibility());

        // Statuses 6 and 4 move both viewings to the second tab; the first tab is reloaded first
        // so that its emptying is checked as well.
        server.find("bespeaks", "id", "1").addProperty("status", 6);
        server.find("bespeaks", "id", "2").addProperty("status", 4);
        reload(activity, R.id.not_complete_about, 0);
        reload(activity, R.id.complete_about, 2);
        assertEquals("已超期", ((TextView) row(activity, 0).findViewById(R.id.status_aboutsee_list)).getText().toString());
        assertEquals("管家取消", ((TextView) row(activity, 1).findViewById(R.id.status_aboutsee_list)).getText().toString());
    }

    @Test
    public void aViewingWithoutTimeClearsTheTimeAndPlaceOfTheRowItReuses() {
        loginAs("1", "t-1", "13800000001");
        server.find("bespeaks", "id", "1").addProperty("status", 0);
        server.find("bespeaks", "id", "2").addProperty("status", 0);
        // Bespeak 2 loses its seeTime, so exactly one of the two rows is untimed.
        server.find("bespeaks", "id", "2").remove("seeTime");
        My_LookAboutActivity activity = Robolectric.setupActivity(My_LookAboutActivity.class);
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        // Picks whichever row has a time, because the order the server returns is not fixed: if
        // row 0 shows a time, timed is 0 and position 1 is bound onto that row.
        int timed = ((TextView) row(activity, 0).findViewById(R.id.time_aboutsee_list)).length() > 0 ? 0 : 1;
        View reused = row(activity, timed);
        assertEquals("莱芜市莱城区汶河花园4号楼", ((TextView) reused.findViewById(R.id.address_aboutsee_list)).getText().toString());
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // Binding the other position into the same holder mimics recycling. The untimed booking
        // has to clear the time and address left by the timed one.
        adapter.bindViewHolder(list(activity).getChildViewHolder(reused), 1 - timed);
        assertEquals("", ((TextView) reused.findViewById(R.id.time_aboutsee_list)).getText().toString());
        assertEquals("", ((TextView) reused.findViewById(R.id.address_aboutsee_list)).getText().toString());
    }

    @Test
    public void anotherUsersViewingCannotBeEvaluated() {
        loginAs("1", "t-1", "13800000001");
        // Bespeak 3 belongs to another user. The server refuses the evaluation with 不是您的约看 and
        // stores no starsNum.
        Intent intent = new Intent().putExtra("id", "3").putExtra("stewardName", "赵管家");
        Evaluate_SeeHouseActivity activity = Robolectric.buildActivity(Evaluate_SeeHouseActivity.class, intent).setup().get();
        activity.findViewById(R.id.submit_evaluate).performClick();
        // Waits for any toast, since none was shown before the submit.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("不是您的约看", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("bespeaks", "id", "3").get("starsNum"));
    }

    @Test
    public void keeperPageListsTheKeepersAndDials() {
        SelectKeeperActivity keeper = Robolectric.setupActivity(SelectKeeperActivity.class);
        ListView keepers = keeper.findViewById(R.id.list_select_keeper);
        assertEquals(3, keepers.getCount());
        // Asking the adapter for row 0 with no convertView builds that row outside any layout; its
        // phone button opens the confirm popup with the keeper's number.
        keepers.getAdapter().getView(0, null, keepers).findViewById(R.id.phone_select).performClick();
        assertEquals("确定拨打电话: 13000000000", ((TextView) popup().findViewById(R.id.details_phone_popup)).getText().toString());
    }
}
