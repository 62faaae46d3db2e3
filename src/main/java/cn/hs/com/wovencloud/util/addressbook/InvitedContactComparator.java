/*
 * Orders InvitedContact entries by the uppercased first character of their index, giving 0 when
 * either side is null; substring(0, 1) requires a non-empty index, and non-InvitedContact
 * arguments fail the cast.
 */
package cn.hs.com.wovencloud.util.addressbook;

import java.util.Comparator;

public class InvitedContactComparator implements Comparator{

    @Override
    public int compare(Object o1, Object o2) {
        InvitedContact p1 = (InvitedContact)o1;
        InvitedContact p2 = (InvitedContact)o2;
        return compareByIndex(p1,p2);
    }

    public int compareByIndex(InvitedContact p1,InvitedContact p2){
        if (p1 != null && p2 != null) {
            String index1 = p1.getIndex().substring(0, 1).toUpperCase();
            String index2 = p2.getIndex().substring(0, 1).toUpperCase();
            int result = index1.compareTo(index2);
            return result;
        } else return 0;
    }
}
