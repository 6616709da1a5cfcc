// A small stand-in for the Fragmentation library's SupportFragment, on AndroidX's FragmentManager.
// It holds only what the project calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment of a SupportActivity's stack. start, startForResult and pop act on the activity's
 * stack, also when called from a child fragment. Visibility is worked out from resume/pause,
 * hide/show, the user-visible hint (ViewPager pages) and the parent's visibility.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    // Set on the started fragment by startForResult; read when it is popped.
    ISupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(@NonNull Context context) {
        // Fragment.onAttach(Context) calls the deprecated onAttach(Activity), so subclasses that
        // override that one are still called.
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Also from a child fragment, the new one goes on the activity's stack. Detached, it does nothing. */
    @Override
    public void start(ISupportFragment toFragment) {
        SupportActivity host = host();
        if (host != null) {
            host.start(toFragment);
        }
    }

    @Override
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment instanceof SupportFragment) {
            SupportFragment to = (SupportFragment) toFragment;
            to.mResultTarget = this;
            to.mRequestCode = requestCode;
        }
        start(toFragment);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Pops the top of the activity's stack. */
    @Override
    public void pop() {
        SupportActivity host = host();
        if (host != null) {
            host.pop();
        }
    }

    /** The fragment below this one (or below its top-level parent) in the stack, or null. */
    public ISupportFragment getPreFragment() {
        Fragment f = this;
        while (f.getParentFragment() != null) {
            f = f.getParentFragment();
        }
        SupportActivity host = host();
        return host == null ? null : host.getPreFragment(f);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = getView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the view and shows the keyboard for it once the view has been laid out. */
    public void showSoftInput(final View view) {
        if (view == null || getActivity() == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /** Hands the result to the starter; called by SupportActivity once this fragment is popped. */
    void deliverResult() {
        ISupportFragment target = mResultTarget;
        mResultTarget = null;
        if (target != null) {
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    /** The activity that holds the stack, or null once this fragment is detached. */
    @Nullable
    private SupportActivity host() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (!(activity instanceof SupportActivity)) {
            throw new IllegalStateException(getClass().getName() + " is not in a SupportActivity");
        }
        return (SupportActivity) activity;
    }

    /** Visible means resumed, not hidden, the current page, and inside a visible parent. */
    private boolean computeVisible() {
        if (!mResumed || isHidden() || !getUserVisibleHint() || getView() == null) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).mSupportVisible;
        }
        return parent == null || (parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
    }

    private void updateVisibility() {
        boolean visible = computeVisible();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Children follow: their visibility depends on this fragment's.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisibility();
                }
            }
        }
    }
}
