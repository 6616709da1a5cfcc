/*
 * Tests the application records list under the mine screen against the stub server. The seeded
 * user has four records with different statuses. The rejected record's edit button opens
 * ApplyFragment, filled with the rejection reason and the earlier text. Resubmitting returns to
 * the list, which then holds five records with the new one on top, while the stub's list ends with
 * it.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.home.ApplyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApplyRecordTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** A rejected application opens prefilled with its reason, and goes under review again. */
    @Test
    public void rejectedApplicationIsAppliedForAgain() {
        Screens.login("13800000034");
        FragmentActivity screen = Screens.openFromMine(R.id.tv_sqjl);
        Fragment records = Screens.top(screen, ApplyRecordFragment.class);
        // Row 1, the rejected record, shows tv_edit, which the test taps below.
        assertEquals("申请状态：审核中", status(Screens.row(records, 0)));
        assertEquals("申请状态：未通过", status(Screens.row(records, 1)));
        assertEquals("产品经理", text(Screens.row(records, 1), R.id.tv_role_value));
        assertEquals("申请状态：未通过,已重新申请", status(Screens.row(records, 2)));
        assertEquals("申请状态：审核通过", status(Screens.row(records, 3)));
        assertEquals(View.VISIBLE, Screens.row(records, 1).findViewById(R.id.tv_edit).getVisibility());

        Screens.tap(Screens.row(records, 1).findViewById(R.id.tv_edit));
        Fragment form = Screens.top(screen, ApplyFragment.class);
        TestServer.waitFor(() -> text(form.getView(), R.id.tv_reason).equals("未通过原因：资料不全，请补充从业经历"));
        assertEquals("熟悉数码家电渠道推广。", text(form.getView(), R.id.et_reason));
        ((EditText) form.getView().findViewById(R.id.et_reason)).setText("做过三年数码渠道，附上经历。");
        Screens.tap(form.getView().findViewById(R.id.btn_submit));

        // Waits for the records fragment to be on top again after the submit, then for the list to
        // reload.
        Screens.top(screen, ApplyRecordFragment.class);
        TestServer.waitFor(() -> Screens.rows(records) == 5);
        assertEquals("申请状态：审核中", status(Screens.row(records, 0)));
        // The rejected record has moved down to row 2 and now reads as rejected and applied for
        // again.
        assertEquals("申请状态：未通过,已重新申请", status(Screens.row(records, 2)));
        // Each stub entry is a number, a space and the reason text, and the resubmitted reason
        // comes last.
        assertEquals(Arrays.asList("2 有线下门店，想代理销售这款产品。", "4 想做产品经理。", "4 熟悉数码家电渠道推广。",
                "1 做过多个国货品牌推广。", "1 做过三年数码渠道，附上经历。"), server.applicationsOf("13800000034"));
    }

    private static String status(View row) {
        return text(row, R.id.tv_status);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
