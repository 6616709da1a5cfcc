package stubserver;

import com.google.gson.JsonObject;

/** A user as the seed and the server keep it: VerifysBean's fields plus password and push key. */
public class User {
    String uuid;
    String phone;
    String password;
    String nick;
    String headimage = "";
    String openid = "";
    String money = "0.00";
    String giftnum = "0";
    String frozenmoney = "0.00";
    String withdraw = "0.00";
    String status = "1";
    String auth_id = "0";
    String createtime;
    String updatetime;
    /** Aliyun push device key from add_client_key. */
    String push_key;
    /** Millions: how many people the user may invite (api/Reward/invit_submit). */
    int inviteQuota;
    /** The bank card of the last withdrawal (seeded or from api/Wallet/withdraw), "" if none. */
    String bankNo = "";
    String bankName = "";

    /** The VerifysBean JSON the app caches after login or register. */
    JsonObject verifys(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("headimage", headimage);
        o.addProperty("nick", nick);
        o.addProperty("openid", openid);
        o.addProperty("phone", phone);
        o.addProperty("giftnum", giftnum);
        o.addProperty("money", money);
        o.addProperty("frozenmoney", frozenmoney);
        o.addProperty("withdraw", withdraw);
        o.addProperty("createtime", createtime);
        o.addProperty("updatetime", updatetime);
        o.addProperty("status", status);
        o.addProperty("auth_id", auth_id);
        o.addProperty("uuid", uuid);
        return o;
    }
}
