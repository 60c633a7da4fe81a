/*
 * Builds, at construction time, a fixed in-memory catalogue of chat emoticons. Each entry is an
 * EmojiBean holding a string key, a bracketed text label and a drawable resource id from R.mipmap.
 * Two groups are filled in turn, first the one stored under "ggw" and then the one stored under
 * "default". Each group list is kept in a map under that tag, and its entries are also appended to
 * one combined list. Callers read either group, or the combined list, through the three getters,
 * which hand back the stored lists themselves. No method here adds or removes entries after the
 * constructor, so the two init methods alone set the catalogue's contents and order.
 */
package com.altenex.dggim.kit.emoji;

import com.altenex.dggim.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EmojiManager {

    /**
     * Maps a group tag to that group's entries. After construction it holds exactly two keys,
     * "ggw" and "default", each mapped to the ArrayList built by the matching init method. Because
     * the field is package-private and mutable, other code in this package can change it, and the
     * getters below would then return whatever it holds.
     */
    HashMap<String, List<EmojiBean>> map = new HashMap<>();
    /**
     * Holds every entry of both groups in one sequence, 191 in all: ggw entries first at indices 0
     * to 48, then default entries at indices 49 to 190. It holds the same EmojiBean objects as the
     * group lists but is a separate list. Adding to or removing from a group list later does not
     * change this one, and the reverse is also true.
     */
    List<EmojiBean> emojiBeanList = new LinkedList<>();

    /**
     * All population happens here, so every getter sees fully built lists as soon as construction
     * returns. Each construction allocates all 49 + 142 = 191 beans anew.
     */
    public EmojiManager() {
        // The call order fixes the order of the combined list. Swapping these two lines would put
        // the 142 default entries first and shift every ggw entry's index there by 142, while the
        // per-group lists would stay the same.
        initGwwE();
        initDefalutE();
    }

    /**
     * 初始化ggw表情
     */
    private void initGwwE() {
        // Entries are appended in display order. A caller indexing the list sees position in this
        // list, not the number inside the key.
        List<EmojiBean> list = new ArrayList<>();
        // Each ggw entry uses the key pattern "emoticon_emoji_ggw" plus a number, a label that
        // starts with "[呱呱蛙" and ends with "]", and the R.mipmap.ggw_ resource with the same
        // number. Adding an entry means keeping all three in step.
        list.add(new EmojiBean("emoticon_emoji_ggw1", "[呱呱蛙微笑]", R.mipmap.ggw_1));
        list.add(new EmojiBean("emoticon_emoji_ggw2", "[呱呱蛙想哭]", R.mipmap.ggw_2));
        list.add(new EmojiBean("emoticon_emoji_ggw3", "[呱呱蛙色]", R.mipmap.ggw_3));
        list.add(new EmojiBean("emoticon_emoji_ggw4", "[呱呱蛙鼻涕]", R.mipmap.ggw_4));
        list.add(new EmojiBean("emoticon_emoji_ggw5", "[呱呱蛙得意]", R.mipmap.ggw_5));
        list.add(new EmojiBean("emoticon_emoji_ggw6", "[呱呱蛙流泪]", R.mipmap.ggw_6));
        list.add(new EmojiBean("emoticon_emoji_ggw7", "[呱呱蛙害羞]", R.mipmap.ggw_7));
        list.add(new EmojiBean("emoticon_emoji_ggw8", "[呱呱蛙闭嘴]", R.mipmap.ggw_8));
        list.add(new EmojiBean("emoticon_emoji_ggw9", "[呱呱蛙调皮]", R.mipmap.ggw_9));
        list.add(new EmojiBean("emoticon_emoji_ggw10", "[呱呱蛙呲牙]", R.mipmap.ggw_10));
        list.add(new EmojiBean("emoticon_emoji_ggw11", "[呱呱蛙惊讶]", R.mipmap.ggw_11));
        list.add(new EmojiBean("emoticon_emoji_ggw12", "[呱呱蛙难过]", R.mipmap.ggw_12));
        list.add(new EmojiBean("emoticon_emoji_ggw13", "[呱呱蛙酷]", R.mipmap.ggw_13));
        list.add(new EmojiBean("emoticon_emoji_ggw14", "[呱呱蛙囧]", R.mipmap.ggw_14));
        list.add(new EmojiBean("emoticon_emoji_ggw15", "[呱呱蛙抓狂]", R.mipmap.ggw_15));
        list.add(new EmojiBean("emoticon_emoji_ggw16", "[呱呱蛙吐]", R.mipmap.ggw_16));
        list.add(new EmojiBean("emoticon_emoji_ggw17", "[呱呱蛙偷笑]", R.mipmap.ggw_17));
        list.add(new EmojiBean("emoticon_emoji_ggw18", "[呱呱蛙愉快]", R.mipmap.ggw_18));
        list.add(new EmojiBean("emoticon_emoji_ggw19", "[呱呱蛙白眼]", R.mipmap.ggw_19));
        list.add(new EmojiBean("emoticon_emoji_ggw20", "[呱呱蛙傲慢]", R.mipmap.ggw_20));
        list.add(new EmojiBean("emoticon_emoji_ggw21", "[呱呱蛙撇嘴]", R.mipmap.ggw_21));
        list.add(new EmojiBean("emoticon_emoji_ggw22", "[呱呱蛙困]", R.mipmap.ggw_22));
        list.add(new EmojiBean("emoticon_emoji_ggw23", "[呱呱蛙无语]", R.mipmap.ggw_23));
        list.add(new EmojiBean("emoticon_emoji_ggw24", "[呱呱蛙憨笑]", R.mipmap.ggw_24));
        list.add(new EmojiBean("emoticon_emoji_ggw25", "[呱呱蛙咒骂]", R.mipmap.ggw_25));
        list.add(new EmojiBean("emoticon_emoji_ggw26", "[呱呱蛙疑问]", R.mipmap.ggw_26));
        list.add(new EmojiBean("emoticon_emoji_ggw27", "[呱呱蛙嘘]", R.mipmap.ggw_27));
        list.add(new EmojiBean("emoticon_emoji_ggw28", "[呱呱蛙晕]", R.mipmap.ggw_28));
        list.add(new EmojiBean("emoticon_emoji_ggw29", "[呱呱蛙不要]", R.mipmap.ggw_29));
        list.add(new EmojiBean("emoticon_emoji_ggw30", "[呱呱蛙雷]", R.mipmap.ggw_30));
        list.add(new EmojiBean("emoticon_emoji_ggw31", "[呱呱蛙招手]", R.mipmap.ggw_31));
        list.add(new EmojiBean("emoticon_emoji_ggw32", "[呱呱蛙流汗]", R.mipmap.ggw_32));
        list.add(new EmojiBean("emoticon_emoji_ggw33", "[呱呱蛙挖鼻孔]", R.mipmap.ggw_33));
        list.add(new EmojiBean("emoticon_emoji_ggw34", "[呱呱蛙鼓掌]", R.mipmap.ggw_34));
        list.add(new EmojiBean("emoticon_emoji_ggw35", "[呱呱蛙汗颜]", R.mipmap.ggw_35));
        list.add(new EmojiBean("emoticon_emoji_ggw36", "[呱呱蛙坏笑]", R.mipmap.ggw_36));
        // Numbers 37 and 40 do not appear in this group, so from here on an entry's number no
        // longer equals its position plus one. For example, ggw38 sits at index 36 and ggw41 at
        // index 38, and the last entry, ggw51, is at index 48, giving 49 entries.
        list.add(new EmojiBean("emoticon_emoji_ggw38", "[呱呱蛙鄙视]", R.mipmap.ggw_38));
        list.add(new EmojiBean("emoticon_emoji_ggw39", "[呱呱蛙委屈]", R.mipmap.ggw_39));
        list.add(new EmojiBean("emoticon_emoji_ggw41", "[呱呱蛙阴险]", R.mipmap.ggw_41));
        list.add(new EmojiBean("emoticon_emoji_ggw42", "[呱呱蛙大红唇]", R.mipmap.ggw_42));
        list.add(new EmojiBean("emoticon_emoji_ggw43", "[呱呱蛙可怜]", R.mipmap.ggw_43));
        list.add(new EmojiBean("emoticon_emoji_ggw44", "[呱呱蛙敲打]", R.mipmap.ggw_44));
        list.add(new EmojiBean("emoticon_emoji_ggw45", "[呱呱蛙睡觉]", R.mipmap.ggw_45));
        list.add(new EmojiBean("emoticon_emoji_ggw46", "[呱呱蛙骷髅]", R.mipmap.ggw_46));
        list.add(new EmojiBean("emoticon_emoji_ggw47", "[呱呱蛙左哼哼]", R.mipmap.ggw_47));
        list.add(new EmojiBean("emoticon_emoji_ggw48", "[呱呱蛙吃惊]", R.mipmap.ggw_48));
        list.add(new EmojiBean("emoticon_emoji_ggw49", "[呱呱蛙呕吐]", R.mipmap.ggw_49));
        list.add(new EmojiBean("emoticon_emoji_ggw50", "[呱呱蛙亲亲]", R.mipmap.ggw_50));
        list.add(new EmojiBean("emoticon_emoji_ggw51", "[呱呱蛙蓝瘦香菇]", R.mipmap.ggw_51));
        // The same list object is stored in the map and, on the next line, copied element by
        // element into the combined list. The map entry is what getGGwEmojiList returns.
        map.put("ggw", list);
        // addAll appends after whatever the combined list already holds. This method runs first
        // from the constructor, so the list is empty at this point and the ggw entries take the
        // front.
        emojiBeanList.addAll(list);
    }

    /**
     * 初始化默认表情
     */
    private void initDefalutE() {
        // None of these labels starts with "[呱呱蛙", so no default label equals a ggw label and each
        // text form belongs to one group. Some differ from a ggw label only by that prefix, such
        // as "[微笑]" here and "[呱呱蛙微笑]" in the ggw group.
        List<EmojiBean> list = new ArrayList<>();
        // The default group follows one unbroken numbering, face1 through face142. Entry faceN is
        // therefore at index N minus 1 in this list and at index N plus 48 in the combined list;
        // for example, face94 is at index 93 here and at index 142 there.
        list.add(new EmojiBean("emoticon_emoji_face1", "[爱你]", R.mipmap.face1));
        list.add(new EmojiBean("emoticon_emoji_face2", "[爱情]", R.mipmap.face2));
        list.add(new EmojiBean("emoticon_emoji_face3", "[爱心]", R.mipmap.face3));
        list.add(new EmojiBean("emoticon_emoji_face4", "[傲慢]", R.mipmap.face4));
        list.add(new EmojiBean("emoticon_emoji_face5", "[白眼]", R.mipmap.face5));
        list.add(new EmojiBean("emoticon_emoji_face6", "[棒棒糖]", R.mipmap.face6));
        list.add(new EmojiBean("emoticon_emoji_face7", "[抱抱]", R.mipmap.face7));
        list.add(new EmojiBean("emoticon_emoji_face8", "[抱拳]", R.mipmap.face8));
        list.add(new EmojiBean("emoticon_emoji_face9", "[爆筋]", R.mipmap.face9));
        list.add(new EmojiBean("emoticon_emoji_face10", "[鄙视]", R.mipmap.face10));
        list.add(new EmojiBean("emoticon_emoji_face11", "[闭嘴]", R.mipmap.face11));
        list.add(new EmojiBean("emoticon_emoji_face12", "[鞭炮]", R.mipmap.face12));
        list.add(new EmojiBean("emoticon_emoji_face13", "[便便]", R.mipmap.face13));
        list.add(new EmojiBean("emoticon_emoji_face14", "[擦汗]", R.mipmap.face14));
        list.add(new EmojiBean("emoticon_emoji_face15", "[彩带]", R.mipmap.face15));
        list.add(new EmojiBean("emoticon_emoji_face16", "[彩球]", R.mipmap.face16));
        list.add(new EmojiBean("emoticon_emoji_face17", "[菜刀]", R.mipmap.face17));
        list.add(new EmojiBean("emoticon_emoji_face18", "[差劲]", R.mipmap.face18));
        list.add(new EmojiBean("emoticon_emoji_face19", "[钞票]", R.mipmap.face19));
        list.add(new EmojiBean("emoticon_emoji_face20", "[车厢]", R.mipmap.face20));
        list.add(new EmojiBean("emoticon_emoji_face21", "[打哈欠]", R.mipmap.face21));
        list.add(new EmojiBean("emoticon_emoji_face22", "[大兵]", R.mipmap.face22));
        list.add(new EmojiBean("emoticon_emoji_face23", "[大哭]", R.mipmap.face23));
        list.add(new EmojiBean("emoticon_emoji_face24", "[蛋糕]", R.mipmap.face24));
        list.add(new EmojiBean("emoticon_emoji_face25", "[刀]", R.mipmap.face25));
        list.add(new EmojiBean("emoticon_emoji_face26", "[得意]", R.mipmap.face26));
        list.add(new EmojiBean("emoticon_emoji_face27", "[灯泡]", R.mipmap.face27));
        list.add(new EmojiBean("emoticon_emoji_face28", "[凋谢]", R.mipmap.face28));
        list.add(new EmojiBean("emoticon_emoji_face29", "[调皮]", R.mipmap.face29));
        list.add(new EmojiBean("emoticon_emoji_face30", "[多云]", R.mipmap.face30));
        list.add(new EmojiBean("emoticon_emoji_face31", "[发呆]", R.mipmap.face31));
        list.add(new EmojiBean("emoticon_emoji_face32", "[发抖]", R.mipmap.face32));
        list.add(new EmojiBean("emoticon_emoji_face33", "[飞机]", R.mipmap.face33));
        list.add(new EmojiBean("emoticon_emoji_face34", "[飞吻]", R.mipmap.face34));
        list.add(new EmojiBean("emoticon_emoji_face35", "[奋斗]", R.mipmap.face35));
        list.add(new EmojiBean("emoticon_emoji_face36", "[风车]", R.mipmap.face36));
        list.add(new EmojiBean("emoticon_emoji_face37", "[尴尬]", R.mipmap.face37));
        list.add(new EmojiBean("emoticon_emoji_face38", "[勾引]", R.mipmap.face38));
        list.add(new EmojiBean("emoticon_emoji_face39", "[鼓掌]", R.mipmap.face39));
        list.add(new EmojiBean("emoticon_emoji_face40", "[害羞]", R.mipmap.face40));
        list.add(new EmojiBean("emoticon_emoji_face41", "[憨笑]", R.mipmap.face41));
        list.add(new EmojiBean("emoticon_emoji_face42", "[红灯笼]", R.mipmap.face42));
        list.add(new EmojiBean("emoticon_emoji_face43", "[红双喜]", R.mipmap.face43));
        list.add(new EmojiBean("emoticon_emoji_face44", "[坏笑]", R.mipmap.face44));
        list.add(new EmojiBean("emoticon_emoji_face45", "[挥手]", R.mipmap.face45));
        list.add(new EmojiBean("emoticon_emoji_face46", "[回头]", R.mipmap.face46));
        list.add(new EmojiBean("emoticon_emoji_face47", "[饥饿]", R.mipmap.face47));
        list.add(new EmojiBean("emoticon_emoji_face48", "[激动]", R.mipmap.face48));
        list.add(new EmojiBean("emoticon_emoji_face49", "[街舞]", R.mipmap.face49));
        list.add(new EmojiBean("emoticon_emoji_face50", "[惊恐]", R.mipmap.face50));
        list.add(new EmojiBean("emoticon_emoji_face51", "[惊讶]", R.mipmap.face51));
        list.add(new EmojiBean("emoticon_emoji_face52", "[咖啡]", R.mipmap.face52));
        list.add(new EmojiBean("emoticon_emoji_face53", "[磕头]", R.mipmap.face53));
        list.add(new EmojiBean("emoticon_emoji_face54", "[可爱]", R.mipmap.face54));
        list.add(new EmojiBean("emoticon_emoji_face55", "[可怜]", R.mipmap.face55));
        list.add(new EmojiBean("emoticon_emoji_face56", "[抠鼻]", R.mipmap.face56));
        list.add(new EmojiBean("emoticon_emoji_face57", "[骷髅]", R.mipmap.face57));
        list.add(new EmojiBean("emoticon_emoji_face58", "[酷]", R.mipmap.face58));
        list.add(new EmojiBean("emoticon_emoji_face59", "[快哭了]", R.mipmap.face59));
        list.add(new EmojiBean("emoticon_emoji_face60", "[困]", R.mipmap.face60));
        list.add(new EmojiBean("emoticon_emoji_face61", "[蜡烛]", R.mipmap.face61));
        list.add(new EmojiBean("emoticon_emoji_face62", "[篮球]", R.mipmap.face62));
        list.add(new EmojiBean("emoticon_emoji_face63", "[冷汗]", R.mipmap.face63));
        list.add(new EmojiBean("emoticon_emoji_face64", "[礼品袋]", R.mipmap.face64));
        list.add(new EmojiBean("emoticon_emoji_face65", "[礼物]", R.mipmap.face65));
        list.add(new EmojiBean("emoticon_emoji_face66", "[流汗]", R.mipmap.face66));
        list.add(new EmojiBean("emoticon_emoji_face67", "[流泪]", R.mipmap.face67));
        list.add(new EmojiBean("emoticon_emoji_face68", "[麻将]", R.mipmap.face68));
        list.add(new EmojiBean("emoticon_emoji_face69", "[麦克风]", R.mipmap.face69));
        list.add(new EmojiBean("emoticon_emoji_face70", "[猫咪]", R.mipmap.face70));
        list.add(new EmojiBean("emoticon_emoji_face71", "[么么哒]", R.mipmap.face71));
        list.add(new EmojiBean("emoticon_emoji_face72", "[玫瑰]", R.mipmap.face72));
        list.add(new EmojiBean("emoticon_emoji_face73", "[米饭]", R.mipmap.face73));
        list.add(new EmojiBean("emoticon_emoji_face74", "[面条]", R.mipmap.face74));
        list.add(new EmojiBean("emoticon_emoji_face75", "[奶瓶]", R.mipmap.face75));
        list.add(new EmojiBean("emoticon_emoji_face76", "[难过]", R.mipmap.face76));
        list.add(new EmojiBean("emoticon_emoji_face77", "[闹钟]", R.mipmap.face77));
        list.add(new EmojiBean("emoticon_emoji_face78", "[怒]", R.mipmap.face78));
        list.add(new EmojiBean("emoticon_emoji_face79", "[怄火]", R.mipmap.face79));
        list.add(new EmojiBean("emoticon_emoji_face80", "[皮球]", R.mipmap.face80));
        list.add(new EmojiBean("emoticon_emoji_face81", "[啤酒]", R.mipmap.face81));
        list.add(new EmojiBean("emoticon_emoji_face82", "[瓢虫]", R.mipmap.face82));
        list.add(new EmojiBean("emoticon_emoji_face83", "[撇嘴]", R.mipmap.face83));
        list.add(new EmojiBean("emoticon_emoji_face84", "[乒乓]", R.mipmap.face84));
        list.add(new EmojiBean("emoticon_emoji_face85", "[汽车]", R.mipmap.face85));
        list.add(new EmojiBean("emoticon_emoji_face86", "[强]", R.mipmap.face86));
        list.add(new EmojiBean("emoticon_emoji_face87", "[敲打]", R.mipmap.face87));
        list.add(new EmojiBean("emoticon_emoji_face88", "[青蛙]", R.mipmap.face88));
        list.add(new EmojiBean("emoticon_emoji_face89", "[糗大了]", R.mipmap.face89));
        list.add(new EmojiBean("emoticon_emoji_face90", "[拳头]", R.mipmap.face90));
        list.add(new EmojiBean("emoticon_emoji_face91", "[弱]", R.mipmap.face91));
        list.add(new EmojiBean("emoticon_emoji_face92", "[色]", R.mipmap.face92));
        list.add(new EmojiBean("emoticon_emoji_face93", "[沙发]", R.mipmap.face93));
        list.add(new EmojiBean("emoticon_emoji_face94", "[删除]", R.mipmap.face94));
        list.add(new EmojiBean("emoticon_emoji_face95", "[闪电]", R.mipmap.face95));
        list.add(new EmojiBean("emoticon_emoji_face96", "[胜利]", R.mipmap.face96));
        list.add(new EmojiBean("emoticon_emoji_face97", "[示爱]", R.mipmap.face97));
        list.add(new EmojiBean("emoticon_emoji_face98", "[手枪]", R.mipmap.face98));
        list.add(new EmojiBean("emoticon_emoji_face99", "[衰]", R.mipmap.face99));
        list.add(new EmojiBean("emoticon_emoji_face100", "[睡觉]", R.mipmap.face100));
        list.add(new EmojiBean("emoticon_emoji_face101", "[太阳]", R.mipmap.face101));
        list.add(new EmojiBean("emoticon_emoji_face102", "[跳绳]", R.mipmap.face102));
        list.add(new EmojiBean("emoticon_emoji_face103", "[跳跳]", R.mipmap.face103));
        list.add(new EmojiBean("emoticon_emoji_face104", "[偷笑]", R.mipmap.face104));
        list.add(new EmojiBean("emoticon_emoji_face105", "[吐]", R.mipmap.face105));
        list.add(new EmojiBean("emoticon_emoji_face106", "[微笑]", R.mipmap.face106));
        list.add(new EmojiBean("emoticon_emoji_face107", "[委屈]", R.mipmap.face107));
        list.add(new EmojiBean("emoticon_emoji_face108", "[握手]", R.mipmap.face108));
        list.add(new EmojiBean("emoticon_emoji_face109", "[西瓜]", R.mipmap.face109));
        list.add(new EmojiBean("emoticon_emoji_face110", "[下雨]", R.mipmap.face110));
        list.add(new EmojiBean("emoticon_emoji_face111", "[吓]", R.mipmap.face111));
        list.add(new EmojiBean("emoticon_emoji_face112", "[献吻]", R.mipmap.face112));
        list.add(new EmojiBean("emoticon_emoji_face113", "[香蕉]", R.mipmap.face113));
        list.add(new EmojiBean("emoticon_emoji_face114", "[象棋]", R.mipmap.face114));
        list.add(new EmojiBean("emoticon_emoji_face115", "[心碎了]", R.mipmap.face115));
        list.add(new EmojiBean("emoticon_emoji_face116", "[信封]", R.mipmap.face116));
        list.add(new EmojiBean("emoticon_emoji_face117", "[熊猫]", R.mipmap.face117));
        list.add(new EmojiBean("emoticon_emoji_face118", "[嘘]", R.mipmap.face118));
        list.add(new EmojiBean("emoticon_emoji_face119", "[药]", R.mipmap.face119));
        list.add(new EmojiBean("emoticon_emoji_face120", "[疑问]", R.mipmap.face120));
        list.add(new EmojiBean("emoticon_emoji_face121", "[阴险]", R.mipmap.face121));
        list.add(new EmojiBean("emoticon_emoji_face122", "[右车头]", R.mipmap.face122));
        list.add(new EmojiBean("emoticon_emoji_face123", "[右哼哼]", R.mipmap.face123));
        list.add(new EmojiBean("emoticon_emoji_face124", "[右太极]", R.mipmap.face124));
        list.add(new EmojiBean("emoticon_emoji_face125", "[雨伞]", R.mipmap.face125));
        list.add(new EmojiBean("emoticon_emoji_face126", "[月亮]", R.mipmap.face126));
        list.add(new EmojiBean("emoticon_emoji_face127", "[晕]", R.mipmap.face127));
        list.add(new EmojiBean("emoticon_emoji_face128", "[再见]", R.mipmap.face128));
        list.add(new EmojiBean("emoticon_emoji_face129", "[炸弹]", R.mipmap.face129));
        list.add(new EmojiBean("emoticon_emoji_face130", "[折磨]", R.mipmap.face130));
        list.add(new EmojiBean("emoticon_emoji_face131", "[纸巾]", R.mipmap.face131));
        list.add(new EmojiBean("emoticon_emoji_face132", "[咒骂]", R.mipmap.face132));
        list.add(new EmojiBean("emoticon_emoji_face133", "[猪头]", R.mipmap.face133));
        list.add(new EmojiBean("emoticon_emoji_face134", "[抓狂]", R.mipmap.face134));
        list.add(new EmojiBean("emoticon_emoji_face135", "[转圈]", R.mipmap.face135));
        list.add(new EmojiBean("emoticon_emoji_face136", "[龇牙]", R.mipmap.face136));
        list.add(new EmojiBean("emoticon_emoji_face137", "[钻戒]", R.mipmap.face137));
        list.add(new EmojiBean("emoticon_emoji_face138", "[左车头]", R.mipmap.face138));
        list.add(new EmojiBean("emoticon_emoji_face139", "[左哼哼]", R.mipmap.face139));
        list.add(new EmojiBean("emoticon_emoji_face140", "[左太极]", R.mipmap.face140));
        // The last two entries use ASCII text inside the brackets, unlike the rest of this group.
        list.add(new EmojiBean("emoticon_emoji_face141", "[NO]", R.mipmap.face141));
        list.add(new EmojiBean("emoticon_emoji_face142", "[OK]", R.mipmap.face142));
        // Stored under "default". This key string must match the one read in getDefaultEmojiList,
        // or that getter would return null.
        map.put("default", list);
        // Appends after the 49 ggw entries already present, which is why the default entries start
        // at index 49 of the combined list.
        emojiBeanList.addAll(list);
    }

    /**
     * Returns the list stored under "ggw", which holds 49 entries in insertion order. Every call
     * returns the same object, so a caller that modifies it changes what later callers get. Such a
     * change does not reach the combined list.
     */
    public List<EmojiBean> getGGwEmojiList() {
        return map.get("ggw");
    }

    /**
     * Returns the 142-entry default list in the same way. It is non-null after construction as
     * long as nothing in the package removes or replaces the "default" key.
     */
    public List<EmojiBean> getDefaultEmojiList() {
        return map.get("default");
    }

    /**
     * Returns the combined field directly, with ggw entries followed by default entries. Changes a
     * caller makes to it persist on this instance and are not reflected in the group lists. Each
     * EmojiManager instance builds its own lists and beans, so separate instances share no
     * objects, though they hold equal data in the same order.
     */
    public List<EmojiBean> getEmojiBeanList() {
        return emojiBeanList;
    }
}
