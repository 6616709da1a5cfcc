package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server knows. Gson fills the seeded lists from seed.json (one top-level key per
 * list); the transient maps start empty and are filled by requests. Callers hold its lock.
 */
public class State {
    List<User> users = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    /** The home area: users' certifications, one per user at most. */
    List<Auth> auths = new ArrayList<>();
    /** Browse: the products' specifications, reviews, and each user's favourites and footprints. */
    List<Spec> specs = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<ProductMark> collects = new ArrayList<>();
    List<ProductMark> footprints = new ArrayList<>();
    /** Millions: the free claims reserved (api/Product/draws), in the order they were made. */
    List<Reward> rewards = new ArrayList<>();
    /** Millions: the people users invited (api/Reward/invit_submit). */
    List<Invitee> invitees = new ArrayList<>();

    /** token -> user, for every token the server has given; old tokens stay valid. */
    transient Map<String, User> tokens = new HashMap<>();
    /** phone -> last SMS code sent to it. */
    transient Map<String, String> smsCodes = new HashMap<>();
    /** Served files by path ("files/x.png"): the seeded products' images, made at load. */
    transient Map<String, byte[]> files = new HashMap<>();
    /** Buying (seed-buy.json): every user's orders, oldest first, and the users' cart lines. */
    List<Order> orders = new ArrayList<>();
    List<CartLine> carts = new ArrayList<>();

    /** The role area's tasks and the express companies a seller ships with. */
    List<Task> tasks = new ArrayList<>();
    List<Express> expressCompanies = new ArrayList<>();

    /** WeChat's own accounts, which its OAuth stand-in knows (seed-account.json). */
    List<WxAccount> wxAccounts = new ArrayList<>();
    /** WeChat OAuth code -> account, for each code WeChat's app gave; a code works once. */
    transient Map<String, WxAccount> wxCodes = new HashMap<>();
    /** WeChat OAuth access_token -> account, for each token the OAuth stand-in gave. */
    transient Map<String, WxAccount> wxTokens = new HashMap<>();

    /** Mine (seed-mine.json): the area tree and the users' delivery addresses. */
    List<Area> areas = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    /** Mine: the users' role applications, oldest first. */
    List<Application> applications = new ArrayList<>();
    /** Mine: the wallets' income records and withdrawals, and the About us text. */
    List<Bill> bills = new ArrayList<>();
    List<Withdrawal> withdrawals = new ArrayList<>();
    String aboutUs = "";

    /**
     * The seed files, merged into one: seed.json holds the users and the catalogue, and each
     * later area keeps its own lists in a file of its own. A list that two files hold (users,
     * products ...) is joined in this order.
     */
    static final String[] SEEDS = {"/seed.json", "/seed-role.json", "/seed-buy.json", "/seed-browse.json", "/seed-millions.json", "/seed-home.json", "/seed-mine.json", "/seed-account.json"};

    static State load() {
        JsonObject seed = new JsonObject();
        for (String name : SEEDS) {
            for (Map.Entry<String, JsonElement> e : StubServer.readResource(name, JsonObject.class).entrySet()) {
                JsonElement had = seed.get(e.getKey());
                if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) {
                    had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        State st = StubServer.GSON.fromJson(seed, State.class);
        for (Product p : st.products) {
            for (String img : p.imgs) {
                if (img.startsWith("files/") && !st.files.containsKey(img)) {
                    st.files.put(img, Png.placeholder(img));
                }
            }
        }
        return st;
    }

    /** Stores an uploaded file under files/, to be served back; returns its path ("files/u/..."). */
    String store(Req.Upload upload) {
        String name = upload.filename == null ? "" : upload.filename;
        int dot = name.lastIndexOf('.');
        String path = "files/u/" + newId() + (dot < 0 ? "" : name.substring(dot).toLowerCase());
        files.put(path, upload.bytes);
        return path;
    }

    /** The product with this id; fails with "商品不存在" when there is none. */
    Product product(String productId) {
        for (Product p : products) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        throw new Fail("商品不存在");
    }

    User userByUuid(String uuid) {
        for (User u : users) {
            if (u.uuid.equals(uuid)) {
                return u;
            }
        }
        return null;
    }

    /** The name of the shop with this id, or "". */
    String shopName(String shopId) {
        for (Shop shop : shops) {
            if (shop.shopId.equals(shopId)) {
                return shop.shopName;
            }
        }
        return "";
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user's certification, or null when they never sent one. */
    Auth authOf(User u) {
        for (Auth a : auths) {
            if (a.uuid.equals(u.uuid)) {
                return a;
            }
        }
        return null;
    }

    User userByOpenid(String openid) {
        for (User u : users) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    /** The user's addresses, in the order saved. */
    List<Address> addressesOf(User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.owner.equals(u.uuid)) {
                list.add(a);
            }
        }
        return list;
    }

    /** The user's default address (status "2"), or null when none is set. */
    Address defaultAddress(User u) {
        for (Address a : addressesOf(u)) {
            if ("2".equals(a.status)) {
                return a;
            }
        }
        return null;
    }

    /** A user's rewards (Millions), in the order they were made. */
    List<Reward> rewardsOf(User u) {
        List<Reward> list = new ArrayList<>();
        for (Reward r : rewards) {
            if (r.uuid.equals(u.uuid)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The categories of a product type, in seed order. */
    List<Category> categoriesOf(String productType) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (String.valueOf(c.productType).equals(productType)) {
                list.add(c);
            }
        }
        return list;
    }

    String issueToken(User u) {
        String token = newId();
        tokens.put(token, u);
        return token;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
