/*
 * Tests the buyer's order screens against the stub server held in server, each test first logging
 * in a seeded buyer with TestServer.login. OrderActivity is built either from the intent that a
 * screen started or with a type extra that picks the pager's tab. shownList finds the current
 * tab's recycler, and rows, row, text and shown read its adapter data and its laid-out rows. An
 * action on a row or on OrderDetailActivity is checked both on screen and through the stub's
 * orderStatus or refundStatus for that order id.
 */
package com.lormetor.richislands.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.bean.OrderListsBean;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.MainActivity;
import com.lormetor.richislands.ui.common.CartTest;
import com.lormetor.richislands.widget.StarBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's orders: the tabs, an order's detail and what each status lets the buyer do. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** The list on the order tab that shows now. */
    public static RecyclerView shownList(OrderActivity activity) {
        // Uses the pager's current index, so it answers the tab shown now, for example index 1
        // when the orders are opened from the mine entry.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        return adapter.getItem(pager.getCurrentItem()).getView().findViewById(R.id.recycler);
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so the count is known before
        // any layout.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays the list out at 1000 by 10000 pixels first, so that
        // findViewHolderForAdapterPosition has holders for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void mineEntryOpensItsTabWhereAnUnpaidOrderIsCancelled() {
        TestServer.login("13800000022");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        // Idles the looper so the mine tab is shown before its rl_dfk entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_dfk).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        // The rl_dfk entry opens the orders on pager page 1, where the single unpaid order is
        // listed.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());

        RecyclerView list = shownList(orders);
        TestServer.waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("等待买家付款", text(row, R.id.tv_status));
        assertEquals("取消订单", text(row, R.id.tv_cancel));
        row.findViewById(R.id.tv_cancel).performClick();

        // Cancelling sets the stub status of the order to 6, shown as 订单关闭 in the rules test, and
        // the row leaves this tab.
        TestServer.waitFor(() -> server.orderStatus("b11o2201") == 6);
        TestServer.waitFor(() -> rows(list) == 0);
    }

    @Test
    public void paidOrderAsksARefundAndShowsUnderRefunds() {
        TestServer.login("13800000022");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 2)).setup().get();
        RecyclerView list = shownList(orders);
        TestServer.waitFor(() -> rows(list) == 1);
        row(list, 0).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously. Once tv_right reads 退款, tapping it sets the stub refund
        // status to 2 and finishes the detail.
        TestServer.waitFor(() -> "退款".equals(text(detail.getWindow().getDecorView(), R.id.tv_right)));
        assertEquals("已付款订单", text(detail.getWindow().getDecorView(), R.id.tv_order_type));
        detail.findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(() -> server.refundStatus("b11o2202") == 2 && detail.isFinishing());

        // The refund list is opened with distribute from the detail, then built from the intent it
        // started.
        DistributeActivity.distribute(detail, DistributeActivity.MINE_REFUND, null);
        DistributeActivity refunds = Robolectric.buildActivity(DistributeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView refundList = refunds.findViewById(R.id.recycler);
        TestServer.waitFor(() -> rows(refundList) == 1);
        assertEquals("退款中", text(row(refundList, 0), R.id.tv_status));
        assertEquals("退款中  金额：￥69.00", text(row(refundList, 0), R.id.tv_total));
    }

    @Test
    public void shippedOrderShowsItsLogisticsAndIsReceived() {
        TestServer.login("13800000022");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", "b11o2203")).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The test waits until the shipped order's detail offers 确认收货 on tv_right. tv_left opens
        // LogisticsActivity, which is built from the intent it started.
        TestServer.waitFor(() -> "确认收货".equals(text(screen, R.id.tv_right)));
        detail.findViewById(R.id.tv_left).performClick();
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView steps = logistics.findViewById(R.id.listView);
        TestServer.waitFor(() -> steps.getAdapter().getCount() == 3);
        assertEquals("快递编号：YD6120210608003", text(logistics.getWindow().getDecorView(), R.id.tv_log_ydh));

        detail.findViewById(R.id.tv_right).performClick();
        // Confirming receipt sets the stub status to 3 and finishes the detail.
        TestServer.waitFor(() -> server.orderStatus("b11o2203") == 3 && detail.isFinishing());
    }

    @Test
    public void finishedOrderIsDeleted() {
        TestServer.login("13800000022");
        // With no type extra, the first row is the finished order, whose tv_cancel deletes it.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = shownList(orders);
        TestServer.waitFor(() -> rows(list) > 0);
        View row = row(list, 0);
        assertEquals("订单完成", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_cancel).performClick();
        // Deleting gives a stub status of -1. Other orders stay in the list, so the wait is for
        // the first row's id to change rather than for a count.
        TestServer.waitFor(() -> server.orderStatus("b11o2204") == -1);
        TestServer.waitFor(() -> !"b11o2204".equals(((OrderListsBean.OrderList) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getOrderId()));
    }

    @Test
    public void receivedOrderIsReviewedAndTheProductShowsIt() throws Exception {
        // Places a small review.png in the public Pictures folder for the image step that iv_src
        // starts.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "review.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        TestServer.login("13800000022");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 4)).setup().get();
        RecyclerView list = shownList(orders);
        TestServer.waitFor(() -> rows(list) > 0);
        // With type 4, the order to review is the last row, whose tv_status_btn reads 评价.
        assertEquals("评价", text(row(list, rows(list) - 1), R.id.tv_status_btn));
        row(list, rows(list) - 1).findViewById(R.id.tv_status_btn).performClick();
        DistributeActivity review = Robolectric.buildActivity(DistributeActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        ((StarBar) review.findViewById(R.id.star_bar)).setStarMark(4);
        ((EditText) review.findViewById(R.id.et_content)).setText("洗得干净，不紧绷");
        // Tapping iv_src in the first image cell adds the picture, so the image grid grows to two
        // rows before the submit.
        row(review.findViewById(R.id.recycler), 0).findViewById(R.id.iv_src).performClick();
        TestServer.waitFor(() -> rows(review.findViewById(R.id.recycler)) == 2);
        shadowOf(Looper.getMainLooper()).idle();
        review.findViewById(R.id.btn_submit).performClick();
        // Submitting sets the stub status to 4 and finishes the review screen.
        TestServer.waitFor(() -> server.orderStatus("b11o2205") == 4 && review.isFinishing());

        Bundle product = new Bundle();
        product.putString("id", "1005");
        DistributeActivity.distribute(review, DistributeActivity.GOODS_DETAIL, product);
        DistributeActivity page = Robolectric.buildActivity(DistributeActivity.class,
                shadowOf(review).getNextStartedActivity()).setup().get();
        RecyclerView reviews = page.findViewById(R.id.recycler_pj);
        TestServer.waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() > 0);
        // The newest review on product 1005's detail carries the text just written and the buyer's
        // display name.
        assertEquals("洗得干净，不紧绷", text(row(reviews, 0), R.id.tv_content));
        assertEquals("椰岛买家小林", text(row(reviews, 0), R.id.tv_name));
        shadowOf(Looper.getMainLooper()).idle();
        // tv_scan_pj opens the full review list, and CartTest.shownFragment reaches the fragment
        // shown there.
        page.findViewById(R.id.tv_scan_pj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = CartTest.shownFragment(page).getView().findViewById(R.id.recycler);
        TestServer.waitFor(() -> rows(all) > 0);
        // The first review's nine_layout holds one image, the picture uploaded with it.
        assertEquals(1, ((RecyclerView) row(all, 0).findViewById(R.id.nine_layout)).getAdapter().getItemCount());
    }

    /** Rules: the status and buttons an order row shows, by its status, newest first. */
    @Test
    public void eachStatusShowsItsButtons() {
        TestServer.login("13800000023");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = shownList(orders);
        // The second buyer has eight orders. Each expected entry, in list order, is tv_status,
        // then tv_cancel's text or -, then tv_status_btn's text or -.
        TestServer.waitFor(() -> rows(list) == 8);
        String[] expected = {
                "等待卖家发货|退款|-", // refund refused, paid again
                "订单关闭|删除订单|-", // 6 closed
                "订单关闭|删除订单|-", // 5 refunded
                "订单完成|删除订单|-",
                "等待买家评价|-|评价",
                "等待买家收货|查看物流|确认收货",
                "等待卖家发货|退款|-",
                "等待买家付款|取消订单|付款"};
        for (int i = 0; i < expected.length; i++) {
            View row = row(list, i);
            assertEquals(expected[i], text(row, R.id.tv_status) + "|" + shown(row, R.id.tv_cancel) + "|" + shown(row, R.id.tv_status_btn));
        }
        // Row 2, the refunded closed order, shows 退款成功 with its amount in tv_total.
        assertEquals("退款成功  金额：￥179.70", text(row(list, 2), R.id.tv_total));

        DistributeActivity.distribute(orders, DistributeActivity.MINE_REFUND, null);
        DistributeActivity refunds = Robolectric.buildActivity(DistributeActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        RecyclerView refundList = refunds.findViewById(R.id.recycler);
        TestServer.waitFor(() -> rows(refundList) == 3);
        // The refund list holds three rows, and of these only the completed refund shows 删除订单.
        String[] refundRows = {"退款驳回|-", "退款中|-", "退款完成|删除订单"};
        for (int i = 0; i < refundRows.length; i++) {
            View row = row(refundList, i);
            assertEquals(refundRows[i], text(row, R.id.tv_status) + "|" + shown(row, R.id.tv_cancel));
        }
    }

    /** The view's text when it is shown, or "-". */
    static String shown(View row, int id) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // button reads as - in the expected strings.
        return row.findViewById(id).isShown() ? text(row, id) : "-";
    }
}
