/*
 * Drives the product edit flow under Robolectric against the stub server. A seller opens an
 * unlisted product's edit form from the role screen and checks the fields the server filled in.
 * The test then changes one size row in the single-specification editor, follows the editor's help
 * link, and saves both the specification and a renamed product. Finally it reads the stored
 * specification rows back from the server. The server starts once for the class, and the login
 * comes before the activity is built.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.company.common.WebViewVideoActivtiy;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.specifications.AddSpecificationsSingleFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProductTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** 编辑 on the role page's 未上架 list: the form and its saved sizes load, a price changes, and both save. */
    @Test
    public void productIsEditedWithItsSavedSpecification() throws IOException {
        Screens.picture("soap.png");
        TestServer.login("13800000047");
        ActivityController<RoleActivity> ctrl = Robolectric.buildActivity(RoleActivity.class).setup();
        // setup() has already run create, start and resume; the extra pause and resume repeats the
        // resume step before the list is searched.
        RoleActivity role = ctrl.pause().resume().get();
        Screens.tap(Screens.notShelfRow(role, "椰香手工皂礼盒").findViewById(R.id.tv_edit));

        View form = Screens.top(role, AddGoodsFragment.class).getView();
        TextView name = form.findViewById(R.id.et_name);
        // The form fills from a server reply, so the name is waited on first. The other fields are
        // read right after it and must already hold their values.
        TestServer.waitFor(() -> "椰香手工皂礼盒".equals(name.getText().toString()));
        assertEquals("美妆个护", ((TextView) form.findViewById(R.id.et_category)).getText().toString());
        assertEquals("经理", ((TextView) form.findViewById(R.id.et_role)).getText().toString());
        // While a product is being edited, the role picker row cannot be used.
        assertFalse(form.findViewById(R.id.ll_role).isEnabled());
        assertEquals("大小", ((TextView) form.findViewById(R.id.tv_specifications_type)).getText().toString());

        Screens.tap(form.findViewById(R.id.ll_specifications2));
        View editor = Screens.top(role, AddSpecificationsSingleFragment.class).getView();
        // Three saved size rows must appear. Row 0 gets the values that show up first in the final
        // assertion.
        Screens.rows(editor, R.id.recyclerView_detail_specification, 3);
        Screens.fillRow(editor, 0, "36.00", "50", "30.00");
        Screens.tap(editor.findViewById(R.id.ll_help_operation));
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to take on
        // the next line.
        TestServer.waitFor(() -> shadowOf(role).peekNextStartedActivity() != null);
        Intent help = shadowOf(role).getNextStartedActivity();
        assertEquals(WebViewVideoActivtiy.class.getName(), help.getComponent().getClassName());
        // start() is called here only to reach the server's base URL.
        assertTrue(help.getStringExtra("url").startsWith(TestServer.start().baseUrl() + "files/"));
        Screens.tap(editor.findViewById(R.id.btn_sure));

        Screens.top(role, AddGoodsFragment.class);
        // name still refers to the form's field, so the rename lands on the form that is shown
        // again.
        name.setText("椰香手工皂礼盒（新版）");
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.notShelfRow(role, "椰香手工皂礼盒（新版）");
        // The list follows the server's row order. Row 0 carries the three values typed into the
        // editor.
        assertEquals(Arrays.asList("小号 36.00 50 30.00", "中号 45.00 20 38.00", "大号 52.00 20 45.00"),
                TestServer.start().specRowsOf("椰香手工皂礼盒（新版）"));
    }
}
