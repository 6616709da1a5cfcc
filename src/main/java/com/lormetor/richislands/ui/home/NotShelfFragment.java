/*
 * Returns fragment_not_shelf as its layout through the getLayoutRes method it overrides from
 * BaseFragment.
 */
package com.lormetor.richislands.ui.home;

import com.company.common.base.BaseFragment;
import com.lormetor.richislands.R;

public class NotShelfFragment extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_not_shelf;
    }
}
