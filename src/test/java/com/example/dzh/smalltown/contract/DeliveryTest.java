/*
 * Covers the hand-over screens: SeeDeliveryActivity shows a contract's hand-over for confirmation,
 * and RejectDeliveryActivity collects a rejection reason. The read-only states after either answer
 * are covered too. Each test logs in through the @Before method, opens the screen by orderId and
 * waits until the house number is bound. Outcomes are checked on the server records afterwards, in
 * the order's propertyDeliveryStatus and the delivery note, as well as through toasts and started
 * activities.
 */
package com.example.dzh.smalltown.contract;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.delivery.RejectDeliveryActivity;
import com.example.dzh.smalltown.ui.activity.delivery.SeeDeliveryActivity;
import com.example.dzh.smalltown.ui.activity.web.WebActivityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeliveryTest extends ServerTest {

    @Before
    public void login() {
        loginAs("1", "t-1", "13800000001");
    }

    /**
     * A bound house number marks the end of the load. A confirmed hand-over then finishes the
     * screen by itself, so callers cannot count on it staying open.
     */
    private static SeeDeliveryActivity delivery(String orderId) {
        Intent intent = new Intent().putExtra("orderId", orderId);
        SeeDeliveryActivity activity = Robolectric.buildActivity(SeeDeliveryActivity.class, intent).setup().get();
        await(() -> activity.housenum_delivery.getText().length() > 0);
        return activity;
    }

    /**
     * Reads the status straight from the order record. In these tests "0" goes with pending, "1"
     * with rejected and "2" with confirmed.
     */
    private static String status(String orderId) {
        return server.find("orders", "id", orderId).get("propertyDeliveryStatus").getAsString();
    }

    @Test
    public void handOverShowsItsListsAndIsConfirmed() {
        SeeDeliveryActivity activity = delivery("4");
        assertEquals("待确认", activity.state_delivery.getText().toString());
        assertEquals("4-105", activity.housenum_delivery.getText().toString());
        assertEquals("莱芜市莱城区汶河花园4号楼", activity.houseaddress_delivery.getText().toString());
        assertFalse(activity.findViewById(R.id.reason_delivery_layout).isShown());
        // Each triple is a header id, a list id and the row count that list expands to; a header
        // click toggles its list between empty and full.
        int[][] lists = {{R.id.supporting_delivery, R.id.list_supporting_delivery, 3}, {R.id.keyvoucher_delivery, R.id.list_keyvoucher_delivery, 2},
                {R.id.lifecost_delivery, R.id.list_meter_delivery, 2}, {R.id.property_delivery, R.id.list_property_delivery, 1},
                {R.id.other_delivery, R.id.list_other_delivery, 1}};
        for (int[] list : lists) {
            ListView rows = activity.findViewById(list[1]);
            assertEquals(0, rows.getAdapter().getCount());
            activity.findViewById(list[0]).performClick();
            assertEquals(list[2], rows.getAdapter().getCount());
            // getView on row 0 runs the adapter's row binding, which the count alone never
            // reaches.
            rows.getAdapter().getView(0, null, rows);
            activity.findViewById(list[0]).performClick();
            assertEquals(0, rows.getAdapter().getCount());
        }
        // Confirming finishes the screen and leaves status "2" on the order record.
        activity.findViewById(R.id.determine_delivery).performClick();
        await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", status("4"));
    }

    @Test
    public void handOverIsRejectedWithAReason() {
        SeeDeliveryActivity activity = delivery("5");
        // Robolectric does not launch started activities, so the reject screen is built from the
        // captured Intent.
        activity.findViewById(R.id.reject_delivery).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RejectDeliveryActivity.class.getName(), intent.getComponent().getClassName());
        RejectDeliveryActivity reject = Robolectric.buildActivity(RejectDeliveryActivity.class, intent).setup().get();
        EditText reason = reject.findViewById(R.id.editText_delivery);
        // A reason of only spaces counts as empty: the reject_null toast shows and the status
        // stays "0".
        reason.setText("  ");
        reject.findViewById(R.id.reject_delivery_submit).performClick();
        assertEquals(reject.getString(R.string.reject_null), ShadowToast.getTextOfLatestToast());
        assertEquals("0", status("5"));

        reason.setText("洗衣机漏水未修");
        reject.findViewById(R.id.reject_delivery_submit).performClick();
        await(reject::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful rejection the screen opens MainActivity as it finishes, and the
        // reason is stored as the delivery's note.
        assertEquals(MainActivity.class.getName(), shadowOf(reject).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", status("5"));
        assertEquals("洗衣机漏水未修", server.find("deliveries", "orderId", "5").get("note").getAsString());
    }

    @Test
    public void rejectedHandOverShowsTheReasonAndAConfirmedOneOpensItsPreview() {
        // Both records are set before opening, so the screen loads as rejected, shows that note as
        // the reason and hides its bottom buttons.
        server.find("orders", "id", "5").addProperty("propertyDeliveryStatus", "1");
        server.find("deliveries", "orderId", "5").addProperty("note", "钥匙少一把");
        SeeDeliveryActivity rejected = delivery("5");
        assertEquals("已驳回", rejected.state_delivery.getText().toString());
        assertEquals("钥匙少一把", rejected.reason_delivery.getText().toString());
        assertFalse(rejected.findViewById(R.id.delivery_bottom_layout).isShown());

        server.find("orders", "id", "4").addProperty("propertyDeliveryStatus", "2");
        SeeDeliveryActivity confirmed = delivery("4");
        assertEquals("已确认", confirmed.state_delivery.getText().toString());
        assertFalse(confirmed.findViewById(R.id.delivery_bottom_layout).isShown());
        // The confirmed screen forwards to the web viewer without any click. It passes the
        // delivery page as url and the contract page as download, and WebTest.page fetches the
        // served HTML to check its content.
        await(confirmed::isFinishing);
        Intent web = shadowOf(confirmed).getNextStartedActivity();
        assertEquals(WebActivityActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/delivery?orderId=4", web.getStringExtra("url"));
        assertEquals(server.baseUrl() + "page/contract?contractId=HT004", web.getStringExtra("download"));
        assertTrue(WebTest.page(web.getStringExtra("url")).contains("衣柜×1"));
    }
}
