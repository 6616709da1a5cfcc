/*
 * Tests of the 我的 tab's profile area that drive real activities against a stub server started once
 * for the class. Each test logs a phone number in with Screens.login, opens the tab with
 * Screens.mineTab, then polls with TestServer.waitFor because answers arrive asynchronously. The
 * nickname test first writes a PNG to the public Pictures directory, and the avatar served back is
 * later compared with this file byte for byte. The last test holds requests on a TestScheduler and
 * releases them only after the activity has been destroyed.
 */
package com.lormetor.richislands.ui.mine;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import io.reactivex.schedulers.TestScheduler;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** A new nickname and an avatar from the gallery are saved, served back and shown on 我的. */
    @Test
    public void nicknameAndAvatarAreSaved() throws IOException {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "avatar.png");
        // The directory may not exist in Robolectric's file system, and FileOutputStream would
        // then throw FileNotFoundException.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 ARGB bitmap at quality 100 gives a small, fixed set of bytes for the later
            // byte comparison.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.login("13800000031");
        ActivityController<MainActivity> tab = Screens.mineTab();
        MainActivity main = tab.get();
        assertEquals("林小满", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        ImageView avatar = main.findViewById(R.id.iv_logo);
        // The avatar starts with no drawable, so a non-null drawable at the end shows that the
        // saved avatar was loaded.
        assertNull(avatar.getDrawable());

        // tapOpens builds the activity that the row started, and top waits until an
        // InformationFragment is resumed on it.
        Fragment info = Screens.top(Screens.tapOpens(main, main.findViewById(R.id.rl_info)), InformationFragment.class);
        ((EditText) info.getView().findViewById(R.id.et_name)).setText("林大满");
        Screens.tap(info.getView().findViewById(R.id.ll_logo));
        Screens.tap(info.getView().findViewById(R.id.btn_submit));
        // Saving is asynchronous, so the test waits for the success toast before it reads any
        // stored state.
        TestServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String head = MemoryData.getInstance().getVerifysBean().getHeadImage();
        // The server keeps the nickname and head URL joined by one space, and the URL must match
        // the one in MemoryData's user.
        assertEquals("林大满 " + head, server.profileOf("13800000031"));
        try (InputStream in = new URL(head).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }

        Screens.tap(info.getView().findViewById(R.id.ll_back));
        // After this pause and resume cycle the wait requires both the new name and a drawable.
        tab.pause().resume();
        TextView name = main.findViewById(R.id.tv_name);
        TestServer.waitFor(() -> name.getText().toString().equals("林大满") && avatar.getDrawable() != null);
    }

    /** 我的 shows a badge for each role the user holds on a product: 61 manages and sells. */
    @Test
    public void roleBadgesShow() {
        Screens.login("13800000061");
        MainActivity main = Screens.mineTab().get();
        // The first badge is awaited because badges appear only after the profile answer, and the
        // other two are then checked once.
        TestServer.waitFor(() -> main.findViewById(R.id.iv_jl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_jxs).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_fmr).getVisibility());
    }

    /** Closing the main screen while 我的 still loads: the late answer touches no view. */
    @Test
    public void profileAnsweringAfterTheScreenClosedIsDropped() {
        Screens.login("13800000061");
        ActivityController<MainActivity> controller = Screens.mineTab();
        // Waiting for the first load means the request held below comes from the later resume.
        TestServer.waitFor(() -> controller.get().findViewById(R.id.iv_jl).getVisibility() == View.VISIBLE);
        TestScheduler held = TestServer.holdRequests();
        // The resume sends a request that stays held, and the screen is then torn down before any
        // answer arrives.
        controller.pause().resume().pause().stop().destroy();
        TestServer.release(held);
        // Robolectric clears toasts between tests, so null means nothing in this test, including
        // the released answer, showed a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
