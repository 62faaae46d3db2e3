/*
 * Holds one collage cell's pixel position and size; the static divide sets the spacing GridLayout
 * uses between rows.
 */
package cn.hs.com.wovencloud.util.collage;

public class CollageCell {

	float x = 0;
	float y = 0;
	float width = 0;
	float height = 0;
	
	static int divide = 1;
	int index = -1;

	@Override
	public String toString() {
		return "MyBitmap [x=" + x + ", y=" + y + ", width=" + width
				+ ", height=" + height + ", devide=" + divide + ", index="
				+ index + "]";
	}

}
