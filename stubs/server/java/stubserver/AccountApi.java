package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;

/**
 * The account jobs past login and registration: a forgotten or changed password, WeChat login
 * and phone binding, and the Mine page's summary (api/My/index).
 */
class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        State st = s.state;

        // Codes to reset a forgotten password, and to change it from the Mine page.
        s.route("api/Login/pass_send", req -> sendCode(st, registered(st, req.need("phone", "请输入手机号"))));
        s.route("api/Login/sms_code", req -> sendCode(st, registered(st, req.need("phone", "请输入手机号"))));

        // Resets a forgotten password with the code from pass_send.
        s.route("api/Login/save_pass", req -> {
            User u = st.userByPhone(registered(st, req.need("phone", "请输入手机号")));
            useCode(st, u.phone, req.need("checkCode", "请输入验证码"));
            u.password = req.need("password", "请输入密码");
            u.updatetime = State.now();
            return StubServer.ok("密码重置成功", "密码重置成功");
        });

        // Changes the logged-in user's password, with a code sent to that user's own phone.
        s.route("api/My/save_pass", req -> {
            User u = req.user();
            if (!u.phone.equals(req.need("phone", "请输入手机号"))) {
                throw new Fail("手机号与当前账号不符");
            }
            useCode(st, u.phone, req.need("checkCode", "请输入验证码"));
            u.password = req.need("password", "请输入密码");
            u.updatetime = State.now();
            return StubServer.ok("密码修改成功", "密码修改成功");
        });

        // WeChat login: a user who bound this openid is logged in; otherwise the token is empty
        // and the app asks for a phone to bind.
        s.route("api/Login/wx_login", req -> {
            String openid = req.need("openid", "微信授权失败");
            User u = st.userByOpenid(openid);
            if (u == null) {
                JsonObject o = new JsonObject();
                o.addProperty("openId", openid);
                o.addProperty("token", "");
                return StubServer.ok("请绑定手机号", o);
            }
            return StubServer.ok("登录成功", wxLogin(s, u));
        });

        // A code to bind a phone to WeChat. "2": the phone is new, so a password is needed too.
        s.route("api/Login/wx_login_send", req -> {
            String phone = req.need("phone", "请输入手机号");
            sendCode(st, phone);
            return StubServer.ok("验证码已发送", st.userByPhone(phone) == null ? "2" : "1");
        });

        // Binds the openid to the phone's user, or to a new user made with the password and
        // WeChat's nickname and avatar, and logs that user in.
        s.route("api/Login/wx_bind_phones", req -> {
            String phone = req.need("phone", "请输入手机号");
            String openid = req.need("openid", "微信授权失败");
            String code = req.need("checkCode", "请输入验证码");
            if (st.userByOpenid(openid) != null) {
                throw new Fail("该微信已绑定手机号");
            }
            User u = st.userByPhone(phone);
            if (u != null && !u.openid.isEmpty()) {
                throw new Fail("该手机号已绑定其他微信");
            }
            if (u == null) {
                String password = req.need("password", "请输入密码");
                useCode(st, phone, code);
                u = new User();
                u.uuid = State.newId();
                u.phone = phone;
                u.password = password;
                u.nick = req.get("nick");
                u.headimage = req.get("head");
                u.createtime = State.now();
                st.users.add(u);
            } else {
                useCode(st, phone, code);
            }
            u.openid = openid;
            u.updatetime = State.now();
            return StubServer.ok("绑定成功", wxLogin(s, u));
        });

        // The Mine page: the user's name and avatar, roles, bank details and order counts.
        s.route("api/My/index", req -> {
            User u = req.user();
            JsonObject o = new JsonObject();
            o.addProperty("userNick", u.nick);
            o.addProperty("head", s.fileUrl(u.headimage));
            o.addProperty("bankNo", u.bankNo);
            o.addProperty("bankName", u.bankName);
            Auth auth = st.authOf(u);
            o.addProperty("authStatus", auth == null ? 0 : auth.status);
            // The badges: "2" manages a product, "3" sells one. "1" (inventor) has no state here:
            // a product names its inventor only as free text.
            JsonArray roles = new JsonArray();
            for (Product p : st.products) {
                if (u.uuid.equals(p.managerUuid) && !roles.contains(new JsonPrimitive("2"))) {
                    roles.add("2");
                }
                if (u.uuid.equals(p.sellerUuid) && !roles.contains(new JsonPrimitive("3"))) {
                    roles.add("3");
                }
            }
            o.add("roles", roles);
            // The user's orders by status as the order lists show them (0 unpaid, 1 paid, 2 shipped,
            // 3 to review), and the refunds under way.
            int[] counts = new int[7];
            int refunding = 0;
            for (Order order : st.orders) {
                if (order.userUuid.equals(u.uuid) && !order.deleted) {
                    if (order.refundStatus == 2) {
                        refunding++;
                    } else {
                        counts[order.status]++;
                    }
                }
            }
            JsonObject orderData = new JsonObject();
            orderData.addProperty("zero", counts[0]);
            orderData.addProperty("one", counts[1]);
            orderData.addProperty("two", counts[2]);
            orderData.addProperty("three", counts[3]);
            orderData.addProperty("five", refunding);
            o.add("orderData", orderData);
            o.addProperty("shopName", "");
            return o;
        });
    }

    /** The phone, when a user has registered it. */
    private static String registered(State st, String phone) {
        if (st.userByPhone(phone) == null) {
            throw new Fail("该手机号未注册");
        }
        return phone;
    }

    /** Sends a new code to the phone; the SMS gateway stand-in is the server's stdout. */
    static Object sendCode(State st, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " -> " + code);
        return StubServer.ok("验证码已发送", "验证码已发送");
    }

    /** Takes the code sent to the phone; it works once. */
    private static void useCode(State st, String phone, String code) {
        if (!code.equals(st.smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    /** WXLoginBean for a user, with a new token. */
    private static JsonObject wxLogin(StubServer s, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", u.uuid);
        o.addProperty("token", s.state.issueToken(u));
        o.addProperty("nick", u.nick);
        o.addProperty("head", s.fileUrl(u.headimage));
        o.addProperty("phone", u.phone);
        o.addProperty("openId", u.openid);
        return o;
    }
}
