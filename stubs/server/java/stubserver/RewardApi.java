package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Millions, the free-claim event: the reward centre (api/Reward/index, lists), reserving a free
 * claim (api/Product/draws), invitations (api/Reward/invited, invit_submit) and claim orders
 * (api/Reward/place_order, order_submit, order_list). A reward's rank is its user's place among
 * the product's buyers, which api/Product/info shows too.
 */
class RewardApi {
    static void register(StubServer s) {
        State st = s.state;

        // RewardIndexBean: value and count of the claimed, all and waiting (1, 2) rewards, and
        // how many invitees the user may still add.
        s.route("api/Reward/index", req -> {
            User u = req.user();
            double have = 0, all = 0, will = 0;
            int haveNum = 0, allNum = 0;
            for (Reward r : st.rewardsOf(u)) {
                double price = Double.parseDouble(st.product(r.productId).price);
                all += price;
                allNum++;
                if (r.status == 3) {
                    have += price;
                    haveNum++;
                } else {
                    will += price;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("haveGift", String.format("%.2f", have));
            o.addProperty("haveNum", String.valueOf(haveNum));
            o.addProperty("allGift", String.format("%.2f", all));
            o.addProperty("allNum", String.valueOf(allNum));
            o.addProperty("willGift", String.format("%.2f", will));
            o.addProperty("willNum", String.valueOf(allNum - haveNum));
            o.addProperty("surplusNum", String.valueOf(surplus(st, u)));
            return o;
        });

        // RewardListBean: the user's rewards, newest first, with rank and participants.
        s.route("api/Reward/lists", req -> {
            User u = req.user();
            List<Reward> mine = st.rewardsOf(u);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                Reward r = mine.get(i);
                Product p = st.product(r.productId);
                JsonObject o = BuyApi.productRow(s, p.productId, "prices", p.price, 1, r.specData);
                o.remove("nums");
                o.addProperty("recordId", r.rewardId);
                o.addProperty("status", r.status);
                o.addProperty("allJoin", String.valueOf(p.buyers.size()));
                o.addProperty("rank", String.valueOf(p.buyers.indexOf(u.uuid) + 1));
                o.addProperty("applyTime", r.applyTime);
                rows.add(o);
            }
            return req.paged("list", req.pageOf(rows));
        });

        // Reserves a free claim of a product in the event, once per user and product; a product
        // with specifications needs the one chosen.
        s.route("api/Product/draws", req -> {
            User u = req.user();
            Product p = st.product(req.need("productId", "商品不存在"));
            if (!"1".equals(p.giftStatus)) {
                throw new Fail("该商品没有免费领活动");
            }
            if (p.buyers.contains(u.uuid)) {
                throw new Fail("您已预约过该商品");
            }
            Reward r = new Reward();
            r.productSpecId = req.get("productSpecId");
            if (!"1".equals(String.valueOf(p.specType)) && r.productSpecId.isEmpty()) {
                throw new Fail("请选择规格");
            }
            r.specData = BuyApi.specData(st, p, r.productSpecId);
            r.rewardId = State.newId();
            r.uuid = u.uuid;
            r.productId = p.productId;
            r.applyTime = State.now();
            r.rewardNo = "LQ" + System.currentTimeMillis();
            st.rewards.add(r);
            p.buyers.add(u.uuid);
            return StubServer.ok("预约成功", "预约成功");
        });

        // InvitedBean: the user's invitees, oldest first; status 1 until the phone registers.
        s.route("api/Reward/invited", req -> {
            User u = req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (Invitee i : st.invitees) {
                if (i.by.equals(u.uuid)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", i.name);
                    o.addProperty("phone", i.phone);
                    o.addProperty("status", st.userByPhone(i.phone) == null ? "1" : "2");
                    rows.add(o);
                }
            }
            return req.paged("lists", req.pageOf(rows));
        });

        s.route("api/Reward/invit_submit", req -> {
            User u = req.user();
            String name = req.need("name", "请输入姓名");
            String phone = req.need("phone", "请输入手机号");
            if (!phone.matches("\\d{11}")) {
                throw new Fail("请输入11位手机号！");
            }
            if (surplus(st, u) <= 0) {
                throw new Fail("没有可申请的数量了！");
            }
            for (Invitee i : st.invitees) {
                if (i.by.equals(u.uuid) && i.phone.equals(phone)) {
                    throw new Fail("该手机号已邀请");
                }
            }
            Invitee i = new Invitee();
            i.by = u.uuid;
            i.name = name;
            i.phone = phone;
            st.invitees.add(i);
            return StubServer.ok("添加成功", "添加成功");
        });

        // PlaceOrderBean: the won reward as an order of one piece, to the default address.
        s.route("api/Reward/place_order", req -> {
            User u = req.user();
            Reward r = won(st, u, req.need("rewordId", "奖品不存在"));
            Product p = st.product(r.productId);
            JsonObject info = BuyApi.productRow(s, p.productId, "prices", p.price, 1, r.specData);
            info.remove("specData");
            info.addProperty("rewordId", r.rewardId);
            info.addProperty("allMuch", p.price);
            info.addProperty("freight", "0.00");
            info.addProperty("shopName", st.shopName(p.shopId));
            JsonObject o = new JsonObject();
            o.add("address", address(st.defaultAddress(u)));
            o.add("orderInfo", info);
            return o;
        });

        // Claims the won reward: an order of one piece, waiting to be shipped, free of freight.
        s.route("api/Reward/order_submit", req -> {
            User u = req.user();
            Reward r = won(st, u, req.need("rewordId", "奖品不存在"));
            Address a = null;
            for (Address mine : st.addressesOf(u)) {
                if (mine.addrId.equals(req.get("addrId"))) {
                    a = mine;
                }
            }
            if (a == null) {
                throw new Fail("请选择收货地址");
            }
            Product p = st.product(r.productId);
            Order o = new Order();
            o.orderId = State.newId();
            o.orderNo = "RW" + System.currentTimeMillis();
            o.userUuid = u.uuid;
            o.shopId = p.shopId;
            o.status = 1;
            o.createTime = State.now();
            o.remarks = req.get("remarks");
            o.addrId = a.addrId;
            o.name = a.name;
            o.sex = a.sex;
            o.phone = a.phone;
            o.addr = a.location + a.address;
            o.addrStatus = a.status;
            OrderLine line = new OrderLine();
            line.productId = p.productId;
            line.productSpecId = r.productSpecId;
            line.specData = r.specData;
            line.nums = 1;
            line.price = p.price;
            o.lines.add(line);
            st.orders.add(o);
            r.orderId = o.orderId;
            r.status = 3;
            return StubServer.ok("领取成功", "领取成功");
        });

        // RewardOrderListBean: the orders of the user's claims, newest first, in their status.
        s.route("api/Reward/order_list", req -> {
            User u = req.user();
            List<Reward> mine = st.rewardsOf(u);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                Reward r = mine.get(i);
                for (Order o : st.orders) {
                    if (o.orderId.equals(r.orderId)) {
                        OrderLine l = o.lines.get(0);
                        JsonObject row = BuyApi.productRow(s, l.productId, "prices", l.price, l.nums, l.specData);
                        row.remove("nums");
                        row.remove("specData");
                        row.addProperty("productType", String.valueOf(row.get("productType").getAsInt()));
                        row.addProperty("orderId", o.orderId);
                        row.addProperty("status", o.status);
                        row.addProperty("rewardNo", r.rewardNo);
                        row.addProperty("rewardId", r.rewardId);
                        row.addProperty("rewardTime", o.createTime);
                        rows.add(row);
                    }
                }
            }
            return req.paged("list", req.pageOf(rows));
        });
    }

    /** The user's reward by id; fails unless it is won (status 2), so not yet claimed. */
    static Reward won(State st, User u, String rewardId) {
        for (Reward r : st.rewardsOf(u)) {
            if (r.rewardId.equals(rewardId)) {
                if (r.status != 2) {
                    throw new Fail("该奖品不可领取");
                }
                return r;
            }
        }
        throw new Fail("奖品不存在");
    }

    /** How many more people the user may invite. */
    static int surplus(State st, User u) {
        int n = u.inviteQuota;
        for (Invitee i : st.invitees) {
            if (i.by.equals(u.uuid)) {
                n--;
            }
        }
        return Math.max(0, n);
    }

    /** PlaceOrderBean's address (addr is the area and the street), or null for none. */
    static JsonObject address(Address a) {
        if (a == null) {
            return null;
        }
        JsonObject o = a.listItem();
        o.addProperty("addr", a.location + a.address);
        return o;
    }
}
