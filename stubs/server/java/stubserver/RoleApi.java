package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The role area: the products a user holds a role on (manager or seller), their listing and
 * the giving up of a role; the user's tasks; the seller's orders and shipping.
 */
class RoleApi {
    static void register(StubServer s) {
        State st = s.state;

        // One page of PositionIndexBean (its list is under "lists"): the user's role products,
        // status 1 those off sale (未上架), 2 those on sale (已上架).
        s.route("api/Position/index", req -> {
            User u = req.user();
            boolean onSale = req.intOr("status", 1) == 2;
            List<JsonObject> found = new ArrayList<>();
            for (Product p : st.products) {
                if (selfRole(p, u) != 0 && (p.status == 1) == onSale) {
                    JsonObject o = p.listItem(s);
                    o.remove("prices");
                    o.remove("saleNum");
                    o.addProperty("price", p.price);
                    o.addProperty("productType", p.productType);
                    o.addProperty("status", p.status);
                    o.addProperty("am_status", "0");
                    o.addProperty("selfRole", selfRole(p, u));
                    found.add(o);
                }
            }
            JsonObject o = page(req, found);
            o.add("lists", o.remove("list"));
            return o;
        });

        // ProductBean of one role product, as its holder sees it.
        s.route("api/Position/product", req -> {
            User u = req.user();
            Product p = product(st, req);
            User manager = byUuid(st, p.managerUuid);
            User seller = byUuid(st, p.sellerUuid);
            JsonObject o = new JsonObject();
            o.addProperty("productId", p.productId);
            o.addProperty("productType", p.productType);
            o.addProperty("productTitle", p.title);
            JsonArray imgs = new JsonArray();
            for (String img : p.imgs) {
                imgs.add(s.fileUrl(img));
            }
            o.add("productImgs", imgs);
            o.addProperty("productContent", html(s, "files/role/content_" + p.productId + ".html", p.title, p.content, p.imgs));
            o.addProperty("productRecommend", html(s, "files/role/recommend_" + p.productId + ".html", p.title,
                    "售价 ￥" + p.price + "，已售 " + p.saleNum + "，库存 " + p.stockNum, new ArrayList<>()));
            o.addProperty("price", p.price);
            o.addProperty("realPrice", p.price);
            o.addProperty("collect", "0");
            o.addProperty("mailName", "包邮");
            o.addProperty("sellNum", String.valueOf(p.saleNum));
            o.addProperty("stockNum", String.valueOf(p.stockNum));
            o.addProperty("patentNo", p.patentNo);
            o.addProperty("years", p.years);
            o.addProperty("inventor", p.inventor);
            o.addProperty("manager", p.manager);
            o.addProperty("managerHead", manager == null ? "" : s.fileUrl(manager.headimage));
            o.addProperty("managerPhone", manager == null ? "" : manager.phone);
            o.addProperty("managerUuid", p.managerUuid);
            o.addProperty("seller", p.seller);
            o.addProperty("sellerPhone", seller == null ? "" : seller.phone);
            o.addProperty("sellerUuid", p.sellerUuid);
            o.addProperty("shopId", p.shopId);
            o.addProperty("shopName", shopName(st, p.shopId));
            o.addProperty("selfRole", selfRole(p, u));
            o.addProperty("status", p.status);
            o.addProperty("am_status", "0");
            o.addProperty("specType", "1");
            o.addProperty("giftStatus", "0");
            o.addProperty("join_status", 0);
            o.addProperty("getRatio", "0");
            o.addProperty("getNum", "0");
            o.addProperty("allJoin", "0");
            o.addProperty("rank", "0");
            o.addProperty("getUserImg", "");
            o.addProperty("getUserNick", "");
            o.add("getList", new JsonArray());
            o.add("evaluate", new JsonArray());
            return o;
        });

        // A listing request: status 1 applies to go on sale (the product then waits for review,
        // which is the platform's and not the app's), status 2 takes it off sale.
        s.route("api/Position/edit_status", req -> {
            User u = req.user();
            Product p = product(st, req);
            if (selfRole(p, u) == 0) {
                throw new Fail("您未担任该商品的角色");
            }
            if ("1".equals(req.get("status"))) {
                if (p.status != 4 && p.status != 6) {
                    throw new Fail("该商品当前不能申请上架");
                }
                p.status = 5;
                return StubServer.ok("已提交上架申请，等待审核", "已提交上架申请，等待审核");
            }
            if (p.status != 1) {
                throw new Fail("该商品未上架");
            }
            p.status = 4;
            return StubServer.ok("商品已下架", "商品已下架");
        });

        // Gives up a role: roleType 1 the manager's, 2 the seller's.
        s.route("api/Position/save_status", req -> {
            User u = req.user();
            Product p = product(st, req);
            String roleType = req.get("roleType");
            if ("1".equals(roleType) && u.uuid.equals(p.managerUuid)) {
                p.managerUuid = "";
                p.manager = "";
            } else if ("2".equals(roleType) && u.uuid.equals(p.sellerUuid)) {
                p.sellerUuid = "";
                p.seller = "";
            } else {
                throw new Fail("您未担任该角色");
            }
            return StubServer.ok("已取消担任", "已取消担任");
        });

        // One page of TaskIndexBean: the user's tasks, status 1 open (待完成), 2 done (已完成).
        s.route("api/Task/index", req -> {
            User u = req.user();
            int status = req.intOr("status", 1);
            List<JsonObject> found = new ArrayList<>();
            for (Task t : st.tasks) {
                if (t.uuid.equals(u.uuid) && t.status == status) {
                    JsonObject o = new JsonObject();
                    o.addProperty("taskId", t.taskId);
                    o.addProperty("title", t.title);
                    o.addProperty("content", t.content);
                    o.addProperty("createTime", t.createTime);
                    found.add(o);
                }
            }
            return page(req, found);
        });

        // TaskDetailBean: the task, and for a done one the answer, each also as a web page.
        s.route("api/Task/details", req -> {
            Task t = task(st, req);
            JsonObject o = StubServer.GSON.toJsonTree(t).getAsJsonObject();
            o.remove("uuid");
            o.remove("status");
            o.add("contentImg", urls(s, t.contentImg));
            o.add("respondImg", urls(s, t.respondImg));
            o.addProperty("img", t.respondImg.isEmpty() ? "" : s.fileUrl(t.respondImg.get(0)));
            o.addProperty("taskUrl", html(s, "files/role/task_" + t.taskId + ".html", t.title, t.content, t.contentImg));
            o.addProperty("userTaskUrl", t.status == 2
                    ? html(s, "files/role/respond_" + t.taskId + ".html", t.respondTime, t.respondContent, t.respondImg) : "");
            return o;
        });

        // Multipart: the answer's content and its images (imgs[]); the task is then done.
        s.route("api/Task/do_submit", req -> {
            Task t = task(st, req);
            if (t.status != 1) {
                throw new Fail("该任务已完成");
            }
            t.respondContent = req.need("content", "请输入任务完成情况");
            for (Req.Upload upload : req.uploads("imgs[]")) {
                t.respondImg.add(st.store(upload));
            }
            t.respondId = State.newId();
            t.respondTime = State.now();
            t.status = 2;
            return StubServer.ok("提交成功", "提交成功");
        });
    }

