package cn.hs.com.wovencloud.ui.circle.model;

import java.io.Serializable;

/**
 * Keeping serialVersionUID at 1L means older serialized copies still load after compatible field
 * changes; added fields then come back null.
 */
public class FeedUserRef implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * Must itself be Serializable whenever it is set, or writing this object throws
	 * NotSerializableException.
	 */
	private CircleUser user;
	
	/**
	 * Instantiates a new feed user ref.
	 */
	public FeedUserRef() {
		
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Gets the user.
	 *
	 * @return the user
	 */
	public CircleUser getUser() {
		return user;
	}

	/**
	 * Sets the user.
	 *
	 * @param user the new user
	 */
	public void setUser(CircleUser user) {
		this.user = user;
	}
}
