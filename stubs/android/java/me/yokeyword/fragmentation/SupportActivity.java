// A small stand-in for the Fragmentation library's SupportActivity, on AndroidX's FragmentManager.
// It holds only what the project calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one stack of fragments in one container. The root is added by loadRootFragment, start
 * hides the top and adds the new one above it, and pop removes the top and shows the one below.
 * The stack is kept here, in order, so that it is right even before the transactions run.
 */
public class SupportActivity extends AppCompatActivity {
    private static final String KEY_CONTAINER = "fragmentation:container";

    private int mContainerId;
    private final List<Fragment> mStack = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager has restored the fragments; rebuild the stack in the order
            // they were added.
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER);
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof ISupportFragment && mContainerId != 0 && f.getId() == mContainerId) {
                    mStack.add(f);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER, mContainerId);
    }

    /**
     * Adds the first fragment of the stack to the container. A stack restored after recreation
     * is kept, so the root is not added twice.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        if (!mStack.isEmpty() && containerId == mContainerId) {
            return;
        }
        mContainerId = containerId;
        Fragment f = (Fragment) toFragment;
        mStack.add(f);
        getSupportFragmentManager().beginTransaction()
                .add(containerId, f, f.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Hides the current top and adds the fragment above it, in the same container. */
    public void start(ISupportFragment toFragment) {
        if (mContainerId == 0) {
            throw new IllegalStateException("loadRootFragment must be called before start");
        }
        Fragment f = (Fragment) toFragment;
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        Fragment top = getTop();
        if (top != null) {
            t.hide(top);
        }
        t.add(mContainerId, f, f.getClass().getName());
        mStack.add(f);
        t.commitAllowingStateLoss();
    }

    /**
     * Removes the top fragment and shows the one below. The root stays. A result set on the
     * popped fragment reaches its starter once the transaction has run.
     */
    public void pop() {
        if (mStack.size() < 2) {
            return;
        }
        final Fragment top = mStack.remove(mStack.size() - 1);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction()
                .remove(top)
                .show(getTop());
        if (top instanceof SupportFragment && ((SupportFragment) top).mResultTarget != null) {
            t.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    ((SupportFragment) top).deliverResult();
                }
            });
        }
        t.commitAllowingStateLoss();
    }

    /** The top fragment's onBackPressedSupport goes first; then onBackPressedSupport here. */
    @Override
    public void onBackPressed() {
        Fragment top = getTop();
        if (top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Pops when the stack holds more than the root, and finishes the activity otherwise. */
    public void onBackPressedSupport() {
        if (mStack.size() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /** The fragment below the given one in the stack, or null. */
    ISupportFragment getPreFragment(Fragment fragment) {
        int i = mStack.indexOf(fragment);
        return i > 0 ? (ISupportFragment) mStack.get(i - 1) : null;
    }

    private Fragment getTop() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }
}
