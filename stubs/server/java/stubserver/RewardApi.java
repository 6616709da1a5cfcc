package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Millions, the free-claim event: the reward centre (api/Reward/index, lists), reserving a free
 * claim (api/Product/draws), invitations (api/Reward/invited, invit_submit) and claim orders
 * (api/Reward/place_order, order_submit, order_list), from the seeded and reserved rewards.
 */
class RewardApi {
    static void register(StubServer s) {
        State st = s.state;

        // RewardIndexBean: value and count of the claimed, all and waiting (1, 2) rewards, and
        // how many invitees the user may still add.
        s.route("api/Reward/index", req -> {
            User u = req.user();
            double have = 0, all = 0, will = 0;
            int haveNum = 0, allNum = 0, willNum = 0;
            for (Reward r : st.rewardsOf(u)) {
                double price = Double.parseDouble(product(st, r.productId).price);
                all += price;
                allNum++;
                if (r.status == 3) {
                    have += price;
                    haveNum++;
                } else {
                    will += price;
                    willNum++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("haveGift", String.format("%.2f", have));
            o.addProperty("haveNum", String.valueOf(haveNum));
            o.addProperty("allGift", String.format("%.2f", all));
            o.addProperty("allNum", String.valueOf(allNum));
            o.addProperty("willGift", String.format("%.2f", will));
            o.addProperty("willNum", String.valueOf(willNum));
            o.addProperty("surplusNum", String.valueOf(surplus(st, u)));
            return o;
        });

        // RewardListBean: the user's rewards, newest first, with rank and participants.
        s.route("api/Reward/lists", req -> {
            List<Reward> mine = st.rewardsOf(req.user());
            List<JsonObject> rows = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                Reward r = mine.get(i);
                JsonObject o = productFields(s, product(st, r.productId));
                o.addProperty("recordId", r.rewardId);
                o.addProperty("status", r.status);
                o.addProperty("allJoin", String.valueOf(joined(st, r.productId).size()));
                o.addProperty("rank", String.valueOf(joined(st, r.productId).indexOf(r) + 1));
                o.addProperty("applyTime", r.applyTime);
                o.add("specData", StubServer.GSON.toJsonTree(r.specData));
                rows.add(o);
            }
            return page(req, rows, "list");
        });

        // Reserves a free claim of a product in the event, once per user and product.
        s.route("api/Product/draws", req -> {
            User u = req.user();
            Product p = product(st, req.need("productId", "请选择商品"));
            if (!st.giftProducts.contains(p.productId)) {
                throw new Fail("该商品没有免费领活动");
            }
            for (Reward r : joined(st, p.productId)) {
                if (r.phone.equals(u.phone)) {
                    throw new Fail("您已预约过该商品");
                }
            }
            Reward r = new Reward();
            r.rewardId = State.newId();
            r.phone = u.phone;
            r.productId = p.productId;
            r.productSpecId = req.get("productSpecId");
            r.applyTime = State.now();
            r.rewardNo = "LQ" + System.currentTimeMillis();
            st.rewards.add(r);
            return StubServer.ok("预约成功", "预约成功");
        });

        // InvitedBean: the user's invitees, oldest first; status 1 until the phone registers.
        s.route("api/Reward/invited", req -> {
            User u = req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (Invitee i : st.invitees) {
                if (i.by.equals(u.phone)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", i.name);
                    o.addProperty("phone", i.phone);
                    o.addProperty("status", st.userByPhone(i.phone) == null ? "1" : "2");
                    rows.add(o);
                }
            }
            return page(req, rows, "lists");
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
                if (i.by.equals(u.phone) && i.phone.equals(phone)) {
                    throw new Fail("该手机号已邀请");
                }
            }
            Invitee i = new Invitee();
            i.by = u.phone;
            i.name = name;
            i.phone = phone;
            st.invitees.add(i);
            return StubServer.ok("添加成功", "添加成功");
        });

        // PlaceOrderBean: the won reward as a free order of one piece.
        s.route("api/Reward/place_order", req -> {
            Reward r = won(st, req.user(), req.need("rewordId", "奖品不存在"));
            Product p = product(st, r.productId);
            JsonObject info = productFields(s, p);
            info.addProperty("rewordId", r.rewardId);
            info.addProperty("nums", "1");
            info.addProperty("allMuch", "0.00");
            info.addProperty("freight", "0.00");
            info.addProperty("shopName", shopName(st, p));
            JsonObject o = new JsonObject();
            o.add("address", null);
            o.add("orderInfo", info);
            return o;
        });
    }

    static String shopName(State st, Product p) {
        for (Shop shop : st.shops) {
            if (shop.shopId.equals(p.shopId)) {
                return shop.shopName;
            }
        }
        return "";
    }

    /** The reward of this user by id; fails unless it is won (status 2) and not yet claimed. */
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

    /** The rewards on a product, in the order they were made: a reward's rank is its place here. */
    static List<Reward> joined(State st, String productId) {
        List<Reward> list = new ArrayList<>();
        for (Reward r : st.rewards) {
            if (r.productId.equals(productId)) {
                list.add(r);
            }
        }
        return list;
    }

    static int surplus(State st, User u) {
        int n = u.inviteQuota;
        for (Invitee i : st.invitees) {
            if (i.by.equals(u.phone)) {
                n--;
            }
        }
        return Math.max(0, n);
    }

    static Product product(State st, String productId) {
        for (Product p : st.products) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        throw new Fail("商品不存在");
    }

    /** The product fields that the reward rows and the claim share. */
    static JsonObject productFields(StubServer s, Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.productId);
        o.addProperty("productType", p.productType);
        o.addProperty("productImg", p.img(s));
        o.addProperty("productTitle", p.title);
        o.addProperty("manager", p.manager);
        o.addProperty("seller", p.seller);
        o.addProperty("prices", p.price);
        o.addProperty("patentNo", p.patentNo);
        o.addProperty("years", p.years);
        o.addProperty("inventor", p.inventor);
        return o;
    }

    /** One page of rows, as {page, limit, key: [...]}; pages count from 1. */
    static JsonObject page(Req req, List<JsonObject> rows, String key) {
        int page = Math.max(1, req.intOr("page", 1));
        int limit = req.intOr("limit", 10);
        if (limit <= 0) {
            limit = 10;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("limit", limit);
        o.add(key, list);
        return o;
    }
}
