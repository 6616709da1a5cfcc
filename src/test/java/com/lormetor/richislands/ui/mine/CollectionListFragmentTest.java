/*
 * Checks that a product collected on its detail page shows up on the collections and footprint
 * pages. It uses the open, nextStarted and text helpers from GoodsDetailFragmentTest. Without a
 * phone number, tapping collect starts LoginActivity. With one, the button turns to 已收藏 with the
 * sqxq_ysc drawable on top, and the stub server records the product id. firstTitle reads the first
 * row's tv_title once that row is laid out.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lormetor.richislands.ui.goods.GoodsDetailFragmentTest.nextStarted;
import static com.lormetor.richislands.ui.goods.GoodsDetailFragmentTest.open;
import static com.lormetor.richislands.ui.goods.GoodsDetailFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionListFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A product collected on its detail page shows in 我的收藏 (商品), and in 我的足迹. */
    @Test
    public void collectedProductShowsInCollectionsAndFootprint() {
        open("goods_detail", "1103", null).findViewById(R.id.tv_collection).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        DistributeActivity detail = open("goods_detail", "1103", "13800000011");
        TextView collect = detail.findViewById(R.id.tv_collection);
        // Waits for the detail to load its title before tapping, so the button starts from 收藏.
        TestServer.waitFor(() -> "椰雕笔筒".equals(text(detail.findViewById(R.id.refresh), R.id.tv_goods_title)));
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        TestServer.waitFor(() -> "已收藏".equals(collect.getText().toString()));
        // Index 1 of getCompoundDrawables is the top drawable, and Robolectric records the
        // resource it was created from.
        assertEquals(R.drawable.sqxq_ysc, shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(Collections.singletonList("1103"), TestServer.start().collectsOf("13800000011"));

        DistributeActivity collections = open("mine_collection", null, "13800000011");
        ViewPager pager = collections.findViewById(R.id.viewPager);
        // Page 1 of the collections pager is the 商品 tab, and instantiateItem on it reaches that
        // page's fragment.
        pager.setCurrentItem(1);
        assertEquals("椰雕笔筒", firstTitle(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView()));

        DistributeActivity footprint = open("mine_footprint", null, "13800000011");
        assertEquals("椰雕笔筒", firstTitle(footprint.findViewById(R.id.refresh)));
    }

    private static String firstTitle(View page) {
        RecyclerView list = page.findViewById(R.id.recycler);
        // Polls until position 0 has a view holder with a tv_title, as the list fills
        // asynchronously.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title) != null);
        return text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title);
    }
}
