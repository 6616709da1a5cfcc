package stubserver;

import com.google.gson.JsonObject;

/**
 * A delivery address of a user (owner is the user's uuid). addressIds holds the province, city
 * and district ids joined by commas, location their names; address is the street part. status "2"
 * marks the user's default address, "1" any other; sex "1" male, "2" female.
 */
public class Address {
    String addrId;
    String owner;
    String addressIds;
    String location;
    String address;
    String name;
    String sex = "1";
    String phone;
    String status = "1";

    /** One AddrListBean: address is the area followed by the street. */
    JsonObject listItem() {
        JsonObject o = new JsonObject();
        o.addProperty("addrId", addrId);
        o.addProperty("name", name);
        o.addProperty("sex", sex);
        o.addProperty("phone", phone);
        o.addProperty("address", location + address);
        o.addProperty("status", status);
        return o;
    }
}
