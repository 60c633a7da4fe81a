/*
 * Holds four header background drawable ids in a public static, mutable array indexed 0 to 3.
 */
package net.altenex.fitax.im;

import net.altenex.fitax.R;

public class HeaderBg {
    public static Integer[] nameBgList = new Integer[]{R.mipmap.bg_message_header_icon_1
            , R.mipmap.bg_message_header_icon_2
            , R.mipmap.bg_message_header_icon_3
            , R.mipmap.bg_message_header_icon_4};
}
