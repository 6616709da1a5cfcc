/*
 * A single test walks the wallet screens opened from the 我的 tab against a stub server: balances,
 * an income page, two withdrawals and the record list. All of these fragments sit in one activity,
 * so each step finds its screen with Screens.top and its rows with Screens.row, which both wait
 * for asynchronous loads. The figures follow through: with 520.00 available, 600 is refused and
 * 120 leaves 400.00, which the server then reports.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Read at the end to check the balance and the card the server stored.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /**
     * The wallet, an income page, a withdrawal over the balance, one within it to another card,
     * and the records. The form starts with the card that 我的 was given.
     */
    @Test
    public void incomeAndWithdrawal() {
        Screens.login("13800000033");
        FragmentActivity screen = Screens.openFromMine(R.id.tv_wdqb);
        Fragment wallet = Screens.top(screen, WalletFragment.class);
        // The available amount only appears after the load, so it is awaited, and the totals
        // beside it are then asserted directly.
        TestServer.waitFor(() -> text(wallet.getView(), R.id.tv_ktxje).equals("￥520.00"));
        assertEquals("￥800.00", text(wallet.getView(), R.id.tv_total));
        assertEquals("￥200.00", text(wallet.getView(), R.id.tv_ytx));
        assertEquals("品牌经理收入", text(Screens.row(wallet, 1), R.id.tv_cpjl));
        // Row 0 and row 1 are different kinds of income, and tapping row 0 opens the income page
        // for that kind.
        assertEquals("￥300.00", text(Screens.row(wallet, 0), R.id.tv_cpjl_je));

        Screens.tap(Screens.row(wallet, 0));
        Fragment income = Screens.top(screen, IncomeFragment.class);
        assertEquals("产品经理收入", text(income.getView(), R.id.tv_title));
        assertEquals("+50.00", text(Screens.row(income, 0), R.id.tv_income));
        // The income page shows ten rows.
        assertEquals(10, Screens.rows(income));
        Screens.tap(income.getView().findViewById(R.id.ll_back));

        Screens.tap(wallet.getView().findViewById(R.id.tv_tx));
        Fragment form = Screens.top(screen, WithdrawalFragment.class);
        assertEquals("6225880112345678", text(form.getView(), R.id.et_bank_code));
        assertEquals("招商银行", text(form.getView(), R.id.et_bank_name));
        ((EditText) form.getView().findViewById(R.id.et_je)).setText("600");
        ((EditText) form.getView().findViewById(R.id.et_bank_code)).setText("6217000099998888");
        ((EditText) form.getView().findViewById(R.id.et_bank_name)).setText("建设银行");
        Screens.tap(form.getView().findViewById(R.id.btn_submit));
        // 600 is more than the 520.00 available, so the form stays open and shows the
        // insufficient-balance message.
        TestServer.waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.getView().findViewById(R.id.et_je)).setText("120");
        Screens.tap(form.getView().findViewById(R.id.btn_submit));
        // A successful submit returns to the wallet, and the wallet fragment reference from before
        // is used again.
        Screens.top(screen, WalletFragment.class);
        TestServer.waitFor(() -> text(wallet.getView(), R.id.tv_ktxje).equals("￥400.00"));
        // The server stores the balance, bank name and card number joined by spaces, and 520 minus
        // 120 gives 400.00.
        assertEquals("400.00 建设银行 6217000099998888", server.walletOf("13800000033"));

        Screens.tap(wallet.getView().findViewById(R.id.tv_tx));
        // tv_right on the withdrawal form opens the records.
        Screens.tap(Screens.top(screen, WithdrawalFragment.class).getView().findViewById(R.id.tv_right));
        Fragment records = Screens.top(screen, WithdrawalRecordFragment.class);
        // The record names the new card's bank and its last four digits, 8888.
        assertEquals("提现至建设银行(尾号8888)", text(Screens.row(records, 0), R.id.tv_content));
        assertEquals("-120.00", text(Screens.row(records, 0), R.id.tv_income));
        // Row 1 is the earlier withdrawal of 200.00, the same amount shown as withdrawn at the
        // start.
        assertEquals("-200.00", text(Screens.row(records, 1), R.id.tv_income));
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView; EditText form fields also pass
     * because EditText extends TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
