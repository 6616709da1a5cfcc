// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the result callback. Holds only what the
// project calls.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    /** The picked files, in the gallery's order (newest first). Never empty. */
    void onResult(List<T> result);

    /** Nothing was picked. */
    void onCancel();
}
