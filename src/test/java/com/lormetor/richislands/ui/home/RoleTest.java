/*
 * Tests the seller's role screen under Robolectric against the stub server. Product tabs move
 * items between unlisted and listed. A task is answered with text and an image, and its done view
 * is fetched back. One order is refunded and another shipped, then checked as the buyer. Two rules
 * are covered: an empty tracking number is refused, and a drag is not a click. The static helpers
 * find the visible fragment, a tab's page, a shown TextView by its text and the list row that
 * holds a view, so the tests work by visible text rather than by positions.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.common.EvaluateListFragment;
import com.lormetor.richislands.ui.mine.LogisticsActivity;
import com.lormetor.richislands.ui.mine.OrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

import static com.lormetor.richislands.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen gives the lists room to create more rows, since the helpers search only created,
 * shown views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RoleTest {
    /**
     * Kept so tests can check product, order, task and refund states on the server after the UI
     * acts.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /**
     * The seller asks to list one product, and from the detail of a listed one, which shows the
     * roles, reserves its free claim and takes it off sale.
     */
    @Test
    public void listingRequestsChangeTheTabs() {
        ActivityController<RoleActivity> ctrl = open();
        RoleActivity a = ctrl.get();
        ctrl.pause().resume();
        // Nothing is searched until the task button is visible.
        waitFor(() -> a.findViewById(R.id.iv_rw).getVisibility() == View.VISIBLE);

        View notShelf = page(a, 0);
        waitFor(() -> text(notShelf, "海岛椰子脆片") != null);
        TextView status = row(text(notShelf, "海岛椰子脆片")).findViewById(R.id.tv_status);
        assertEquals("申请上架", status.getText().toString());
        status.performClick();
        // After the request, the same row's status reads the pending text, and the server's status
        // for this product becomes 5.
        waitFor(() -> text(row(text(notShelf, "海岛椰子脆片")), "待审核") != null);
        assertEquals(5, server.productStatus("6101"));

        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        View putShelf = page(a, 1);
        waitFor(() -> text(putShelf, "冻干芒果干礼盒") != null);
        row(text(putShelf, "冻干芒果干礼盒")).performClick();
        // The detail counts as loaded only once a name from the server appears in it.
        waitFor(() -> top(a) instanceof PutShelfDetailFragment && text(top(a).getView(), "周立海") != null);
        View detail = top(a).getView();
        assertEquals("23%", ((TextView) detail.findViewById(R.id.tv_count_p)).getText().toString());
        detail.findViewById(R.id.tv_scan_pj).performClick();
        waitFor(() -> top(a) instanceof EvaluateListFragment);
        // Back pops the review list and shows the detail again.
        a.onBackPressed();
        waitFor(() -> top(a) instanceof PutShelfDetailFragment);

        detail.findViewById(R.id.tv_wyymfl).performClick();
        waitFor(() -> text(detail, "1人参与") != null && detail.findViewById(R.id.ll_ycy).isShown());

        detail.findViewById(R.id.tv_sqsj).performClick();
        // Taking the product off sale returns to the role screen. The product moves from tab 1 to
        // tab 0 and its server status becomes 4.
        waitFor(() -> top(a) instanceof RoleFragment && text(notShelf, "冻干芒果干礼盒") != null);
        assertEquals(4, server.productStatus("6104"));
        waitFor(() -> text(putShelf, "冻干芒果干礼盒") == null);
    }

    /** An open task is answered with a text and a gallery image, and then shows as done. */
    @Test
    public void submittedTaskShowsAsDone() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The image file is written before the screen opens, for the gallery pick that follows to
        // find.
        Files.write(new File(pictures, "shot.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        RoleActivity a = open().get();
        a.findViewById(R.id.iv_rw).performClick();
        waitFor(() -> top(a) instanceof WorkFragment && text(top(a).getView(), "拍摄新品实拍图") != null);
        row(text(top(a).getView(), "拍摄新品实拍图")).performClick();
        waitFor(() -> top(a) instanceof WorkDetailFragment);

        View detail = top(a).getView();
        RecyclerView images = detail.findViewById(R.id.recycler);
        // The image list starts with one item. Tapping its image view adds one, which makes two.
        waitFor(() -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.iv_src).performClick();
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        ((EditText) detail.findViewById(R.id.et_content)).setText("已拍三张实拍图");
        detail.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> top(a) instanceof WorkFragment);
        // The stored answer is a list: the text first, then an entry for the image, two in all.
        List<String> answer = server.taskAnswer("6201");
        assertEquals("已拍三张实拍图", answer.get(0));
        assertEquals(2, answer.size());

        ((TabLayout) top(a).getView().findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> text(page(a, 1), "拍摄新品实拍图") != null);
        row(text(page(a, 1), "拍摄新品实拍图")).performClick();
        // The done view shows the answer in a WebView. Robolectric's WebView records the URL but
        // renders nothing, so the URL is opened directly.
        waitFor(() -> top(a) instanceof WorkDetailFragment
                && shadowOf((WebView) top(a).getView().findViewById(R.id.webView_user)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) top(a).getView().findViewById(R.id.webView_user)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page is passed as the message so that a failure prints what was loaded.
            assertTrue(page, page.contains("已拍三张实拍图") && page.contains(answer.get(1)));
        }
    }

    /** The seller refunds one order and ships another, which the buyer then sees on its way. */
    @Test
    public void shippedOrderShowsToTheBuyerWithItsLogistics() {
        RoleActivity a = open().get();
        a.findViewById(R.id.iv_ddgl).performClick();
        waitFor(() -> top(a) instanceof RoleOrderFragment && text(page(a, 0), "退款中") != null);
        row(text(page(a, 0), "退款中")).findViewById(R.id.tv_status_btn).performClick();
        // The refund reaches server status 3, and the refunding row leaves page 0.
        waitFor(() -> server.refundStatus("r15o6203") == 3 && text(page(a, 0), "退款中") == null);

        ((TabLayout) top(a).getView().findViewById(R.id.tab)).getTabAt(2).select();
        waitFor(() -> text(page(a, 2), "去发货") != null);
        row(text(page(a, 2), "去发货")).performClick();
        // The order detail and the ship form each run as new activities, built from the intents
        // their screens started.
        RoleOrderDetailActivity detail = Robolectric.buildActivity(RoleOrderDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), "去发货") != null);
        assertTrue(text(detail.getWindow().getDecorView(), "吴小蕾女士") != null);
        detail.findViewById(R.id.tv_right).performClick();
        DistributeActivity send = Robolectric.buildActivity(DistributeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        shipWith(send, "SF2021061200062");
        // A shipped order reaches server status 2, and the ship activity finishes.
        waitFor(() -> server.orderStatus("r15o6202") == 2 && send.isFinishing());

        // The second login switches to the buyer. OrderActivity's type 3 opens the page whose type
        // argument is 3.
        TestServer.login("13800000062");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 3)).setup().get();
        waitFor(() -> text(page(orders, 3), "等待买家收货") != null);
        text(page(orders, 3), "查看物流").performClick();
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        waitFor(() -> text(logistics.getWindow().getDecorView(), "快递公司：顺丰速运") != null);
        assertTrue(text(logistics.getWindow().getDecorView(), "快递编号：SF2021061200062") != null);
    }

    /** Rule: shipping with no tracking number shows the field's hint and ships nothing. */
    @Test
    public void emptyTrackingNumberIsRefused() {
        RoleActivity a = open().get();
        Bundle order = new Bundle();
        order.putString("id", "r15o6202");
        // The ship form is opened directly with the order id, skipping the order lists.
        DistributeActivity.distribute(a, DistributeActivity.SEND_GOODS, order);
        DistributeActivity send = Robolectric.buildActivity(DistributeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The status is read first, so it can be checked as unchanged after the refused submit.
        int status = server.orderStatus("r15o6202");
        shipWith(send, "");
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertEquals(status, server.orderStatus("r15o6202"));
        assertTrue(!send.isFinishing());
    }

    /** Rule: dragging the 订单管理 button moves it, and the touch is kept from its click. */
    @Test
    public void draggedButtonIsNoClick() {
        RoleActivity a = open().get();
        View button = a.findViewById(R.id.iv_ddgl);
        long now = SystemClock.uptimeMillis();
        // The touch goes down at (10, 10) and moves to (60, 60). Returning true on the up event
        // means the touch was consumed instead of being passed on as a click.
        a.onTouch(button, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.onTouch(button, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 60, 0));
        assertTrue(a.onTouch(button, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 60, 0)));
    }

    // ---- helpers ----

    /** Logs the seeded seller in and opens 我的角色 as the 首页 tab does. */
    static ActivityController<RoleActivity> open() {
        TestServer.login("13800000061");
        return Robolectric.buildActivity(RoleActivity.class).setup();
    }

    /** Picks the first express company on the ship form, types the number and submits. */
    static void shipWith(DistributeActivity send, String number) {
        // Each step waits for the fragment it expects, because picking a company pushes a list and
        // the pick pops back to the form.
        waitFor(() -> top(send) instanceof SendGoodsFragment);
        top(send).getView().findViewById(R.id.tv_company).performClick();
        waitFor(() -> top(send) instanceof ChooseExpressFragment && text(top(send).getView(), "顺丰速运") != null);
        row(text(top(send).getView(), "顺丰速运")).performClick();
        waitFor(() -> top(send) instanceof SendGoodsFragment && text(top(send).getView(), "顺丰速运") != null);
        ((EditText) top(send).getView().findViewById(R.id.et_no)).setText(number);
        top(send).getView().findViewById(R.id.btn_submit).performClick();
        // The looper is idled so the submit's immediate result, such as a toast, is present when
        // the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The fragment on top of the activity's stack. */
    static Fragment top(FragmentActivity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment top = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The last visible fragment in the container wins, which is the most recently added
            // one. The result is null if none is visible.
            if (f.getId() == R.id.container && !f.isHidden()) {
                top = f;
            }
        }
        return top;
    }

    /** The view of a tab's page in the top fragment's ViewPager. */
    static View page(FragmentActivity a, int tab) {
        // A page is the child fragment whose type argument equals the tab index and whose view
        // exists. The result is null if none matches, for example when a tab's page has not been
        // created yet.
        for (Fragment f : top(a).getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == tab && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text is text, or null. */
    static TextView text(View root, String text) {
        // The search is depth-first. Any subtree that is not shown is skipped, so hidden rows and
        // tabs never match.
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds a view; null for null. */
    static View row(View v) {
        // The loop climbs parents until a view's parent is a RecyclerView, which makes that view
        // the row.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
