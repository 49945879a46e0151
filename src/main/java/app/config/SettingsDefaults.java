package app.config;

public class SettingsDefaults {
    // guide days newest first
    public static boolean epgNewestFirst = false;
    // a TV without a phone shows the network tip
    public static boolean hasAction = true;
    // how often the network hint is shown
    public static int maxNetworkHints = 3;
    // the logout button is shown
    public static boolean debugMode = true;
    public static boolean showHeader = true;
    // the logo page with one-click sign-in and a switch to the form
    public static boolean oneClickLogin = true;
    public static String userNameSuffix = "@tv";
    // password when none is saved
    public static String defaultPassword = "0000";
}
