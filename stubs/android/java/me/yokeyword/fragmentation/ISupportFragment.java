// A small stand-in for the Fragmentation library's ISupportFragment, on AndroidX's FragmentManager.
// It holds only what the project calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * What a fragment in a SupportActivity's stack offers: starting and popping screens, results
 * between them, and the visibility callbacks.
 */
public interface ISupportFragment {
    /** The same values as Activity.RESULT_CANCELED and Activity.RESULT_OK. */
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();

    void start(ISupportFragment toFragment);

    void startForResult(ISupportFragment toFragment, int requestCode);

    /** Sets the result that the starter receives when this fragment is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void pop();
}
