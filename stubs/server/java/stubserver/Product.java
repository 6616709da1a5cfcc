package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the seed and the server keep it. productType is 1 goods, 2 brands or 3
 * innovations; patentNo, years and inventor are filled for innovations only. Image paths are
 * relative to the server ("files/..."), and are given out as full URLs.
 */
public class Product {
    String productId;
    int productType;
    int typeId;
    String shopId = "";
    String title;
    List<String> imgs = new ArrayList<>();
    String content = "";
    /** Unit price as shown, e.g. "1299.00". */
    String price;
    int saleNum;
    int stockNum;
    String manager = "";
    /** The dealer's name; empty while nobody sells it (the innovation list then says so). */
    String seller = "";
    String patentNo = "";
    String years = "";
    String inventor = "";
    /** 1 on sale; other values are kept out of the lists. */
    int status = 1;
    /**
     * The users (uuid) who hold its roles: the manager and the seller (dealer); "" when nobody.
     * Off sale, status tells where its listing stands: 4 may apply, 5 applied (under review),
     * 6 turned down.
     */
    String managerUuid = "";
    String sellerUuid = "";

    /** The first image's URL, or "" when it has none. */
    String img(StubServer s) {
        return imgs.isEmpty() ? "" : s.fileUrl(imgs.get(0));
    }

    /** One row of ProductListBean.list. */
    JsonObject listItem(StubServer s) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", productId);
        o.addProperty("productImg", img(s));
        o.addProperty("productTitle", title);
        o.addProperty("inventor", inventor);
        o.addProperty("patentNo", patentNo);
        o.addProperty("years", years);
        o.addProperty("manager", manager);
        o.addProperty("seller", seller);
        o.addProperty("prices", price);
        o.addProperty("saleNum", String.valueOf(saleNum));
        return o;
    }
}
