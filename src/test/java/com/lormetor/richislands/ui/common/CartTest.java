/*
 * Fills one user's cart from two products of one shop, then checks counting, selection totals,
 * deletion and settling against the server's cart and order records. The static helpers open
 * DistributeActivity screens the way the app does, wait for a product page to load, click with the
 * main looper idled on both sides, and force a RecyclerView layout so a row's view can be found;
 * PayTest uses them too. Each step waits either on server state through cartOf and lastOrderOf, or
 * on the totals shown on screen.
 */
package com.lormetor.richislands.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.mine.OrderTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: filled from two product pages of one shop, then counted, selected, deleted and settled. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Kept so that steps can read the user's cart lines and last order.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** Opens a screen of DistributeActivity as the app does. */
    static FragmentActivity distribute(String type, String id) {
        Bundle bundle = null;
        if (id != null) {
            bundle = new Bundle();
            bundle.putString("id", id);
        }
        // A bare activity only serves as the caller; distribute starts the real screen, whose
        // intent is read back from the application and built.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        DistributeActivity.distribute(app, type, bundle);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DistributeActivity.class, next).setup().get();
    }

    /** A product's page, once it has loaded. */
    static FragmentActivity product(String id, String title) {
        FragmentActivity page = distribute(DistributeActivity.GOODS_DETAIL, id);
        // The title comes from the server, so seeing it means the product has loaded.
        TestServer.waitFor(() -> title.equals(text(page.getWindow().getDecorView(), R.id.tv_goods_title)));
        return page;
    }

    /**
     * Idling before the click runs pending work, and idling after it makes the click's effects
     * visible.
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView makes no rows until it is laid out; the large fixed bounds leave room for
        // every row these tests reach, so the view holder is found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The lines of the cart's first shop. */
    static RecyclerView lines(RecyclerView shops) {
        // Each shop row holds its own nested list of lines.
        return row(shops, 0).findViewById(R.id.recycler);
    }

    @Test
    public void twoProductsOfOneShopAreCountedSelectedDeletedAndSettled() {
        TestServer.login("13800000021");
        FragmentActivity bag = product("1901", "椰棕环保购物袋");
        tap(bag.findViewById(R.id.tv_sqsj));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_specification1) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Picks the second spec option, whose price shows as 42.00.
        tap(row(popup.findViewById(R.id.recyclerView_specification1), 1));
        assertEquals("42.00", text(popup.getWindow().getDecorView(), R.id.tv_goodPrice));
        // Raises the amount to 2 before adding, so the server holds one line of 2.
        tap(popup.findViewById(R.id.tv_addnum));
        tap(popup.findViewById(R.id.btn_shoppingcar));
        TestServer.waitFor(() -> server.cartOf("13800000021").equals(Arrays.asList("1901 x2")));

        // The second product goes in by the same button; the wait passes once the server holds a
        // second line.
        tap(product("1902", "椰香手工皂 3块装").findViewById(R.id.tv_sqsj));
        TestServer.waitFor(() -> server.cartOf("13800000021").size() == 2);

        FragmentActivity cart = distribute(DistributeActivity.SHOP_CART, null);
        View screen = cart.getWindow().getDecorView();
        RecyclerView shops = cart.findViewById(R.id.recycler);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) shops.getAdapter()).getData().size() == 1);
        assertEquals("墨绿；", text(row(lines(shops), 0), R.id.tv_specification_names));

        // Selecting only the second line, one soap pack at 45.00, makes the total ￥45.00.
        tap(row(lines(shops), 1).findViewById(R.id.tv_goods));
        assertEquals("￥45.00", text(screen, R.id.tv_total));
        tap(row(lines(shops), 1).findViewById(R.id.iv_add));
        TestServer.waitFor(() -> server.cartOf("13800000021").equals(Arrays.asList("1901 x2", "1902 x2")));
        TestServer.waitFor(() -> "￥90.00".equals(text(screen, R.id.tv_total)));

        // Selecting the shop selects both lines: 2 × 42.00 = 84.00 for the bag plus 90.00 for the
        // soap gives ￥174.00, and select-all becomes checked.
        tap(row(shops, 0).findViewById(R.id.tv_shop));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        assertEquals("￥174.00", text(screen, R.id.tv_total));
        // Tapping select-all again clears every line, so the total drops to ￥0.00.
        tap(cart.findViewById(R.id.rl_all));
        assertEquals("￥0.00", text(screen, R.id.tv_total));
        // Submitting with nothing selected keeps the cart on screen.
        tap(cart.findViewById(R.id.tv_submit));
        assertTrue(shownFragment(cart) instanceof ShoppingCartFragment);

        // Selects the bag line and deletes it with tv_right; the server then keeps only the soap
        // line.
        tap(row(lines(shops), 0).findViewById(R.id.tv_goods));
        tap(cart.findViewById(R.id.tv_right));
        TestServer.waitFor(() -> server.cartOf("13800000021").equals(Arrays.asList("1902 x2")));

        // The list refreshes after the delete and is left with one line.
        TestServer.waitFor(() -> lines(shops).getAdapter().getItemCount() == 1);
        tap(row(lines(shops), 0).findViewById(R.id.tv_goods));
        tap(cart.findViewById(R.id.tv_submit));
        // Settling the soap line opens the confirm screen with 90.00 to pay.
        TestServer.waitFor(() -> "￥90.00".equals(text(screen, R.id.tv_jine)));
        assertEquals("确认订单", text(shownFragment(cart).getView(), R.id.tv_title));
        // Submitting the order must empty the cart on the server and record an order.
        tap(shownFragment(cart).getView().findViewById(R.id.tv_bottom_right));
        TestServer.waitFor(() -> server.cartOf("13800000021").isEmpty() && server.lastOrderOf("13800000021") != null);
    }

    /**
     * Idles, then returns the last non-hidden fragment in R.id.container, or null if there is
     * none, so a fragment later in the manager's list wins over an earlier one that is still
     * shown.
     */
    public static Fragment shownFragment(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) {
                top = f;
            }
        }
        return top;
    }
}
