package app.keyboard.util;

import java.util.Arrays;
import java.util.List;

public class KeyFilter {
    public static final List<String> functionLabels = Arrays.asList("del", "space", "shift", "done");

    // a function key's label, not a character to type
    public static boolean isSpecial(String label) {
        return functionLabels.contains(label);
    }
}
