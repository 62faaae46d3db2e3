/*
 * Checks PinyinUtil's two static conversions on the plain JVM: toPinyin builds the sort key and
 * getInitials the filter key.
 */
package cn.hs.com.wovencloud.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Contact lists sort by the full pinyin of a name and filter by its initials. */
public class PinyinUtilTest {

    @Test
    public void fullPinyinIsUpperCaseWithVForUmlautAndKeepsOtherChars() {
        // Outer spaces are trimmed. The inner space, the digit and the lowercase Latin letter in
        // "李 4b" are kept as they are.
        assertEquals("ZHANGSAN", PinyinUtil.toPinyin(" 张三 "));
        assertEquals("LVNV", PinyinUtil.toPinyin("吕女"));
        assertEquals("LI 4b", PinyinUtil.toPinyin("李 4b"));
    }

    @Test
    public void aNameWithACharacterThatHasNoReadingStillSorts() {
        // U+4E44 is in the converted range, but pinyin4j has no reading for it
        assertEquals("ZHANG\u4E44", PinyinUtil.toPinyin("张\u4E44"));
    }

    @Test
    public void initialsKeepLettersAndDigitsOnly() {
        // Latin letters keep their case. Spaces, hyphens and "!" are dropped.
        assertEquals("HXa1", PinyinUtil.getInitials("华夏 a-1"));
        assertEquals("ZS", PinyinUtil.getInitials("张 三!"));
        assertEquals("", PinyinUtil.getInitials(""));
    }
}
