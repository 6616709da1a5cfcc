package stubserver;

/** An account of WeChat's own, as its OAuth stand-in keeps it: the openid and the public profile. */
public class WxAccount {
    String openid;
    String nickname;
    /** A path on this server ("files/wx/..."), given out as a full URL. */
    String headimgurl;
}
