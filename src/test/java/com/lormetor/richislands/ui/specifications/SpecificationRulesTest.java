/*
 * Tests of the two specification editors' checks before saving, using the Screens helpers from the
 * home package rather than the 我的 ones. Each test opens an editor fragment on the goods page of a
 * logged-in user, and save taps the confirm button and returns the latest toast. As each problem
 * is fixed in turn, the asserts move through the editor's messages in order: no tag, a missing
 * name, a repeated name, no second-level tag, then no details.
 */
package com.lormetor.richislands.ui.specifications;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.home.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The specification editors' checks before saving, and what deleting a first-level tag takes down. */
@RunWith(RobolectricTestRunner.class)
public class SpecificationRulesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void twoLevelChecksAndDeletingTheSelectedTag() {
        // With every argument null the editor opens blank; the test at 363 passes ids and gets a
        // saved specification instead.
        View editor = open(AddSpecificationsFragment.newInstance(null, null, null));
        FlexboxLayout first = editor.findViewById(R.id.flexboxLayout_first_specification);
        FlexboxLayout second = editor.findViewById(R.id.flexboxLayout_second_specification);
        assertEquals("请先添加商品规格！", save(editor));
        // The tag is added with an empty name, so the next save complains that a name is missing.
        View red = Screens.addTag(first, "", false);
        assertEquals("请先设置规格名称！", save(editor));
        ((TextView) red.findViewById(R.id.et_name)).setText("红");
        red.findViewById(R.id.ll_click_sure).performClick();
        // A second tag with the same name as the first triggers the repeated-name message.
        View blue = Screens.addTag(first, "红", true);
        assertEquals("规格名称不能重复哟！", save(editor));
        ((TextView) blue.findViewById(R.id.et_name)).setText("蓝");
        assertEquals("请先添加规格标签！", save(editor));
        Screens.tapTag(red);
        Screens.addTag(second, "S", true);
        // The message is still shown while the blue tag exists and changes once it is deleted, so
        // the check covers more than the selected tag.
        assertEquals("请先添加规格标签！", save(editor));
        Screens.deleteTag(blue);
        assertEquals("请先设置规格详情！", save(editor));

        // Deleting the selected first-level tag hides the second and third levels, clears its
        // second-level tags and brings back the first message.
        Screens.deleteTag(red);
        assertEquals(View.GONE, editor.findViewById(R.id.ll_second).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_third).getVisibility());
        assertEquals(0, second.getChildCount());
        assertEquals("请先添加商品规格！", save(editor));
    }

    @Test
    public void savedFirstLevelTagsKeepTheirOrder() {
        View editor = open(AddSpecificationsFragment.newInstance(null, "ps1903", "pv1903"));
        FlexboxLayout first = editor.findViewById(R.id.flexboxLayout_first_specification);
        // Tags load from the server, so the test waits for all six children, but only the first
        // four names are read.
        TestServer.waitFor(() -> first.getChildCount() == 6);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) first.getChildAt(i).findViewById(R.id.et_name)).getText().toString());
        }
        assertEquals(Arrays.asList("珊瑚橙", "椰青绿", "海盐蓝", "沙滩金"), names);
    }

    @Test
    public void singleLevelChecks() {
        View editor = open(AddSpecificationsSingleFragment.newInstance("color", null, null, null));
        FlexboxLayout first = editor.findViewById(R.id.flexboxLayout_first_specification);
        assertEquals("请先添加商品规格！", save(editor));
        View red = Screens.addTag(first, "", false);
        assertEquals("请先设置规格名称！", save(editor));
        ((TextView) red.findViewById(R.id.et_name)).setText("红");
        Screens.addTag(first, "红", true);
        assertEquals("规格名称不能重复哟！", save(editor));
        ((TextView) first.getChildAt(0).findViewById(R.id.et_name)).setText("蓝");
        assertEquals("请先设置规格详情！", save(editor));
    }

    /** An editor started on a certified user's 产品管理 page. */
    private static View open(Fragment editor) {
        // Each test logs in the same user before its editor opens.
        TestServer.login("13800000041");
        DistributeActivity home = Screens.home(R.id.tv_home_goods);
        // start is declared on Fragmentation's ISupportFragment, hence the cast from the Fragment
        // parameter.
        home.start((me.yokeyword.fragmentation.ISupportFragment) editor);
        return Screens.top(home, editor.getClass()).getView();
    }

    private static String save(View editor) {
        Screens.tap(editor.findViewById(R.id.btn_sure));
        return Screens.toast();
    }
}
