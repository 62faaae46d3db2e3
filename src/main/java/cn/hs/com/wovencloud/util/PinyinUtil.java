/*
 * Converts Chinese text to Hanyu Pinyin with pinyin4j, either as one uppercase spelling, as
 * uppercase initials, or as every combination of readings for characters with several
 * pronunciations. The two combination methods first build a space-separated string with one
 * segment per input character and that character's readings comma-separated inside it.
 * parseSegments turns each segment into a map of distinct readings, and joinCombinations
 * multiplies those maps out into one comma-separated list. Each public method builds its own
 * output format, so calls share no state.
 */
package cn.hs.com.wovencloud.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    /**
     * 汉字转为大写拼音的方法
     */
    public static String toPinyin(String chinese) {
        // 输出拼音全部大写
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // Uppercase, no tone digits, and ü written as v, so each reading comes back as plain ASCII
        // letters.
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        //去掉字符前后的空格
        chinese = chinese.trim();
        //将其转换为字符数组
        char[] charArray = chinese.toCharArray();
        //定义一个空字符串
        String pinyin = "";

        // The catch sits outside the loop, so a format exception stops the conversion and returns
        // only the characters converted so far.
        try {

            // 遍历字符数组
            for (int i = 0, len = charArray.length; i < len; i++) {
                // 取出第i个字符
                char c = charArray[i];
                // 如果c为汉字
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // 将c转换为拼音，因为可能有多个读音，这里取第一个
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // For a character with several readings only the first is used, and if
                    // pinyin4j returns no reading the character itself is kept.
                    pinyin += (readings != null && readings.length > 0) ? readings[0] : Character.toString(c);
                } else {
                    // 非汉字不需要转为拼音
                    pinyin += Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }

        return pinyin;
    }

    /**
     * 获取字符串的拼音首字母
     */
    public static String getInitials(String input) {
        StringBuffer sb = new StringBuffer();
        //将字符串转换为字符数组
        char[] ch = input.toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (char c : ch) {
            // Any char above 128 goes to pinyin4j and is replaced by the first letter of its first
            // reading; one with no reading is dropped, while chars 0 to 128 are copied as they
            // are.
            if (c > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    if (temp != null && temp.length > 0) {
                        sb.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(c);
            }
        }
        // \W strips every char that is not a letter, digit or underscore, so spaces and
        // punctuation vanish; for example "中 A-1" becomes ZA1.
        String result = sb.toString().replaceAll("\\W", "").trim();
        return result;
    }

    /**
     * 将字符串中的中文转化为拼音首字母,其他字符不变
     * 例如：华夏大地 hxdd
     */
    public static String getInitialsCombinations(String inputString) {

        StringBuffer output = new StringBuffer();
        char[] input = inputString.toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {         //如果条字符为中文
                try {

                    // Every reading is kept here but cut to its first letter, so a character read
                    // as chang or zhang gives the segment "c,z"; readings with the same initial
                    // become duplicates that parseSegments merges.
                    String[] str = PinyinHelper.toHanyuPinyinStringArray(input[i], format);

                    if (str != null) {

                        for (int j = 0; j < str.length; j++) {

                            output.append(str[j].charAt(0));

                            if (j != str.length - 1) {

                                output.append(",");

                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                output.append(input[i]);            //如果此字符不为中文，则输出原字符
            }
            // Each character's segment ends with a space, so a character that yields nothing (no
            // reading, or an input space) leaves an empty segment that adds nothing to the
            // combinations.
            output.append(" ");     //将此字符的信息用空格隔开
        }

        // For "长a" the built string is "c,z a " and the result is "ca,za", in whatever order the
        // Hashtable gives its keys.
        return PinyinUtil.joinCombinations(PinyinUtil.parseSegments(output.toString()));
    }


    /**
     * 获取汉字的拼音
     */
    public static String getPinyinCombinations(String inputString) {
        StringBuffer output = new StringBuffer();
        char[] input = inputString.toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {         //如果字符为中文
                try {

                    String[] str = PinyinHelper.toHanyuPinyinStringArray(input[i], format);

                    if (str != null) {

                        for (int j = 0; j < str.length; j++) {

                            // Same build as getInitialsCombinations but with whole readings, so
                            // "长a" gives "chang,zhang a " and then changa,zhanga in no fixed
                            // order.
                            output.append(str[j]);

                            if (j != str.length - 1) {

                                output.append(",");

                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                output.append(input[i]);            //如果此字符不为中文，则输出原字符
            }
            output.append(" ");     //将此字符的信息用空格隔开
        }
        return joinCombinations(parseSegments(output.toString()));
    }


    /**
     * Makes one map per space-separated segment, keyed by each reading and counting its repeats.
     * split drops trailing empty strings, so the final space adds no segment. An empty input gives
     * one map holding the empty string.
     */
    private static List<Map<String, Integer>> parseSegments(String pyString) {

        List<Map<String, Integer>> segmentList = new ArrayList<Map<String, Integer>>();
        String[] segments = pyString.split(" ");

        for (String seg : segments) {

            Map<String, Integer> segMap = new Hashtable<String, Integer>();
            String[] chars = seg.split(",");

            for (String ch : chars) {

                Integer freq = segMap.get(ch);

                if (freq == null) {
                    segMap.put(ch, new Integer(1));
                } else {
                    segMap.remove(ch);
                    segMap.put(ch, freq + 1);
                }
            }
            segmentList.add(segMap);
        }
        return segmentList;
    }

    /**
     * Builds the Cartesian product of the segment maps' keys in order: the first segment seeds the
     * set, and each later one appends every tail to every head. Three characters with two readings
     * each give 8 strings, and duplicates collapse because the strings are map keys.
     */
    private static String joinCombinations(List<Map<String, Integer>> segmentList) {

        Map<String, Integer> resultMap = null;
        for (int i = 0; i < segmentList.size(); i++) {
            Map<String, Integer> segMap = segmentList.get(i);
            Map<String, Integer> tempMap = new Hashtable<String, Integer>();

            // not first segment situation
            if (resultMap != null) {

                for (String headStr : resultMap.keySet()) {

                    for (String tailStr : segMap.keySet()) {

                        String str = headStr + tailStr;
                        tempMap.put(str, 1);

                    }
                }
                if (tempMap != null && tempMap.size() > 0) {
                    resultMap.clear();
                }

            }
            // first segment situation
            else {
                for (String tailStr : segMap.keySet()) {
                    tempMap.put(tailStr, 1);
                }
            }
            // The running set is replaced only by a non-empty product, so an empty segment map
            // would keep the earlier combinations.
            if (tempMap != null && tempMap.size() > 0) {
                resultMap = tempMap;
            }
        }
        String result = "";

        // Keys are joined with commas in Hashtable iteration order, which is unspecified; the last
        // comma is cut off, and with no map the result is "".
        if (resultMap != null) {

            for (String str : resultMap.keySet()) {

                result += str + ",";

            }
        }

        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
