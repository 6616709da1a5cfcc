package stubserver;

import com.google.gson.JsonObject;

/**
 * A plain stand-in for WeChat's OAuth service (sns/...), which the app's WeChat entry screen asks
 * for the openid and profile behind a code. It answers in WeChat's own form, without the
 * backend's envelope: the fields, or errcode and errmsg. Codes come from WeChat's app, played by
 * a test through {@link StubServer#wxCode}.
 */
class WxOAuthApi {
    static void register(StubServer s) {
        State st = s.state;
        for (WxAccount a : st.wxAccounts) {
            st.files.put(a.headimgurl, Png.placeholder(a.headimgurl));
        }

        // A code that WeChat's app gave, once, for an access token and the openid.
        s.route("sns/oauth2/access_token", req -> {
            WxAccount a = st.wxCodes.remove(req.get("code"));
            if (a == null) {
                return error(40029, "invalid code");
            }
            String token = State.newId();
            st.wxTokens.put(token, a);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("openid", a.openid);
            o.addProperty("scope", "snsapi_userinfo");
            return new StubServer.Raw(o);
        });

        // The profile behind an access token.
        s.route("sns/userinfo", req -> {
            WxAccount a = st.wxTokens.get(req.get("access_token"));
            if (a == null || !a.openid.equals(req.get("openid"))) {
                return error(40001, "invalid credential, access_token is invalid");
            }
            JsonObject o = new JsonObject();
            o.addProperty("openid", a.openid);
            o.addProperty("nickname", a.nickname);
            o.addProperty("headimgurl", s.fileUrl(a.headimgurl));
            return new StubServer.Raw(o);
        });
    }

    private static StubServer.Raw error(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return new StubServer.Raw(o);
    }
}
