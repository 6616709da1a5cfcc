/*
 * Single host screen that shows one root fragment chosen by a string key. Callers go through
 * distribute, which puts the key under "type" and an optional Bundle under "bundle" in the intent.
 * getParams_2 reads the key into mType, and initData switches on it: it sets up the status bar and
 * loads the matching fragment into R.id.container, taking ids or other arguments from the bundle
 * for detail-style screens. onActivityResult then passes each result on to the attached
 * BaseFragment instances, so the hosted fragment can react to activities it started.
 */
package com.lormetor.richislands.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.company.common.base.BaseActivity;
import com.company.common.base.BaseFragment;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.brand.BrandDetailFragment;
import com.lormetor.richislands.ui.common.SearchFragment;
import com.lormetor.richislands.ui.common.ShopFragment;
import com.lormetor.richislands.ui.common.ShoppingCartFragment;
import com.lormetor.richislands.ui.goods.GoodsDetailFragment;
import com.lormetor.richislands.ui.home.HomeBrandDetailFragment;
import com.lormetor.richislands.ui.home.HomeBrandFragment;
import com.lormetor.richislands.ui.home.HomeGoodsDetailFragment;
import com.lormetor.richislands.ui.home.HomeGoodsFragment;
import com.lormetor.richislands.ui.home.HomeInnovateDetailFragment;
import com.lormetor.richislands.ui.home.HomeInnovateFragment;
import com.lormetor.richislands.ui.home.MillionsDetailFragment;
import com.lormetor.richislands.ui.home.MillionsFragment;
import com.lormetor.richislands.ui.home.RoleFragment;
import com.lormetor.richislands.ui.home.SendGoodsFragment;
import com.lormetor.richislands.ui.innovate.InnovateDetailFragment;
import com.lormetor.richislands.ui.mine.AboutFragment;
import com.lormetor.richislands.ui.mine.ApplyRecordFragment;
import com.lormetor.richislands.ui.mine.AuthenticationFragment;
import com.lormetor.richislands.ui.mine.ChooseAreaOneFragment;
import com.lormetor.richislands.ui.mine.CollectionFragment;
import com.lormetor.richislands.ui.mine.EvaluateFragment;
import com.lormetor.richislands.ui.mine.FootprintFragment;
import com.lormetor.richislands.ui.mine.InformationFragment;
import com.lormetor.richislands.ui.mine.ReceiptAddressFragment;
import com.lormetor.richislands.ui.mine.RefundFragment;
import com.lormetor.richislands.ui.mine.WalletFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class DistributeActivity extends BaseActivity {

    /**
     * Keys for the "type" extra. initData matches them with a String switch on their values, so
     * each value must stay distinct, and callers should pass these constants rather than literals.
     */
    public static final String HOME_GOODS = "home_goods";
    public static final String HOME_GOODS_DETAIL = "home_goods_detail";
    public static final String HOME_BRAND_DETAIL = "home_brand_detail";
    public static final String HOME_INNOVATE_DETAIL = "home_innovate_detail";
    public static final String HOME_BRAND = "home_brand";
    public static final String HOME_INNOVATE = "home_innovate";
    public static final String HOME_MILLIONS = "home_millions";
    public static final String HOME_ROLE = "home_role";

    /**
     * Each of these mine keys loads a fragment built with no arguments, so no bundle is needed for
     * them.
     */
    public static final String MINE_WALLET = "mine_wallet";
    public static final String MINE_COLLECTION = "mine_collection";
    public static final String MINE_RECEIPT_ADDRESS = "mine_receipt_address";
    public static final String MINE_APPLY_RECORD = "mine_apply_record";
    public static final String MINE_FOOTPRINT = "mine_footprint";
    public static final String MINE_ABOUT = "mine_about";
    public static final String MINE_REFUND = "mine_refund";

    /**
     * SEARCH reads an int "type" from the bundle. Each of the other keys here, down to
     * HOME_MILLIONS_DETAIL, needs a bundle holding a String "id".
     */
    public static final String SEARCH = "search";
    public static final String GOODS_DETAIL = "goods_detail";
    public static final String BRAND_DETAIL = "brand_detail";
    public static final String INNOVATE_DETAIL = "innovate_detail";
    /**
     * The match is on this exact string value, so senders must use the constant rather than typing
     * the value from the name.
     */
    public static final String HOME_MILLIONS_DETAIL = "home_millions_detailu";

    /**
     * Of these keys, SHOP needs both "id" and "name" in the bundle, and EVALUATE and SEND_GOODS
     * need "id". The others take no arguments.
     */
    public static final String SHOP = "shop";
    public static final String SHOP_CART = "shop_cart";
    public static final String MINE_INFORMATION = "mine_information";
    public static final String EVALUATE = "evaluate";
    public static final String CHOOSE_AREA = "choose_area";
    public static final String SEND_GOODS = "send_goods";
    public static final String AUTHENTICATION = "authentication";


    /**
     * Screen key taken from the intent's "type" extra. It is null when the extra is missing, and
     * the switch in initData throws NullPointerException on a null String.
     */
    private String mType;
    
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_distribute;
    }

    @Override
    public void getParams_2() {
        super.getParams_2();
        // The switch in initData relies on this value, which distribute writes under the same
        // "type" name.
        mType = getIntent().getStringExtra("type");
    }

    /**
     * 分发
     */
    public static void distribute(Context context, String type, Bundle bundle) {
        Intent intent = new Intent(context, DistributeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bundle", bundle);
        // A receiver's or service's context is not an Activity: it starts the screen in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Exactly one case runs and loads one root fragment. Any case that calls
        // getBundleExtra("bundle") throws NullPointerException if the caller passed no bundle.
        switch (mType) {
            case HOME_GOODS:
                setStatus();
                loadRootFragment(R.id.container, new HomeGoodsFragment());
                break;
            case HOME_BRAND:
                setStatus();
                loadRootFragment(R.id.container, new HomeBrandFragment());
                break;
            case HOME_INNOVATE: // 砺新首页
                setStatus();
                loadRootFragment(R.id.container, new HomeInnovateFragment());
                break;
            case HOME_MILLIONS:
                // These screens skip setStatus and set up the status bar here through
                // ImmersionBar, with dark font, a 0.2 alpha argument and keyboard handling turned
                // on.
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
                loadRootFragment(R.id.container, new MillionsFragment());
                break;
            case HOME_ROLE: // 角色认证
                setStatus();
                loadRootFragment(R.id.container, new RoleFragment());
                break;

            case MINE_WALLET:
                // Same ImmersionBar setup as HOME_MILLIONS.
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
                loadRootFragment(R.id.container, new WalletFragment());
                break;
            case MINE_COLLECTION:
                setStatus();
                loadRootFragment(R.id.container, new CollectionFragment());
                break;
            case MINE_RECEIPT_ADDRESS:
                setStatus();
                loadRootFragment(R.id.container, new ReceiptAddressFragment());
                break;
            case MINE_APPLY_RECORD:
                setStatus();
                loadRootFragment(R.id.container, new ApplyRecordFragment());
                break;
            case MINE_FOOTPRINT:
                setStatus();
                loadRootFragment(R.id.container, new FootprintFragment());
                break;
            case MINE_ABOUT:
                setStatus();
                loadRootFragment(R.id.container, new AboutFragment());
                break;
            case MINE_REFUND:
                setStatus();
                loadRootFragment(R.id.container, new RefundFragment());
                break;

            case HOME_GOODS_DETAIL:
                setStatus();
                // Bundle.getString returns null for a missing "id", and that null is passed on to
                // newInstance as it is.
                loadRootFragment(R.id.container, HomeGoodsDetailFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;
            case HOME_BRAND_DETAIL:
                setStatus();
                loadRootFragment(R.id.container, HomeBrandDetailFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;
            case HOME_INNOVATE_DETAIL:
                setStatus();
                loadRootFragment(R.id.container, HomeInnovateDetailFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;

            case SEARCH:
                setStatus();
                // SEARCH reads an int, not a String. If "type" is absent, getInt gives 0.
                loadRootFragment(R.id.container, SearchFragment.newInstance(getIntent().getBundleExtra("bundle").getInt("type")));
                break;
            case GOODS_DETAIL:
                setStatus();
                loadRootFragment(R.id.container, GoodsDetailFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;
            case BRAND_DETAIL:
                setStatus();
                loadRootFragment(R.id.container, BrandDetailFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;
            case INNOVATE_DETAIL:
                setStatus();
                loadRootFragment(R.id.container, InnovateDetailFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;
            case HOME_MILLIONS_DETAIL:
                setStatus();
                loadRootFragment(R.id.container, MillionsDetailFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;

            case SHOP:
                setStatus();
                // Both "id" and "name" come from the same bundle, which is fetched twice from the
                // intent.
                loadRootFragment(R.id.container, ShopFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id"), getIntent().getBundleExtra("bundle").getString("name")));
                break;
            case SHOP_CART:
                setStatus();
                loadRootFragment(R.id.container, new ShoppingCartFragment());
                break;
            case MINE_INFORMATION:
                setStatus();
                loadRootFragment(R.id.container, new InformationFragment());
                break;
            case EVALUATE:
                setStatus();
                loadRootFragment(R.id.container, EvaluateFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;
            case CHOOSE_AREA:
                setStatus();
                loadRootFragment(R.id.container, new ChooseAreaOneFragment());
                break;
            case SEND_GOODS:
                setStatus();
                loadRootFragment(R.id.container, SendGoodsFragment.newInstance(getIntent().getBundleExtra("bundle").getString("id")));
                break;
            case AUTHENTICATION: // 角色认证
                setStatus();
                loadRootFragment(R.id.container, new AuthenticationFragment());
                break;

            // An unknown key lands here, and nothing is loaded into the container.
            default:
                break;
        }
    }


    /**
     * Runs the activity's own handling first, then hands the same result to the hosted fragments,
     * so a fragment whose request went through this activity still receives its result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments lists only fragments added directly to this activity's manager, so child
        // fragments of the hosted one are not called here. Entries that are not BaseFragment are
        // skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }


}
