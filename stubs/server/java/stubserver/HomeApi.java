package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home area: the product lists and details that users apply for roles on (api/Apply/*),
 * certification (api/My/auth_*), and adding and editing products with their specifications
 * (api/Apply/add_product, api/Position/edit_product*, upload, edit_spec, helps), from the state.
 */
class HomeApi {
    static void register(StubServer s) {
        State st = s.state;
        for (Auth a : st.auths) {
            for (String img : new String[]{a.cardImage, a.backImage}) {
                if (img.startsWith("files/")) {
                    st.files.putIfAbsent(img, Png.placeholder(img));
                }
            }
        }

        // One page of a product type's products (ApplyProductListBean), whatever their status:
        // this is where roles are applied for, and where new products show first.
        s.route("api/Apply/apply_product", req -> {
            req.user();
            String typeId = req.get("typeId").trim();
            String years = req.get("years").trim();
            List<Product> found = new ArrayList<>();
            for (Product p : st.products) {
                if (String.valueOf(p.productType).equals(req.get("productType"))
                        && (typeId.isEmpty() || String.valueOf(p.typeId).equals(typeId))
                        && (years.isEmpty() || p.years.equals(years))) {
                    found.add(p);
                }
            }
            return rows(s, req, found);
        });

        // The same rows for a product type's products whose title holds name.
        s.route("api/Apply/product_search", req -> {
            req.user();
            String name = req.get("name").trim();
            List<Product> found = new ArrayList<>();
            for (Product p : st.products) {
                if (String.valueOf(p.productType).equals(req.get("productType")) && p.title.contains(name)) {
                    found.add(p);
                }
            }
            return rows(s, req, found);
        });

        // ApplyProductBean. selfRole says which roles the user may still apply for here: 1 the
        // manager (while the product has none), 2 a seller, 3 both, 0 neither. An application
        // under review or approved, or having added the product, uses a role up.
        s.route("api/Apply/product", req -> {
            User u = req.user();
            Product p = st.product(req.get("productId"));
            JsonObject o = new JsonObject();
            o.addProperty("productId", p.productId);
            o.addProperty("productType", String.valueOf(p.productType));
            o.addProperty("productTitle", p.title);
            o.addProperty("price", p.much.isEmpty() ? p.price : p.much);
            o.addProperty("realPrice", p.price);
            o.addProperty("collect", marked(st, u, p) ? "1" : "0");
            o.addProperty("inventor", p.inventor);
            o.addProperty("patentNo", p.patentNo);
            o.addProperty("years", p.years);
            o.addProperty("manager", p.manager);
            o.addProperty("productContent", webPage(s, p.productId + "_content", p.content, p.contentImgs));
            o.addProperty("productRecommend", webPage(s, p.productId + "_recommend", p.recommend, p.recommendImgs));
            boolean manager = p.manager.isEmpty() && !u.uuid.equals(p.ownerUuid) && !applied(st, u, p, "1");
            boolean seller = !u.uuid.equals(p.ownerUuid) && !applied(st, u, p, "2");
            o.addProperty("selfRole", (manager ? 1 : 0) + (seller ? 2 : 0));
            o.add("productImgs", s.fileUrls(p.imgs));
            o.add("seller", sellers(p));
            return o;
        });

        // AddRoleBean: type is the certification's status (0 none), roleType the roles the
        // user holds, company the one they gave.
        s.route("api/Apply/apply_role", req -> {
            Auth a = st.authOf(req.user());
            JsonObject o = new JsonObject();
            o.addProperty("type", a == null ? 0 : a.status);
            o.addProperty("roleType", a == null ? 0 : a.roleType);
            o.addProperty("company", a == null ? "" : a.company);
            return o;
        });

        // An application for a role on a product (roleType 1 manager, 2 seller), under review.
        s.route("api/Apply/apply_submit", req -> {
            User u = req.user();
            Auth a = st.authOf(u);
            if (a == null || a.status != 2) {
                throw new Fail("请先申请认证");
            }
            Product p = st.product(req.get("productId"));
            String roleType = req.need("roleType", "请选择申请角色");
            String reason = req.need("reason", "请输入申请理由");
            if (applied(st, u, p, roleType)) {
                throw new Fail("您已申请过该角色");
            }
            Application ap = new Application();
            ap.applyId = State.newId();
            ap.owner = u.uuid;
            ap.productId = p.productId;
            ap.productType = String.valueOf(p.productType);
            ap.roleType = roleType;
            ap.realName = a.realName;
            ap.company = req.get("company");
            ap.applyReason = reason;
            ap.createTime = State.now();
            st.applications.add(ap);
            return StubServer.ok("提交成功，请等待审核", "提交成功，请等待审核");
        });

        // Certification: the real name, ID number, phone and both ID photos; then under review.
        s.route("api/My/auth_submit", req -> {
            User u = req.user();
            Auth a = st.authOf(u);
            if (a != null && a.status == 1) {
                throw new Fail("认证信息审核中，请耐心等待");
            }
            if (a != null && a.status == 2) {
                throw new Fail("您已通过认证");
            }
            String realName = req.need("realName", "请输入真实姓名");
            String idCard = req.need("idCard", "请输入身份证号");
            String phone = req.need("phone", "请输入手机号");
            if (req.uploads("cardImg").isEmpty()) {
                throw new Fail("请选择身份证正面照");
            }
            if (req.uploads("cardImgBack").isEmpty()) {
                throw new Fail("请选择身份证反面照");
            }
            if (a == null) {
                a = new Auth();
                a.uuid = u.uuid;
                st.auths.add(a);
            }
            a.realName = realName;
            a.idCard = idCard;
            a.phone = phone;
            a.cardImage = st.store(req.uploads("cardImg").get(0));
            a.backImage = st.store(req.uploads("cardImgBack").get(0));
            a.status = 1;
            a.createTime = State.now();
            return StubServer.ok("提交成功", "提交成功");
        });

        // AuthInfoBean, the certification the user sent.
        s.route("api/My/auth_info", req -> {
            Auth a = st.authOf(req.user());
            if (a == null) {
                throw new Fail("暂无认证信息");
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", a.realName);
            o.addProperty("idCard", a.idCard);
            o.addProperty("phone", a.phone);
            o.addProperty("cardImage", s.fileUrl(a.cardImage));
            o.addProperty("backImage", s.fileUrl(a.backImage));
            o.addProperty("roleType", (a.roleType & 1) != 0 ? "1" : "2");
            return o;
        });

        // The invention years to pick from: the first year an innovation holds, to this one, newest first.
        s.route("api/Product/years", req -> {
            int now = Calendar.getInstance().get(Calendar.YEAR);
            int first = now;
            for (Product p : st.products) {
                if (p.years.matches("\\d{4}")) {
                    first = Math.min(first, Integer.parseInt(p.years));
                }
            }
            JsonArray list = new JsonArray();
            for (int y = now; y >= first; y--) {
                list.add(String.valueOf(y));
            }
            return list;
        });

        // A new product of the user's, under the role they take (1 manager, 2 seller). It waits
        // off sale (status 4) for its owner to ask for it to go on sale.
        s.route("api/Apply/add_product", req -> {
            User u = req.user();
            Auth a = st.authOf(u);
            if (a == null || a.status != 2) {
                throw new Fail("请先申请认证");
            }
            if (req.uploads("imgs[]").isEmpty()) {
                throw new Fail("请上传商品图片");
            }
            Product p = new Product();
            int max = 0;
            for (Product q : st.products) {
                max = Math.max(max, Integer.parseInt(q.productId));
            }
            p.productId = String.valueOf(max + 1);
            p.productType = Integer.parseInt(req.need("productType", "请选择产品类型"));
            p.ownerUuid = u.uuid;
            p.ownerRole = Integer.parseInt(req.need("roleType", "请选择担任角色"));
            p.status = 4;
            fill(s, req, p);
            String name = a.realName.isEmpty() ? u.nick : a.realName;
            if (p.ownerRole == 1) {
                p.manager = name;
                p.managerUuid = u.uuid;
            } else {
                p.seller = p.company.isEmpty() ? name : p.company;
                p.sellerUuid = u.uuid;
            }
            a.roleType |= p.ownerRole;
            if (!p.company.isEmpty()) {
                a.company = p.company;
            }
            st.products.add(p);
            return StubServer.ok("添加成功", "添加成功");
        });

        // EditProductBean for the owner's edit form.
        s.route("api/Position/edit_product", req -> {
            Product p = own(st, req);
            JsonObject o = new JsonObject();
            o.addProperty("productId", p.productId);
            o.addProperty("productTitle", p.title);
            o.addProperty("price", p.much);
            o.addProperty("realPrice", p.price);
            o.addProperty("typeId", String.valueOf(p.typeId));
            String typeName = "";
            for (Category c : st.categories) {
                if (c.typeId == p.typeId) {
                    typeName = c.typeName;
                }
            }
            o.addProperty("typeName", typeName);
            o.addProperty("productType", String.valueOf(p.productType));
            o.addProperty("mailName", p.mailName);
            o.addProperty("mailPrice", p.mailPrice);
            o.addProperty("selfRole", String.valueOf(p.ownerRole));
            o.addProperty("inventor", p.inventor);
            o.addProperty("patentNo", p.patentNo);
            o.addProperty("years", p.years);
            o.addProperty("productContent", p.content);
            o.addProperty("recommend", p.recommend);
            o.addProperty("status", String.valueOf(p.status));
            o.addProperty("remarks", p.remarks);
            o.addProperty("stockNum", String.valueOf(p.stockNum));
            o.addProperty("giftNum", p.giftNum);
            o.addProperty("company", p.company);
            o.addProperty("specType", p.specType);
            o.add("productImgs", s.fileUrls(p.imgs));
            o.add("contentImgs", s.fileUrls(p.contentImgs));
            o.add("recommendImgs", s.fileUrls(p.recommendImgs));
            return o;
        });

        // The edit form's save: the images kept (old*, as URLs) come first, then the new files.
        s.route("api/Position/edit_product_submit", req -> {
            Product p = own(st, req);
            p.imgs = kept(s, req.get("oldImgs"));
            p.contentImgs = kept(s, req.get("oldContentImgs"));
            if (req.fields.containsKey("oldRecommendImgs")) {
                p.recommendImgs = kept(s, req.get("oldRecommendImgs"));
            }
            fill(s, req, p);
            if (p.imgs.isEmpty()) {
                throw new Fail("请上传商品图片");
            }
            return StubServer.ok("修改成功", "修改成功");
        });

        // One image for a specification row; answers its URL.
        s.route("api/Position/upload", req -> {
            req.user();
            if (req.uploads("imgs").isEmpty()) {
                throw new Fail("请选择图片");
            }
            return s.fileUrl(st.store(req.uploads("imgs").get(0)));
        });

        // Stores a specification: spec is [[title, value...], ...] (a second level repeats
        // its values once per first-level value), specArray one row per combination, naming its
        // value per level. Answers SpecificationResultBean: the two ids that spec_info and add_product refer to it by.
        s.route("api/Position/edit_spec", req -> {
            req.user();
            List<List<String>> levels = StubServer.GSON.fromJson(req.need("spec", "请先添加商品规格！"),
                    new TypeToken<List<List<String>>>() { }.getType());
            List<JsonObject> rows = StubServer.GSON.fromJson(req.need("specArray", "请先设置规格详情！"),
                    new TypeToken<List<JsonObject>>() { }.getType());
            Spec spec = new Spec();
            spec.productSpec = "ps" + State.newId().substring(0, 8);
            spec.productSpecValue = "pv" + State.newId().substring(0, 8);
            List<Map<String, Spec.Value>> byName = new ArrayList<>();
            for (int l = 0; l < levels.size(); l++) {
                Spec.Level level = new Spec.Level();
                level.title = value(spec.productSpec + "-t" + l, levels.get(l).get(0));
                Map<String, Spec.Value> values = new LinkedHashMap<>();
                for (String v : levels.get(l).subList(1, levels.get(l).size())) {
                    if (!values.containsKey(v)) {
                        values.put(v, value(spec.productSpec + "-" + l + "-" + values.size(), v));
                    }
                }
                level.value.addAll(values.values());
                byName.add(values);
                spec.spec.add(level);
            }
            for (JsonObject r : rows) {
                Spec.Row row = new Spec.Row();
                row.id = spec.productSpec + "-r" + spec.specArray.size();
                List<String> names = StubServer.GSON.fromJson(r.get("spec"), new TypeToken<List<String>>() { }.getType());
                for (int l = 0; l < names.size() && l < byName.size(); l++) {
                    Spec.Value v = byName.get(l).get(names.get(l));
                    if (v == null) {
                        throw new Fail("规格名称不存在：" + names.get(l));
                    }
                    row.spec.add(v);
                }
                row.price = text(r, "price");
                row.stock = text(r, "stock");
                row.much = text(r, "much");
                row.img = path(s, text(r, "img"));
                spec.specArray.add(row);
            }
            st.specs.add(spec);
            JsonObject o = new JsonObject();
            o.addProperty("productSpec", spec.productSpec);
            o.addProperty("productSpecValue", spec.productSpecValue);
            return o;
        });

        // The operation guide's page, a video page on this server.
        s.route("api/Position/helps", req -> {
            req.user();
            return webPage(s, "help", "商品规格设置操作指南：先添加一级规格，选中后添加二级规格，再为每个组合设置价格、拼团价、库存和图片。",
                    new ArrayList<>());
        });
    }

    /** The form fields add_product and edit_product_submit share, and the new images they send. */
    private static void fill(StubServer s, Req req, Product p) {
        State st = s.state;
        p.title = req.need("title", "请输入商品名称");
        p.typeId = Integer.parseInt(req.need("typeId", "请选择商品分类"));
        p.price = req.get("realPrice");
        p.much = req.get("price");
        p.mailPrice = req.get("mailPrice");
        p.giftNum = req.get("giftNum");
        p.content = req.get("content");
        p.recommend = req.get("recommend");
        p.company = req.get("company");
        p.stockNum = req.intOr("stockNum", 0);
        if (p.productType == 3) {
            p.inventor = req.get("inventor");
            p.patentNo = req.get("patentNo");
            p.years = req.get("years");
        }
        p.specType = req.get("specType").isEmpty() ? "1" : req.get("specType");
        if (!req.get("productSpecId").isEmpty()) {
            p.productSpec = req.get("productSpecId");
        }
        Spec spec = "1".equals(p.specType) ? null : spec(st, p.productSpec);
        if (spec != null && !spec.specArray.isEmpty()) {
            // A product with specifications sells at its first row's prices, and holds them all in stock.
            p.price = spec.specArray.get(0).price;
            p.much = spec.specArray.get(0).much;
            p.stockNum = 0;
            for (Spec.Row r : spec.specArray) {
                p.stockNum += Integer.parseInt(r.stock.trim());
            }
        }
        for (Req.Upload u : req.uploads("imgs[]")) {
            p.imgs.add(st.store(u));
        }
        for (Req.Upload u : req.uploads("contentImgs[]")) {
            p.contentImgs.add(st.store(u));
        }
        for (Req.Upload u : req.uploads("recommendImgs[]")) {
            p.recommendImgs.add(st.store(u));
        }
    }

    /** One page of rows as ApplyProductListBean and ProductSearchBean hold them. */
    private static JsonObject rows(StubServer s, Req req, List<Product> found) {
        JsonArray list = new JsonArray();
        for (Product p : req.pageOf(found)) {
            JsonObject o = p.listItem(s);
            o.add("seller", sellers(p));
            list.add(o);
        }
        return req.paged("list", list);
    }

    private static JsonArray sellers(Product p) {
        JsonArray a = new JsonArray();
        if (!p.seller.isEmpty()) {
            a.add(p.seller);
        }
        return a;
    }

    /** Writes a small web page of the text and images under files/page/, and answers its URL. */
    private static String webPage(StubServer s, String name, String text, List<String> imgs) {
        StringBuilder html = new StringBuilder("<html><body><p>").append(text).append("</p>");
        for (String img : imgs) {
            html.append("<img src=\"").append(s.fileUrl(img)).append("\" width=\"100%\"/>");
        }
        String path = "files/page/" + name + ".html";
        s.state.files.put(path, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        return s.fileUrl(path);
    }

    /** A server path for a URL of this server; other text stays. */
    private static String path(StubServer s, String url) {
        return url.startsWith(s.baseUrl()) ? url.substring(s.baseUrl().length()) : url;
    }

    /** The paths of a comma-joined list of kept image URLs. */
    private static List<String> kept(StubServer s, String urls) {
        List<String> list = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(path(s, url.trim()));
            }
        }
        return list;
    }

    private static Spec.Value value(String id, String text) {
        Spec.Value v = new Spec.Value();
        v.id = id;
        v.value = text;
        return v;
    }

    private static Spec spec(State st, String productSpec) {
        for (Spec sp : st.specs) {
            if (sp.productSpec.equals(productSpec)) {
                return sp;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Whether the user has an application for this role on the product under review or approved. */
    private static boolean applied(State st, User u, Product p, String roleType) {
        for (Application ap : st.applications) {
            if (ap.owner.equals(u.uuid) && ap.productId.equals(p.productId) && ap.roleType.equals(roleType)
                    && ("1".equals(ap.status) || "2".equals(ap.status))) {
                return true;
            }
        }
        return false;
    }

    private static boolean marked(State st, User u, Product p) {
        for (ProductMark m : st.collects) {
            if (m.uuid.equals(u.uuid) && m.productId.equals(p.productId)) {
                return true;
            }
        }
        return false;
    }

    /** The product the request names, which must be the user's own. */
    private static Product own(State st, Req req) {
        User u = req.user();
        Product p = st.product(req.get("productId").isEmpty() ? req.get("id") : req.get("productId"));
        if (!u.uuid.equals(p.ownerUuid)) {
            throw new Fail("只能编辑自己添加的商品");
        }
        return p;
    }
}
