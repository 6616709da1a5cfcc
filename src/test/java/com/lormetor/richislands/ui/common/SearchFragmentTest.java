/*
 * Drives the main screen's goods tab under Robolectric against the local test server. With an
 * empty user bean, the cart icon leads to login, and the search bar starts DistributeActivity with
 * a bundle whose type is 1. That intent is then replayed into a freshly built DistributeActivity,
 * whose keyword box and search button fill the list's adapter. Each search step waits on the
 * adapter's data rather than on the click, because the results come back from the server after the
 * click returns.
 */
package com.lormetor.richislands.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.MainActivity;
import com.lormetor.richislands.ui.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lormetor.richislands.ui.goods.GoodsListFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so that every call the screens make has a server
        // to reach.
        TestServer.start();
    }

    /** The 产品 tab's search bar opens the goods search, which finds by name or shows nothing. */
    @Test
    public void goodsTabSearchFindsByNameOrNothing() {
        // A bean with no token makes the app treat the user as logged out, and the cart check
        // below depends on that.
        MemoryData.getInstance().setVerifysBean(new VerifysBean());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_goods).performClick();
        shown(main).findViewById(R.id.iv_car).performClick();
        // Logged out, the cart icon starts LoginActivity, so the started intent names the login
        // screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        shown(main).findViewById(R.id.tv_search).performClick();
        Intent intent = nextStarted();
        // The type sits inside the nested "bundle" extra. The same intent is reused below, so the
        // built activity sees exactly these extras.
        assertEquals(1, intent.getBundleExtra("bundle").getInt("type"));

        DistributeActivity search = Robolectric.buildActivity(DistributeActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        ((EditText) search.findViewById(R.id.et_key)).setText("椰雕");
        search.findViewById(R.id.tv_search).performClick();
        // Ten results are expected for this keyword. The adapter's data count is polled because
        // the click returns before the response arrives.
        TestServer.waitFor(() -> adapter.getData().size() == 10);
        // Idling lets the RecyclerView lay out. Without it, the view holder at position 0 may not
        // exist yet, and the lookup below would return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("椰雕摆件", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) search.findViewById(R.id.et_key)).setText("没有这种商品");
        search.findViewById(R.id.tv_search).performClick();
        // A keyword that matches nothing must empty the list, not leave the earlier ten results in
        // place.
        TestServer.waitFor(() -> adapter.getData().isEmpty());
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest activity start the application recorded, so each call
        // consumes one intent. With none pending it returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
