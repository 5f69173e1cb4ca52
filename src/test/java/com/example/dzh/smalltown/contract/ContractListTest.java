/*
 * Exercises the contracts tab of MainActivity: its RecyclerView of valid contracts, the switch to
 * invalid ones, the per-row pay controls and the screens a row opens. contractsTab builds
 * MainActivity, switches tabs and waits until the adapter holds the expected count. row forces a
 * measure and layout so a given position has a bound ViewHolder to read. Server records are
 * changed with addProperty, either before login to shape the first load or mid-test so that a
 * refresh picks the change up.
 */
package com.example.dzh.smalltown.contract;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.contract.BillDetailsActivity;
import com.example.dzh.smalltown.ui.activity.contract.ContractDetailsActivity;
import com.example.dzh.smalltown.ui.activity.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContractListTest extends ServerTest {

    /** MainActivity switched to its contracts tab, once the list shows count rows. */
    static MainActivity contractsTab(int count) {
        // The list view only exists after the tab click, so the first wait is for the view and the
        // second is for the adapter to hold exactly count items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_contract).performClick();
        await(() -> main.findViewById(R.id.recycler_contract) != null);
        RecyclerView list = main.findViewById(R.id.recycler_contract);
        await(() -> list.getAdapter().getItemCount() == count);
        return main;
    }

    /** The bound row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling only sets the target. The explicit measure and layout at 480 by 800 pixels
        // attach and bind the rows so findViewHolderForAdapterPosition can find a holder; for a
        // position that stays off screen it returns null and this line throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contractsTabListsValidAndInvalidContractsAndOpensThem() {
        loginAs("1", "t-1", "13800000001");
        MainActivity main = contractsTab(5);
        RecyclerView list = main.findViewById(R.id.recycler_contract);
        // Marking order 6 invalid after the first load means only a reload can drop it, which the
        // drag below triggers.
        server.find("orders", "id", "6").addProperty("invalid", true);
        long now = SystemClock.uptimeMillis();
        // A downward drag from y 10 to y 600 makes the list reload. It then shows 4 rows: the 5
        // from before minus the newly invalid order.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        await(() -> list.getAdapter().getItemCount() == 4);
        // After the refresh the rows are orders 1, 2, 4 and 5, so position 2 is order 4.
        View row = row(list, 2);
        assertEquals("XC20260201004", text(row, R.id.house_title_contract_list));
        assertEquals("履约中", text(row, R.id.contract_state_contract_list));
        assertEquals("莱芜市莱城区汶河花园4号楼", text(row, R.id.house_address_contract_list));
        assertEquals("1000元/月", text(row, R.id.house_rent_contract_list));
        assertEquals("请在2026-05-01之前支付", text(row, R.id.contract_layout_contract_list));
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContractDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("orderId"));
        // The pay button inside the row takes its own click and opens bill 42 instead of the
        // details screen.
        row.findViewById(R.id.gopay_contract_list).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(BillDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("tradeInfoId"));
        // Row 1 is order 2. Its bill, 21, is then opened for real to check the bill screen's top
        // state and the amount it forwards to PayActivity.
        row(list, 1).findViewById(R.id.gopay_contract_list).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals("21", next.getStringExtra("tradeInfoId"));
        BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class, next).setup().get();
        await(() -> bill.contract_num_bill_details.getText().length() > 0);
        assertEquals("请在2026-12-25之前完成支付,否则合同失效", text(bill.getWindow().getDecorView(), R.id.top_state_bill_details));
        assertTrue(bill.top_state_bill_details.isShown());
        assertEquals("待支付", text(bill.getWindow().getDecorView(), R.id.contract_state_bill_details));
        bill.findViewById(R.id.gopay_bill_details).performClick();
        next = shadowOf(bill).getNextStartedActivity();
        assertTrue(bill.findViewById(R.id.gopay_bill_details).isShown());
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The money extra is a string formed from a double, hence 3600.0 rather than the 3600 the
        // details screen prints.
        assertEquals("3600.0", next.getStringExtra("money"));

        // The invalid list is reached with two clicks. It then holds 2 rows: order 3, invalid from
        // the start and listed first, and order 6.
        main.findViewById(R.id.see_invalid_contract).performClick();
        main.findViewById(R.id.invalid_contract_layout).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("XC20250601003", text(row(list, 0), R.id.house_title_contract_list));
        assertEquals("已取消", text(row(list, 0), R.id.contract_state_contract_list));
    }

    @Test
    public void aRowWithoutBrandHidesPayInAHolderThatShowedIt() {
        // Clearing house 7's brand before login puts a brandless contract into the first load, and
        // it is the row at position 4.
        server.find("houses", "id", "7").addProperty("brand", "");
        loginAs("1", "t-1", "13800000001");
        RecyclerView list = contractsTab(5).findViewById(R.id.recycler_contract);
        // The holder at position 2 shows the pay button. Rebinding that same holder with position
        // 4 proves the adapter hides the controls itself rather than relying on a fresh holder's
        // defaults.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(list, 2));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.gopay_contract_list).getVisibility());
        RecyclerView.Adapter adapter = list.getAdapter();
        adapter.bindViewHolder(holder, 4);
        assertEquals("XC20261101006", text(holder.itemView, R.id.house_title_contract_list));
        assertEquals("", text(holder.itemView, R.id.house_brand_contract_list));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.gopay_contract_list).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.contract_layout_contract_list).getVisibility());
    }

    @Test
    public void leavingBeforeTheListAnswersIsQuiet() {
        loginAs("1", "t-1", "13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The server answers only once the screen is gone.
        synchronized (server) {
            main.get().findViewById(R.id.tab_contract).performClick();
            // Idling the main looper runs the work the tab click queued, so the list request goes
            // out while the screen is still alive.
            shadowOf(getMainLooper()).idle();
            // Pause, stop and destroy happen inside the block, while the answer is still held
            // back.
            main.pause().stop().destroy();
        }
        // There is no assertion: the condition holds at once, and the test passes as long as no
        // exception surfaces from the late reply reaching the destroyed activity.
        await(() -> true);
    }

    @Test
    public void noContractShowsThePlaceholderAndAStaleLoginClearsTheUser() {
        // Making order 3 valid before login empties the invalid list and raises the valid count
        // from 5 to 6.
        server.find("orders", "id", "3").addProperty("invalid", false);
        loginAs("1", "t-1", "13800000001");
        MainActivity main = contractsTab(6);
        main.findViewById(R.id.see_invalid_contract).performClick();
        main.findViewById(R.id.invalid_contract_layout).performClick();
        await(() -> main.findViewById(R.id.order_havein_notorderlist).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_contract)).getAdapter().getItemCount());

        // Logging in again with a stale token leaves the tab with 0 rows, and the app clears the
        // whole user preferences file, not only the token.
        loginAs("1", "stale", "13800000001");
        contractsTab(0);
        await(() -> App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void payControlsFollowStatusBrandPayWaysAndPayStatus() {
        // Both changes are made before login, so the first load already carries payWays 1 on order
        // 5 and payStatus 2 on order 6.
        server.find("orders", "id", "5").addProperty("payWays", 1);
        server.find("orders", "id", "6").addProperty("payStatus", 2);
        loginAs("1", "t-1", "13800000001");
        RecyclerView list = contractsTab(5).findViewById(R.id.recycler_contract);
        // orders 1 (brand "1", 履约中), 2 (brand "1", 待支付), 4 (brand "0", 履约中), 5 (payWays 1), 6 (payStatus 2)
        int[] shown = {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        // The pay button and the line under it must both match shown[i] in every row; the "row i"
        // message names the failing position.
        for (int i = 0; i < shown.length; i++) {
            View row = row(list, i);
            assertEquals("row " + i, shown[i], row.findViewById(R.id.gopay_contract_list).getVisibility());
            assertEquals("row " + i, shown[i], row.findViewById(R.id.contract_layout_contract_list).getVisibility());
        }

        // details() logs in again as user 1 and waits for the load, so it can be called here after
        // the list. The details screen follows the same data: the bottom bar shows only for order
        // 2.
        ContractDetailsActivity details = ContractDetailsTest.details("2");
        assertTrue(details.findViewById(R.id.bottom_layout_contractdetails).isShown());
        assertEquals("服务费", details.bottom_stage.getText().toString());
        assertEquals("3600元", details.bottom_amount.getText().toString());
        details = ContractDetailsTest.details("1");
        assertEquals(View.GONE, details.findViewById(R.id.bottom_layout_contractdetails).getVisibility());
        assertEquals(View.GONE, details.top_state_contract_details.getVisibility());
        details = ContractDetailsTest.details("6");
        assertEquals(View.GONE, details.findViewById(R.id.bottom_layout_contractdetails).getVisibility());
    }
}
