/*
 * Finishes a WeChat login. The code WeChat returns is traded for a token and then the user's
 * profile in one RxJava chain, and the backend is asked to log in with the openid. On a non-empty
 * token, the session goes into MemoryData, the stored push device id is bound to it, and IM login
 * follows. An empty token sends the openid, nickname and avatar to BindPhoneOneActivity. The
 * activity finishes whichever way the login ends.
 */
package com.lormetor.richislands.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.company.common.base.BaseActivity;
import com.company.common.event.LoginEvent;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.bean.WXLoginBean;
import com.lormetor.richislands.constant.Constants;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.user.BindPhoneOneActivity;
import com.lormetor.richislands.util.SpUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录的回调页。WeChat's app hands its answer here; the code is swapped for the openid,
 * nickname and avatar at WeChat's OAuth service, and the openid then logs in: a user who bound it
 * at once, anyone else through BindPhoneOneActivity.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * WeChat's OAuth service, unless the system property richislands.wx_base_url names another.
     */
    private static final String WX_BASE_URL = "https://api.weixin.qq.com/";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public void initData() {
        super.initData();
        // handleIntent reads the extras WeChat started this activity with and calls onReq or
        // onResp on this object.
        WXAPIFactory.createWXAPI(this, Constants.WX_APPID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Refused or cancelled in WeChat: back to the login screen.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        showLoading();
        // The two blocking HTTP calls run in order inside the chain, on the threads
        // applySchedulers sets. The first answer's access_token and openid build the second URL. A
        // network failure, an errcode in either answer, or a missing field all end in the error
        // handler.
        Observable.fromCallable(() -> wxGet("sns/oauth2/access_token?appid=" + Constants.WX_APPID
                + "&secret=" + Constants.WX_APPSECRET + "&code=" + code + "&grant_type=authorization_code"))
                .map(token -> wxGet("sns/userinfo?access_token=" + token.get("access_token").getAsString()
                        + "&openid=" + token.get("openid").getAsString()))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::wxLogin, e -> {
                    // Any failure of either WeChat request ends here with one fixed toast; the
                    // exception's own message is not shown.
                    dismissLoading();
                    UIUtil.toast("微信授权失败");
                    finish();
                });
    }

    /**
     * One answer of WeChat's OAuth service; its errcode fails.
     */
    private static JsonObject wxGet(String path) throws IOException {
        // A new OkHttpClient is made per call, and execute blocks, so this must not run on the
        // main thread.
        String body = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("richislands.wx_base_url", WX_BASE_URL) + path).build()).execute().body().string();
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        // Failure is read from an errcode field in the body, whatever the HTTP status; errmsg
        // becomes the exception message.
        if (json.has("errcode")) {
            throw new IOException(json.get("errmsg").getAsString());
        }
        return json;
    }

    private void wxLogin(JsonObject user) {
        String openid = user.get("openid").getAsString();
        ApiUtil.getInstance().getApi()
                .wxLogin(openid, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // A token means the openid already belongs to an account. An empty or null
                    // token sends the user to bind a phone, and the WeChat profile goes along.
                    if (!TextUtils.isEmpty(bean.getToken())) {
                        loginSuccess(bean);
                        return;
                    }
                    dismissLoading();
                    // openid, nickname and headimgurl all come from the userinfo answer. This
                    // activity closes, so going back from binding does not return here.
                    startActivity(new Intent(mActivity, BindPhoneOneActivity.class)
                            .putExtra("openId", openid)
                            .putExtra("nick", user.get("nickname").getAsString())
                            .putExtra("head", user.get("headimgurl").getAsString()));
                    finish();
                }, e -> {
                    // Backend and transformer errors show their own message, unlike the WeChat
                    // failures above.
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                    finish();
                });
    }

    /**
     * As after a phone login: the session first, so the device id is bound with the new token,
     * then IM. The login screen closes as after a bind.
     */
    private void loginSuccess(WXLoginBean bean) {
        // The session is built from the backend's answer, not from the WeChat profile, and is set
        // in MemoryData before the device bind and IM login run.
        VerifysBean verifysBean = new VerifysBean();
        verifysBean.setToken(bean.getToken());
        verifysBean.setNick(bean.getNick());
        verifysBean.setHeadimage(bean.getHead());
        verifysBean.setPhone(bean.getPhone());
        verifysBean.setOpenid(bean.getOpenId());
        verifysBean.setUuid(bean.getUuid());
        MemoryData.getInstance().setVerifysBean(verifysBean);
        String deviceId = new SpUtil().getUser_deviceid();
        // With no stored push device id there is nothing to bind. The bind's result and errors are
        // ignored, so a failed bind does not stop the login.
        if (!TextUtils.isEmpty(deviceId)) {
            ApiUtil.getInstance().getApi()
                    .add_client_key(bean.getToken(), deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ResponseTransformerT.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(result -> {
                    }, e -> {
                    });
        }
        // IM login uses the backend's uuid as the user name. Both callbacks go through
        // runOnUiThread before they touch the UI or post events.
        EMClient.getInstance().login(bean.getUuid(), "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    dismissLoading();
                    // Both events are posted before finish; BindSuccessEvent is the type that
                    // BindPhoneOneActivity declares.
                    EventBus.getDefault().post(new LoginEvent(1));
                    EventBus.getDefault().post(new BindPhoneOneActivity.BindSuccessEvent());
                    finish();
                });
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(() -> {
                    // On IM failure the session set above is dropped again, so the app is not left
                    // half logged in; the device id bind may already have been sent.
                    MemoryData.getInstance().setVerifysBean(null);
                    dismissLoading();
                    UIUtil.toast(getString(R.string.Login_failed) + message);
                    finish();
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
