package stubserver;

import java.util.Random;

/** api/Login/*: log in with phone and password, and register with an SMS code. */
class LoginApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        State st = s.state;

        // Login. The agreed flag (privacy terms) is not checked: the screen checks it first.
        s.route("api/Login/verifys", req -> {
            String phone = req.need("phone", "请输入手机号");
            String password = req.need("password", "请输入密码");
            User u = st.userByPhone(phone);
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            if (!u.password.equals(password)) {
                throw new Fail("密码错误");
            }
            return StubServer.ok("登录成功", u.verifys(st.issueToken(u)));
        });

        // Sends a registration code; the SMS gateway stand-in is the server's stdout.
        s.route("api/Login/register_send", req -> {
            String phone = req.need("phone", "请输入手机号");
            if (st.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, code);
            System.out.println("[sms] " + phone + " -> " + code);
            return StubServer.ok("验证码已发送", "验证码已发送");
        });

        // Registers with the code sent above, and logs the new user in.
        s.route("api/Login/registers", req -> {
            String phone = req.need("phone", "请输入手机号");
            String password = req.need("password", "请输入密码");
            String code = req.need("checkCode", "请输入验证码");
            if (st.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            if (!code.equals(st.smsCodes.get(phone))) {
                throw new Fail("验证码错误");
            }
            st.smsCodes.remove(phone);
            User u = new User();
            u.uuid = State.newId();
            u.phone = phone;
            u.password = password;
            u.nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.createtime = u.updatetime = State.now();
            st.users.add(u);
            return StubServer.ok("注册成功", u.verifys(st.issueToken(u)));
        });
    }
}
