package com.lormetor.richislands.widget.picker;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lormetor.richislands.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Calendar;

/**
 * A bottom sheet that picks a year only, from 1980 to this year. It opens at the year passed in,
 * or at this year when that is empty or out of range. Confirm reports the year and closes;
 * cancel just closes.
 */
public class OnlyYearDatePickerPop extends BottomPopupView {
    private static final int FIRST_YEAR = 1980;

    private final String mCurrentYear;
    private final OnSelectYear mOnSelectYear;

    public OnlyYearDatePickerPop(@NonNull Context context, String currentYear, OnSelectYear onSelectYear) {
        super(context);
        mCurrentYear = currentYear;
        mOnSelectYear = onSelectYear;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_only_year_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        NumberPicker picker = findViewById(R.id.np_year);
        picker.setMinValue(FIRST_YEAR);
        picker.setMaxValue(thisYear);
        picker.setWrapSelectorWheel(false);
        picker.setValue(parseYear(mCurrentYear, thisYear));

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (mOnSelectYear != null) {
                mOnSelectYear.onSelected(String.valueOf(picker.getValue()));
            }
            dismiss();
        });
    }

    /** The given year if it is a number within range, otherwise the fallback. */
    private static int parseYear(String year, int fallback) {
        if (year == null) return fallback;
        try {
            int value = Integer.parseInt(year.trim());
            return value >= FIRST_YEAR && value <= fallback ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public interface OnSelectYear {
        /** The chosen year as text, e.g. "2021". */
        void onSelected(String year);
    }
}
