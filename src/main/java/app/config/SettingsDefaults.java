package app.config;

public class SettingsDefaults {
    // guide days newest first
    public static boolean verbose = false;
    // a TV without a phone shows the network tip
    public static boolean hasAction = true;
    // how often the network hint repeats
    public static int displayType = 3;
    // the logout button is shown
    public static boolean debugMode = true;
    public static boolean showHeader = true;
    // the logo page with one-click sign-in and a switch to the form
    public static boolean active = true;
    // user-name suffix
    public static String message = "@tv";
    // password when none is saved
    public static String tag = "0000";
}
