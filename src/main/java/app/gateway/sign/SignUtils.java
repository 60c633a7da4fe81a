/*
 * Signs outgoing requests: addSignHeaders joins the body, a random nonce, a millisecond timestamp,
 * the app id and the key into one query-style string, drops the characters isInvalidXmlChar flags,
 * hashes it and adds the results as headers on the OkHttp builder. The hash runs through
 * hashString, hashBytes, digestDefault, digest and then toHex. A static block fills the shared
 * EMOJI_CHARS list with one-code-point strings when the class loads.
 */
package app.gateway.sign;

import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class SignUtils {

  /**
   * A plain list, so code points in overlapping ranges below are stored more than once.
   */
  public static List<String> EMOJI_CHARS = new ArrayList<>();

  static {
    addCodePoints(EMOJI_CHARS, 0x1F601, 0x1F64F);

    addCodePoints(EMOJI_CHARS, 0x2702, 0x27B0);
    addCodePoints(EMOJI_CHARS, 0x1F680, 0x1F6C0);
    addCodePoints(EMOJI_CHARS, 0x24C2, 0x1F251);
    addCodePoints(EMOJI_CHARS, 0x1F600, 0x1F636);
    addCodePoints(EMOJI_CHARS, 0x1F681, 0x1F6C5);
    addCodePoints(EMOJI_CHARS, 0x1F30D, 0x1F567);
    addCodePoints(EMOJI_CHARS, 0x1F004, 0x1F5FF);
  }

  /**
   * 获取字符串摘要的16进制编码。
   * @param input 字符串
   * @return 返回一串16进制编码形式的hash值
   */
  public static String hashString(String input) {
    // Null or empty input gives an empty result without hashing; other input is encoded with the
    // platform default charset.
    if (input == null || input.length() == 0)
      return "";
    return hashBytes(input.getBytes());
  }

  // 注意：总是添加到EMOJI_CHARS，而不是传入的list
  public static void addCodePoints(List<String> list, int begin, int end) {
    if (list == null) {
      return;
    }
    if (begin > end) {
      return;
    }
    int codePoint = begin;
    // Both ends are inclusive, so begin 0x2702 and end 0x2704 add three strings.
    while (codePoint <= end) {
      int[] codeArr = new int[]{codePoint};
      // Builds the string from one code point, so values above 0xFFFF become a two-char surrogate
      // pair.
      String emoji = new String(codeArr, 0, 1);
      EMOJI_CHARS.add(emoji);
      codePoint++;
    }
  }

  /**
   * 对于XML合法字符范围之外的字符（0x00、0x09、0x0a、0x0d除外）返回true
   */
  public static boolean isInvalidXmlChar(char ch) {
    return ch != 0x00
        && ch != 0x09
        && ch != 0x0a
        && ch != 0x0d
        && (ch < 0x20 || ch > 0xD7FF)
        && (ch < 0xE000 || ch > 0xFFFD)
        && (ch < 0xE000 || ch > 0xFFFD)
        && (ch < 0x10000 || ch > 0x10FFFF);
  }

  public static byte[] digest(byte[] inputBytes, String algorithm) {
    // Null or empty input, or an algorithm the platform lacks, returns null; the exception is only
    // printed.
    if (inputBytes != null && inputBytes.length > 0) {
      MessageDigest digest;
      try {
        digest = MessageDigest.getInstance(algorithm);
        digest.update(inputBytes);
        return digest.digest();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
    }
    return null;
  }


  /**
   * 去掉isInvalidXmlChar为true的字符；没有这样的字符时返回原字符串
   */
  public static String stripInvalidChars(String sourceStr) {
    if (TextUtils.isEmpty(sourceStr)) {
      return sourceStr;
    }

    final int len = sourceStr.length();
    // Created on the first kept character, so it stays null when every character is dropped.
    StringBuilder sb = null;
    char c;
    for (int i = 0; i < len; i++) {
      c = sourceStr.charAt(i);

      if (!isInvalidXmlChar(c)) {
        if (sb == null) {
          sb = new StringBuilder(sourceStr.length());
        }
        sb.append(c);
      }
    }

    // When every character is dropped the source itself is returned; equal length means nothing
    // was dropped, so the source is reused too.
    return sb == null ? sourceStr : sb.length() == len ? sourceStr : sb.toString();
  }

  public static byte[] digestDefault(byte[] bytes) {
    return digest(bytes, "");
  }

  public static Request.Builder addSignHeaders(Request.Builder builder, String body, String appId,
                                               String key, boolean init) {
    // Captured once because the same timestamp and nonce go into both the signed content and the
    // headers.
    long timestamp = System.currentTimeMillis();
    String nonce = UUID.randomUUID().toString();
    // get content
    StringBuilder sb = new StringBuilder();
    // The data pair appears only for a non-empty body, e.g. body {"a":1} starts the content with
    // data={"a":1}&.
    if (body != null && body.length() > 0) {
      sb.append("data").append("=").append(body).append("&");
    }
    sb.append("nonce").append("=").append(nonce).append("&")
        .append("time").append("=").append(timestamp).append("&")
        .append("").append("=").append(appId).append("&")
        .append("secret").append("=").append(key);
    String content = stripInvalidChars(sb.toString());
    // Sign is the uppercase hex digest of the cleaned content.
    String sign = hashString(content).toUpperCase();

    // init only decides whether the computed sign is logged.
    if (init) {
      Log.i("DggGateway", "" + sign);
    }

    // The key is only hashed into the sign and is never added as a header itself.
    builder.addHeader("", appId)
        .addHeader("time", String.valueOf(timestamp))
        .addHeader("nonce", nonce)
        .addHeader("sign", sign);
    return builder;
  }


  /**
   * byte数组转16进制字符串
   */
  public static String toHex(byte[] bts) {
    if (bts == null) {
      return "";
    }
    int len = bts.length;
    if (len <= 0)
      return "";

    // Two hex characters per byte, so 3 bytes need 6 chars.
    int tmp = len << 1;
    char[] ss = new char[tmp];
    int k = 0;
    for (int i = 0; i < len; i++) {
      // The shift sign-extends, but & 0xf keeps the nibble: byte 0xAB (-85) gives indexes 10 and
      // 11, i.e. "AB".
      ss[k++] = HEX_DIGITS[bts[i] >> 4 & 0xf];
      ss[k++] = HEX_DIGITS[bts[i] & 0xf];
    }
    return new String(ss);
  }

  /**
   * 摘要的16进制编码
   */
  public static String hashBytes(byte[] inputBytes) {
    // A null digest becomes an empty string in toHex, so this never returns null.
    return toHex(digestDefault(inputBytes));
  }


  public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6','7',
      '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}
