package stubserver;

/** api/alibaba_push/*: binds the Aliyun push device key to the logged-in user. */
class PushApi {
    static void register(StubServer s) {
        s.route("api/alibaba_push/add_client_key", req -> {
            User u = req.user();
            u.push_key = req.need("key", "设备号不能为空");
            u.updatetime = State.now();
            return StubServer.ok("绑定成功", "绑定成功");
        });
    }
}
