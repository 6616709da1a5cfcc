/*
 * Opens the order list: after setStatus it reads the int type extra, 0 when absent, and loads
 * OrderFragment for that type into the container view.
 */
package com.lormetor.richislands.ui.mine;

import com.company.common.base.BaseActivity;
import com.lormetor.richislands.R;

public class OrderActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    public void initData() {
        super.initData();
        setStatus();

        int type = getIntent().getIntExtra("type",0);
        loadRootFragment(R.id.container, OrderFragment.newInstance(type));
    }

}
