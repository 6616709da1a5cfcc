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
    /**
     * 1 on sale; other values are kept out of the lists. Off sale, it tells where the listing
     * stands: 4 may apply, 5 under review, 6 turned down.
     */
    int status = 1;
    /** The group price ("拼团价"), shown struck through on the detail page; "" shows price. */
    String much = "";
    /** Postage as the detail page shows it before the sold and stock counts. */
    String mailName = "包邮";
    /** The recommendation text of the detail page's second web view. */
    String recommend = "";
    /**
     * IM ids of the manager and the seller, for the detail page's chat buttons: the uuids of the
     * users who hold these roles, "" when nobody does.
     */
    String managerUuid = "";
    String sellerUuid = "";
    /** "1" when the detail page shows its free-claim block, with the people who bought it. */
    String giftStatus = "0";
    /** Uuids of the users who bought it, first buyer first. */
    List<String> buyers = new ArrayList<>();
    /** 1 no specification, 2 colours, 3 sizes (one level), 4 two levels. */
    String specType = "1";
    /** The productSpec id of its specification in State.specs; "" when it has none. */
    String productSpec = "";

    // The home area's fields: what add_product and edit_product_submit keep.
    String mailPrice = "0";
    String giftNum = "0";
    /** The detail and recommendation images (paths). */
    List<String> contentImgs = new ArrayList<>();
    List<String> recommendImgs = new ArrayList<>();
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
