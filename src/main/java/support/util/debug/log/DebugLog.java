/*
 * Returns a StringBuilder that starts with the decoded form of the given string.
 */
package support.util.debug.log;

import app.config.StringDecoder;

public class DebugLog {
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(StringDecoder.decode(s));
    }
}
