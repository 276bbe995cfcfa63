/*
 * Converts between strings, bytes and Base64, and escapes text for HTML and URLs. Every Base64
 * overload leads to a byte[] form with an explicit flag. The overloads without a flag pass
 * Base64.NO_WRAP, and String inputs and outputs go through toBytes and toString, which use the
 * platform default charset. A null input at any Base64 level comes back as null instead of
 * throwing. The URL helpers fix the charset to UTF-8 and turn the checked encoding exception into
 * an unchecked one.
 */
package com.mr.baselib.util.encry;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class EncodeUtils {
    private static final String TAG = EncodeUtils.class.getSimpleName();

    /**
     * The private constructor leaves only the static members for use.
     */
    private EncodeUtils() {
    }

    /**
     * base64编码
     */
    public static byte[] base64Encode(String input) {

        // NO_WRAP keeps the output on one line, so "hi" becomes aGk= with no trailing newline.
        return base64Encode(input, Base64.NO_WRAP);
    }

    /**
     * base64编码
     */
    public static byte[] base64Encode(String input, int encode) {

        // toBytes returns null for null input, and the byte[] overload then returns null.
        return base64Encode(toBytes(input), encode);
    }

    /**
     * base64编码
     */
    public static byte[] base64Encode(byte[] input) {
        return base64Encode(input, Base64.NO_WRAP);
    }

    /**
     * base64编码
     */
    public static byte[] base64Encode(byte[] input, int encode) {

        if (null == input) {

            return null;
        }

        return Base64.encode(input, encode);
    }

    /**
     * base64编码
     */
    public static String base64EncodeToString(String input) {

        return base64EncodeToString(input, Base64.NO_WRAP);
    }
    /**
     * base64编码
     */
    public static String base64EncodeToString(String input, int encode) {

        return base64EncodeToString(toBytes(input), encode);
    }

    /**
     * base64编码
     */
    public static String base64EncodeToString(byte[] input) {
        return base64EncodeToString(input, Base64.NO_WRAP);
    }

    /**
     * base64编码
     */
    public static String base64EncodeToString(byte[] input, int encode) {

        if (null == input) {

            return null;
        }

        // Base64 output is pure ASCII, so turning it into a String through toString cannot lose
        // characters.
        return toString(Base64.encode(input, encode));
    }
    /**
     * base64解码
     */
    public static byte[] base64Decode(String input) {

        return base64Decode(input, Base64.NO_WRAP);
    }
    /**
     * base64解码
     */
    public static byte[] base64Decode(String input, int encode) {

        return base64Decode(toBytes(input), encode);
    }

    /**
     * base64解码
     */
    public static byte[] base64Decode(byte[] input) {
        return base64Decode(input, Base64.NO_WRAP);
    }

    /**
     * base64解码
     */
    public static byte[] base64Decode(byte[] input, int encode) {

        if (null == input) {

            return null;
        }

        // Base64.decode throws IllegalArgumentException on bad padding or characters; only null is
        // screened here.
        return Base64.decode(input, encode);
    }

    /**
     * base64解码
     */
    public static String base64DecodeToString(String input) {

        return base64DecodeToString(input, Base64.NO_WRAP);
    }
    /**
     * base64解码
     */
    public static String base64DecodeToString(String input, int encode) {

        return base64DecodeToString(toBytes(input), encode);
    }

    /**
     * base64解码
     */
    public static String base64DecodeToString(byte[] input) {
        return base64DecodeToString(input, Base64.NO_WRAP);
    }

    /**
     * base64解码
     */
    public static String base64DecodeToString(byte[] input, int encode) {

        if (null == input) {

            return null;
        }

        // Decoded bytes become text through the same default charset that toBytes uses, so a
        // string survives an encode and decode round trip.
        return toString(Base64.decode(input, encode));
    }

    /**
     * html转义
     */
    public static String htmlEncode(CharSequence input) {
        if (null == input) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        char c;
        // Each character is escaped on its own, so a<b&'c' becomes a&lt;b&amp;&#39;c&#39;, while
        // other characters, including non-ASCII ones, are copied unchanged.
        for (int i = 0, len = input.length(); i < len; ++i) {
            c = input.charAt(i);
            switch (c) {
                case '<':stringBuilder.append("&lt;");break;
                case '>':stringBuilder.append("&gt;");break;
                // Existing entities are escaped again, so the text &lt; becomes &amp;lt;.
                case '&':stringBuilder.append("&amp;");break;
                case '\'':stringBuilder.append("&#39;");break;
                case '"':stringBuilder.append("&quot;");break;
                default:stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    private static String toString(byte[] input) {

        return toString(input, null);
    }

    /**
     * The error value is returned for null input and for any exception thrown while decoding, and
     * the one-argument form passes null as that value.
     */
    private static String toString(byte[] input, String error) {

        if (null != input) {
            try {
                return new String(input);
            } catch (Exception e) {
            }
        }

        return error;
    }

    private static byte[] toBytes(String input) {

        if (null != input) {
            try {
                // getBytes() uses the platform default charset, matching new String(byte[]) in
                // toString.
                return input.getBytes();
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * URL编码
     */
    public static String urlEncode(String content) {
        try {
            // Spaces become + and other reserved characters are percent-escaped as UTF-8 bytes, so
            // a b&c becomes a+b%26c.
            return URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this turns a checked exception that cannot
            // occur here into an unchecked one.
            throw new IllegalArgumentException(
                    "Unsupported Encoding Exception", e);
        }
    }

    /**
     * URL解码
     */
    public static String urlDecode(String content) {
        try {
            // Decoding turns + back into a space, and URLDecoder throws IllegalArgumentException
            // on a malformed % sequence.
            return URLDecoder.decode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(
                    "Unsupported Encoding Exception", e);
        }
    }
}
