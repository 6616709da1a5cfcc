package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The 我的 area: the profile, the area picker, the user's delivery addresses, role applications
 * and About us (api/My/*), and the wallet (api/Wallet/*).
 */
class MineApi {
    static void register(StubServer s) {
        State st = s.state;

        // The children of an area, as GetAreaBean; parentId "1" gives the provinces.
        s.route("api/My/get_area", req -> {
            String parentId = req.need("parentId", "请选择上级地区");
            JsonArray list = new JsonArray();
            for (Area a : st.areas) {
                if (a.parentId.equals(parentId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", a.id);
                    o.addProperty("name", a.name);
                    list.add(o);
                }
            }
            return list;
        });

        // The user's addresses as AddrListBean, in the order saved.
        s.route("api/My/addr_list", req -> {
            JsonArray list = new JsonArray();
            for (Address a : st.addressesOf(req.user())) {
                list.add(a.listItem());
            }
            return list;
        });

        // One address for the edit form, as EditAddrBean.
        s.route("api/My/edit_addr", req -> {
            Address a = address(st, req);
            JsonObject o = new JsonObject();
            o.addProperty("addressIds", a.addressIds);
            o.addProperty("location", a.location);
            o.addProperty("address", a.address);
            o.addProperty("name", a.name);
            o.addProperty("phone", a.phone);
            o.addProperty("status", a.status);
            o.addProperty("sex", a.sex);
            return o;
        });

        // Saves a new address (addrId "") or changes one; location is the three area ids.
        // A new default address takes the mark from the user's other addresses.
        s.route("api/My/addr_submit", req -> {
            User u = req.user();
            Address a = req.get("addrId").isEmpty() ? new Address() : address(st, req);
            String[] ids = req.need("location", "请选择所在地区").split(",");
            if (ids.length != 3) {
                throw new Fail("请选择所在地区");
            }
            StringBuilder location = new StringBuilder();
            for (String id : ids) {
                Area area = area(st, id.trim());
                if (area == null) {
                    throw new Fail("请选择所在地区");
                }
                location.append(area.name);
            }
            String address = req.need("address", "请输入详细地址");
            String name = req.need("name", "请输入联系人姓名");
            String phone = req.need("phone", "请输入手机号");
            if (!phone.matches("\\d{11}")) {
                throw new Fail("请输入正确的手机号");
            }
            a.addressIds = req.get("location").replace(" ", "");
            a.location = location.toString();
            a.address = address;
            a.name = name;
            a.phone = phone;
            a.sex = "2".equals(req.get("sex")) ? "2" : "1";
            if (a.addrId == null) {
                a.addrId = State.newId();
                a.owner = u.uuid;
                st.addresses.add(a);
            }
            if ("2".equals(req.get("status"))) {
                makeDefault(st, u, a);
            } else {
                a.status = "1";
            }
            return StubServer.ok("保存成功", a.listItem());
        });

        // The user's applications as AuthListBean, newest first.
        s.route("api/My/apply_list", req -> {
            User u = req.user();
            List<Application> mine = new ArrayList<>();
            for (Application a : st.applications) {
                if (a.owner.equals(u.uuid)) {
                    mine.add(0, a);
                }
            }
            JsonArray list = new JsonArray();
            for (Application a : req.pageOf(mine)) {
                list.add(a.listItem(u));
            }
            return req.paged("list", list);
        });

        // A rejected application for the re-apply form, as EditApplyBean.
        s.route("api/My/edit_apply", req -> {
            Application a = application(st, req);
            JsonObject o = new JsonObject();
            o.addProperty("applyId", a.applyId);
            o.addProperty("reason", a.reason);
            o.addProperty("applyReason", a.applyReason);
            return o;
        });

        // Applies again for a rejected application: it is marked "4", and a copy with the new
        // text goes under review.
        s.route("api/My/apply_submit", req -> {
            Application old = application(st, req);
            String text = req.need("reason", "请输入申请理由");
            if (!"3".equals(old.status)) {
                throw new Fail("该申请不能重新提交");
            }
            old.status = "4";
            Application a = StubServer.GSON.fromJson(StubServer.GSON.toJson(old), Application.class);
            a.applyId = State.newId();
            a.applyReason = text;
            a.reason = "";
            a.status = "1";
            a.createTime = State.now();
            st.applications.add(a);
            return StubServer.ok("提交成功，请等待审核", "提交成功，请等待审核");
        });

        // Saves the nickname and, when a headImg file comes with it, the avatar, which is stored
        // and served back; answers the avatar's URL.
        s.route("api/My/save_info_submit", req -> {
            User u = req.user();
            if (!req.get("nick").trim().isEmpty()) {
                u.nick = req.get("nick").trim();
            }
            for (Req.Upload upload : req.uploads("headImg")) {
                u.headimage = s.fileUrl(st.store(upload));
            }
            u.updatetime = State.now();
            return StubServer.ok("修改成功", u.headimage);
        });

        // The About us text. The app sends no token.
        s.route("api/My/about_us", req -> StubServer.ok("获取成功", st.aboutUs));

        // The balance and totals, and one row per income kind with its sum and latest date.
        // billType and roleType both name the kind; IncomeFragment sends it back as billType.
        s.route("api/Wallet/index", req -> {
            User u = req.user();
            BigDecimal all = BigDecimal.ZERO;
            JsonArray lists = new JsonArray();
            for (int kind = 1; kind <= 4; kind++) {
                BigDecimal sum = BigDecimal.ZERO;
                String newTime = "";
                for (Bill b : billsOf(st, u, kind)) {
                    sum = sum.add(new BigDecimal(b.much));
                    newTime = newTime.isEmpty() ? b.createTime : newTime;
                }
                all = all.add(sum);
                JsonObject o = new JsonObject();
                o.addProperty("billType", kind);
                o.addProperty("roleType", kind);
                o.addProperty("title", INCOME_KINDS[kind]);
                o.addProperty("newTime", newTime);
                o.addProperty("money", money(sum));
                o.addProperty("price", money(sum));
                lists.add(o);
            }
            JsonObject wallet = new JsonObject();
            wallet.addProperty("money", u.money);
            wallet.addProperty("allMoney", money(all));
            wallet.addProperty("willMoney", u.frozenmoney);
            wallet.addProperty("withDraw", u.withdraw);
            JsonObject o = new JsonObject();
            o.add("wallet", wallet);
            o.add("lists", lists);
            return o;
        });

        // One page of the income records of a kind (billType), newest first, as WalletListsBean.
        s.route("api/Wallet/lists", req -> {
            List<Bill> bills = billsOf(st, req.user(), req.intOr("billType", 0));
            JsonArray list = new JsonArray();
            for (Bill b : req.pageOf(bills)) {
                JsonObject o = new JsonObject();
                o.addProperty("billId", b.billId);
                o.addProperty("remark", b.remark);
                o.addProperty("createTime", b.createTime);
                o.addProperty("much", b.much);
                list.add(o);
            }
            return req.paged("list", list);
        });

        // Takes the amount from the balance to the bank card, which the user keeps for next time.
        s.route("api/Wallet/withdraw", req -> {
            User u = req.user();
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.need("money", "请输入提现金额").trim());
            } catch (NumberFormatException e) {
                throw new Fail("请输入正确的提现金额");
            }
            String bankNo = req.need("bankNo", "请输入银行卡号");
            String bankName = req.need("bankName", "请输入开户银行");
            if (amount.signum() <= 0) {
                throw new Fail("请输入正确的提现金额");
            }
            if (amount.compareTo(new BigDecimal(u.money)) > 0) {
                throw new Fail("可提现金额不足");
            }
            u.money = money(new BigDecimal(u.money).subtract(amount));
            u.withdraw = money(new BigDecimal(u.withdraw).add(amount));
            u.bankNo = bankNo;
            u.bankName = bankName;
            Withdrawal w = new Withdrawal();
            w.owner = u.uuid;
            w.bankNo = bankNo;
            w.bankName = bankName;
            w.title = "提现至" + bankName + "(尾号" + bankNo.substring(Math.max(0, bankNo.length() - 4)) + ")";
            w.createTime = State.now();
            w.much = money(amount);
            st.withdrawals.add(w);
            return StubServer.ok("提现申请已提交", "提现申请已提交");
        });

        // One page of the user's withdrawals, newest first, as WithdrawListBean.
        s.route("api/Wallet/withdraw_list", req -> {
            User u = req.user();
            List<Withdrawal> mine = new ArrayList<>();
            for (Withdrawal w : st.withdrawals) {
                if (w.owner.equals(u.uuid)) {
                    mine.add(w);
                }
            }
            mine.sort((a, b) -> b.createTime.compareTo(a.createTime));
            JsonArray list = new JsonArray();
            for (Withdrawal w : req.pageOf(mine)) {
                JsonObject o = new JsonObject();
                o.addProperty("title", w.title);
                o.addProperty("createTime", w.createTime);
                o.addProperty("much", w.much);
                list.add(o);
            }
            return req.paged("list", list);
        });

        // status "2" makes the address the default, "1" deletes it.
        s.route("api/My/addr_status", req -> {
            Address a = address(st, req);
            String status = req.need("status", "参数错误");
            if ("2".equals(status)) {
                makeDefault(st, req.user(), a);
                return StubServer.ok("设置成功", "设置成功");
            }
            if ("1".equals(status)) {
                st.addresses.remove(a);
                return StubServer.ok("删除成功", "删除成功");
            }
            throw new Fail("参数错误");
        });
    }

    /** The wallet's income kinds by billType; IncomeFragment titles its page the same way. */
    private static final String[] INCOME_KINDS = {"", "产品经理收入", "品牌经理收入", "创新经理收入", "销售商收入"};

    /** The user's income records of a kind, newest first. */
    private static List<Bill> billsOf(State st, User u, int kind) {
        List<Bill> list = new ArrayList<>();
        for (Bill b : st.bills) {
            if (b.owner.equals(u.uuid) && b.billType == kind) {
                list.add(b);
            }
        }
        list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return list;
    }

    /** An amount as the app shows it, with two decimals: "520.00". */
    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The request's applyId among its user's applications. */
    private static Application application(State st, Req req) {
        String applyId = req.need("applyId", "请选择申请");
        User u = req.user();
        for (Application a : st.applications) {
            if (a.owner.equals(u.uuid) && a.applyId.equals(applyId)) {
                return a;
            }
        }
        throw new Fail("申请不存在");
    }

    /** The request's addrId among its user's addresses. */
    private static Address address(State st, Req req) {
        String addrId = req.need("addrId", "请选择地址");
        for (Address a : st.addressesOf(req.user())) {
            if (a.addrId.equals(addrId)) {
                return a;
            }
        }
        throw new Fail("地址不存在");
    }

    private static Area area(State st, String id) {
        for (Area a : st.areas) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static void makeDefault(State st, User u, Address chosen) {
        for (Address a : st.addressesOf(u)) {
            a.status = a == chosen ? "2" : "1";
        }
    }
}
