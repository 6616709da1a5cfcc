package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Buying: the cart (api/Product/add_cart, cart, edit_cart, del_cart), confirming and paying an
 * order (api/Product/order, order_submit, pay) and the buyer's orders (api/Order/*).
 */
class BuyApi {
    static void register(StubServer s) {
        State st = s.state;

        // Puts a product, in a specification or none, into the cart; the same one again adds up.
        s.route("api/Product/add_cart", req -> {
            User u = req.user();
            Product p = st.product(req.need("productId", "请选择商品"));
            String specId = req.get("productSpecId").trim();
            int num = req.intOr("num", 0);
            if (num <= 0) {
                throw new Fail("请至少购买一件商品！");
            }
            CartLine line = null;
            for (CartLine l : st.carts) {
                if (l.userUuid.equals(u.uuid) && l.productId.equals(p.productId) && l.productSpecId.equals(specId)) {
                    line = l;
                }
            }
            int nums = num + (line == null ? 0 : line.nums);
            if (nums > stock(st, p, specId)) {
                throw new Fail("库存不足！");
            }
            if (line == null) {
                line = new CartLine();
                line.cartId = State.newId();
                line.userUuid = u.uuid;
                line.productId = p.productId;
                line.productSpecId = specId;
                st.carts.add(line);
            }
            line.nums = nums;
            return StubServer.ok("加入购物车成功", "加入购物车成功");
        });

        // The user's cart lines, grouped by shop in the order they were first added.
        s.route("api/Product/cart", req -> {
            User u = req.user();
            JsonArray shops = new JsonArray();
            List<String> shopIds = new ArrayList<>();
            for (CartLine l : st.carts) {
                if (!l.userUuid.equals(u.uuid)) {
                    continue;
                }
                Product p = st.product(l.productId);
                int at = shopIds.indexOf(p.shopId);
                if (at < 0) {
                    JsonObject shop = new JsonObject();
                    shop.addProperty("shopName", st.shopName(p.shopId));
                    shop.add("info", new JsonArray());
                    shops.add(shop);
                    shopIds.add(p.shopId);
                    at = shopIds.size() - 1;
                }
                JsonObject row = productRow(s, p.productId, "prices", price(st, p, l.productSpecId), l.nums, specData(st, p, l.productSpecId));
                row.addProperty("cartId", l.cartId);
                shops.get(at).getAsJsonObject().getAsJsonArray("info").add(row);
            }
            return shops;
        });

        // Sets a cart line's count.
        s.route("api/Product/edit_cart", req -> {
            CartLine line = cartLine(st, req.user(), req.need("cartId", "请选择商品"));
            int num = req.intOr("num", 0);
            if (num <= 0) {
                throw new Fail("请至少购买一件商品！");
            }
            if (num > stock(st, st.product(line.productId), line.productSpecId)) {
                throw new Fail("库存不足！");
            }
            line.nums = num;
            return StubServer.ok("修改成功", "修改成功");
        });

        // Takes lines out of the cart; cartId lists them, joined with ",".
        s.route("api/Product/del_cart", req -> {
            User u = req.user();
            for (String id : req.need("cartId", "请选择要删除的商品").split(",")) {
                st.carts.remove(cartLine(st, u, id.trim()));
            }
            return StubServer.ok("删除成功", "删除成功");
        });

        // The order to confirm, one part per shop: the cart lines that cartId lists (joined with
        // ","), or productId in productSpecId times num (buy now); and the default address.
        s.route("api/Product/order", req -> {
            User u = req.user();
            JsonArray list = new JsonArray();
            BigDecimal allPay = BigDecimal.ZERO;
            for (Order o : drafts(st, buying(st, u, req))) {
                JsonObject shop = new JsonObject();
                shop.addProperty("shopId", o.shopId);
                shop.addProperty("shopName", st.shopName(o.shopId));
                shop.addProperty("allMuch", o.goodsMuch());
                shop.addProperty("realMuch", o.payMuch());
                shop.addProperty("freight", o.freight);
                shop.addProperty("remark", "");
                JsonArray info = new JsonArray();
                for (OrderLine l : o.lines) {
                    info.add(productRow(s, l.productId, "prices", l.price, l.nums, l.specData));
                }
                shop.add("orderInfo", info);
                list.add(shop);
                allPay = allPay.add(new BigDecimal(o.payMuch()));
            }
            Address a = st.defaultAddress(u);
            JsonObject address = null;
            if (a != null) {
                address = new JsonObject();
                address.addProperty("addrId", a.addrId);
                address.addProperty("name", a.name);
                address.addProperty("phone", a.phone);
                address.addProperty("addr", a.location + a.address);
                address.addProperty("status", a.status);
                address.addProperty("sex", a.sex);
            }
            JsonObject data = new JsonObject();
            data.addProperty("allPay", allPay.toPlainString());
            data.add("address", address);
            data.add("list", list);
            return data;
        });

        // Makes one unpaid order per shop of what order showed, to the address addrId, with
        // each shop's remark from remark ({"shopId": "remark"}); bought cart lines leave the
        // cart. The answer names the first order and the sum to pay.
        s.route("api/Product/order_submit", req -> {
            User u = req.user();
            String addrId = req.need("addrId", "请选择地址");
            Address a = null;
            for (Address x : st.addressesOf(u)) {
                if (x.addrId.equals(addrId)) {
                    a = x;
                }
            }
            if (a == null) {
                throw new Fail("请选择地址");
            }
            JsonObject remarks = req.get("remark").trim().startsWith("{")
                    ? StubServer.GSON.fromJson(req.get("remark"), JsonObject.class) : new JsonObject();
            List<CartLine> bought = buying(st, u, req);
            List<Order> made = drafts(st, bought);
            BigDecimal all = BigDecimal.ZERO;
            for (Order o : made) {
                o.orderId = State.newId();
                o.orderNo = String.format("RI%s%04d", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), st.orders.size() + 1);
                o.userUuid = u.uuid;
                o.createTime = State.now();
                o.remarks = remarks.has(o.shopId) && !remarks.get(o.shopId).isJsonNull() ? remarks.get(o.shopId).getAsString() : "";
                o.addrId = a.addrId;
                o.name = a.name;
                o.sex = a.sex;
                o.phone = a.phone;
                o.addr = a.location + a.address;
                o.addrStatus = a.status;
                st.orders.add(o);
                all = all.add(new BigDecimal(o.payMuch()));
            }
            st.carts.removeAll(bought);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", made.get(0).orderId);
            data.addProperty("orderNo", made.get(0).orderNo);
            data.addProperty("allMuch", all.toPlainString());
            return data;
        });

