/*
 * Orders AddressBookContact entries by the uppercased first character of their index, returning 0
 * when either is null; any other object makes the cast throw ClassCastException.
 */
package cn.hs.com.wovencloud.util.addressbook;

import java.util.Comparator;

public class ContactComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		AddressBookContact p1 = (AddressBookContact)o1;
		AddressBookContact p2 = (AddressBookContact)o2;
		return compareByIndex(p1,p2);
	}
	
	public int compareByIndex(AddressBookContact p1,AddressBookContact p2){
		if (p1 != null && p2 != null) {
			String index1 = p1.getIndex().substring(0, 1).toUpperCase();
			String index2 = p2.getIndex().substring(0, 1).toUpperCase();
			int result = index1.compareTo(index2);
			return result;
		} else return 0;
	}
}
