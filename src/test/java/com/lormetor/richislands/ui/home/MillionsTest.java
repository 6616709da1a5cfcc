/*
 * Exercises the Millions screens, all hosted in DistributeActivity and chosen by the intent's type
 * extra. The screens are the reward centre, invitee paging and sharing, adding an invitee, the
 * reward detail and reserving from it, claiming to a chosen address, and a shipped claim's
 * logistics and receipt. The helpers share one pattern: open logs in and builds the activity, top
 * idles the main looper and finds the visible fragment in the container, and list waits for a row
 * count and lays the list out so view holders exist. Tests check both the screens and the stub
 * server's state.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.huanxin.ui.ChatActivity;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.mine.LogisticsActivity;
import com.lormetor.richislands.ui.mine.ReceiptAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MillionsTest {

    /**
     * Kept so tests can read server-side state, such as rewards and order statuses, after the UI
     * acts.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** Logs the seeded user in and opens a Millions screen as the app does. */
    private static DistributeActivity open(String phone, String type, Bundle bundle) {
        TestServer.login(phone);
        // type selects the screen to show; bundle may be null for the centre, which needs no id.
        Intent intent = new Intent().putExtra("type", type).putExtra("bundle", bundle);
        return Robolectric.buildActivity(DistributeActivity.class, intent).setup().get();
    }

    private static Fragment top(DistributeActivity a) {
        // Pending fragment transactions run on the main looper, so the looper is idled before the
        // fragments are scanned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment top = null;
        // The last visible fragment in the container wins, which is the most recently added one.
        // The result is null if none is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) {
                top = f;
            }
        }
        return top;
    }

    /** Clicks a view, then lets ButterKnife's click debounce clear. */
    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The cast fails if the id does not name a TextView.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment f, int id, int rows) {
        RecyclerView r = f.getView().findViewById(id);
        // The adapter's count is 1 for its empty view too, so its data is counted.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().size() == rows);
        // Measuring and laying out creates the view holders that findViewHolderForAdapterPosition
        // needs. The 20000-pixel height leaves room for every row in these tests.
        r.measure(0, 0);
        r.layout(0, 0, 1080, 20000);
        return r;
    }

    private static String rowText(RecyclerView r, int row, int id) {
        // The holder is null if the row was not laid out, and then the chain throws.
        return ((TextView) r.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** The centre shows the counts and the rewards; rows in status 1 and 2 open their screens. */
    @Test
    public void rewardCentreShowsCountsAndOpensRows() {
        DistributeActivity a = open("13800000051", "home_millions", null);
        Fragment centre = top(a);
        // The centre lists seven rewards.
        RecyclerView rows = list(centre, R.id.recycler, 7);
        // The counts come with their own request, which may answer after the list's.
        TestServer.waitFor(() -> !text(centre, R.id.tv_zjz).isEmpty());
        assertEquals("770.80", text(centre, R.id.tv_zjz));
        assertEquals("已领取：4件", text(centre, R.id.tv_ylqjz_count));
        assertEquals("待领取：3件", text(centre, R.id.tv_dlqjz_count));
        assertEquals("7", text(centre, R.id.tv_syksqsl_count));
        // Row 0 shows a rank and a participant count, and row 2 shows a button label.
        assertEquals("第3名", rowText(rows, 0, R.id.tv_no));
        assertEquals("3人参与", rowText(rows, 0, R.id.tv_cy_count));
        assertEquals("创新经理：百万经理", rowText(rows, 1, R.id.tv_cxjl));
        assertEquals("确认发货", rowText(rows, 2, R.id.tv_ok));
        assertEquals("已领取", rowText(rows, 3, R.id.tv_ok));

        // Row 0 starts a separate detail activity with the reward's id in its bundle, rather than
        // pushing a fragment.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("home_millions_detailu", detail.getStringExtra("type"));
        assertEquals("1401", detail.getBundleExtra("bundle").getString("id"));

        // Row 2 pushes the claim fragment inside the same activity.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Fragment claim = top(a);
        assertTrue(claim instanceof ReceiveDetailFragment);
        TestServer.waitFor(() -> text(claim, R.id.tv_goods_title).equals("岛屿潮牌T恤"));
    }

    /**
     * Invitees page by ten; pull-to-refresh goes back to the first page; a row shares to WeChat.
     * Native graphics compress the thumbnail as a device does (the SDK refuses one over 64 KB).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitationsPageRefreshAndShare() {
        DistributeActivity a = open("13800000051", "home_millions", null);
        Fragment centre = top(a);
        // The centre is waited on first so that the invitee button is pressed on a loaded screen.
        TestServer.waitFor(() -> text(centre, R.id.tv_syksqsl_count).equals("7"));
        centre.getView().findViewById(R.id.tv_add).performClick();
        Fragment invited = top(a);
        // The first page holds ten rows. Loading more brings it to thirteen, which makes three on
        // page two. A refresh brings it back to ten.
        RecyclerView rows = list(invited, R.id.recycler, 10);
        SmartRefreshLayout refresh = invited.getView().findViewById(R.id.refresh);
        // autoLoadMore returns true only if it started a load.
        assertTrue(refresh.autoLoadMore());
        rows = list(invited, R.id.recycler, 13);
        assertEquals("13800000058", rowText(rows, 12, R.id.tv_phone_value));
        // Row 12 is the last of the thirteen, and its marker view must be visible.
        assertTrue(rows.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tv_yzc).isShown());
        assertTrue(refresh.autoRefresh());
        rows = list(invited, R.id.recycler, 10);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_weiixin).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The share intent is read from the application's shadow, not the activity's.
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // WeChat's app is not on this device: the SDK's intent to it is where the share ends.
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals("http://app.download.example/index/index/download_app", wx.getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    /** A short phone gets the code's message and adds nobody; a right one adds the invitee. */
    @Test
    public void addInviteeChecksPhoneThenAddsAndReloads() {
        // This user starts with two in the count and one invitee.
        DistributeActivity a = open("13800000052", "home_millions", null);
        Fragment centre = top(a);
        TestServer.waitFor(() -> text(centre, R.id.tv_syksqsl_count).equals("2"));
        centre.getView().findViewById(R.id.tv_add).performClick();
        Fragment invited = top(a);
        list(invited, R.id.recycler, 1);
        invited.getView().findViewById(R.id.tv_right).performClick();
        Fragment add = top(a);
        ((TextView) add.getView().findViewById(R.id.et_name)).setText("新朋友");
        ((TextView) add.getView().findViewById(R.id.et_phone)).setText("1391234");
        add.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入11位手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(add, top(a));

        ((TextView) add.getView().findViewById(R.id.et_phone)).setText("13912340002");
        add.getView().findViewById(R.id.btn_submit).performClick();
        // On success the add fragment closes and the invitee list is on top again.
        TestServer.waitFor(() -> top(a) == invited);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The list reloads from one row to two, with the new invitee at index 1.
        RecyclerView rows = list(invited, R.id.recycler, 2);
        assertEquals("新朋友", rowText(rows, 1, R.id.tv_name_value));
        // The centre's count drops from two to one after the add.
        TestServer.waitFor(() -> text(centre, R.id.tv_syksqsl_count).equals("1"));
    }

    /**
     * The detail shows progress, rank, reviews, manager, seller and shop; its buttons dial, chat
     * and open the shop; reserving picks a specification and the reloaded page shows the user in.
     */
    @Test
    public void detailShowsClaimAndFreeClaimJoinsUser() {
        // The bundle's id opens this reward's detail directly, without passing through the centre.
        Bundle id = new Bundle();
        id.putString("id", "1402");
        DistributeActivity a = open("13800000053", "home_millions_detailu", id);
        Fragment detail = top(a);
        TestServer.waitFor(() -> text(detail, R.id.tv_goods_title).equals("椰岛香薰蜡烛"));
        assertEquals("3人已领取", text(detail, R.id.tv_ylq_count));
        // The pile holds three child views.
        assertEquals(3, ((ViewGroup) detail.getView().findViewById(R.id.pile)).getChildCount());
        assertEquals("百万免费领专区", text(detail, R.id.tv_jxs_value));
        assertEquals("香味很淡雅，免费领到很开心。", rowText(list(detail, R.id.recycler_pj, 1), 0, R.id.tv_content));
        assertTrue(detail.getView().findViewById(R.id.tv_wyymfl).isShown());

        // Each click goes through click(), which idles the looper. getNextStartedActivity consumes
        // the intent, so each assertion reads the intent from the click just before it.
        click(detail, R.id.tv_jl_phone);
        assertEquals("tel:13800000059", shadowOf(a).getNextStartedActivity().getDataString());
        click(detail, R.id.tv_jxs_phone);
        assertEquals("tel:13800000057", shadowOf(a).getNextStartedActivity().getDataString());
        click(detail, R.id.tv_kf);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("岛民阿强", chat.getStringExtra("user_nickname"));
        click(detail, R.id.tv_dp);
        assertEquals("141", shadowOf(a).getNextStartedActivity().getBundleExtra("bundle").getString("id"));

        click(detail, R.id.tv_wyymfl);
        // The dialog appears only after a request, so both it and its button must exist before the
        // button is clicked.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_freeGet) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_freeGet).performClick();
        // After joining, the rank is 4 and the count goes from three to four.
        TestServer.waitFor(() -> text(detail, R.id.tv_no).equals("第4名"));
        assertEquals("4人参与", text(detail, R.id.tv_cy_count));
        assertTrue(detail.getView().findViewById(R.id.ll_ycy).isShown());
        assertFalse(detail.getView().findViewById(R.id.tv_wyymfl).isShown());
        // The server keeps the reserved reward with its chosen specification for this user.
        assertEquals("[1402 1 [椰香]]", server.rewardsOf("13800000053").toString());
    }

    /** A won reward is claimed to an address chosen in the address book; the records show it. */
    @Test
    public void claimOrderWithChosenAddressShowsInRecords() {
        DistributeActivity a = open("13800000054", "home_millions", null);
        Fragment centre = top(a);
        // This user has one won reward; tapping it opens the claim fragment.
        list(centre, R.id.recycler, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Fragment claim = top(a);
        // The claim form is first filled with an address from the server.
        TestServer.waitFor(() -> text(claim, R.id.tv_address).equals("广东省广州市天河区天河路385号"));
        click(claim, R.id.rl_address);
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The address book runs as its own activity, built from the intent the claim screen
        // started.
        ReceiptAddressActivity book = Robolectric.buildActivity(ReceiptAddressActivity.class, pick).setup().get();
        RecyclerView addresses = book.findViewById(R.id.recycler);
        TestServer.waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        addresses.measure(0, 0);
        addresses.layout(0, 0, 1080, 5000);
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The book's result is delivered to the hosting activity, which passes it on to the claim
        // fragment that asked for it.
        shadowOf(a).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("赵母女士", text(claim, R.id.tv_name));
        ((TextView) claim.getView().findViewById(R.id.et_ly)).setText("请尽快发货");
        click(claim, R.id.tv_bottom_right);
        // A successful claim closes the form and returns to the centre.
        TestServer.waitFor(() -> top(a) == centre);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The list is read again inside the condition because the centre reloads it after the
        // claim.
        TestServer.waitFor(() -> rowText(list(centre, R.id.recycler, 1), 0, R.id.tv_ok).equals("已领取"));

        click(centre, R.id.tv_right);
        Fragment records = top(a);
        RecyclerView rows = list(records, R.id.recycler, 1);
        assertEquals("等待发货", rowText(rows, 0, R.id.tv_status));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Fragment order = top(a);
        TestServer.waitFor(() -> text(order, R.id.tv_address).equals("北京市北京市海淀区学院路15号"));
        assertEquals("请尽快发货", text(order, R.id.et_ly));
        assertEquals("经销商：岛民阿强", text(order, R.id.tv_jxs));
        // Only the order number's prefix is fixed; the rest is not checked.
        assertTrue(text(order, R.id.tv_order_no).startsWith("RW"));
    }

    /** A shipped claim shows its logistics and is received; a recycled row then opens nothing. */
    @Test
    public void shippedClaimShowsLogisticsAndIsReceived() {
        // This user's records hold four rows; row 1 is a shipped claim.
        DistributeActivity a = open("13800000051", "home_millions", null);
        click(top(a), R.id.tv_right);
        Fragment records = top(a);
        RecyclerView rows = list(records, R.id.recycler, 4);
        assertEquals("查看物流", rowText(rows, 1, R.id.tv_status));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Fragment order = top(a);
        TestServer.waitFor(() -> text(order, R.id.tv_order_no).equals("RW20210614"));
        assertEquals("2021-06-04 12:00:00", text(order, R.id.tv_order_time));
        click(order, R.id.tv_left);
        Intent logistics = shadowOf(a).getNextStartedActivity();
        // The logistics screen is built from the intent the order screen started, and fills its
        // number from the server.
        LogisticsActivity parcel = Robolectric.buildActivity(LogisticsActivity.class, logistics).setup().get();
        TestServer.waitFor(() -> ((TextView) parcel.findViewById(R.id.tv_log_ydh)).getText().toString().equals("快递编号：SF140004"));

        // Confirming receipt sets the server's status for this order to 3, and the button turns to
        // the completed text.
        click(order, R.id.tv_bottom_right);
        TestServer.waitFor(() -> text(order, R.id.tv_left).equals("订单已完成"));
        assertEquals(3, server.orderStatus("b14o3"));
        ((SupportFragment) order).pop();
        ((SmartRefreshLayout) records.getView().findViewById(R.id.refresh)).autoRefresh();
        // After the pop and the refresh, row 1 shows the review label, and tapping it starts no
        // activity.
        TestServer.waitFor(() -> rowText(rows, 1, R.id.tv_status).equals("评价"));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
