/*
 * Holds preference key names read and written through DeviceUtils, the account page index used
 * against SopCast's pager, and content and player kinds.
 */
package app.config;

public class AppSettings {
    public static final String usernameKey = "username";
    public static final String passwordKey = "password";
    public static final String autoLoginKey = "auto_login";
    public static final String loginErrorKey = "login_error";
    public static final String sessionKey = "session";
    // the account page's index in the main pager
    public static final int accountPageIndex = 2;

    public enum ContentType {
        CHANNEL, SOURCE, MARKED_SOURCE
    }

    public enum PlayerKind {
        DEFAULT
    }
}
