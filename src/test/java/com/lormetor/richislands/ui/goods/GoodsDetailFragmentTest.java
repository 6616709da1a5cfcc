/*
 * Opens product detail screens in DistributeActivity, sets the login state through MemoryData, and
 * checks what the page shows and where its taps lead. open builds the launch intent from a type, a
 * product id and an optional phone whose token comes from the test server. top idles the main
 * looper and then finds a fragment by its class name used as tag. That is how pushed pages such as
 * the reviews list and the shop are reached, and later shown to be gone. nextStarted and text are
 * public static helpers.
 */
package com.lormetor.richislands.ui.goods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.company.common.PhotoViewActivity;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.brand.BrandDetailFragment;
import com.lormetor.richislands.ui.common.EvaluateListFragment;
import com.lormetor.richislands.ui.common.ShopFragment;
import com.lormetor.richislands.ui.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Opens a product logged in, with its seeded buyers, reviews, specification and shop. */
    public static DistributeActivity open(String type, String productId, String phone) {
        VerifysBean user = new VerifysBean();
        // A null phone leaves the token null, so the page opens logged out. Otherwise the server
        // supplies the token for that phone.
        user.setToken(phone == null ? null : TestServer.start().tokenFor(phone));
        MemoryData.getInstance().setVerifysBean(user);
        Bundle bundle = new Bundle();
        bundle.putString("id", productId);
        // The page type goes in as a top-level extra and the product id inside the nested "bundle"
        // extra. This is the same shape that the list screen's tap produces in
        // GoodsListFragmentTest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistributeActivity.class)
                .putExtra("type", type).putExtra("bundle", bundle);
        return Robolectric.buildActivity(DistributeActivity.class, intent).setup().get();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsProductAndOpensPhotoSpecificationReviewsAndShop() {
        DistributeActivity detail = open("goods_detail", "1101", "13800000012");
        View page = top(detail, GoodsDetailFragment.class);
        // The title changing to the expected name marks the detail response as bound, so the
        // checks after it read loaded values.
        TestServer.waitFor(() -> "椰雕摆件".equals(text(page, R.id.tv_goods_title)));
        assertEquals("128.00", text(page, R.id.tv_price));
        assertEquals("拼团价：99.00", text(page, R.id.tv_old_price));
        assertEquals("林海", text(page, R.id.tv_jl_value));
        assertEquals("椰岛手作工坊", text(page, R.id.tv_jxs_value));
        // The pile holds three children, and the page itself shows two reviews. The full review
        // list opened later holds three.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.pile)).getChildCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_pj)).getAdapter().getItemCount());

        // The banner's first child holds the pages. Clicking the first page opens the photo viewer
        // with both of the product's two images.
        ViewGroup pages = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent photo = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(2, photo.getStringArrayListExtra("images").size());

        page.findViewById(R.id.tv_sqsj).performClick();
        // The specification popup fills after its data loads, so the wait checks the latest dialog
        // for the first-level list instead of assuming it is already there.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_specification1) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView colours = popup.findViewById(R.id.recyclerView_specification1);
        // Two first-level values are listed. The first row of each level is checked by its name
        // text.
        assertEquals(2, colours.getAdapter().getItemCount());
        assertEquals("原木色", text(colours.getChildAt(0), R.id.tv_specification_name));
        assertEquals("小号", text(((RecyclerView) popup.findViewById(R.id.recyclerView_specification2)).getChildAt(0), R.id.tv_specification_name));
        popup.dismiss();

        page.findViewById(R.id.tv_scan_pj).performClick();
        RecyclerView reviews = top(detail, EvaluateListFragment.class).findViewById(R.id.recycler);
        TestServer.waitFor(() -> reviews.getAdapter().getItemCount() == 3);
        // Back on the reviews page must return to the detail page. Idling runs the fragment pop
        // before the shop tap.
        top(detail, EvaluateListFragment.class).findViewById(R.id.ll_back).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_dp).performClick();
        // The shop page shows the shop name at once and then loads ten goods from the server.
        View shop = top(detail, ShopFragment.class);
        assertEquals("椰岛手作工坊", text(shop, R.id.tv_title));
        TestServer.waitFor(() -> ((RecyclerView) shop.findViewById(R.id.recycler)).getAdapter().getItemCount() == 10);
        shop.findViewById(R.id.ll_back).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After both back taps the activity is still open, neither pushed page is left in the
        // fragment manager, and the detail page is visible again. So back pops only the top page.
        assertFalse(detail.isFinishing());
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(ShopFragment.class.getName()));
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(EvaluateListFragment.class.getName()));
        assertTrue(page.isShown());
    }

    /** Rule: logged out, the specification row asks for a login, as 立即购买 does. */
    @Test
    public void specificationRowAsksALoggedOutUserToLogIn() {
        // Brand detail type with a null phone, so this page opens logged out.
        DistributeActivity detail = open(DistributeActivity.BRAND_DETAIL, "2101", null);
        View page = top(detail, BrandDetailFragment.class);
        TestServer.waitFor(() -> "椰子糖礼盒".equals(text(page, R.id.tv_goods_title)));
        // With no token, tapping the specification value must start LoginActivity. Idling lets the
        // click's posted work run first.
        page.findViewById(R.id.tv_specification_value).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Rule: the photo viewer opened at a video shows that page, before the pager has built it. */
    @Test
    public void photoViewerOpensAtAVideo() {
        // Index 1 points at the mp4, the second of two items, so the counter must read "2/2"
        // straight after setup.
        ArrayList<String> media = new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.mp4"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra("images", media).putExtra("index", 1);
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_index));
    }

    private static View top(DistributeActivity activity, Class<? extends Fragment> type) {
        // Idling first lets pending fragment transactions commit. A fragment not added under its
        // class name as tag makes findFragmentByTag return null, and getView then throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }
}
