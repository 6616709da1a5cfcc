package stubserver;

/** An express company the seller ships with (ExpressCompanyBean). */
public class Express {
    String id;
    String name;
}
