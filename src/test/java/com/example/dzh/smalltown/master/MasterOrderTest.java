/*
 * Robolectric tests of the landlord's contract list, which shows the valid contracts of the
 * landlord's houses and, after a switch, the invalid ones. The first test changes an order record
 * on the server and then pulls the list down; the drop in row count shows that the refresh asked
 * the server again. A stored token the server does not accept makes the screen clear the stored
 * user, show the login-expired toast and finish.
 */
package com.example.dzh.smalltown.master;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.house_master.master_order.Master_OrderActivity;
import com.example.dzh.smalltown.ui.activity.house_master.master_order.OrderDetails_MasterActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.dzh.smalltown.master.MasterMyHouseTest.row;
import static com.example.dzh.smalltown.master.MasterMyHouseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 房东合同：房东名下房源的有效和失效合同、下拉刷新、登录失效、打开合同
 */
@RunWith(RobolectricTestRunner.class)
public class MasterOrderTest extends ServerTest {

    private static void pull(View list) {
        long now = SystemClock.uptimeMillis();
        // A down at y=10 followed by an up at y=1000 100 ms later, both at x=100, is read by the
        // XRecyclerView as a pull to refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    @Test
    public void ownerSeesHisHousesContractsRefreshesSwitchesToInvalidAndOpensOne() {
        loginAs("2", "t-2", "13800000002");
        Master_OrderActivity activity = Robolectric.setupActivity(Master_OrderActivity.class);
        XRecyclerView list = activity.findViewById(R.id.recycler_contract_master);
        View first = row(list, 0);
        assertEquals("XC20260101001", text(first, R.id.orderlist_complete_ordercode));
        assertEquals("莱芜市莱城区凤城小区1号楼", text(first, R.id.orderlist_complete_houseaddress));
        assertEquals("履约中", text(first, R.id.orderlist_complete_orderstate));
        assertEquals("2026-01-01-2026-12-31", text(first, R.id.orderlist_complete_ordertime));
        assertEquals("1500元/月", text(first, R.id.house_rent_contract_list));
        assertEquals("XC20261201002", text(row(list, 1), R.id.orderlist_complete_ordercode));
        // Both orders are valid at the start.
        assertEquals(2, list.getAdapter().getItemCount());

        // Marking order 2 invalid leaves one valid contract, which the list shows only after it
        // refreshes.
        server.find("orders", "id", "2").addProperty("invalid", true);
        pull(list);
        await(() -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.see_invalid_contract).performClick();
        activity.findViewById(R.id.invalid_contract_layout).performClick();
        // The wait is on the order code, since the count is 1 both before and after the switch.
        await(() -> text(row(list, 0), R.id.orderlist_complete_ordercode).equals("XC20261201002"));
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetails_MasterActivity.class.getName(), started.getComponent().getClassName());
        // The details screen gets the order id, not the order code.
        assertEquals("2", started.getStringExtra("orderId"));
    }

    @Test
    public void staleLoginClearsTheStoredUserAndClosesTheScreen() {
        // t-old is not the token the server holds for user 2, so the first request is refused.
        loginAs("2", "t-old", "13800000002");
        Master_OrderActivity activity = Robolectric.setupActivity(Master_OrderActivity.class);
        // The emptied "user" preferences show that the refusal has been handled.
        await(() -> activity.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
