/*
 * Checks who may apply to manage a product. detail() reaches the same product through the home
 * goods search for whichever account is logged in, so it runs again after each login. An account
 * that already holds a manager role only gets a toast. Another account fills ApplyFragment, after
 * which the detail's apply button is disabled, the server stores the application, and the records
 * page lists it as under review.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.TextView;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.common.HomeSearchFragment;
import com.lormetor.richislands.ui.mine.ApplyRecordFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A manager is told so; a certified user applies to manage a product, and 申请记录 shows it under review. */
    @Test
    public void managerApplicationShowsInRecords() {
        // This account already manages, so the apply button only shows a toast.
        TestServer.login("13800000044");
        Screens.tap(detail().getView().findViewById(R.id.tv_sqcpjl));
        assertEquals("您已经是产品经理或品牌经理", Screens.toast());

        // After switching accounts, the detail is rebuilt so the page reflects the new login.
        TestServer.login("13800000041");
        HomeGoodsDetailFragment detail = detail();
        Screens.tap(detail.getView().findViewById(R.id.tv_sqcpjl));
        View form = Screens.top(detail.getActivity(), ApplyFragment.class).getView();
        assertEquals("申请产品经理", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) form.findViewById(R.id.et_reason)).setText("熟悉日化产品推广。");
        Screens.tap(form.findViewById(R.id.btn_submit));
        assertEquals("提交成功，请等待审核", Screens.toast());
        // Submitting returns to the detail fragment, which the test confirms is on top again.
        Screens.top(detail.getActivity(), HomeGoodsDetailFragment.class);
        // The button's disabled state appears only after the submit completes, so the test waits
        // for it.
        TestServer.waitFor(() -> !detail.getView().findViewById(R.id.tv_sqcpjl).isEnabled());
        // The server keeps exactly one entry for this account: a leading 1 followed by the reason
        // typed above.
        assertEquals(Collections.singletonList("1 熟悉日化产品推广。"), TestServer.start().applicationsOf("13800000041"));

        // The records list opens from the mine tab through tv_sqjl.
        DistributeActivity records = Screens.main(R.id.tv_mine, R.id.tv_sqjl);
        View row = Screens.rows(Screens.top(records, ApplyRecordFragment.class).getView(), R.id.recycler, 1).getChildAt(0);
        assertEquals("申请状态：审核中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("林晓峰", ((TextView) row.findViewById(R.id.tv_sqr_value)).getText().toString());
    }

    /** 产品管理 → search → the soap nobody manages yet → its detail. */
    private static HomeGoodsDetailFragment detail() {
        DistributeActivity home = Screens.home(R.id.tv_home_goods);
        Screens.tap(Screens.top(home, HomeGoodsFragment.class).getView().findViewById(R.id.rl_search));
        View search = Screens.top(home, HomeSearchFragment.class).getView();
        ((TextView) search.findViewById(R.id.et_key)).setText("椰油香皂");
        Screens.tap(search.findViewById(R.id.tv_search));
        // Tapping the search result starts a new activity, and the detail fragment is read from
        // that activity.
        Screens.rows(search, R.id.recycler, 1).getChildAt(0).performClick();
        HomeGoodsDetailFragment detail = Screens.top(Screens.started(home), HomeGoodsDetailFragment.class);
        TextView title = detail.getView().findViewById(R.id.tv_goods_title);
        // The title matching the expected name marks the detail as loaded.
        TestServer.waitFor(() -> "海岛手工椰油香皂".equals(title.getText().toString()));
        return detail;
    }
}
