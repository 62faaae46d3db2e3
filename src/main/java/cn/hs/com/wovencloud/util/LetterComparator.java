/*
 * Orders contacts by their letters string, treating a null value as "#" and placing every "#"
 * contact after all others.
 */
package cn.hs.com.wovencloud.util;

import cn.hs.com.wovencloud.data.local.entity.ContactEntity;

import java.util.Comparator;

/**
 * 按首字母排序联系人，"#"（非字母）排在最后
 */
public class LetterComparator implements Comparator<ContactEntity> {

    @Override
    public int compare(ContactEntity l, ContactEntity r) {
        String left = l.getLetters() == null ? "#" : l.getLetters();
        String right = r.getLetters() == null ? "#" : r.getLetters();
        boolean leftOther = "#".equals(left);
        boolean rightOther = "#".equals(right);
        // Two "#" contacts compare equal, so a stable sort keeps their incoming order; other
        // values use plain String order, e.g. "A" before "B".
        if (leftOther && rightOther) {
            return 0;
        }
        if (leftOther) {
            return 1;
        }
        if (rightOther) {
            return -1;
        }
        return left.compareTo(right);
    }
}
