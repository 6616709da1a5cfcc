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
            return req.paged("lists", req.pageOf(found));
        });

        // ProductBean of one role product, as its holder sees it: the detail of Product/info
        // (with the free claim's people, its buyers), and the holders' phones.
        s.route("api/Position/product", req -> {
            User u = req.user();
            Product p = st.product(req.need("productId", "请选择商品"));
            User manager = st.userByUuid(p.managerUuid);
            User seller = st.userByUuid(p.sellerUuid);
            JsonObject o = new JsonObject();
            o.addProperty("productId", p.productId);
            o.addProperty("productType", p.productType);
            o.addProperty("productTitle", p.title);
            o.add("productImgs", s.fileUrls(p.imgs));
            o.addProperty("productContent", BrowseApi.htmlPage(s, "content_" + p.productId, p.content));
            o.addProperty("productRecommend", BrowseApi.htmlPage(s, "recommend_" + p.productId, p.recommend));
            o.addProperty("realPrice", p.price);
            o.addProperty("price", p.much.isEmpty() ? p.price : p.much);
            o.addProperty("collect", BrowseApi.marked(st.collects, u, p) ? "1" : "0");
            o.addProperty("mailName", p.mailName);
            o.addProperty("sellNum", String.valueOf(p.saleNum));
            o.addProperty("stockNum", String.valueOf(p.stockNum));
            o.addProperty("patentNo", p.patentNo);
            o.addProperty("years", p.years);
            o.addProperty("inventor", p.inventor);
            o.addProperty("manager", p.manager);
            o.addProperty("managerHead", BrowseApi.head(s, p.managerUuid));
            o.addProperty("managerPhone", manager == null ? "" : manager.phone);
            o.addProperty("managerUuid", p.managerUuid);
            o.addProperty("seller", p.seller);
            o.addProperty("sellerPhone", seller == null ? "" : seller.phone);
            o.addProperty("sellerUuid", p.sellerUuid);
            o.addProperty("shopId", p.shopId);
            o.addProperty("shopName", st.shopName(p.shopId));
            o.addProperty("selfRole", selfRole(p, u));
            o.addProperty("status", p.status);
            o.addProperty("am_status", "0");
            o.addProperty("specType", p.specType);
            o.addProperty("giftStatus", p.giftStatus);
            JsonArray buyers = new JsonArray();
            User last = null;
            for (String uuid : p.buyers) {
                User b = st.userByUuid(uuid);
                if (b != null) {
                    buyers.add(BrowseApi.person(s, b));
                    last = b;
                }
            }
            o.add("getList", buyers);
            o.addProperty("getNum", String.valueOf(buyers.size()));
            o.addProperty("allJoin", String.valueOf(buyers.size()));
            o.addProperty("getRatio", String.valueOf(p.saleNum + p.stockNum == 0 ? 0 : p.saleNum * 100 / (p.saleNum + p.stockNum)));
            int rank = p.buyers.indexOf(u.uuid) + 1;
            o.addProperty("rank", String.valueOf(rank));
            o.addProperty("join_status", rank > 0 ? 1 : 0);
            o.addProperty("getUserNick", last == null ? "" : last.nick);
            o.addProperty("getUserImg", last == null ? "" : s.fileUrl(last.headimage));
            o.add("evaluate", BrowseApi.reviews(s, p, 1, Integer.MAX_VALUE));
            return o;
        });

        // A listing request: status 1 applies to go on sale (the product then waits for review,
        // which is the platform's and not the app's), status 2 takes it off sale.
        s.route("api/Position/edit_status", req -> {
            User u = req.user();
            Product p = st.product(req.need("productId", "请选择商品"));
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
            Product p = st.product(req.need("productId", "请选择商品"));
            int role = selfRole(p, u);
            if (role == 0 || !String.valueOf(role).equals(req.get("roleType"))) {
                throw new Fail("您未担任该角色");
            }
            if (role == 1) {
                p.managerUuid = "";
                p.manager = "";
            } else {
                p.sellerUuid = "";
                p.seller = "";
            }
            if (u.uuid.equals(p.ownerUuid)) {
                p.ownerUuid = "";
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
            return req.paged("list", req.pageOf(found));
        });

        // TaskDetailBean: the task, and for a done one the answer, each also as a web page.
        s.route("api/Task/details", req -> {
            Task t = task(st, req);
            JsonObject o = StubServer.GSON.toJsonTree(t).getAsJsonObject();
            o.remove("uuid");
            o.remove("status");
            o.add("contentImg", s.fileUrls(t.contentImg));
            o.add("respondImg", s.fileUrls(t.respondImg));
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

        // One page of ShopOrderListBean: the orders of the seller's products, newest first, by
        // status (5 all). The seller's tabs have no refund status of their own: an order whose
        // refund is asked shows as 5 (退款中), and a refunded one as 6 (closed).
        s.route("api/shop_order/order_list", req -> {
            User u = req.user();
            int status = req.intOr("status", 5);
            List<JsonObject> found = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Order o = st.orders.get(i);
                int shown = o.refundStatus == 2 ? 5 : o.status == 5 ? 6 : o.status;
                if (sells(st, o, u) && (status == 5 || shown == status)) {
                    User buyer = st.userByUuid(o.userUuid);
                    JsonObject row = new JsonObject();
                    row.addProperty("status", shown);
                    row.addProperty("orderId", o.orderId);
                    row.addProperty("allMuch", o.payMuch());
                    row.addProperty("allNum", String.valueOf(o.allNum()));
                    row.addProperty("userNick", buyer == null ? "" : buyer.nick);
                    row.addProperty("userImg", buyer == null ? "" : s.fileUrl(buyer.headimage));
                    JsonArray products = new JsonArray();
                    for (OrderLine l : o.lines) {
                        products.add(BuyApi.productRow(s, l.productId, "price", l.price, l.nums, l.specData));
                    }
                    row.add("productList", products);
                    found.add(row);
                }
            }
            return req.paged("list", req.pageOf(found));
        });

        // The seller answers a refund asked: status 1 refunds the order, 2 refuses, and the order
        // then waits to be shipped again.
        s.route("api/shop_order/refund", req -> {
            Order o = orderSeen(st, req, true);
            if (o.refundStatus != 2) {
                throw new Fail("该订单没有待处理的退款");
            }
            if ("1".equals(req.get("status"))) {
                o.refundStatus = 3;
                o.status = 5;
                return StubServer.ok("已同意退款", "已同意退款");
            }
            o.refundStatus = 4;
            return StubServer.ok("已拒绝退款", "已拒绝退款");
        });

        s.route("api/shop_order/express_company", req -> st.expressCompanies);

        // Ships a paid order with an express company and its tracking number.
        s.route("api/shop_order/deliver_goods", req -> {
            Order o = orderSeen(st, req, true);
            String id = req.need("expressId", "请选择快递公司");
            String no = req.need("expressNo", "请输入快递单号");
            if (o.status != 1 || o.refundStatus == 2) {
                throw new Fail("该订单当前不能发货");
            }
            for (Express e : st.expressCompanies) {
                if (e.id.equals(id)) {
                    Shipment sh = new Shipment();
                    sh.name = e.name;
                    sh.phone = e.phone;
                    sh.mailNo = no;
                    TrackStep step = new TrackStep();
                    step.desc = "商家已发货，" + e.name + "已揽收";
                    step.time = State.now();
                    sh.steps.add(step);
                    o.shipment = sh;
                    o.status = 2;
                    return StubServer.ok("发货成功", "发货成功");
                }
            }
            throw new Fail("快递公司不存在");
        });
    }

    /** Whether the user sells one of the order's products. */
    static boolean sells(State st, Order o, User u) {
        for (OrderLine l : o.lines) {
            if (selfRole(st.product(l.productId), u) == 2) {
                return true;
            }
        }
        return false;
    }

    /** The request's order (orderId), which the user sells, or (unless sellerOnly) bought. */
    static Order orderSeen(State st, Req req, boolean sellerOnly) {
        User u = req.user();
        String id = req.need("orderId", "未知订单");
        for (Order o : st.orders) {
            if (o.orderId.equals(id) && (sells(st, o, u) || !sellerOnly && o.userUuid.equals(u.uuid))) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /**
     * 1 when the user is the product's manager, 2 its seller, 0 neither; a product the user
     * added (home area) counts in the role they took.
     */
    static int selfRole(Product p, User u) {
        return u.uuid.equals(p.managerUuid) ? 1 : u.uuid.equals(p.sellerUuid) ? 2
                : u.uuid.equals(p.ownerUuid) ? p.ownerRole : 0;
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
