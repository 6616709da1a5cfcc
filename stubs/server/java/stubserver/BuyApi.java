package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Buying: the cart (api/Product/add_cart, cart, edit_cart, del_cart), confirming and paying an
 * order (api/Product/order, order_submit, pay) and the buyer's orders (api/Order/*).
 */
class BuyApi {
    static void register(StubServer s) {
        State st = s.state;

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
            for (Order o : page(found, req)) {
                JsonObject row = listRow(s, o);
                row.addProperty("status", o.status);
                list.add(row);
            }
            return page(req, list);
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
            for (Order o : page(found, req)) {
                JsonObject row = listRow(s, o);
                row.addProperty("status", o.refundStatus);
                for (int i = 0; i < row.getAsJsonArray("productList").size(); i++) {
                    row.getAsJsonArray("productList").get(i).getAsJsonObject().addProperty("status", o.refundStatus);
                }
                list.add(row);
            }
            return page(req, list);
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
            info.addProperty("shopName", shopName(st, o.shopId));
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

    static Product product(State st, String productId) {
        for (Product p : st.products) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        throw new Fail("商品不存在");
    }

    static String shopName(State st, String shopId) {
        for (Shop shop : st.shops) {
            if (shop.shopId.equals(shopId)) {
                return shop.shopName;
            }
        }
        return "";
    }

    /** A product as the order and cart rows show it; price is sent under priceKey. */
    static JsonObject productRow(StubServer s, String productId, String priceKey, String price, int nums, List<String> specData) {
        Product p = product(s.state, productId);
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
        row.addProperty("shopName", shopName(s.state, o.shopId));
        row.addProperty("allNum", String.valueOf(o.allNum()));
        row.addProperty("allMuch", o.payMuch());
        JsonArray products = new JsonArray();
        for (OrderLine l : o.lines) {
            products.add(productRow(s, l.productId, "price", l.price, l.nums, l.specData));
        }
        row.add("productList", products);
        return row;
    }

    /** The request's page (page from 1, limit 10 by default) of a list, newest first. */
    private static <T> List<T> page(List<T> all, Req req) {
        int page = Math.max(1, req.intOr("page", 1));
        int limit = req.intOr("limit", 10) <= 0 ? 10 : req.intOr("limit", 10);
        List<T> out = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * limit; i >= 0 && out.size() < limit; i--) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject page(Req req, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("page", Math.max(1, req.intOr("page", 1)));
        o.addProperty("limit", req.intOr("limit", 10));
        o.add("list", list);
        return o;
    }
}
