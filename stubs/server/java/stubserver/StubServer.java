package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in for the app's backend, which can't be had here. A small HTTP server on 127.0.0.1
 * that answers the app's api/... paths from state held in memory, loaded at start from the
 * class path resource seed.json and then changed by the requests.
 * <p>
 * Every reply is BaseBeanT's envelope {"code": 1, "msg": "...", "data": ...}: code 1 success,
 * code 0 failure (msg is shown to the user), code 401 unknown token. Endpoints are grouped by
 * the Api area they serve (LoginApi, PushApi ...); each group adds its paths with {@link #route}.
 */
public class StubServer {

    /** One endpoint: turns a request into the reply's data, or throws {@link Fail}. */
    public interface Endpoint {
        Object answer(Req req);
    }

    /** Data with its own success msg, for endpoints whose msg the app shows. */
    public static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A reply sent as it is, without the envelope: WeChat's OAuth stand-in answers so. */
    public static final class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    public static Ok ok(String msg, Object data) {
        return new Ok(msg, data);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final State state;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer http;

    private StubServer(State state) {
        this.state = state;
        LoginApi.register(this);
        PushApi.register(this);
        ProductApi.register(this);
        RoleApi.register(this);
        BrowseApi.register(this);
        BuyApi.register(this);
        RewardApi.register(this);
        HomeApi.register(this);
        AccountApi.register(this);
        WxOAuthApi.register(this);
        MineApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port with a fresh copy of the seed; port 0 picks a free one. */
    public static StubServer start(int port) {
        StubServer s = new StubServer(State.load());
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
        s.http.createContext("/", s::handle);
        s.http.createContext("/files/", s::handleFile);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit uses; paths are added without a leading slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The full URL of a file this server serves, from its path ("files/x.png"); URLs stay. */
    String fileUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return baseUrl() + path;
    }

    /** The full URLs of files this server serves, from their paths. */
    JsonArray fileUrls(List<String> paths) {
        JsonArray urls = new JsonArray();
        for (String path : paths) {
            urls.add(fileUrl(path));
        }
        return urls;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds an endpoint for a path as the app writes it, e.g. "api/Login/verifys". */
    void route(String path, Endpoint endpoint) {
        routes.put("/" + path, endpoint);
    }

    // ---- for tests: what the server's state now holds ----

    /** The last code sent by SMS to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The push device key that add_client_key stored for this phone's user, or null. */
    public String pushKeyOf(String phone) {
        synchronized (state) {
            User u = state.userByPhone(phone);
            return u == null ? null : u.push_key;
        }
    }

    /** The user's free claims (Millions), each "productId status [spec values]", in the order made. */
    public java.util.List<String> rewardsOf(String phone) {
        synchronized (state) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (Reward r : state.rewardsOf(state.userByPhone(phone))) {
                list.add(r.productId + " " + r.status + " " + r.specData);
            }
            return list;
        }
    }

    /** Issues a token for a seeded or registered user, as a login would; null if no such phone. */
    public String tokenFor(String phone) {
        synchronized (state) {
            User u = state.userByPhone(phone);
            return u == null ? null : state.issueToken(u);
        }
    }

    /** A product's specification rows, by its title: each its values joined by "/", price, stock and group price. */
    public java.util.List<String> specRowsOf(String title) {
        synchronized (state) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (Product p : state.products) {
                for (Spec sp : state.specs) {
                    if (p.title.equals(title) && sp.productSpec.equals(p.productSpec)) {
                        for (Spec.Row r : sp.specArray) {
                            java.util.List<String> names = new java.util.ArrayList<>();
                            for (Spec.Value v : r.spec) {
                                names.add(v.value);
                            }
                            list.add(String.join("/", names) + " " + r.price + " " + r.stock + " " + r.much);
                        }
                    }
                }
            }
            return list;
        }
    }

    /** The status of this phone's user's certification (1 under review, 2 certified), 0 if none. */
    public int authStatusOf(String phone) {
        synchronized (state) {
            Auth a = state.authOf(state.userByPhone(phone));
            return a == null ? 0 : a.status;
        }
    }

    /** A product's status: 1 on sale; off sale 4 may apply, 5 under review, 6 turned down. */
    public int productStatus(String productId) {
        synchronized (state) {
            for (Product p : state.products) {
                if (p.productId.equals(productId)) {
                    return p.status;
                }
            }
            return -1;
        }
    }

    /** A task's answer: its text, then its stored images' paths; empty while it is open. */
    public java.util.List<String> taskAnswer(String taskId) {
        synchronized (state) {
            java.util.List<String> answer = new java.util.ArrayList<>();
            for (Task t : state.tasks) {
                if (t.taskId.equals(taskId) && t.status == 2) {
                    answer.add(t.respondContent);
                    answer.addAll(t.respondImg);
                }
            }
            return answer;
        }
    }

    /** An order's status (Order.status), or -1 once its buyer deleted it. */
    public int orderStatus(String orderId) {
        synchronized (state) {
            for (Order o : state.orders) {
                if (o.orderId.equals(orderId)) {
                    return o.deleted ? -1 : o.status;
                }
            }
            throw new IllegalArgumentException(orderId);
        }
    }

    /** An order's refund status (Order.refundStatus). */
    public int refundStatus(String orderId) {
        synchronized (state) {
            for (Order o : state.orders) {
                if (o.orderId.equals(orderId)) {
                    return o.refundStatus;
                }
            }
            throw new IllegalArgumentException(orderId);
        }
    }

    /** Plays the payment's notification: an unpaid order is paid. */
    public void payNotify(String orderId) {
        synchronized (state) {
            for (Order o : state.orders) {
                if (o.orderId.equals(orderId) && o.status == 0) {
                    o.status = 1;
                }
            }
        }
    }

    /** The user's newest order as "orderId status address remarks". */
    public String lastOrderOf(String phone) {
        synchronized (state) {
            String uuid = state.userByPhone(phone).uuid;
            for (int i = state.orders.size() - 1; i >= 0; i--) {
                Order o = state.orders.get(i);
                if (o.userUuid.equals(uuid)) {
                    return o.orderId + " " + o.status + " " + o.addr + " " + o.remarks;
                }
            }
            return null;
        }
    }

    /** The user's cart as "productId x nums" lines, in the order added. */
    public java.util.List<String> cartOf(String phone) {
        synchronized (state) {
            java.util.List<String> lines = new java.util.ArrayList<>();
            for (CartLine l : state.carts) {
                if (l.userUuid.equals(state.userByPhone(phone).uuid)) {
                    lines.add(l.productId + " x" + l.nums);
                }
            }
            return lines;
        }
    }

    /** Plays WeChat's app: a new OAuth code for a seeded WeChat account, as after the user agrees. */
    public String wxCode(String openid) {
        synchronized (state) {
            for (WxAccount a : state.wxAccounts) {
                if (a.openid.equals(openid)) {
                    String code = State.newId();
                    state.wxCodes.put(code, a);
                    return code;
                }
            }
            return null;
        }
    }

    /** The password this phone's user now has, or null if no user has the phone. */
    public String passwordOf(String phone) {
        synchronized (state) {
            User u = state.userByPhone(phone);
            return u == null ? null : u.password;
        }
    }

    /** The WeChat openid bound to this phone's user ("" when none), or null if no such phone. */
    public String openidOf(String phone) {
        synchronized (state) {
            User u = state.userByPhone(phone);
            return u == null ? null : u.openid;
        }
    }

    /** The user's addresses, each as its area ids, a space, then the area and street. */
    public java.util.List<String> addressesOf(String phone) {
        synchronized (state) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (Address a : state.addressesOf(state.userByPhone(phone))) {
                list.add(a.addressIds + " " + a.location + a.address);
            }
            return list;
        }
    }

    /** The area and street of the user's default address, or null. */
    public String defaultAddressOf(String phone) {
        synchronized (state) {
            Address a = state.defaultAddress(state.userByPhone(phone));
            return a == null ? null : a.location + a.address;
        }
    }

    /** The user's applications, oldest first, each as its status, a space, then its text. */
    public java.util.List<String> applicationsOf(String phone) {
        synchronized (state) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (Application a : state.applications) {
                if (a.owner.equals(state.userByPhone(phone).uuid)) {
                    list.add(a.status + " " + a.applyReason);
                }
            }
            return list;
        }
    }

    /** The productIds this phone's user has as favourites, oldest first. */
    public java.util.List<String> collectsOf(String phone) {
        synchronized (state) {
            User u = state.userByPhone(phone);
            java.util.List<String> ids = new java.util.ArrayList<>();
            for (ProductMark m : state.collects) {
                if (u != null && m.uuid.equals(u.uuid)) {
                    ids.add(m.productId);
                }
            }
            return ids;
        }
    }

    /** The user's balance and the bank card kept from the last withdrawal: "money bankName bankNo". */
    public String walletOf(String phone) {
        synchronized (state) {
            User u = state.userByPhone(phone);
            return u.money + " " + u.bankName + " " + u.bankNo;
        }
    }

    /** The user's nickname and avatar URL: "nick headimage". */
    public String profileOf(String phone) {
        synchronized (state) {
            User u = state.userByPhone(phone);
            return u.nick + " " + u.headimage;
        }
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Req req = Req.read(ex, state);
            Endpoint endpoint = routes.get(ex.getRequestURI().getPath());
            if (endpoint == null) {
                throw new Fail("接口不存在");
            }
            Object result;
            synchronized (state) {
                result = endpoint.answer(req);
            }
            if (result instanceof Raw) {
                reply = ((Raw) result).body;
            } else {
                Ok ok = result instanceof Ok ? (Ok) result : new Ok("操作成功", result);
                reply.addProperty("code", 1);
                reply.addProperty("msg", ok.msg);
                reply.add("data", GSON.toJsonTree(ok.data));
            }
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", null);
        } catch (RuntimeException e) {
            // A bug in the stand-in: say so to the app and in the server's log.
            e.printStackTrace();
            reply.addProperty("code", 0);
            reply.addProperty("msg", "服务器错误: " + e);
            reply.add("data", null);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET files/...: a stored file's bytes, or 404. */
    private void handleFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body;
        synchronized (state) {
            body = state.files.get(path);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a class path resource as UTF-8 JSON into the given type. */
    static <T> T readResource(String name, Class<T> type) {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /** Starts the server alone: java stubserver.StubServer [port], port 8080 by default. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("stub server at " + s.baseUrl());
        // The HttpServer's own thread keeps the JVM running until it is killed.
    }
}
