package com.lormetor.richislands.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down the 60 s before another SMS code may be asked for, on the view that asks for it.
 */
public class CodeTimer extends CountDownTimer {
    private final TextView mTvGetCode;

    public CodeTimer(TextView tvGetCode) {
        super(60_000, 1000);
        mTvGetCode = tvGetCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("获取验证码");
    }
}
