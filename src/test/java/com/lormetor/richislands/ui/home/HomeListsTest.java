/*
 * Checks the innovation home lists under Robolectric against the stub server. The tab titles come
 * from the server, and the first tab's page shows rows. A year picked in a dialog reloads that
 * page, and a keyword search runs in its own fragment. A search result opens a detail screen in a
 * new activity, where the collect toggle is pressed and its label is expected to change.
 */
package com.lormetor.richislands.ui.home;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.common.HomeSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** 砺新管理: category tabs, a year that reloads the tab, a search, and a row's detail, collected. */
    @Test
    public void innovationsListFilterSearchAndDetail() {
        TestServer.login("13800000041");
        DistributeActivity home = Screens.home(R.id.tv_home_innovate);
        HomeInnovateFragment tabs = Screens.top(home, HomeInnovateFragment.class);
        TabLayout tab = tabs.getView().findViewById(R.id.tab);
        // The tabs arrive with a request, so their count is polled before the first title is read.
        TestServer.waitFor(() -> tab.getTabCount() > 0);
        assertEquals("智能硬件", tab.getTabAt(0).getText().toString());
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        // instantiateItem is used to reach the page fragment at position 0, whose view holds the
        // list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // With no year chosen the page holds two rows; after 2020 is picked it holds one.
        Screens.rows(page.getView(), R.id.recycler, 2);

        tabs.getView().findViewById(R.id.ll_select_year).performClick();
        NumberPicker year = Screens.dialog().findViewById(R.id.np_year);
        // The value is set directly instead of by scrolling. NumberPicker clamps setValue to its
        // range, so 2020 must lie within the picker's range.
        year.setValue(2020);
        Screens.dialog().findViewById(R.id.tv_sure).performClick();
        RecyclerView rows = Screens.rows(page.getView(), R.id.recycler, 1);
        assertEquals("太阳能智能路灯控制器", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        tabs.getView().findViewById(R.id.tv_search).performClick();
        HomeSearchFragment search = Screens.top(home, HomeSearchFragment.class);
        ((TextView) search.getView().findViewById(R.id.et_key)).setText("光伏");
        search.getView().findViewById(R.id.tv_search).performClick();
        rows = Screens.rows(search.getView(), R.id.recycler, 1);
        rows.getChildAt(0).performClick();

        // The row click starts a new activity, and Screens.started is given the home activity to
        // reach it.
        DistributeActivity detail = Screens.started(home);
        HomeInnovateDetailFragment info = Screens.top(detail, HomeInnovateDetailFragment.class);
        TextView title = info.getView().findViewById(R.id.tv_goods_title);
        TestServer.waitFor(() -> title.getText().length() > 0);
        assertEquals("光伏储能一体机", title.getText().toString());
        assertEquals("郑凯", ((TextView) info.getView().findViewById(R.id.tv_jl_value)).getText().toString());
        assertEquals("2021", ((TextView) info.getView().findViewById(R.id.tv_zlh_year)).getText().toString());
        // The expected text keeps its three leading spaces.
        assertEquals("   绿岛环保", ((TextView) info.getView().findViewById(R.id.tv_jxs_value)).getText().toString());
        TextView collect = info.getView().findViewById(R.id.tv_collection);
        assertEquals("收藏", collect.getText().toString());
        Screens.tap(collect);
        // The label changes only after the server answers, so it is polled.
        TestServer.waitFor(() -> "已收藏".equals(collect.getText().toString()));
    }
}
