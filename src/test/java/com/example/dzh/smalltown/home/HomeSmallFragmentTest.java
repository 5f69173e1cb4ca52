/*
 * Robolectric tests of the home page inside MainActivity, run against the ServerTest server. Each
 * test starts MainActivity through home(), then reads the two horizontal lists through Lists and
 * checks the intents the page starts. Two inputs change which houses the lists hold: the stored
 * location that locate() writes, and the city broadcast. locate() has to run before the activity
 * is set up, because the narrowed counts show up only in a home page built after it.
 */
package com.example.dzh.smalltown.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.app.App;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.home.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeSmallFragmentTest extends ServerTest {

    /**
     * Writes the place into the "location" preferences. commit() writes synchronously, so the
     * value is in place before the next home() builds the page.
     */
    private static void locate(String city, String county) {
        App.appContext.getSharedPreferences("location", Context.MODE_PRIVATE).edit()
                .putString("city", city).putString("county", county).commit();
    }

    /** Starts the app on its home page and waits for the home page's answer. */
    private static MainActivity home() {
        // setupActivity runs create, start and resume, so the page is laid out before the wait
        // starts.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView describe = main.findViewById(R.id.toplist_text);
        await(() -> describe.length() > 0);
        return main;
    }

    @Test
    public void showsBothBrandsOfTheHeaderCityAndOpensHousesAndLists() {
        MainActivity main = home();
        RecyclerView top = main.findViewById(R.id.home_horlistview);
        RecyclerView lower = main.findViewById(R.id.home_horlistview2);
        // With no county stored, the header city gives 12 rows in the upper list and 1 in the
        // lower one.
        assertEquals(12, Lists.rows(top));
        assertEquals(1, Lists.rows(lower));
        assertEquals("小城直租", ((TextView) main.findViewById(R.id.toplist_title)).getText().toString());
        assertEquals("业主直租", ((TextView) main.findViewById(R.id.lowerlist_title)).getText().toString());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; once the
        // list is filled, row 0 is on screen.
        TextView price = top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.horlist_text);
        assertEquals("¥ 1000/ 月", price.getText().toString());

        // The lower list is the brand "1" list, so its row opens the house with id "2" and its
        // look button searches brand "1" in the header city.
        Lists.tap(lower, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
        main.findViewById(R.id.lowerlist_look).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("brand"));
        assertEquals("莱芜市", search.getStringExtra("city"));
    }

    @Test
    public void cityBroadcastReloadsForThatPlace() {
        MainActivity main = home();
        RecyclerView top = main.findViewById(R.id.home_horlistview);
        RecyclerView lower = main.findViewById(R.id.home_horlistview2);
        // The broadcast carries the place in the same city and county extras that the search
        // intent uses.
        main.sendBroadcast(new Intent("com.example.dzh.smalltown.CITY").putExtra("city", "济南市").putExtra("county", "历下区"));
        // 济南市/历下区 has one upper-list house and no lower-list one, so the upper list drops from 12
        // rows to 1 and the empty lower list is hidden.
        await(() -> Lists.rows(top) == 1);
        assertEquals(View.GONE, lower.getVisibility());
    }

    @Test
    public void aClosedHomePageIsLeftAloneByLaterBroadcasts() {
        // buildActivity keeps the controller, so the test can drive the lifecycle all the way to
        // destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView describe = main.get().findViewById(R.id.toplist_text);
        await(() -> describe.length() > 0);
        main.pause().stop().destroy();
        // The text is cleared by hand after destroy, so any reload of the destroyed page would
        // fill it again and fail the final check.
        describe.setText("");
        // Sent through the application context, so it reaches any receiver still registered after
        // the activity is gone.
        App.appContext.sendBroadcast(new Intent("com.example.dzh.smalltown.CITY").putExtra("city", "济南市").putExtra("county", "历下区"));
        await(() -> true);
        assertEquals("", describe.getText().toString());
    }

    @Test
    public void storedCountyOfTheHeaderCityNarrowsTheListsAndAnEmptyOneHides() {
        // A county inside the header city narrows the upper list from 12 rows to 6, and leaves the
        // lower list empty and hidden.
        locate("莱芜市", "钢城区");
        MainActivity main = home();
        assertEquals(6, Lists.rows(main.findViewById(R.id.home_horlistview)));
        assertEquals(View.GONE, main.findViewById(R.id.home_horlistview2).getVisibility());

        // A county stored for a different city is not applied, so the full 12 rows and the lower
        // list come back.
        locate("济南市", "历下区");
        main = home();
        assertEquals(12, Lists.rows(main.findViewById(R.id.home_horlistview)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_horlistview2).getVisibility());
    }
}
