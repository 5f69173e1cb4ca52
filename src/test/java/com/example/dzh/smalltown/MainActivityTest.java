/*
 * Checks MainActivity's start state and tab switching. It opens on HomeSmallFragment with the city
 * label set, and the contract tab swaps in ContractFragment. With no loginAs call, the first row
 * of the my tab's list starts LoginActivity.
 */
package com.example.dzh.smalltown;

import android.widget.ListView;
import android.widget.TextView;

import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;
import com.example.dzh.smalltown.ui.fragment.contract.ContractFragment;
import com.example.dzh.smalltown.ui.fragment.home.radio.HomeSmallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void startsOnTheHomeTabAndItsTabsReachTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("莱芜市", ((TextView) activity.findViewById(R.id.city_homeFragment)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeSmallFragment);

        activity.findViewById(R.id.tab_contract).performClick();
        // Fragment transactions are committed asynchronously, so they are run here before
        // main_content is inspected.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ContractFragment);

        activity.findViewById(R.id.tab_my).performClick();
        ListView my = activity.findViewById(R.id.my_list);
        // The row view comes from the adapter and is passed to performItemClick as if it had been
        // tapped.
        my.performItemClick(my.getAdapter().getView(0, null, my), 0, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
