package cn.hs.com.wovencloud.util.misc;

import java.util.ArrayList;

/**
 * 
 * Wrapper for ArrayList<Item>, provide the getFirst() API
 * 
 */
public class ItemList {

	private ArrayList<Item> items;
	private Item first;

	public static ItemList of(Item item) {
		ArrayList<Item> items = new ArrayList<Item>(1);
		items.add(item);
		return new ItemList(items);
	}

	public static ItemList of(ArrayList<Item> items) {
		return new ItemList(items);
	}

	/**
	 * first is taken once here and stays null for a null or empty list. setItems does not update
	 * first, so the two can diverge.
	 */
	private ItemList(ArrayList<Item> items) {
		this.items = items;
		if (items != null && !items.isEmpty()) {
			this.first = items.get(0);
		}
	}

	/**
	 * @return the items
	 */
	public ArrayList<Item> getItems() {
		return items;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}

	/**
	 * @return the first
	 */
	public Item getFirst() {
		return first;
	}

	/**
	 * @param first
	 *            the first to set
	 */
	public void setFirst(Item first) {
		this.first = first;
	}

}
