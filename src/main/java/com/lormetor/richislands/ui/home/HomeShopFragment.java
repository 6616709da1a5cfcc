/*
 * Home shop page that only supplies fragment_home_shop as its layout, with everything else left to
 * BaseFragment.
 */
package com.lormetor.richislands.ui.home;

import com.company.common.base.BaseFragment;
import com.lormetor.richislands.R;

public class HomeShopFragment extends BaseFragment {



    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_shop;
    }



}
