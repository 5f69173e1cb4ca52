/*
 * Robolectric tests of the landlord's entrust list and its details screen, against the ServerTest
 * server and logged in as user 2. The first test reaches the list the way a user does, from the My
 * tab, and builds each next screen from the intent the previous one started. twentyTwoEntrusts()
 * adds extra entrusts to the server over plain HTTP before logging in. The paging tests then count
 * rows to tell which pages were fetched.
 */
package com.example.dzh.smalltown.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.house_master.entrust.Enterust_DetailsActivity;
import com.example.dzh.smalltown.ui.activity.house_master.entrust.MyEntrust_ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyEntrustListTest extends ServerTest {

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myEntrustsOpenFromTheMyTabAndShowTheirTimeline() {
        loginAs("2", "t-2", "13800000002");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        ListView my = main.findViewById(R.id.my_list);
        // Idling lays out the My list, so getChildAt(2) returns a real row rather than null.
        shadowOf(getMainLooper()).idle();
        // Position 2 of the My list is the entrust entry; the row view, the position and the id
        // are passed as a real tap would pass them.
        my.performItemClick(my.getChildAt(2), 2, 2);
        // The list activity receives exactly the intent MainActivity started, extras included.
        MyEntrust_ListActivity activity = Robolectric.buildActivity(MyEntrust_ListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_entrust);
        // User 2 has two entrusts in the server's data.
        await(() -> Lists.rows(list) == 2);
        TextView newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_entrust_list);
        assertEquals("钢城新村", newest.getText().toString());

        Lists.tap(list, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Enterust_DetailsActivity.class.getName(), intent.getComponent().getClassName());
        Enterust_DetailsActivity details = Robolectric.buildActivity(Enterust_DetailsActivity.class, intent).setup().get();
        assertEquals("李四", text(details, R.id.name_enterust_details));
        assertEquals("13800000002", text(details, R.id.phone_enterust_details));
        assertEquals("凤城小区", text(details, R.id.address_enterust_details));
        assertEquals("三楼两室，想长租", text(details, R.id.remarks_enterust_details));
        ListView timeline = details.findViewById(R.id.list_enterust_details);
        assertEquals(3, timeline.getCount());
        // getView(2, null, ...) builds the third timeline row fresh, so the check does not depend
        // on the ListView having laid it out.
        TextView step = timeline.getAdapter().getView(2, null, timeline).findViewById(R.id.remarks_entrust_record);
        assertEquals("房源已上架", step.getText().toString());
    }

    /** User 2's entrusts list with 20 more entrusts than the data file's two, on its first page. */
    private static RecyclerView twentyTwoEntrusts() throws IOException {
        // Each call runs synchronously and its response is closed, so all 20 entrusts are stored
        // before the list asks for its first page.
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < 20; i++) {
            FormBody form = new FormBody.Builder().add("userId", "2").add("auth", "t-2").add("userName", "李四")
                    .add("userPhoneNum", "13800000002").add("communityName", "小区" + i).build();
            client.newCall(new Request.Builder().url(Urls.SUBMIT_SAVE_ENTRUST).post(form).build()).execute().close();
        }
        loginAs("2", "t-2", "13800000002");
        RecyclerView list = Robolectric.setupActivity(MyEntrust_ListActivity.class).findViewById(R.id.recycler_entrust);
        // With 22 entrusts and 20 to a page, the first page is exactly 20 rows.
        await(() -> Lists.rows(list) == 20);
        return list;
    }

    @Test
    public void twentyAPageLoadMoreAppendsAndPullReloads() throws IOException {
        RecyclerView list = twentyTwoEntrusts();
        Lists.scrollToEnd(list);
        // Reaching the end asks for page two, which holds the remaining 2, for 22 rows.
        await(() -> Lists.rows(list) == 22);
        list.scrollToPosition(0);
        Lists.pullDown(list);
        // The pull replaces the rows with page one alone, so the count goes back to 20 rather than
        // 22 or 42.
        await(() -> Lists.rows(list) == 20);
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws IOException {
        RecyclerView list = twentyTwoEntrusts();
        // Changing the token the server holds makes it refuse the app's t-2, so the load-more for
        // page two fails with the login-expired toast.
        server.find("users", "id", "2").addProperty("token", "t-other");
        Lists.scrollToEnd(list);
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        server.find("users", "id", "2").addProperty("token", "t-2");
        list.scrollToPosition(0);
        // Going back to the top and idling means scrollToEnd moves the list again, rather than
        // finding it already at the end.
        shadowOf(getMainLooper()).idle();
        Lists.scrollToEnd(list);
        // 22 rows means the retry fetched page two. Had the failed request moved the page on, the
        // retry would ask for page three, get nothing, and stay at 20.
        await(() -> Lists.rows(list) == 22);
    }
}
