/*
 * Walks a logged-out user from the splash through each bottom tab of MainActivity. For each tab it
 * checks that the right fragment is visible in R.id.container, and that tabs fed by the server
 * fill their TabLayout or ViewPager. The helpers assertShown and tabCount both go through visible,
 * which idles the main looper before it reads the fragment manager, so clicks have finished their
 * fragment transactions.
 */
package com.lormetor.richislands.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.innovate.InnovateFragment;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * With no stored user the splash leads to the main screen, whose first four tabs each show their
     * page; 我的 asks for a login.
     */
    @Test
    public void splashOpensMainAndEveryTabShowsItsPage() {
        // No session, so the last tab must lead to login.
        MemoryData.getInstance().setVerifysBean(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock two seconds so that a delayed start of MainActivity from the
        // splash fires.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertShown(main, HomeTabFragment.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_home_goods).getVisibility());

        main.findViewById(R.id.tv_goods).performClick();
        // The tab count stays 0 until the category request answers, so this waits on the server;
        // the first tab's text then comes from its data.
        TestServer.waitFor(() -> tabCount(main) > 0);
        assertEquals("数码家电", ((TabLayout) visible(main).getView().findViewById(R.id.tab)).getTabAt(0).getText().toString());

        main.findViewById(R.id.tv_brand).performClick();
        TestServer.waitFor(() -> tabCount(main) > 0);
        assertEquals("国货潮牌", ((TabLayout) visible(main).getView().findViewById(R.id.tab)).getTabAt(0).getText().toString());

        main.findViewById(R.id.tv_innovate).performClick();
        assertShown(main, InnovateFragment.class);
        // The pager's adapter fills only after the request answers.
        TestServer.waitFor(() -> ((ViewPager) visible(main).getView().findViewById(R.id.viewPager)).getAdapter().getCount() > 0);

        main.findViewById(R.id.tv_mine).performClick();
        // Idles so the login start is recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment visible(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Matches on the container id and on not being hidden, because the tabs' fragments all
            // stay in the manager; the first match in its list is returned.
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void assertShown(MainActivity main, Class<?> page) {
        Fragment fragment = visible(main);
        assertEquals(page, fragment.getClass());
        // isShown also needs every parent to be visible, so a page that is added but sits inside a
        // hidden view fails here.
        assertTrue(fragment.getView().isShown());
    }

    private static int tabCount(MainActivity main) {
        return ((TabLayout) visible(main).getView().findViewById(R.id.tab)).getTabCount();
    }
}
