/*
 * Drives the receipt-address screens of the mine area against the stub server kept in server. The
 * one test lists the seeded addresses, then is refused twice: once for an empty form and once for
 * a short phone number. It then adds an address through the three-level area picker, edits that
 * address and makes it the default. After each step it checks both the rows shown and what the
 * stub stored. fill and text are small view helpers.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.CheckBox;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Kept from TestServer.start so the test can read what the stub recorded for a phone number.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** Lists, adds through the area picker, edits and makes another address the default. */
    @Test
    public void addEditAndSetDefault() {
        Screens.login("13800000032");
        FragmentActivity list = Screens.openFromMine(R.id.tv_shdz);
        Fragment addresses = Screens.top(list, ReceiptAddressFragment.class);
        // In the seeded list, the first address is the default, with its cb_mr checked.
        assertTrue(((CheckBox) Screens.row(addresses, 0).findViewById(R.id.cb_mr)).isChecked());
        assertEquals("北京市北京市海淀区中关村大街27号", text(Screens.row(addresses, 1), R.id.tv_address));

        Screens.tap(list.findViewById(R.id.tv_right));
        Fragment form = Screens.top(list, AddAddressFragment.class);
        // Submitting the blank form is refused with the toast asking the user to choose an area.
        Screens.tap(form.getView().findViewById(R.id.btn_submit));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // The area field opens a separate picker activity, where a tap on each of the three levels
        // leads to the next. The last pick finishes the picker and writes the joined names into
        // et_address.
        FragmentActivity picker = Screens.tapOpens(list, form.getView().findViewById(R.id.et_address));
        Screens.tap(Screens.row(Screens.top(picker, ChooseAreaOneFragment.class), 0));   // 广东省
        Screens.tap(Screens.row(Screens.top(picker, ChooseAreaTwoFragment.class), 1));   // 深圳市
        Screens.tap(Screens.row(Screens.top(picker, ChooseAreaThreeFragment.class), 1));   // 南山区
        assertTrue(picker.isFinishing());
        assertEquals("广东省深圳市南山区", text(form.getView(), R.id.et_address));
        // A seven-digit phone is refused with the toast asking for a correct phone number; the
        // 11-digit one set next goes through.
        fill(form, "科技园路8号", "李雷", "1381234");
        Screens.tap(form.getView().findViewById(R.id.btn_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.et_phone)).setText("13812345678");
        Screens.tap(form.getView().findViewById(R.id.btn_submit));
        // The new address shows as the third row, and the stub's record puts a comma-separated
        // prefix before the full address text.
        TestServer.waitFor(() -> Screens.rows(addresses) == 3);
        assertEquals("广东省深圳市南山区科技园路8号", text(Screens.row(addresses, 2), R.id.tv_address));
        assertEquals("44,4403,440305 广东省深圳市南山区科技园路8号", server.addressesOf("13800000032").get(2));

        Screens.tap(Screens.row(addresses, 2).findViewById(R.id.tv_edit));
        Fragment edit = Screens.top(list, AddAddressFragment.class);
        // The edit form is filled from the server, so the test waits for the contact name before
        // it overwrites the fields.
        TestServer.waitFor(() -> text(edit.getView(), R.id.et_lxr).equals("李雷"));
        fill(edit, "科技园路9号", "韩梅梅", "13812345678");
        Screens.tap(edit.getView().findViewById(R.id.btn_submit));
        TestServer.waitFor(() -> text(Screens.row(addresses, 2), R.id.tv_name).equals("韩梅梅"));
        assertEquals("广东省深圳市南山区科技园路9号", text(Screens.row(addresses, 2), R.id.tv_address));

        Screens.tap(Screens.row(addresses, 2).findViewById(R.id.tv_mr));
        TestServer.waitFor(() -> ((CheckBox) Screens.row(addresses, 2).findViewById(R.id.cb_mr)).isChecked());
        // Making row 2 the default unchecks the earlier default in row 0, and the stub then
        // reports row 2's address as the default.
        assertTrue(!((CheckBox) Screens.row(addresses, 0).findViewById(R.id.cb_mr)).isChecked());
        assertEquals("广东省深圳市南山区科技园路9号", server.defaultAddressOf("13800000032"));
    }

    private static void fill(Fragment form, String street, String name, String phone) {
        ((EditText) form.getView().findViewById(R.id.et_xxdz)).setText(street);
        ((EditText) form.getView().findViewById(R.id.et_lxr)).setText(name);
        ((EditText) form.getView().findViewById(R.id.et_phone)).setText(phone);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
