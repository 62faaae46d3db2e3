/*
 * API result that wraps a single PublishCircleBody, read and replaced through a plain getter and
 * setter.
 */
package cn.hs.com.wovencloud.ui.circle.article;

import com.app.framework.base.ApiResult;
import com.google.gson.annotations.SerializedName;

public class ArticleResourceGroupResponse extends ApiResult {
	/**
	 * Binds the Gson key explicitly, so renaming the Java field keeps it mapped to the same JSON
	 * key.
	 */
	@SerializedName("article_resources_group")
	private PublishCircleBody article_resources_group;

	public PublishCircleBody getArticle_resources_group() {
		return article_resources_group;
	}

	public void setArticle_resources_group(
			PublishCircleBody article_resources_group) {
		this.article_resources_group = article_resources_group;
	}

}
