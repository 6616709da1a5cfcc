/*
 * Creates a goods entry and an innovation entry through the home screens as a logged-in account,
 * then checks the result in the app's lists and in the test server's stored data. Screens carries
 * out each step: opening a home section, tapping, returning the fragment now on top, and reading
 * rows, toasts and dialogs. Each flow picks from ChooseCategoryFragment, fills the text fields and
 * picture slots, chooses a specification type in a dialog and submits. After every picker, the
 * form is asked for again as the top fragment before its fields are read.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.specifications.AddSpecificationsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddProductTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** 添加: a goods product with a two-level specification, which then shows in its home list and the role page. */
    @Test
    public void productWithTwoLevelSpecificationShowsInItsList() throws IOException {
        Screens.picture("lamp.png");
        TestServer.login("13800000046");
        DistributeActivity home = Screens.home(R.id.tv_home_goods);
        // From the goods home list, rl_add opens the add form as the new top fragment.
        Screens.tap(Screens.top(home, HomeGoodsFragment.class).getView().findViewById(R.id.rl_add));
        View form = Screens.top(home, AddGoodsFragment.class).getView();
        Screens.tap(form.findViewById(R.id.tv_add));
        ((TextView) form.findViewById(R.id.et_name)).setText("椰壳工艺台灯");
        Screens.tap(form.findViewById(R.id.ll_category));
        // Category and role are both chosen in ChooseCategoryFragment, taking the first row each
        // time.
        Screens.rows(Screens.top(home, ChooseCategoryFragment.class).getView(), R.id.recycler, 0).getChildAt(0).performClick();
        Screens.tap(form.findViewById(R.id.ll_role));
        Screens.rows(Screens.top(home, ChooseCategoryFragment.class).getView(), R.id.recycler, 2).getChildAt(0).performClick();
        // Asking for the form as top fragment again makes sure the picker has closed before the
        // category field is read.
        Screens.top(home, AddGoodsFragment.class);
        assertEquals("数码家电", ((TextView) form.findViewById(R.id.et_category)).getText().toString());
        ((TextView) form.findViewById(R.id.et_fee)).setText("0");
        ((TextView) form.findViewById(R.id.et_mj)).setText("1");
        ((TextView) form.findViewById(R.id.et_cpjltj)).setText("手工打磨，暖光护眼。");
        // The intro text and the description each get their text and a tap on their picture slot
        // before the specification type is set.
        Screens.rows(form, R.id.recycler_cpjltj, 1).getChildAt(0).findViewById(R.id.iv_src).performClick();
        ((TextView) form.findViewById(R.id.et_description)).setText("天然椰壳灯罩，USB供电。");
        Screens.rows(form, R.id.recycler_description, 1).getChildAt(0).findViewById(R.id.iv_src).performClick();
        Screens.tap(form.findViewById(R.id.ll_specifications_type));
        // Colour-and-size selects a two-level specification, edited through ll_specifications3.
        Screens.dialog().findViewById(R.id.tv_type_colorAndSize).performClick();

        Screens.tap(form.findViewById(R.id.ll_specifications3));
        View editor = Screens.top(home, AddSpecificationsFragment.class).getView();
        ((TextView) editor.findViewById(R.id.et_specification_firstName)).setText("颜色");
        ((TextView) editor.findViewById(R.id.et_specification_secondName)).setText("大小");
        // The first level gets one tag and the second gets two, so the editor has 1 × 2 = 2 rows
        // to fill.
        Screens.tapTag(Screens.addTag(editor.findViewById(R.id.flexboxLayout_first_specification), "原木色", true));
        FlexboxLayout second = editor.findViewById(R.id.flexboxLayout_second_specification);
        Screens.addTag(second, "小号", true);
        Screens.addTag(second, "大号", true);
        // Row 0 is 原木色/小号 and row 1 is 原木色/大号. Their three values reach the server in the order
        // given here, as the stored rows checked below show.
        Screens.fillRow(editor, 0, "129.00", "20", "99.00");
        Screens.fillRow(editor, 1, "169.00", "10", "139.00");
        Screens.tap(editor.findViewById(R.id.btn_sure));

        Screens.top(home, AddGoodsFragment.class);
        // With a specification saved, the form's entry reads 查看商品规格.
        assertEquals("查看商品规格", ((TextView) form.findViewById(R.id.tv_specifications3)).getText().toString());
        Screens.tap(form.findViewById(R.id.tv_submit));
        HomeGoodsFragment goods = Screens.top(home, HomeGoodsFragment.class);
        ViewPager pager = goods.getView().findViewById(R.id.viewPager);
        // The new entry appears on the first page of the home goods pager. Its listed price,
        // 129.00, is the first specification row's price.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        View row = Screens.row(page.getView(), R.id.recycler, "椰壳工艺台灯");
        assertEquals("129.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // The server holds one row per combination: the two level names joined by "/", then that
        // row's three values.
        assertEquals(Arrays.asList("原木色/小号 129.00 20 99.00", "原木色/大号 169.00 10 139.00"),
                TestServer.start().specRowsOf("椰壳工艺台灯"));

        RoleActivity role = Robolectric.buildActivity(RoleActivity.class).setup().get();
        // The new product is also checked on RoleActivity through notShelfRow.
        Screens.notShelfRow(role, "椰壳工艺台灯");
    }

    /** Rule: a product whose one picture was taken out again is refused for want of pictures. */
    @Test
    public void productWithItsPictureTakenOutIsRefused() throws IOException {
        Screens.picture("lamp.png");
        TestServer.login("13800000046");
        DistributeActivity home = Screens.home(R.id.tv_home_goods);
        Screens.tap(Screens.top(home, HomeGoodsFragment.class).getView().findViewById(R.id.rl_add));
        View form = Screens.top(home, AddGoodsFragment.class).getView();
        Screens.tap(form.findViewById(R.id.tv_add));
        // Deleting the picture the add step put in the banner leaves the form with no product
        // picture.
        Screens.tap(Screens.rows(form, R.id.recycler_banner, 2).getChildAt(0).findViewById(R.id.iv_del));
        Screens.tap(form.findViewById(R.id.tv_submit));
        // Submitting with no picture is refused with this toast.
        assertEquals("请上传商品图片", Screens.toast());
    }

    /** 添加 as a manager on 砺新管理: an innovation with its year from the picker and no specification. */
    @Test
    public void innovationWithItsYearShowsInItsList() throws IOException {
        Screens.picture("pen.png");
        TestServer.login("13800000046");
        DistributeActivity home = Screens.home(R.id.tv_home_innovate);
        Screens.tap(Screens.top(home, HomeInnovateFragment.class).getView().findViewById(R.id.rl_add_user));
        View form = Screens.top(home, AddInnovateFragment.class).getView();
        // For this account, the role field is already filled with 经理 before any input.
        assertEquals("经理", ((TextView) form.findViewById(R.id.et_role)).getText().toString());
        Screens.tap(form.findViewById(R.id.tv_add));
        ((TextView) form.findViewById(R.id.et_name)).setText("海水淡化便携杯");
        Screens.tap(form.findViewById(R.id.ll_category));
        Screens.row(Screens.top(home, ChooseCategoryFragment.class).getView(), R.id.recycler, R.id.tv_type, "新材料").performClick();
        Screens.tap(form.findViewById(R.id.ll_fmnf));
        // The year is chosen in ChooseYearFragment. The form shows 2020, and the list later shows
        // the same year with 年 appended.
        Screens.row(Screens.top(home, ChooseYearFragment.class).getView(), R.id.recycler, R.id.tv_type, "2020").performClick();
        Screens.top(home, AddInnovateFragment.class);
        assertEquals("2020", ((TextView) form.findViewById(R.id.et_fmnf)).getText().toString());
        ((TextView) form.findViewById(R.id.et_fee)).setText("0");
        ((TextView) form.findViewById(R.id.et_mj)).setText("1");
        ((TextView) form.findViewById(R.id.et_fmr)).setText("许文静");
        ((TextView) form.findViewById(R.id.et_cpjltj)).setText("一杯在手，海水可饮。");
        Screens.rows(form, R.id.recycler_cpjltj, 1).getChildAt(0).findViewById(R.id.iv_src).performClick();
        ((TextView) form.findViewById(R.id.et_description)).setText("反渗透滤芯，手压出水。");
        Screens.rows(form, R.id.recycler_description, 1).getChildAt(0).findViewById(R.id.iv_src).performClick();
        Screens.tap(form.findViewById(R.id.ll_specifications_type));
        // With no specification, price, group price and stock are typed straight into the form
        // instead of into an editor.
        Screens.dialog().findViewById(R.id.tv_type_nothing).performClick();
        ((TextView) form.findViewById(R.id.et_goodPrice)).setText("199.00");
        ((TextView) form.findViewById(R.id.et_goodCollagePrice)).setText("169.00");
        ((TextView) form.findViewById(R.id.et_goodStockNum)).setText("30");
        Screens.tap(form.findViewById(R.id.tv_submit));

        HomeInnovateFragment tabs = Screens.top(home, HomeInnovateFragment.class);
        ((TabLayout) tabs.getView().findViewById(R.id.tab)).getTabAt(1).select();
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        View row = Screens.row(page.getView(), R.id.recycler, "海水淡化便携杯");
        assertEquals("2020年", ((TextView) row.findViewById(R.id.tv_zlnf)).getText().toString());
    }
}
