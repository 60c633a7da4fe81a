/*
 * Turns emoji tags in text into inline images. The constructor loads the emoji list from
 * EmojiManager, then buildSmileyToRes fills the tag-to-resource map and the tag list, and
 * buildPattern makes one alternation regex from that tag list, so the two builders must run in
 * that order. replace finds each tag occurrence and attaches an ImageSpan over it.
 */
package net.altenex.fitax.im;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.altenex.dggim.kit.emoji.EmojiBean;
import com.altenex.dggim.kit.emoji.EmojiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {

    private Context mContext;
    /**
     * 表情列表
     */
    private final List<EmojiBean> emojiBeanList;
    /**
     * 表情商与资源id的映射
     */
    private HashMap<String, Integer> mSmileyToRes = new HashMap<String, Integer>();

    /**
     * 存储表情商
     */
    private ArrayList<String> texts = new ArrayList<String>();
    //匹配filter
    private Pattern mPattern;

    //构造方法
    public SmileyParser(Context context) {
        mContext = context;
        EmojiManager emojiManager = new EmojiManager();
        emojiBeanList = emojiManager.getEmojiBeanList();
        // Must run before buildPattern, which reads the texts list filled here.
        mSmileyToRes = buildSmileyToRes();
        mPattern = buildPattern();
    }

    /**
     * 建立表情与资源id映射
     */
    private HashMap<String, Integer> buildSmileyToRes() {

        // 往字典里添加表情
        for (int i = 0; i < emojiBeanList.size(); i++){
            // With a duplicate tag, the later entry's resource wins in the map, but texts holds
            // the tag twice.
            mSmileyToRes.put(emojiBeanList.get(i).getTag(), emojiBeanList.get(i).getFile());
            texts.add(emojiBeanList.get(i).getTag());
        }
        return mSmileyToRes;

    }

    private Pattern buildPattern() {

        // 遍历filter,将filter装起来，在聊天界面中进行dui需要替换的字符串进行过滤
        StringBuilder patternString = new StringBuilder(texts.size() * 3);
        patternString.append('(');
        for (String s : texts) {
            // Quoting makes regex characters in a tag match literally.
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // Swaps the trailing '|' for ')', e.g. tags a and b give (\Qa\E|\Qb\E); at one position
        // the first listed tag that matches wins.
        patternString.replace(patternString.length() - 1, patternString.length(),
                ")");
        return Pattern.compile(patternString.toString());
    }

    public CharSequence replace(CharSequence text) {

        // 给ssb替换字符串
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            // Every match is a tag taken from the same list, so the map lookup finds an entry to
            // unbox.
            int resId = mSmileyToRes.get(matcher.group());
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the image span.
            ssb.setSpan(new ImageSpan(mContext, resId), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;

    }
}
