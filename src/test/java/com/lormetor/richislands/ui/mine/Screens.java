package com.lormetor.richislands.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.robolectric.Shadows.shadowOf;

/** Steps the 我的 tests share: log in, open a row of the 我的 tab, find what a screen shows. */
final class Screens {

    /** Logs in through api/Login/verifys and keeps the user, as the login screen does. */
    static void login(String phone) {
        List<VerifysBean> got = new ArrayList<>();
        ApiUtil.getInstance().getApi().verifys(phone, "123456", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(got::add, Throwable::printStackTrace);
        TestServer.waitFor(() -> !got.isEmpty());
        MemoryData.getInstance().setVerifysBean(got.get(0));
    }

    /** The main screen with its 我的 tab shown. */
    static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_mine).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.tv_shdz) != null && main.findViewById(R.id.tv_shdz).isShown());
        return controller;
    }

    /** Taps a row of the 我的 tab and opens the screen it starts. */
    static FragmentActivity openFromMine(int rowId) {
        MainActivity main = mineTab().get();
        return tapOpens(main, main.findViewById(rowId));
    }

    /** Taps a view and opens the activity that the tap started. */
    static FragmentActivity tapOpens(Activity from, View view) {
        tap(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        return (FragmentActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /** Clicks a view; ButterKnife takes one click per main looper turn, so the looper runs first. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment on top of the activity's stack, once it is of the given class and shows. */
    static Fragment top(FragmentActivity activity, Class<? extends Fragment> type) {
        TestServer.waitFor(() -> type.isInstance(topOrNull(activity)));
        return topOrNull(activity);
    }

    private static Fragment topOrNull(FragmentActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f.isResumed()) {
                top = f;
            }
        }
        return top;
    }

    /** The view of a list row, scrolled into sight, once the list holds that many rows (not its empty view). */
    static View row(Fragment screen, int position) {
        RecyclerView list = screen.getView().findViewById(R.id.recycler);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > position
                && list.getAdapter().getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW);
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Fragment screen) {
        return ((RecyclerView) screen.getView().findViewById(R.id.recycler)).getAdapter().getItemCount();
    }
}
