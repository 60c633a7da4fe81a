/*
 * Integer view-type codes for chat rows. The hundreds digit separates the MY_ set from the OTHER_
 * set, and the last digit pairs matching kinds, so MY_PIC 103 and OTHER_PIC 203 differ only by
 * that leading digit.
 */
package net.altenex.fitax.im.imadapter;

public class ImContants {

    public static final int MY_TEXT = 101;
    public static final int MY_FILE = 102;
    public static final int MY_PIC = 103;
    public static final int MY_VOICE = 104;

    public static final int OTHER_TEXT = 201;
    public static final int OTHER_FILE = 202;
    public static final int OTHER_PIC = 203;
    public static final int OTHER_VOICE = 204;
}
