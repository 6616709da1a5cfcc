/*
 * Takes an uncertified account through certification from the goods home screen. Tapping add first
 * asks for certification in a confirm dialog, which leads to ApplyProductManagerFragment. The form
 * refuses a submit with only the front ID photo. With both photos, it shows
 * ApplySuccessDialogFragment as a child fragment while the server records a status. After that,
 * tapping add again gives the under-review toast instead of any form.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.company.common.WebViewActivity;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.dialog.ApplySuccessDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Not certified: 添加 asks for certification; a missing photo is refused, a whole one sent for review. */
    @Test
    public void certificationWithAMissingPhotoThenComplete() throws IOException {
        TestServer.login("13800000045");
        DistributeActivity home = Screens.home(R.id.tv_home_goods);
        HomeGoodsFragment goods = Screens.top(home, HomeGoodsFragment.class);
        Screens.tap(goods.getView().findViewById(R.id.rl_add));
        // Confirming this prompt is what opens the certification form.
        Screens.confirm("请先申请认证");

        View form = Screens.top(home, ApplyProductManagerFragment.class).getView();
        ((TextView) form.findViewById(R.id.et_name)).setText("黄志强");
        ((TextView) form.findViewById(R.id.et_id_code)).setText("460100199001010045");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13800000045");
        // Only the front photo is picked before the first submit, so that submit fails on the
        // missing back photo.
        Screens.picture("front.png");
        Screens.tap(form.findViewById(R.id.iv_sfzzm));
        Screens.tap(form.findViewById(R.id.btn_submit));
        assertEquals("请选择身份证反面照", Screens.toast());

        Screens.tap(form.findViewById(R.id.iv_sfzfm));
        Screens.tap(form.findViewById(R.id.btn_submit));
        ApplyProductManagerFragment cert = Screens.top(home, ApplyProductManagerFragment.class);
        // The success dialog is added to the form's child fragment manager only after the submit
        // is handled, so the test waits for it to appear.
        TestServer.waitFor(() -> !cert.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(cert.getChildFragmentManager().getFragments().get(0) instanceof ApplySuccessDialogFragment);
        // After the full submit, the server's status for this account is 1.
        assertEquals(1, TestServer.start().authStatusOf("13800000045"));

        // The info link on the form starts WebViewActivity.
        Screens.tap(form.findViewById(R.id.tv_apply_info));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        ((DialogFragment) cert.getChildFragmentManager().getFragments().get(0)).dismiss();
        Screens.tap(Screens.top(home, HomeGoodsFragment.class).getView().findViewById(R.id.rl_add));
        assertEquals("认证信息审核中，请耐心等待", Screens.toast());
    }
}
