/*
 * Drives the buy-now path: a product page opens the confirm screen, the address may be changed and
 * a note typed, the order is submitted, and the pay dialog pays with Alipay. In the unpaid test
 * the toast 支付失败 is expected and the order waits in the to-pay list. With PaidAliPay installed
 * through @Config, the success callback runs at once and the order's detail opens. A third test
 * holds the IO scheduler with TestServer.holdRequests so the dialog can be closed while a pay
 * request has not yet been sent.
 */
package com.lormetor.richislands.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.dialog.PayTypeDialogFragment;
import com.lormetor.richislands.ui.mine.OrderActivity;
import com.lormetor.richislands.ui.mine.OrderDetailActivity;
import com.lormetor.richislands.ui.mine.OrderTest;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.callback.IPayCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.schedulers.TestScheduler;

import stubserver.StubServer;

import static com.lormetor.richislands.ui.common.CartTest.row;
import static com.lormetor.richislands.ui.common.CartTest.shownFragment;
import static com.lormetor.richislands.ui.common.CartTest.tap;
import static com.lormetor.richislands.ui.common.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy now: the order is confirmed to an address, submitted, and paid or left unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Kept to read the user's last order and to post a payment notice.
     */
    private static StubServer server;

    /** Alipay as if the buyer paid: the test's own switch of the payment stand-in. */
    @Implements(AliPay.class)
    public static class PaidAliPay {
        /**
         * For tests that list this shadow, pay calls success straight away on the caller's thread
         * and does nothing else.
         */
        @Implementation
        public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback payCallback) {
            payCallback.success();
        }
    }

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** Buys one soap now and submits the order; returns the product page with the pay dialog up. */
    private static FragmentActivity submitBuyNow(boolean otherAddress) {
        // Both buy-now tests log in as this phone, so lastOrderOf returns the order just
        // submitted.
        TestServer.login("13800000024");
        FragmentActivity page = CartTest.product("1902", "椰香手工皂 3块装");
        tap(page.findViewById(R.id.tv_ljgm));
        View pay = shownFragment(page).getView();
        // The default address loads from the server; one pack costs ￥45.00.
        TestServer.waitFor(() -> "李能先生".equals(text(pay, R.id.tv_name)));
        assertEquals("￥45.00", text(pay, R.id.tv_jine));
        if (otherAddress) {
            tap(pay.findViewById(R.id.fl_address));
            // Tapping the address shows a list of two addresses in the container; the second one
            // is picked and the confirm screen shows it.
            RecyclerView addresses = shownFragment(page).getView().findViewById(R.id.recycler);
            TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) addresses.getAdapter()).getData().size() == 2);
            tap(row(addresses, 1));
            TestServer.waitFor(() -> "李母女士".equals(text(pay, R.id.tv_name)));
            ((EditText) row(pay.findViewById(R.id.recycler), 0).findViewById(R.id.et_ly)).setText("请用纸箱");
        }
        // Taken before the submit, because the pay dialog is a child fragment of this screen.
        Fragment payFragment = shownFragment(page);
        tap(pay.findViewById(R.id.tv_bottom_right));
        // The dialog appears only after the server accepts the order.
        TestServer.waitFor(() -> payDialog(payFragment) != null);
        Dialog dialog = payDialog(payFragment);
        assertEquals("45.00", text(dialog.getWindow().getDecorView(), R.id.tv_jine));
        // Chooses Alipay, then pays.
        tap(dialog.findViewById(R.id.ll_zfb));
        tap(dialog.findViewById(R.id.btn_submit));
        return page;
    }

    /** The pay dialog that a screen shows, or null. */
    private static Dialog payDialog(Fragment screen) {
        return payDialog(screen.getChildFragmentManager().getFragments());
    }

    /**
     * Returns the dialog of the first PayTypeDialogFragment in the list, or null when there is
     * none.
     */
    private static Dialog payDialog(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof PayTypeDialogFragment) {
                return ((PayTypeDialogFragment) f).getDialog();
            }
        }
        return null;
    }

    @Test
    public void unpaidOrderToAnotherAddressWaitsInToPay() {
        FragmentActivity page = submitBuyNow(true);
        // With no shadow installed the payment is expected to fail, leaving the order unpaid.
        TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record is split on single spaces; fields 1 to 3 must match, including the
        // chosen address and the typed note.
        String[] order = server.lastOrderOf("13800000024").split(" ");
        assertEquals("0 北京市北京市海淀区中关村大街27号 请用纸箱", order[1] + " " + order[2] + " " + order[3]);

        Dialog dialog = payDialog(shownFragment(page));
        assertTrue(dialog.isShowing());
        // Cancelling the dialog after the failure must start OrderActivity.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());

        // The extra type 1 opens the list this test calls toPay, whose first row must show the
        // unpaid status.
        OrderActivity toPay = Robolectric.buildActivity(OrderActivity.class, next.putExtra("type", 1)).setup().get();
        RecyclerView list = OrderTest.shownList(toPay);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        assertEquals("等待买家付款", text(row(list, 0), R.id.tv_status));
    }

    /** Back on an unpaid order's pay dialog just after submitting: the dialog goes, and nothing pays. */
    @Test
    public void payDialogClosedWhileAskingLeavesNothingBehind() {
        TestServer.login("13800000023");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", "b11o2301")).setup().get();
        TestServer.waitFor(() -> "立即支付".equals(text(detail.getWindow().getDecorView(), R.id.tv_right)));
        tap(detail.findViewById(R.id.tv_right));
        Dialog dialog = payDialog(detail.getSupportFragmentManager().getFragments());
        tap(dialog.findViewById(R.id.ll_zfb));
        // From here on IO work queues on a TestScheduler, so the pay request is not sent yet.
        TestScheduler held = TestServer.holdRequests();
        dialog.findViewById(R.id.btn_submit).performClick();
        // The dialog closes while the request is still queued.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(payDialog(detail.getSupportFragmentManager().getFragments()));

        // Releasing runs the queued request and delivers its answer; no toast may follow.
        TestServer.release(held);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * instrumentedPackages makes Robolectric instrument the Alipay package, so PaidAliPay can take
     * over its pay method.
     */
    @Config(shadows = PaidAliPay.class, instrumentedPackages = "com.xgr.alipay")
    @Test
    public void paidOrderOpensItsDetail() {
        FragmentActivity page = submitBuyNow(false);
        // The detail is started by the pay callback after the order is submitted.
        TestServer.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Only a single screen is started.
        assertNull(shadowOf(page).getNextStartedActivity());
        String orderId = server.lastOrderOf("13800000024").split(" ")[0];
        assertEquals(orderId, next.getStringExtra("id"));

        // Marks the order paid on the server before the detail loads it.
        server.payNotify(orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TestServer.waitFor(() -> "已付款订单".equals(text(detail.getWindow().getDecorView(), R.id.tv_order_type)));
    }
}
