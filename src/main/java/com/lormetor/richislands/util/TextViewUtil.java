package com.lormetor.richislands.util;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * Draws a line through the text, as for an old price. Other paint flags are kept.
     */
    public static void strikeThrough(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
