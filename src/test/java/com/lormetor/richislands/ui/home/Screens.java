package com.lormetor.richislands.ui.home;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lormetor.richislands.R;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the home area's tests share: a seeded user's login, and finding what the screens show. */
public final class Screens {
    private Screens() {
    }

    /** Opens the main screen's home tab and taps one of its entries (R.id.tv_home_goods ...). */
    public static DistributeActivity home(int entry) {
        return main(0, entry);
    }

    /** Opens the main screen, shows a tab (0 leaves the home tab) and taps one of its entries. */
    public static DistributeActivity main(int tab, int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (tab != 0) {
            tap(main.findViewById(tab));
        }
        tap(main.findViewById(entry));
        return started(main);
    }

    /** Builds the DistributeActivity that a screen has just started. */
    public static DistributeActivity started(android.content.Context from) {
        Intent next = shadowOf((Application) from.getApplicationContext()).getNextStartedActivity();
        return Robolectric.buildActivity(DistributeActivity.class, next).setup().get();
    }

    /** Waits until the top of the activity's stack is a fragment of this class, with its view. */
    public static <T extends Fragment> T top(FragmentActivity a, Class<T> type) {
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
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        // A toast from before the tap (a late answer to an earlier screen) is not the tap's.
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list to hold this many rows (0: any), then lays them out. */
    public static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        TestServer.waitFor(() -> list.getAdapter() != null && (count == 0 ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0
                : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** Waits for a list to show a row whose tv_title is this title, and answers the row. */
    public static View row(View root, int id, String title) {
        return row(root, id, R.id.tv_title, title);
    }

    /** Waits for a list to show a row whose TextView textId holds this text, and answers the row. */
    public static View row(View root, int id, int textId, String title) {
        RecyclerView list = root.findViewById(id);
        View[] found = new View[1];
        TestServer.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 100000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && title.equals(t.getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the role page's 未上架 list to show a product with this title, and answers its row. */
    public static View notShelfRow(RoleActivity role, String title) {
        RoleFragment tabs = top(role, RoleFragment.class);
        View[] page = new View[1];
        TestServer.waitFor(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("type", -1) == 0 && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        RecyclerView list = page[0].findViewById(R.id.recycler);
        View[] found = new View[1];
        TestServer.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
                if (t != null && title.equals(t.getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The newest toast's text, once one shows; the next call waits for a newer one. */
    public static String toast() {
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    public static Dialog dialog() {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The code's confirm dialog: checks its message, and taps 确定. */
    public static void confirm(String message) {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // ---- the specification editors ----

    /** Taps a box's "+" and names the new tag (confirmed with its tick when confirm is true). */
    public static View addTag(FlexboxLayout box, String name, boolean confirm) {
        for (int i = 0; i < box.getChildCount(); i++) {
            if ("add".equals(box.getChildAt(i).getTag())) {
                box.getChildAt(i).performClick();
                break;
            }
        }
        View tag = box.getChildAt(0);
        ((TextView) tag.findViewById(R.id.et_name)).setText(name);
        if (confirm) {
            tag.findViewById(R.id.ll_click_sure).performClick();
        }
        return tag;
    }

    /** A single tap on a tag, confirmed once the double-tap time has passed. */
    public static void tapTag(View tag) {
        View name = tag.findViewById(R.id.et_name);
        long now = SystemClock.uptimeMillis();
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Deletes a tag through its × and the confirm popup. */
    public static void deleteTag(View tag) {
        tag.findViewById(R.id.ll_click_cancel).performClick();
        Screens.dialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a detail row's price, stock and group price, and its image through the upload. */
    public static void fillRow(View editor, int row, String price, String stock, String much) {
        RecyclerView rows = editor.findViewById(R.id.recyclerView_detail_specification);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        item.findViewById(R.id.ll_edit_specification).performClick();
        Dialog popup = Screens.dialog();
        ((TextView) popup.findViewById(R.id.et_price)).setText(price);
        ((TextView) popup.findViewById(R.id.et_stock)).setText(stock);
        ((TextView) popup.findViewById(R.id.et_collagePrice)).setText(much);
        popup.findViewById(R.id.tv_sure).performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_specification_image).performClick();
        assertEquals("上传成功！", toast());
    }

    /** An image in the device's Pictures folder, where the gallery stand-in finds it. */
    public static void picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
