/*
 * Home page that inflates fragment_home_order itself in onCreateView instead of going through
 * getLayoutRes, which returns 0.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.company.common.base.BaseFragment;
import com.lormetor.richislands.R;

public class HomeOrderFragment extends BaseFragment {

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the container attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home_order, container, false);
    }

}
