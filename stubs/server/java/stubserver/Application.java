package stubserver;

import com.google.gson.JsonObject;

/**
 * A user's application for a role on a product (owner is the user's uuid): roleType "1" manager
 * (of the kind productType names: 1 goods, 2 brand, 3 innovation) or "2" seller. status "1" under
 * review, "2" approved, "3" rejected (reason says why), "4" rejected and applied again.
 * applyReason is the applicant's own text; realName the name the user is certified under.
 */
public class Application {
    String applyId;
    String owner;
    String productId = "";
    String productType;
    String roleType;
    String realName = "";
    String company = "";
    String applyReason = "";
    String reason = "";
    String status = "1";
    String createTime;

    /** One row of AuthListBean.list; authId is the user's certification. */
    JsonObject listItem(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("authId", u.auth_id);
        o.addProperty("applyId", applyId);
        o.addProperty("createTime", createTime);
        o.addProperty("productType", productType);
        o.addProperty("realName", realName);
        o.addProperty("reason", reason);
        o.addProperty("status", status);
        o.addProperty("roleType", roleType);
        return o;
    }
}
