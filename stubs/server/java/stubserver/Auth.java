package stubserver;

/**
 * A user's certification (实名认证), as auth_submit leaves it and apply_role reads it. status is
 * apply_role's type: 1 under review, 2 certified, 3 refused (a user with none is 0). roleType is
 * the roles the user holds: 0 none, 1 manager, 2 seller, 3 both. Images are server paths.
 */
public class Auth {
    String uuid;
    String realName = "";
    String idCard = "";
    String phone = "";
    String cardImage = "";
    String backImage = "";
    int status = 1;
    int roleType;
    String company = "";
    String createTime = "";
}
