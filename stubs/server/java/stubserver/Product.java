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

    // The home area's fields: what add_product and edit_product_submit keep.
    /** Group-buy price; "" when the product has none. */
    String groupPrice = "";
    String mailPrice = "0";
    String giftNum = "0";
    /** The manager's recommendation, and the detail and recommendation images (paths). */
    String recommend = "";
    List<String> contentImgs = new ArrayList<>();
    List<String> recommendImgs = new ArrayList<>();
    /** 1 no specification, 2 colour, 3 size, 4 colour and size. */
    int specType = 1;
    /** The id of its SpecSet in State.specSets, or "". */
    String specId = "";
    /** Who added it (a user's uuid), the role they took (1 manager, 2 seller) and their company. */
    String ownerUuid = "";
    int ownerRole;
    String company = "";
    /** Why the review refused it (status 6). */
    String remarks = "";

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
