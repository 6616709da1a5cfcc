/*
 * Walks the main screen's goods tab into one category page and checks paging and opening a
 * product. shown returns the view of the fragment in the main container that is not hidden. tab
 * looks up a category tab by its label once the tabs exist. visiblePage asks the inner ViewPager's
 * adapter for the page at the current position. shown and visiblePage idle the main looper first,
 * so tab switches and fragment transactions have taken effect; shown is public and imported by
 * SearchFragmentTest.
 */
package com.lormetor.richislands.ui.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** 产品 → 椰岛手作 lists ten products, load-more brings the other two, and a tap opens one. */
    @Test
    public void categoryPageLoadsNextPageAndOpensDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_goods).performClick();
        // The tab is found by its label, so the test waits until a tab with that label exists
        // before selecting it.
        TestServer.waitFor(() -> tab(main) != null);
        tab(main).select();
        View page = visiblePage(main);
        RecyclerView list = page.findViewById(R.id.recycler);
        // The first page holds ten products.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) page.findViewById(R.id.refresh)).autoLoadMore();
        // Load-more adds the remaining two, for twelve in all, so the list appends rather than
        // replaces.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Scrolling and idling make the RecyclerView bind position 11, the last row, so its view
        // holder exists for the lookup.
        list.scrollToPosition(11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("椰雕书签", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());

        last.performClick();
        // Tapping a row starts the detail with type "goods_detail" and this product's id inside
        // the "bundle" extra.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("goods_detail", detail.getStringExtra("type"));
        assertEquals("1112", detail.getBundleExtra("bundle").getString("id"));
    }

    private static TabLayout.Tab tab(MainActivity main) {
        TabLayout tabs = shown(main).findViewById(R.id.tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against the tab's CharSequence text, which need not be a
            // String. When no tab matches, the method returns null, which the wait above treats as
            // not yet loaded.
            if ("椰岛手作".contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** The main tab's page now shown. */
    public static View shown(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first fragment in the main container that is not hidden is the shown page. Finding
        // none is a test failure.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    private static View visiblePage(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = shown(main).findViewById(R.id.viewPager);
        // instantiateItem at the current position hands back the page fragment whose view is read,
        // so the selected tab decides which page that is.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }
}
