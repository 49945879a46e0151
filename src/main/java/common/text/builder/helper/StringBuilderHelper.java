/*
 * Appends value, then encoded passed through StringDecoder.decode, and returns the same builder.
 */
package common.text.builder.helper;

import app.config.StringDecoder;

public class StringBuilderHelper {
    public static StringBuilder appendPair(StringBuilder sb, String value, String encoded) {
        return sb.append(value).append(StringDecoder.decode(encoded));
    }
}
