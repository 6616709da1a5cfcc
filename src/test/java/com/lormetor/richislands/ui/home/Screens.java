package com.lormetor.richislands.ui.home;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the home area's tests share: a seeded user's login, and finding what the screens show. */
final class Screens {
    private Screens() {
    }

    static void login(String phone) {
        VerifysBean bean = new VerifysBean();
        bean.setToken(TestServer.start().tokenFor(phone));
        MemoryData.getInstance().setVerifysBean(bean);
    }

    /** Opens the main screen's home tab and taps one of its entries (R.id.tv_home_goods ...). */
    static DistributeActivity home(int entry) {
        return main(0, entry);
    }

    /** Opens the main screen, shows a tab (0 leaves the home tab) and taps one of its entries. */
    static DistributeActivity main(int tab, int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (tab != 0) {
            tap(main.findViewById(tab));
        }
        tap(main.findViewById(entry));
        return started(main);
    }

    /** Builds the DistributeActivity that a screen has just started. */
    static DistributeActivity started(android.content.Context from) {
        Intent next = shadowOf((Application) from.getApplicationContext()).getNextStartedActivity();
        return Robolectric.buildActivity(DistributeActivity.class, next).setup().get();
    }

    /** Waits until the top of the activity's stack is a fragment of this class, with its view. */
    static <T extends Fragment> T top(FragmentActivity a, Class<T> type) {
        TestServer.waitFor(() -> type.isInstance(topOf(a)) && topOf(a).getView() != null);
        return type.cast(topOf(a));
    }

    private static Fragment topOf(FragmentActivity a) {
        Fragment top = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() != 0) {
                top = f;
            }
        }
        return top;
    }

    /** Taps a view once the main looper is idle (ButterKnife drops a second tap in the same frame). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list to hold this many rows, then lays them out. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        TestServer.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** The newest toast's text, once one shows; the next call waits for a newer one. */
    static String toast() {
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    static Dialog dialog() {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The code's confirm dialog: checks its message, and taps 确定. */
    static void confirm(String message) {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
