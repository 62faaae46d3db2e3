package cn.hs.com.wovencloud.data.model.response;

import cn.hs.com.wovencloud.data.model.FeedPage;

/**
 * 收藏的求购（与求购列表同一结构）
 */
public class NeedsPageData extends FeedPage {
}
