/*
 * Converts items that expose Chinese text into CNPinyin records. Each record holds per-character
 * uppercase pinyin, initials and a sort key. Those records are then filtered by a keyword matched
 * against the initials, the joined pinyin or the raw text. createPinyinList must run first, since
 * the three match methods read the fields it fills. The match methods return new lists in input
 * order, and an empty list for null or empty input or keyword.
 */
package com.alnonix.lmiotappv4.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 拼音搜索工具类
 */
@Keep
public class PinyinSearchHelper {

    /**
     * @Member: data 原始数据
     * @Member: firstChar 第一个拼音的首字母（大写）
     * @Member: firstChars 所有词的拼音首字母
     * @Member: pinyins 拼音数组
     * @Member: pinyinsTotalLength 拼音总长度
     */
    @Keep
    public static class CNPinyin<T extends ChineseText> implements Comparable<CNPinyin<T>> {

        @NonNull
        public final T data;
        public char firstChar;
        public String firstChars;
        public String[] pinyins;
        public int pinyinsTotalLength;

        public CNPinyin(@NonNull T data) {
            this.data = data;
        }

        public int compareValue() {
            // '#' maps to 91, one past 'Z' (90), so '#' records sort after every uppercase letter;
            // any other first char sorts by its code, e.g. 'A' (65) before '#'.
            return '#' == firstChar ?
                    90 + 1 : (int) firstChar;
        }

        @NonNull
        @Override
        public String toString() {
            return "firstChar -> " + firstChar + " | " +
                    "firstChars -> " + firstChars + " | " +
                    "pinyins -> " + Arrays.toString(pinyins) + " | " + data;
        }

        @Override
        public int compareTo(@NonNull CNPinyin other) {
            int difference = compareValue() - other.compareValue();
            if (difference == 0)
                return this.data.chinese().compareTo(other.data.chinese());
            return difference;
        }
    }

    private static <T extends ChineseText> CNPinyin<T> createPinyin(T data) {
        CNPinyin<T> cnPinyin = new CNPinyin<>(data);
        // Surrounding whitespace is dropped first; blank text yields empty arrays and firstChar
        // '#'.
        char[] chars = data.chinese().trim().toCharArray();
        String[] pinyins = new String[chars.length];
        StringBuilder firstCharsSB = new StringBuilder();
        String str;
        int pinyinTotalLength = 0;
        for (int index = 0, len = chars.length; index < len; index++) {
            char element = chars[index];
            // A char counts as Chinese when it lies in U+4E00..U+9FA5 and pinyin4j returns
            // readings for it, or when it is U+3007, which the code maps to LING.
            boolean isChinese = (element >= '\u4E00' && element <= '\u9FA5' &&
                    PinyinHelper.toHanyuPinyinStringArray(element) != null) || '\u3007' == element;
            // Only the first reading is kept: tone digits 1-5 are stripped, u: becomes v and the
            // result is uppercased, e.g. nu:3 becomes NV. Any other char, letters and digits
            // included, stays as itself.
            if (isChinese)
                str = element == '\u3007' ? "LING" :
                        PinyinHelper.toHanyuPinyinStringArray(element)[0].replaceAll("[1-5]", "").replace("u:", "v").toUpperCase();
            else
                str = String.valueOf(element);

            pinyins[index] = str;
            if (!TextUtils.isEmpty(str))
                firstCharsSB.append(str.charAt(0));
            else
                firstCharsSB.append(element);
            // Example: for text 中a whose first reading is zhong1, the result is pinyins [ZHONG,
            // a], firstChars Za and a total length of 6.
            pinyinTotalLength += str.length();
        }
        cnPinyin.pinyins = pinyins;
        cnPinyin.firstChar = getFirstChar(pinyins);
        cnPinyin.firstChars = firstCharsSB.toString();
        cnPinyin.pinyinsTotalLength = pinyinTotalLength;
        return cnPinyin;
    }

    /**
     * 将 对象列表 转成 转成拼音的实体类 列表
     */
    public static <T extends ChineseText> List<CNPinyin<T>> createPinyinList(List<T> dataList) {
        if (dataList == null || dataList.isEmpty())
            return new ArrayList<>(0);
        List<CNPinyin<T>> list = new ArrayList<>(dataList.size());
        for (T element : dataList) {
            list.add(createPinyin(element));
        }
        return list;
    }

    /**
     * 获取一个元素中文的 首字符 (即第一个汉字的全拼 的第一个字符)
     */
    private static char getFirstChar(String[] pinyins) {
        if (pinyins == null || pinyins.length == 0) return '#';
        // Only the first entry counts, so firstChar is the first letter of the first char's
        // pinyin, uppercased if it is a-z.
        return charToUpperCase(pinyins[0].charAt(0));
    }

    /**
     * The keyword is compiled as a regular expression; if it is not a valid expression it is
     * matched as literal text. Matching ignores case and may hit anywhere in src.
     */
    private static boolean match(String regex, String src) {
        try {
            return Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                    .matcher(src).find();
        } catch (PatternSyntaxException e) {
            return Pattern.compile(Pattern.quote(regex), Pattern.CASE_INSENSITIVE)
                    .matcher(src).find();
        }
    }

    /**
     * 根据 首字母 匹配
     */
    public static <T extends ChineseText> List<CNPinyin<T>> matchFirst(List<CNPinyin<T>> dataList,
                                                                       String keyword) {
        if (dataList == null || dataList.isEmpty() || TextUtils.isEmpty(keyword))
            return new ArrayList<>(0);
        List<CNPinyin<T>> searchList = new ArrayList<>();
        for (CNPinyin<T> block : dataList) {
            // The keyword is a case-insensitive regex found anywhere in the initials, so zg hits
            // firstChars ZGa.
            if (match(keyword, block.firstChars))
                searchList.add(block);
        }
        return searchList;
    }

    /**
     * 根据 全拼 匹配
     */
    public static <T extends ChineseText> List<CNPinyin<T>> matchPinyin(List<CNPinyin<T>> dataList,
                                                                        String keyword) {
        if (dataList == null || dataList.isEmpty() || TextUtils.isEmpty(keyword))
            return new ArrayList<>(0);
        List<CNPinyin<T>> searchList = new ArrayList<>();
        for (CNPinyin<T> block : dataList) {
            // The pieces are joined without separators, so a keyword may span chars, e.g. honga
            // matches ZHONGa.
            StringBuilder pinyinSB = new StringBuilder();
            for (String pinyins : block.pinyins) {
                pinyinSB.append(pinyins);
            }
            if (match(keyword, pinyinSB.toString()))
                searchList.add(block);
        }
        return searchList;
    }

    /**
     * 根据 中文 匹配
     */
    public static <T extends ChineseText> List<CNPinyin<T>> matchChinese(List<CNPinyin<T>> dataList,
                                                                         String keyword) {
        if (dataList == null || dataList.isEmpty() || TextUtils.isEmpty(keyword))
            return new ArrayList<>(0);
        List<CNPinyin<T>> searchList = new ArrayList<>();
        for (CNPinyin<T> block : dataList) {
            if (match(keyword, block.data.chinese()))
                searchList.add(block);
        }
        return searchList;
    }

    private static char charToUpperCase(char c) {
      // Only ASCII a-z is shifted down by 32 to uppercase; every other char is returned unchanged.
      return c >= 'a' && c <= 'z' ? (char) (c - 32) : (char) c;
    }

    public interface ChineseText {

        /**
         * createPinyin calls trim on this value, so a null return throws.
         */
        String chinese();
    }
}
