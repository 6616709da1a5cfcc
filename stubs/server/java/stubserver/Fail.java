package stubserver;

/** A failed request: code 0 with a msg the app shows, or code 401 for a token never given. */
public class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    public Fail(String msg) {
        this(0, msg);
    }

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