    /** 1 when the user is the product's manager, 2 its seller, 0 neither. */
    static int selfRole(Product p, User u) {
        return u.uuid.equals(p.managerUuid) ? 1 : u.uuid.equals(p.sellerUuid) ? 2 : 0;
    }

    static Product product(State st, Req req) {
        String id = req.need("productId", "请选择商品");
        for (Product p : st.products) {
            if (p.productId.equals(id)) {
                return p;
            }
        }
        throw new Fail("商品不存在");
    }

    /** The request user's own task named by taskId. */
    static Task task(State st, Req req) {
        User u = req.user();
        String id = req.need("taskId", "请选择任务");
        for (Task t : st.tasks) {
            if (t.taskId.equals(id) && t.uuid.equals(u.uuid)) {
                return t;
            }
        }
        throw new Fail("任务不存在");
    }

    static User byUuid(State st, String uuid) {
        for (User u : st.users) {
            if (u.uuid.equals(uuid)) {
                return u;
            }
        }
        return null;
    }

    static String shopName(State st, String shopId) {
        for (Shop shop : st.shops) {
            if (shop.shopId.equals(shopId)) {
                return shop.shopName;
            }
        }
        return "";
    }

    /** {page, limit, list}: the request's page (from 1) of rows; a page past the end is empty. */
    static JsonObject page(Req req, List<JsonObject> rows) {
        int page = Math.max(1, req.intOr("page", 1));
        int limit = req.intOr("limit", 10);
        if (limit <= 0) {
            limit = 10;
        }
        JsonArray list = new JsonArray();
        for (long i = (long) (page - 1) * limit; i < Math.min(rows.size(), (long) page * limit); i++) {
            list.add(rows.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("limit", limit);
        o.add("list", list);
        return o;
    }

    static JsonArray urls(StubServer s, List<String> paths) {
        JsonArray a = new JsonArray();
        for (String path : paths) {
            a.add(s.fileUrl(path));
        }
        return a;
    }

    /** Writes a small web page of a heading, a text and images, served at path; gives its URL. */
    static String html(StubServer s, String path, String heading, String text, List<String> imgs) {
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(escape(heading)).append("</h3><p>").append(escape(text)).append("</p>");
        for (String img : imgs) {
            h.append("<img src=\"").append(s.fileUrl(img)).append("\" width=\"100%\">");
        }
        s.state.files.put(path, h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        return s.fileUrl(path);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
