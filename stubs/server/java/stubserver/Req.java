package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** One request's fields: the URL query plus a form-urlencoded body, decoded as UTF-8. */
public class Req {
    final Map<String, String> fields = new HashMap<>();
    private final State state;

    private Req(State state) {
        this.state = state;
    }

    static Req read(HttpExchange ex, State state) throws IOException {
        Req req = new Req(state);
        req.parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            req.parseForm(new String(body, "UTF-8"));
        }
        // multipart/form-data (uploads) is read here when an endpoint first needs it.
        return req;
    }

    /** The field's value, or "" when the request did not send it. */
    public String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    /** The field's value; fails with msg when it is missing or blank. */
    public String need(String name, String msg) {
        String v = get(name).trim();
        if (v.isEmpty()) {
            throw new Fail(msg);
        }
        return v;
    }

    /** The field as a whole number, or dflt when it is missing or not a number. */
    public int intOr(String name, int dflt) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The user whose token the request sent; answers 401 for a token the server never gave. */
    public User user() {
        User u = state.tokens.get(get("token"));
        if (u == null) {
            throw new Fail(401, "登录已过期，请重新登录");
        }
        return u;
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
