/*
 * Robolectric tests of the landlord's house list, logged in as user 2, whose three houses come
 * from the ServerTest data. row() and text() are shared with the other landlord tests. row() waits
 * until the holder at a position exists, so a test can ask for a row before the server's answer
 * has been drawn. status() reads houseStatus straight from the server's record, so the tests check
 * what the switch sent and not only what the row shows.
 */
package com.example.dzh.smalltown.master;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.house_master.Master_MyHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的房源：房东的房源列表、可租/暂不出租切换、联系管家、查看房源
 */
@RunWith(RobolectricTestRunner.class)
public class MasterMyHouseTest extends ServerTest {

    /** The list's row at position, once the server's rows have reached the screen. */
    static View row(RecyclerView list, int position) {
        // The holder stays null until the adapter has that row and it is laid out; that gap is
        // what the wait covers.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Master_MyHouseActivity open() {
        loginAs("2", "t-2", "13800000002");
        return Robolectric.setupActivity(Master_MyHouseActivity.class);
    }

    private static String status(String houseId) {
        return server.find("houses", "id", houseId).get("houseStatus").getAsString();
    }

    @Test
    public void ownerSeesHisHousesTurnsOneAsideAndBackCallsTheStewardAndOpensAHouse() {
        Master_MyHouseActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_master_my_house);
        assertEquals("凤城小区1号 2室1厅", text(row(list, 0), R.id.master_house_address));
        assertEquals("已出租", text(row(list, 0), R.id.master_house_housetype));
        // A let house shows no switch at all.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.master_house_switch).getVisibility());
        assertEquals("暂不出租", text(row(list, 2), R.id.master_house_housetype));
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.master_house_switch).performClick();
        // Switching off a house that is for rent sends status 2. The row's label changes only
        // after the answer, so both are awaited together.
        await(() -> status("2").equals("2") && text(row(list, 1), R.id.master_house_housetype).equals("暂不出租"));
        CheckBox houseSwitch = row(list, 1).findViewById(R.id.master_house_switch);
        // The switch text offers the opposite move. Switching back sends status 1 and leaves the
        // box checked.
        assertEquals("切换为可租", houseSwitch.getText().toString());
        houseSwitch.performClick();
        await(() -> status("2").equals("1") && text(row(list, 1), R.id.master_house_housetype).equals("可租"));
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.master_house_switch)).isChecked());

        row(list, 2).findViewById(R.id.master_house_contact).performClick();
        // The contact button opens a popup showing the steward's number instead of dialling
        // straight away.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("确定拨打电话: 13900000002", text(popup, R.id.details_phone_popup));

        row(list, 2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        // The row at position 2 is the house with id "3".
        assertEquals("3", started.getStringExtra("id"));
    }

    @Test
    public void switchIsRefusedForAHouseLetMeanwhileAndSpringsBack() {
        Master_MyHouseActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_master_my_house);
        CheckBox houseSwitch = row(list, 1).findViewById(R.id.master_house_switch);
        // Status 3 is set only on the server, so when the switch is tapped the row still shows 可租
        // and the box is still checked.
        server.find("houses", "id", "2").addProperty("houseStatus", 3);

        houseSwitch.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前房源状态不能切换", ShadowToast.getTextOfLatestToast());
        assertEquals("3", status("2"));
        // The refusal leaves the server's status alone and springs the switch back to checked,
        // with the label unchanged.
        assertTrue(houseSwitch.isChecked());
        assertEquals("可租", text(row(list, 1), R.id.master_house_housetype));
    }
}
