package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Browsing: a product's detail page (with its reviews, people who bought it and the caller's
 * favourite), its reviews and its shop page by page, its specification, and each user's
 * favourites and footprints, from the seeded and recorded state.
 */
class BrowseApi {
    static void register(StubServer s) {
        State st = s.state;
        // Placeholder images for the seeded reviews and specification rows, like the products'.
        for (Review r : st.reviews) {
            for (String img : r.imgs) {
                st.files.putIfAbsent(img, Png.placeholder(img));
            }
        }
        for (Spec spec : st.specs) {
            for (Spec.Row row : spec.specArray) {
                st.files.putIfAbsent(row.img, Png.placeholder(row.img));
            }
        }

        // ProductInfoBean. The token is optional: a logged-in caller also sees whether the
        // product is a favourite and whether they bought it, and leaves a footprint.
        s.route("api/Product/info", req -> {
            Product p = st.product(req.need("productId", "商品不存在"));
            User u = req.get("token").isEmpty() ? null : req.user();
            if (u != null) {
                st.footprints.removeIf(m -> m.uuid.equals(u.uuid) && m.productId.equals(p.productId));
                st.footprints.add(mark(u, p));
            }
            JsonObject o = new JsonObject();
            o.addProperty("productId", p.productId);
            o.addProperty("productType", p.productType);
            o.addProperty("productTitle", p.title);
            o.add("productImgs", s.fileUrls(p.imgs));
            o.addProperty("productContent", htmlPage(s, "content_" + p.productId, p.content));
            o.addProperty("recommend", p.recommend);
            o.addProperty("productRecommend", htmlPage(s, "recommend_" + p.productId, p.recommend));
            o.addProperty("realPrice", p.price);
            o.addProperty("price", p.much.isEmpty() ? p.price : p.much);
            o.addProperty("collect", marked(st.collects, u, p) ? "1" : "0");
            o.addProperty("mailName", p.mailName);
            o.addProperty("sellNum", String.valueOf(p.saleNum));
            o.addProperty("stockNum", String.valueOf(p.stockNum));
            o.addProperty("status", p.status);
            o.addProperty("specType", p.specType);
            o.addProperty("patentNo", p.patentNo);
            o.addProperty("years", p.years);
            o.addProperty("inventor", p.inventor);
            o.addProperty("manager", p.manager);
            o.addProperty("managerUuid", p.managerUuid);
            o.addProperty("managerHead", head(s, p.managerUuid));
            o.addProperty("seller", p.seller);
            o.addProperty("sellerNick", p.seller);
            o.addProperty("sellerUuid", p.sellerUuid);
            o.addProperty("sellerHead", head(s, p.sellerUuid));
            User manager = st.userByUuid(p.managerUuid), seller = st.userByUuid(p.sellerUuid);
            o.addProperty("managerPhone", manager == null ? "" : manager.phone);
            o.addProperty("sellerPhone", seller == null ? "" : seller.phone);
            o.addProperty("shopId", p.shopId);
            o.addProperty("sellers", st.shopName(p.shopId));
            // The people who bought it: the pile, the count and the newest buyer.
            o.addProperty("giftStatus", p.giftStatus);
            JsonArray buyers = new JsonArray();
            User last = null;
            for (String uuid : p.buyers) {
                User b = st.userByUuid(uuid);
                if (b != null) {
                    buyers.add(person(s, b));
                    last = b;
                }
            }
            o.add("getList", buyers);
            o.addProperty("getNum", String.valueOf(buyers.size()));
            o.addProperty("allJoin", String.valueOf(buyers.size()));
            o.addProperty("getRatio", p.saleNum + p.stockNum == 0 ? 0 : p.saleNum * 100 / (p.saleNum + p.stockNum));
            int rank = u == null ? 0 : p.buyers.indexOf(u.uuid) + 1;
            o.addProperty("rank", String.valueOf(rank));
            o.addProperty("join_status", rank > 0 ? 1 : 0);
            o.addProperty("getUserNick", last == null ? "" : last.nick);
            o.addProperty("getUserImg", last == null ? "" : s.fileUrl(last.headimage));
            o.add("evaluate", reviews(s, p, 1, Integer.MAX_VALUE));
            return o;
        });

        // ProductEvaluateBean: a product's reviews, newest first.
        s.route("api/Product/evaluate", req -> {
            Product p = st.product(req.need("productId", "商品不存在"));
            return req.paged("list", reviews(s, p, req.page(), req.limit()));
        });

        // ShopBean: the products on sale in a shop, with their type for the row layout.
        s.route("api/Product/shop", req -> {
            String shopId = req.need("shopId", "店铺不存在");
            List<Product> found = new ArrayList<>();
            for (Product p : st.products) {
                if (p.status == 1 && p.shopId.equals(shopId)) {
                    found.add(p);
                }
            }
            JsonArray list = new JsonArray();
            for (Product p : req.pageOf(found)) {
                JsonObject o = p.listItem(s);
                o.addProperty("productType", p.productType);
                list.add(o);
            }
            return req.paged("list", list);
        });

        // Toggles the caller's favourite; the msg (and data) is what the detail page toasts.
        s.route("api/Product/add_collect", req -> {
            User u = req.user();
            Product p = st.product(req.need("productId", "商品不存在"));
            String msg;
            if (st.collects.removeIf(m -> m.uuid.equals(u.uuid) && m.productId.equals(p.productId))) {
                msg = "已取消收藏";
            } else {
                st.collects.add(mark(u, p));
                msg = "收藏成功";
            }
            return StubServer.ok(msg, msg);
        });

        // EditSpecificationBean: by productSpec (and productSpecValue) when sent, else the
        // product's own; a product without one has empty lists.
        s.route("api/Position/spec_info", req -> {
            String id = req.get("productSpec").trim();
            String valueId = req.get("productSpecValue").trim();
            if (id.isEmpty()) {
                id = st.product(req.need("productId", "商品不存在")).productSpec;
                valueId = "";
            }
            Spec spec = null;
            for (Spec sp : st.specs) {
                if (!id.isEmpty() && sp.productSpec.equals(id) && (valueId.isEmpty() || valueId.equals(sp.productSpecValue))) {
                    spec = sp;
                }
            }
            JsonObject o = new JsonObject();
            o.add("spec", StubServer.GSON.toJsonTree(spec == null ? new ArrayList<>() : spec.spec));
            JsonArray rows = new JsonArray();
            if (spec != null) {
                for (Spec.Row row : spec.specArray) {
                    JsonObject r = StubServer.GSON.toJsonTree(row).getAsJsonObject();
                    r.addProperty("img", s.fileUrl(row.img));
                    rows.add(r);
                }
            }
            o.add("specArray", rows);
            return o;
        });

        // CollectBean: the caller's favourites, newest first. Type 1 (申请) holds the products
        // nobody sells yet, which can be applied for; type 2 (商品) those on sale by a seller.
        s.route("api/My/collect", req -> {
            User u = req.user();
            boolean applying = req.intOr("type", 2) == 1;
            List<Product> found = new ArrayList<>();
            for (Product p : marked(st, st.collects, u)) {
                if (p.seller.isEmpty() == applying) {
                    found.add(p);
                }
            }
            JsonArray list = new JsonArray();
            for (Product p : req.pageOf(found)) {
                JsonObject o = row(s, p);
                o.addProperty("seller", p.seller);
                list.add(o);
            }
            return req.paged("list", list);
        });

        // WatchRecordBean: the products the caller opened while logged in, last opened first.
        s.route("api/My/watch_record", req -> {
            User u = req.user();
            JsonArray list = new JsonArray();
            for (Product p : req.pageOf(marked(st, st.footprints, u))) {
                JsonObject o = row(s, p);
                o.addProperty("sellers", p.seller);
                list.add(o);
            }
            return req.paged("list", list);
        });
    }

