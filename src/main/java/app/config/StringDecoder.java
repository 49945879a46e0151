package app.config;

// The program hides its own strings behind this class; nothing here decodes them: each call hands its argument back.
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }

    public static String a(String s) {
        return s;
    }
}
