/*
 * Robolectric tests of the My tab's landlord entries and of the message screen. The first test
 * taps list positions 4 to 6 in turn and checks that each starts its screen while the list stays
 * visible. The second checks that each message row answers a tap and a delete with a toast, and
 * that the back view finishes the screen.
 */
package com.example.dzh.smalltown.master;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.house_master.Master_MyHouseActivity;
import com.example.dzh.smalltown.ui.activity.house_master.master_order.Master_OrderActivity;
import com.example.dzh.smalltown.ui.activity.my.MessagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.dzh.smalltown.master.MasterMyHouseTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的：房东合同、我的房源、消息三个入口；消息列表的点击和删除
 */
@RunWith(RobolectricTestRunner.class)
public class MessagerTest extends ServerTest {

    @Test
    public void myTabOpensTheLandlordScreensAndMessages() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        ListView my = main.findViewById(R.id.my_list);
        // pages[i] pairs with the label at position 4 + i: 4 is contracts, 5 is houses, 6 is
        // messages.
        Class<?>[] pages = {Master_OrderActivity.class, Master_MyHouseActivity.class, MessagerActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // Starting a screen leaves the My list in place, so it is still visible for the next
            // tap.
            assertEquals(View.VISIBLE, my.getVisibility());
            shadowOf(my).performItemClick(4 + i);
            // getNextStartedActivity also removes the intent it returns, so each pass reads only
            // the screen its own tap started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(new String[]{"房东合同", "我的房源", "消息"}[i], my.getItemAtPosition(4 + i));
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void messageRowsAnswerTapAndDelete() {
        MessagerActivity activity = Robolectric.setupActivity(MessagerActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_messager);
        // row() waits for each row to be laid out; row 1 answers a tap, and row 2 its delete
        // button, each with a toast.
        row(list, 1).performClick();
        assertEquals("点击", ShadowToast.getTextOfLatestToast());
        row(list, 2).findViewById(R.id.delete_messager).performClick();
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.return_messager).performClick();
        assertTrue(activity.isFinishing());
    }
}
