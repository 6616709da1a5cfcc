package stubserver;

/** An express company the seller ships with (ExpressCompanyBean). */
public class Express {
    String id;
    String name;
    /** The company's service phone, shown with a parcel's logistics. */
    String phone = "";
}
