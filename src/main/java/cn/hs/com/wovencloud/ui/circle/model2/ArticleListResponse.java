/*
 * Holds one page of article list results: paging ints, a string record count and time_limit sit
 * beside a list of ArticleListItem entries. Each item keeps its fields as raw strings plus an
 * ArticleResource. Only getDescrption changes its value on read, decoding JSON escapes then HTML
 * entities, and it redoes that work on every call because nothing is cached. Counters such as
 * like_count and recordcount are strings, so callers must parse them before doing arithmetic.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListResponse extends ApiResult {


	/**
	 * Unset, these ints read 0 while the String fields read null.
	 */
	private int pagesize;
	private int pageindex;

	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public int getPageindex() {
		return pageindex;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}



	private String recordcount;

	public String getRecordcount() {
		return recordcount;
	}

	public void setRecordcount(String recordcount) {
		this.recordcount = recordcount;
	}

	private String time_limit;

	public String getTime_limit() {
		return time_limit;
	}

	public void setTime_limit(String time_limit) {
		this.time_limit = time_limit;
	}

	/**
	 * Null until filled, so callers check it before iterating.
	 */
	private List<ArticleListItem> data;

	public List<ArticleListItem> getData() {
		return data;
	}

	public void setData(List<ArticleListItem> data) {
		this.data = data;
	}


	/**
	 * Serializable, but writing an item out also needs a non-null resource to be serializable.
	 */
	public static class ArticleListItem implements Serializable {

		private String article_id;
		private String descrption;
		private String user_id;
		private String friend_uid;
		private String friend_name;
		private String friend_logo_url;
		private String circle_id;
		private String create_time;
		private String forward_count;
		private String discuss_count;
		private String like_count;
		/**
		 * Kept as the raw string; no conversion into a time happens here.
		 */
		private String before_minute;
		private ArticleResource resource;
		/**
		 * is_like and is_collection are flags held as raw strings; this class does not interpret
		 * them.
		 */
		private String is_like;
		private String is_collection;
		private String share_count;

		public String getIs_collection() {
			return is_collection;
		}

		public void setIs_collection(String is_collection) {
			this.is_collection = is_collection;
		}

		public String getIs_like() {
			return is_like;
		}

		public void setIs_like(String is_like) {
			this.is_like = is_like;
		}

		public String getShare_count() {
			return share_count;
		}

		public void setShare_count(String share_count) {
			this.share_count = share_count;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getFriend_uid() {
			return friend_uid;
		}

		public void setFriend_uid(String friend_uid) {
			this.friend_uid = friend_uid;
		}

		public String getFriend_name() {
			return friend_name;
		}

		public void setFriend_name(String friend_name) {
			this.friend_name = friend_name;
		}

		public String getFriend_logo_url() {
			return friend_logo_url;
		}

		public void setFriend_logo_url(String friend_logo_url) {
			this.friend_logo_url = friend_logo_url;
		}

		public String getArticle_id() {
			return article_id;
		}

		public void setArticle_id(String article_id) {
			this.article_id = article_id;
		}

		/**
		 * Decodes the raw value in two passes. Wrapping it as {"data":...} lets JSONObject resolve
		 * JSON escapes, then unescapeHtml turns entities such as &amp; into &. For example, the
		 * raw text "a&amp;b\n" (quotes included) becomes a&b followed by a newline. JSON runs
		 * first so a decoded &quot; cannot end the quoted string early.
		 */
		public String getDescrption() {

			// The raw value is inserted unchanged, so it must already be a JSON value such as a
			// quoted string; a null field becomes the text {"data":null}.
			String descrptionStr = "{\"data\":"+descrption+"}";
			String descr = "";
			try {
				JSONObject jsonObject = new JSONObject(descrptionStr);
				descr = jsonObject.getString("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return org.apache.commons.lang.StringEscapeUtils.unescapeHtml(descr);
		}

		/**
		 * Takes the raw encoded text; storing the getter's decoded output here would wrap and
		 * decode it a second time on the next read.
		 */
		public void setDescrption(String descrption) {
			this.descrption = descrption;
		}


		public String getCircle_id() {
			return circle_id;
		}

		public void setCircle_id(String circle_id) {
			this.circle_id = circle_id;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getForward_count() {
			return forward_count;
		}

		public void setForward_count(String forward_count) {
			this.forward_count = forward_count;
		}

		public String getDiscuss_count() {
			return discuss_count;
		}

		public void setDiscuss_count(String discuss_count) {
			this.discuss_count = discuss_count;
		}

		public String getLike_count() {
			return like_count;
		}

		public void setLike_count(String like_count) {
			this.like_count = like_count;
		}

		public String getBefore_minute() {
			return before_minute;
		}

		public void setBefore_minute(String before_minute) {
			this.before_minute = before_minute;
		}

		public ArticleResource getResource() {
			return resource;
		}

		public void setResource(ArticleResource resource) {
			this.resource = resource;
		}
	}
}
