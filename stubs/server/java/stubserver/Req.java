package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request's fields: the URL query plus a form-urlencoded or multipart body, decoded as UTF-8.
 * A multipart body's file parts are kept as uploads, by part name.
 */
public class Req {
    /** One file part of a multipart body. */
    public static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    final Map<String, String> fields = new HashMap<>();
    final Map<String, List<Upload>> uploads = new HashMap<>();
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
        } else if (type.startsWith("multipart/form-data")) {
            req.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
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

    /** The page asked for, counted from 1. */
    public int page() {
        return Math.max(1, intOr("page", 1));
    }

    /** The page size asked for; 10 when it is missing or not positive. */
    public int limit() {
        int limit = intOr("limit", 10);
        return limit <= 0 ? 10 : limit;
    }

    /** The asked-for page of a list, in the list's order. */
    public <T> List<T> pageOf(List<T> all) {
        return slice(all, page(), limit());
    }

    /** One page (from 1) of a list; a page past the end is empty. */
    static <T> List<T> slice(List<T> all, int page, int limit) {
        long from = (long) (page - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + limit));
    }

    /** A list bean's page: {page, limit, key: the rows}, key being "list" or what the bean names. */
    public JsonObject paged(String key, Iterable<? extends JsonElement> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject o = new JsonObject();
        o.addProperty("page", page());
        o.addProperty("limit", limit());
        o.add(key, list);
        return o;
    }

    /** The files sent under a part name ("imgs[]", "avatar" ...), in the order sent; empty if none. */
    public List<Upload> uploads(String name) {
        List<Upload> list = uploads.get(name);
        return list == null ? new ArrayList<>() : list;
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

    /** Splits a multipart body into text fields and uploads; bytes map 1:1 to ISO-8859-1 chars. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name == null) {
                continue;
            }
            if (filename == null) {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, bytes));
            }
        }
    }

    /** A parameter of a part's Content-Disposition header, e.g. name="x"; null if absent. */
    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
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