    static String head(StubServer s, String uuid) {
        User u = s.state.userByUuid(uuid);
        return u == null ? "" : s.fileUrl(u.headimage);
    }

    /** A page of HTML with the text, stored and served like an upload; returns its URL. */
    static String htmlPage(StubServer s, String name, String text) {
        String path = "files/" + name + ".html";
        s.state.files.put(path, ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
        return s.fileUrl(path);
    }

    private static ProductMark mark(User u, Product p) {
        ProductMark m = new ProductMark();
        m.uuid = u.uuid;
        m.productId = p.productId;
        m.time = State.now();
        return m;
    }

    static boolean marked(List<ProductMark> marks, User u, Product p) {
        return u != null && marks.stream().anyMatch(m -> m.uuid.equals(u.uuid) && m.productId.equals(p.productId));
    }

    /** The user's marked products, newest mark first. */
    private static List<Product> marked(State st, List<ProductMark> marks, User u) {
        List<Product> list = new ArrayList<>();
        for (ProductMark m : marks) {
            if (m.uuid.equals(u.uuid)) {
                list.add(0, st.product(m.productId));
            }
        }
        return list;
    }

    /** The product fields that CollectBean and WatchRecordBean rows share. */
    private static JsonObject row(StubServer s, Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.productId);
        o.addProperty("productType", String.valueOf(p.productType));
        o.addProperty("productImg", p.img(s));
        o.addProperty("productTitle", p.title);
        o.addProperty("price", p.price);
        o.addProperty("sellNum", String.valueOf(p.saleNum));
        o.addProperty("manager", p.manager);
        o.addProperty("inventor", p.inventor);
        o.addProperty("patentNo", p.patentNo);
        o.addProperty("years", p.years);
        return o;
    }

    static JsonObject person(StubServer s, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userNick", u.nick);
        o.addProperty("userImg", s.fileUrl(u.headimage));
        return o;
    }

    /** A page of a product's reviews, newest first, as ProductInfoBean.Evaluate rows. */
    static JsonArray reviews(StubServer s, Product p, int page, int limit) {
        List<Review> found = new ArrayList<>();
        for (Review r : s.state.reviews) {
            if (r.productId.equals(p.productId)) {
                found.add(0, r);
            }
        }
        JsonArray list = new JsonArray();
        for (Review r : Req.slice(found, page, limit)) {
            User u = s.state.userByUuid(r.uuid);
            JsonObject o = u == null ? new JsonObject() : person(s, u);
            o.addProperty("score", r.score);
            o.addProperty("createTime", r.createTime);
            o.addProperty("content", r.content);
            o.add("contentImg", s.fileUrls(r.imgs));
            list.add(o);
        }
        return list;
    }
}
