package com.company.common.net.response;

import android.app.Activity;

import com.company.common.base.BaseActivity;
import com.company.common.base.BaseBeanT;
import com.company.common.event.LoginEvent;
import com.company.common.util.ActivityUtil;
import com.lormetor.richislands.constant.MemoryData;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

/**
 * Unwraps BaseBeanT: code 1 emits data, any other code fails with the server's message, which
 * every subscriber shows as it is.
 */
public class ResponseTransformerT {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_TOKEN_EXPIRED = 401;

    public static <T> ObservableTransformer<BaseBeanT<T>, T> handleResult() {
        return upstream -> upstream
                .onErrorResumeNext((Throwable e) -> Observable.error(e instanceof IOException
                        ? new ApiException(0, "网络连接失败，请稍后重试") : e))
                .flatMap(ResponseTransformerT::unwrap);
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable<T> unwrap(BaseBeanT<T> bean) {
        if (bean.code == CODE_SUCCESS) {
            // RxJava 2 emits no null. A reply without data carries its message instead, which the
            // String replies show as they are.
            return Observable.just(bean.data != null ? bean.data : (T) String.valueOf(bean.msg));
        }
        if (bean.code == CODE_TOKEN_EXPIRED) {
            showLogout(bean.msg);
        }
        return Observable.error(new ApiException(bean.code, bean.msg));
    }

    /**
     * Asks the top screen to show the force-logout popup. Its button clears the stored session
     * and tells every screen that the user is logged out.
     */
    private static void showLogout(String message) {
        if (ActivityUtil.activityList.isEmpty()) {
            return;
        }
        Activity top = ActivityUtil.activityList.get(ActivityUtil.activityList.size() - 1);
        if (top instanceof BaseActivity) {
            ((BaseActivity) top).showLogoutDialog(message, () -> {
                MemoryData.getInstance().setVerifysBean(null);
                EventBus.getDefault().post(new LoginEvent(2));
            });
        }
    }

    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
