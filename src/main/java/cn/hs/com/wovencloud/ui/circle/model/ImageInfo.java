/*
 * Serializable record of two public ints, w and h, and a url string.
 */
package cn.hs.com.wovencloud.ui.circle.model;

import java.io.Serializable;

public class ImageInfo implements Serializable  {
	public int w;
	public int h;
	public String url;
}
