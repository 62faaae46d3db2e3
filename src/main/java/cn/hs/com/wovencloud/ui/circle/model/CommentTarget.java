/*
 * Plain mutable holder describing one comment: its kind, the commenting and replied-to users, the
 * two list positions it belongs to, and its text.
 */
package cn.hs.com.wovencloud.ui.circle.model;

/**
 *评论的对象 
 */
public class CommentTarget {
	
	public CommentType commentType;	//评论的种类
	public CircleUser replyUser; 							//被评论的人
	public CircleUser commentUser; 							//评论的人
	public int circlePosition;								//圈子的位置
	public int commentPosition;								//评论的位置
	public String content;											//评论的内容
	
	public static enum CommentType {
		
		PUBLIC ("public") ,//直接评论
		REPLY ("reply"),//回复评论
		DISCUSS ("discuss");//讨论
		
		private String value;
		
		private CommentType (String value) {
			this.value = value;
		}

	}
	
	/**
	 * Prints the enum constant name, such as REPLY, not its lowercase value. content and
	 * commentUser are left out, and a null replyUser prints as an empty name, e.g. "circlePosition
	 * = 2; commentPosition = 0; commentType ＝ PUBLIC; replyUser = ".
	 */
	@Override
	public String toString() {
		String name = replyUser != null ? replyUser.toString() : "";
		return "circlePosition = " + circlePosition +
				"; commentPosition = " + commentPosition +
				"; commentType ＝ " + commentType + 
				"; replyUser = " + name;
	}
}