        // The parameters that easypay hands to WeChat Pay (payType 1, a JSON object) or Alipay
        // (2, an order string) for an unpaid order. The order is paid when the payment's
        // notification comes back (StubServer.payNotify).
        s.route("api/Product/pay", req -> {
            Order o = order(st, req);
            if (o.status != 0) {
                throw new Fail("订单已支付或已关闭");
            }
            String payType = req.get("payType");
            String nonce = State.newId();
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            if ("1".equals(payType)) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wx0000000000000000");
                wx.addProperty("partnerid", "1900000000");
                wx.addProperty("prepayid", "wx" + o.orderNo);
                wx.addProperty("noncestr", nonce);
                wx.addProperty("timestamp", time);
                wx.addProperty("sign", sign("appid=wx0000000000000000&noncestr=" + nonce + "&prepayid=wx" + o.orderNo + "&timestamp=" + time));
                return StubServer.GSON.toJson(wx);
            }
            if ("2".equals(payType)) {
                String info = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + o.orderNo
                        + "\",\"total_amount\":\"" + o.payMuch() + "\"}&method=alipay.trade.app.pay&timestamp=" + time;
                return info + "&sign=" + sign(info);
            }
            throw new Fail("请选择支付方式");
        });

        // One page of the buyer's orders in a status (5: all). Deleted orders and those whose
        // refund is under way (listed under 退款售后) are left out.
        s.route("api/Order/lists", req -> {
            User u = req.user();
            int status = req.intOr("status", 5);
            List<Order> found = new ArrayList<>();
            for (Order o : st.orders) {
                if (o.userUuid.equals(u.uuid) && !o.deleted && o.refundStatus != 2
                        && (status == 5 || o.status == status)) {
                    found.add(o);
                }
            }
            JsonArray list = new JsonArray();
            for (Order o : req.pageOf(newestFirst(found))) {
                JsonObject row = listRow(s, o);
                row.addProperty("status", o.status);
                list.add(row);
            }
            return req.paged("list", list);
        });

        // The orders with a refund asked, done or refused; status is the refund's.
        s.route("api/Order/refund_order_list", req -> {
            User u = req.user();
            List<Order> found = new ArrayList<>();
            for (Order o : st.orders) {
                if (o.userUuid.equals(u.uuid) && !o.deleted && o.refundStatus != 0) {
                    found.add(o);
                }
            }
            JsonArray list = new JsonArray();
            for (Order o : req.pageOf(newestFirst(found))) {
                JsonObject row = listRow(s, o);
                row.addProperty("status", o.refundStatus);
                for (int i = 0; i < row.getAsJsonArray("productList").size(); i++) {
                    row.getAsJsonArray("productList").get(i).getAsJsonObject().addProperty("status", o.refundStatus);
                }
                list.add(row);
            }
            return req.paged("list", list);
        });

        // One order, read as OrderIndexBean (status an int, allMoney, specData, address.addr) and
        // as OrderInfoBean (status as text, address.address): the answer holds both. The seller
        // of its products sees it too (RoleOrderDetailActivity).
        s.route("api/Order/order_info", req -> {
            Order o = RoleApi.orderSeen(st, req, false);
            JsonObject address = new JsonObject();
            address.addProperty("addrId", o.addrId);
            address.addProperty("name", o.name);
            address.addProperty("phone", o.phone);
            address.addProperty("addr", o.addr);
            address.addProperty("address", o.addr);
            address.addProperty("status", o.addrStatus);
            address.addProperty("sex", o.sex);
            JsonObject info = new JsonObject();
            info.addProperty("shopName", st.shopName(o.shopId));
            info.addProperty("orderId", o.orderId);
            info.addProperty("orderCreateTime", o.createTime);
            info.addProperty("orderNo", o.orderNo);
            info.addProperty("status", o.status);
            info.addProperty("allMuch", o.goodsMuch());
            info.addProperty("freight", o.freight);
            info.addProperty("remarks", o.remarks);
            info.addProperty("allMoney", o.payMuch());
            JsonArray lines = new JsonArray();
            for (OrderLine l : o.lines) {
                lines.add(productRow(s, l.productId, "prices", l.price, l.nums, l.specData));
            }
            info.add("orderList", lines);
            JsonObject data = new JsonObject();
            data.add("address", address);
            data.add("orderInfo", info);
            return data;
        });

        // The buyer moves an order on: 1 cancels an unpaid one, 2 confirms the receipt of a
        // shipped one, 0 deletes a finished, refunded or closed one.
        s.route("api/Order/change_order", req -> {
            Order o = order(st, req);
            String change = req.need("status", "缺少操作类型");
            if ("1".equals(change) && o.status == 0) {
                o.status = 6;
                return StubServer.ok("订单已取消", "订单已取消");
            }
            if ("2".equals(change) && o.status == 2) {
                o.status = 3;
                if (o.shipment != null) {
                    o.shipment.state = "3";
                    TrackStep step = new TrackStep();
                    step.desc = "已签收，签收人：" + o.name;
                    step.time = State.now();
                    o.shipment.steps.add(0, step);
                }
                return StubServer.ok("确认收货成功", "确认收货成功");
            }
            if ("0".equals(change) && o.status >= 4 && o.refundStatus != 2) {
                o.deleted = true;
                return StubServer.ok("删除成功", "删除成功");
            }
            throw new Fail("订单当前状态不能进行该操作");
        });

        // Asks a refund of a paid order that is not shipped yet.
        s.route("api/Order/refund", req -> {
            Order o = order(st, req);
            if (o.status != 1 || o.refundStatus == 2) {
                throw new Fail(o.refundStatus == 2 ? "退款申请已提交，请等待商家处理" : "订单当前状态不能申请退款");
            }
            o.refundStatus = 2;
            o.refundRemark = req.get("remark");
            JsonObject data = new JsonObject();
            data.addProperty("orderId", o.orderId);
            data.addProperty("refundMuch", o.payMuch());
            return data;
        });

        // Reviews a received order: score (1 to 5), content and images (imgs[]) go to each of
        // its products, where api/Product/evaluate shows them; the order is then done.
        s.route("api/Order/evaluate", req -> {
            Order o = order(st, req);
            if (o.status != 3) {
                throw new Fail("订单当前状态不能评价");
            }
            int score = req.intOr("score", 0);
            if (score < 1 || score > 5) {
                throw new Fail("请选择评分");
            }
            String content = req.need("content", "请输入评价内容");
            List<String> imgs = new ArrayList<>();
            for (Req.Upload up : req.uploads("imgs[]")) {
                imgs.add(st.store(up));
            }
            for (OrderLine l : o.lines) {
                Review r = new Review();
                r.productId = l.productId;
                r.uuid = o.userUuid;
                r.score = score;
                r.content = content;
                r.imgs = imgs;
                r.createTime = State.now();
                st.reviews.add(r);
            }
            o.status = 4;
            return StubServer.ok("评价成功", "评价成功");
        });

        // The shipment of an order: its courier and tracking steps, newest first; for its buyer
        // and its seller.
        s.route("api/Order/kuaidi", req -> {
            Order o = RoleApi.orderSeen(st, req, false);
            if (o.shipment == null) {
                throw new Fail("暂无物流信息");
            }
            Shipment sh = o.shipment;
            JsonObject mail = new JsonObject();
            mail.addProperty("state", sh.state);
            mail.addProperty("logo", s.fileUrl(sh.logo));
            mail.addProperty("name", sh.name);
            mail.addProperty("mailNo", sh.mailNo);
            mail.addProperty("phone", sh.phone);
            JsonArray list = new JsonArray();
            for (TrackStep step : sh.steps) {
                JsonObject o2 = new JsonObject();
                o2.addProperty("desc", step.desc);
                o2.addProperty("time", step.time);
                list.add(o2);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("mail", mail);
            return data;
        });
    }

    /**
     * What the request buys: the user's cart lines that cartId lists (joined with ","), or,
     * without cartId, productId in productSpecId times num as a line of no cart.
     */
    static List<CartLine> buying(State st, User u, Req req) {
        List<CartLine> lines = new ArrayList<>();
        String cartIds = req.get("cartId").trim();
        if (!cartIds.isEmpty()) {
            for (String id : cartIds.split(",")) {
                lines.add(cartLine(st, u, id.trim()));
            }
            return lines;
        }
        CartLine l = new CartLine();
        l.productId = st.product(req.need("productId", "请选择商品")).productId;
        l.productSpecId = req.get("productSpecId").trim();
        l.nums = req.intOr("num", 0);
        if (l.nums <= 0) {
            throw new Fail("请至少购买一件商品！");
        }
        lines.add(l);
        return lines;
    }

    /** The lines as orders to be: one per shop, in the order the shops first come. */
    static List<Order> drafts(State st, List<CartLine> lines) {
        List<Order> orders = new ArrayList<>();
        for (CartLine l : lines) {
            Product p = st.product(l.productId);
            if (l.nums > stock(st, p, l.productSpecId)) {
                throw new Fail(p.title + " 库存不足！");
            }
            Order o = null;
            for (Order x : orders) {
                if (x.shopId.equals(p.shopId)) {
                    o = x;
                }
            }
            if (o == null) {
                o = new Order();
                o.shopId = p.shopId;
                orders.add(o);
            }
            OrderLine line = new OrderLine();
            line.productId = p.productId;
            line.productSpecId = l.productSpecId;
            line.specData = specData(st, p, l.productSpecId);
            line.nums = l.nums;
            line.price = price(st, p, l.productSpecId);
            o.lines.add(line);
        }
        return orders;
    }

    /** The user's cart line. */
    static CartLine cartLine(State st, User u, String cartId) {
        for (CartLine l : st.carts) {
            if (l.cartId.equals(cartId) && l.userUuid.equals(u.uuid)) {
                return l;
            }
        }
        throw new Fail("购物车中没有该商品");
    }

    /** The row of a product's specification that the spec id names. */
    static Spec.Row specRow(State st, Product p, String specId) {
        for (Spec spec : st.specs) {
            if (spec.productSpec.equals(p.productSpec)) {
                for (Spec.Row row : spec.specArray) {
                    if (row.id.equals(specId)) {
                        return row;
                    }
                }
            }
        }
        throw new Fail("商品规格不存在");
    }

    /** The unit price of a product, or of one of its specifications. */
    static String price(State st, Product p, String specId) {
        return specId.isEmpty() ? p.price : specRow(st, p, specId).price;
    }

    /** How many of a product, or of one of its specifications, are in stock. */
    static int stock(State st, Product p, String specId) {
        return specId.isEmpty() ? p.stockNum : Integer.parseInt(specRow(st, p, specId).stock);
    }

    /** A specification's values as shown, e.g. ["红色", "L"]; none without one. */
    static List<String> specData(State st, Product p, String specId) {
        List<String> names = new ArrayList<>();
        if (!specId.isEmpty()) {
            for (Spec.Value v : specRow(st, p, specId).spec) {
                names.add(v.value);
            }
        }
        return names;
    }

    /** A payment's signature: the MD5 of its parameters, in hex. */
    private static String sign(String params) {
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(params.getBytes("UTF-8"));
            return String.format("%032x", new java.math.BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request's order (orderId), which must be the token's user's. */
    static Order order(State st, Req req) {
        User u = req.user();
        String id = req.need("orderId", "未知订单");
        for (Order o : st.orders) {
            if (o.orderId.equals(id) && o.userUuid.equals(u.uuid)) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /** A product as the order and cart rows show it; price is sent under priceKey. */
    static JsonObject productRow(StubServer s, String productId, String priceKey, String price, int nums, List<String> specData) {
        Product p = s.state.product(productId);
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.productId);
        o.addProperty("productType", p.productType);
        o.addProperty("productImg", p.img(s));
        o.addProperty("productTitle", p.title);
        o.addProperty("inventor", p.inventor);
        o.addProperty("patentNo", p.patentNo);
        o.addProperty("years", p.years);
        o.addProperty("manager", p.manager);
        o.addProperty("seller", p.seller);
        o.addProperty(priceKey, price);
        o.addProperty("nums", String.valueOf(nums));
        o.add("specData", StubServer.GSON.toJsonTree(specData));
        return o;
    }

    /** An order as OrderListsBean and RefundOrderListBean list it, less its status. */
    private static JsonObject listRow(StubServer s, Order o) {
        JsonObject row = new JsonObject();
        row.addProperty("orderId", o.orderId);
        row.addProperty("shopName", s.state.shopName(o.shopId));
        row.addProperty("allNum", String.valueOf(o.allNum()));
        row.addProperty("allMuch", o.payMuch());
        JsonArray products = new JsonArray();
        for (OrderLine l : o.lines) {
            products.add(productRow(s, l.productId, "price", l.price, l.nums, l.specData));
        }
        row.add("productList", products);
        return row;
    }

    /** A list newest first: the state keeps it oldest first. */
    private static <T> List<T> newestFirst(List<T> all) {
        List<T> newest = new ArrayList<>(all);
        Collections.reverse(newest);
        return newest;
    }
}
