package com.example.swp.suiyiliao.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text, for sorting names by their first letter.
 */
public class PinYinKit {

    /**
     * Each Chinese character becomes its lower-case pinyin without tone; other characters stay,
     * e.g. "张a" gives "zhanga".
     */
    public static String getPingYin(String text) throws BadHanyuPinyinOutputFormatCombination {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            String[] pinyin = Character.toString(c).matches("[\\u4E00-\\u9FA5]")
                    ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
            out.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : Character.toString(c));
        }
        return out.toString();
    }
}
