/*
 * Robolectric tests of the house search list, which the home page's look buttons open with the
 * brand and city as intent extras. search() builds and sets up the activity from those extras, and
 * each test waits on the row count before reading rows. Brand "0" in 莱芜市 has 12 houses, shown ten
 * to a page.
 */
package com.example.dzh.smalltown.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.home.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {

    private SearchActivity search(String brand, String city) {
        Intent intent = new Intent().putExtra("brand", brand).putExtra("city", city);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheBrandsHousesOfTheCityAndOpensOne() {
        SearchActivity activity = search("0", "莱芜市");
        RecyclerView list = activity.findViewById(R.id.recycler_search);
        // The first page holds 10 of the brand's 12 houses.
        await(() -> Lists.rows(list) == 10);
        assertEquals("小城直租", ((TextView) activity.findViewById(R.id.title_search)).getText().toString());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_list_title);
        assertEquals("汶河花园4号 2室1厅", title.getText().toString());
        Lists.tap(list, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 is the house with id "4", and the tap passes that id to the details screen.
        assertEquals("4", details.getStringExtra("id"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndPullReloadsTheFirst() {
        RecyclerView list = search("0", "莱芜市").findViewById(R.id.recycler_search);
        await(() -> Lists.rows(list) == 10);
        Lists.scrollToEnd(list);
        // Page two adds the remaining 2 for 12 rows; the pull then reloads page one alone, back to
        // 10.
        await(() -> Lists.rows(list) == 12);
        list.scrollToPosition(0);
        Lists.pullDown(list);
        await(() -> Lists.rows(list) == 10);
    }
}
