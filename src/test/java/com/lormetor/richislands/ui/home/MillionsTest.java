package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MillionsTest {

    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** Logs the seeded user in and opens a Millions screen as the app does. */
    private static DistributeActivity open(String phone, String type, Bundle bundle) {
        VerifysBean user = new VerifysBean();
        user.setToken(server.tokenFor(phone));
        MemoryData.getInstance().setVerifysBean(user);
        Intent intent = new Intent().putExtra("type", type).putExtra("bundle", bundle);
        return Robolectric.buildActivity(DistributeActivity.class, intent).setup().get();
    }

    private static Fragment top(DistributeActivity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment top = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) {
                top = f;
            }
        }
        return top;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment f, int id, int rows) {
        RecyclerView r = f.getView().findViewById(id);
        TestServer.waitFor(() -> r.getAdapter().getItemCount() == rows);
        r.measure(0, 0);
        r.layout(0, 0, 1080, 20000);
        return r;
    }

    private static String rowText(RecyclerView r, int row, int id) {
        return ((TextView) r.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** The centre shows the counts and the rewards; rows in status 1 and 2 open their screens. */
    @Test
    public void rewardCentreShowsCountsAndOpensRows() {
        DistributeActivity a = open("13800000051", "home_millions", null);
        Fragment centre = top(a);
        RecyclerView rows = list(centre, R.id.recycler, 4);
        assertEquals("1446.00", text(centre, R.id.tv_zjz));
        assertEquals("已领取：1件", text(centre, R.id.tv_ylqjz_count));
        assertEquals("待领取：3件", text(centre, R.id.tv_dlqjz_count));
        assertEquals("7", text(centre, R.id.tv_syksqsl_count));
        assertEquals("已领取", rowText(rows, 0, R.id.tv_ok));
        assertEquals("第2名", rowText(rows, 2, R.id.tv_no));
        assertEquals("3人参与", rowText(rows, 3, R.id.tv_cy_count));

        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("home_millions_detailu", detail.getStringExtra("type"));
        assertEquals("1001", detail.getBundleExtra("bundle").getString("id"));

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Fragment claim = top(a);
        assertTrue(claim instanceof ReceiveDetailFragment);
        TestServer.waitFor(() -> text(claim, R.id.tv_goods_title).equals("国潮刺绣卫衣"));
    }
}
