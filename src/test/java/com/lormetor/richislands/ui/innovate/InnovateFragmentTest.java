/*
 * Robolectric tests of the 砺新 tab of MainActivity, run against the stub server that
 * TestServer.start brings up before the class. One test taps the scan icon twice. The first time
 * no QR picture has been written; the second time a QR code is encoded with ZXing and saved as a
 * PNG under the Pictures folder. The toast is checked after each scan. The other test picks a year
 * and checks which ViewPager pages reload their product lists. The helpers find a tab by its text,
 * the current page's list, and the years of that list's rows.
 */
package com.lormetor.richislands.ui.innovate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Environment;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lormetor.richislands.bean.ProductListBean;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.ui.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.lormetor.richislands.ui.goods.GoodsListFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InnovateFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The 砺新 scan icon shows what the newest picture's QR code says, or that nothing was read. */
    @Test
    public void scanShowsDecodedTextOrFailure() throws Exception {
        // CAMERA is granted on the shadow application before any tap, so both scans run with the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_innovate).performClick();

        // No code.png has been written yet, so the first scan ends with the failure toast.
        scan(main);
        assertEquals("扫描二维码失败", ShadowToast.getTextOfLatestToast());

        // Encodes the text into a 240×240 QR matrix, where a true cell is a dark module.
        BitMatrix code = new QRCodeWriter().encode("product:1101", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // True cells become black and false cells white, giving a plain two-tone image.
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The file is saved as code.png in the public Pictures folder, where the second scan finds
        // it. That scan's toast then carries the decoded text after the 扫描结果: prefix.
        ImageIO.write(image, "png", new File(pictures, "code.png"));
        scan(main);
        assertEquals("扫描结果:product:1101", ShadowToast.getTextOfLatestToast());
    }

    /** A year picked on 砺新 reloads the page shown at once; another page only once it is shown. */
    @Test
    public void yearReloadsVisiblePageNowAndOthersWhenShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_innovate).performClick();
        TabLayout tabs = shown(main).findViewById(R.id.tab);
        // The tabs arrive from the server asynchronously, so the test polls until the named tab
        // exists; tab answers null until then.
        TestServer.waitFor(() -> tab(tabs, "海岛农科") != null);
        tab(tabs, "海岛农科").select();
        RecyclerView farming = list(main);
        // Each tab's page loads its own rows. Before any year is picked, 海岛农科 holds 2019 and 2021,
        // and 海洋科技 holds 2019, 2020 and 2021.
        TestServer.waitFor(() -> years(farming).equals("[2019, 2021]"));
        tab(tabs, "海洋科技").select();
        RecyclerView ocean = list(main);
        TestServer.waitFor(() -> years(ocean).equals("[2019, 2020, 2021]"));

        // Opens the year dialog, where np_year set to 2021 and confirmed with tv_sure changes the
        // tv_select_year label to 2021.
        shown(main).findViewById(R.id.ll_select_year).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(2021);
        picker.findViewById(R.id.tv_sure).performClick();
        assertEquals("2021", ((TextView) shown(main).findViewById(R.id.tv_select_year)).getText().toString());
        // The shown page, 海洋科技, reloads at once with only 2021 rows. The hidden 海岛农科 list keeps
        // its earlier rows until it is selected again below.
        TestServer.waitFor(() -> years(ocean).equals("[2021]"));
        assertEquals("[2019, 2021]", years(farming));

        tab(tabs, "海岛农科").select();
        TestServer.waitFor(() -> years(farming).equals("[2021]"));
    }

    private static TabLayout.Tab tab(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, hence contentEquals. A tab that does not exist yet
            // gives null, which lets the callers' waits keep polling.
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    private static RecyclerView list(MainActivity main) {
        // instantiateItem for the current index is used to reach the page fragment behind the
        // visible item, and from it the recycler.
        ViewPager pager = shown(main).findViewById(R.id.viewPager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView().findViewById(R.id.recycler);
    }

    /** The patent years of the list's rows, in order. */
    @SuppressWarnings("unchecked")
    private static String years(RecyclerView list) {
        List<String> years = new ArrayList<>();
        // Reads the adapter's data rather than the laid-out children. ArrayList.toString gives the
        // "[2019, 2021]" form that the tests compare against.
        for (ProductListBean.ProductList row : ((BaseQuickAdapter<ProductListBean.ProductList, ?>) list.getAdapter()).getData()) {
            years.add(row.getYears());
        }
        return years.toString();
    }

    private static void scan(MainActivity main) {
        // Taps the icon, then idles the main looper so the started activity is recorded before it
        // is read.
        shown(main).findViewById(R.id.iv_scan).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tap must start CaptureActivity for a result. Its intent is used both to build that
        // activity and to route the answer back.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only create() is run. The result intent it has set by then is handed to main with
        // RESULT_OK, and the caller checks the toast that follows.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).create().get();
        Intent result = shadowOf(capture).getResultIntent();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
    }
}
