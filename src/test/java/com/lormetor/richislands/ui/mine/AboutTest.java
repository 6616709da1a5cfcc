/*
 * Checks the about page reached from the mine screen. After Screens.login with a seeded number and
 * opening the tv_gywm entry, the content text comes from the server and the version label is
 * filled.
 */
package com.lormetor.richislands.ui.mine;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aboutShowsVersionAndText() {
        Screens.login("13800000035");
        Fragment about = Screens.top(Screens.openFromMine(R.id.tv_gywm), AboutFragment.class);
        TextView content = about.getView().findViewById(R.id.tv_content);
        // The content arrives asynchronously, so the test polls for its opening words before
        // checking how it ends.
        TestServer.waitFor(() -> content.getText().toString().startsWith("本平台连接产品经理"));
        assertTrue(content.getText().toString().endsWith("客服电话：400-000-0000。"));
        assertEquals("当前版本：1.1.0", ((TextView) about.getView().findViewById(R.id.tv_current_version)).getText().toString());
    }
}
