/*
 * Sits between the circle pages and the server. Loaded head info and article pages arrive through
 * the load methods, which keep an ordered copy of the articles and forward the data to the view.
 * Like and unlike look up an article by its position, post to the praise URL with optype 1 or 2,
 * and on success tell the view to add or remove a liker at that same position. Comment, reply,
 * delete and report calls only forward to the view. The view reference is shared with the request
 * callbacks and cleared by recycle, so replies that arrive afterwards are dropped.
 */
package cn.hs.com.wovencloud.ui.circle.mvp.presenter;

import android.content.Context;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.cache.CircleUserCache;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.CommentTarget;
import cn.hs.com.wovencloud.ui.circle.model.FeedUserRef;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHeadInfo;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHomeData;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse2;
import cn.hs.com.wovencloud.ui.circle.mvp.contract.CircleContract;

import com.app.framework.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商圈 presenter：把加载结果交给页面，发起点赞/取消点赞请求，转发评论与回复操作。
 */
public class CircleItemListener {
    /**
     * Set to null by recycle. The network callbacks check it, but the forwarding methods do not,
     * so those must not be called after recycle.
     */
    private CircleContract.CircleView2 view;
    private Context context;
    /**
     * 已加载的文章，下标即点赞时传入的位置
     */
    private List<CircleFeedItem> articles = new ArrayList<>();

    public CircleItemListener(CircleContract.CircleView2 view) {
        this.view = view;
        // Uses the application context, so keeping it here does not hold the page. It is used to
        // load the cached user and to read the stored circle id.
        this.context = Core.getInstance().getAppContext();
        // 进入商圈时刷新当前用户
        CircleUserCache.currentUser = CircleUserCache.load(context);
    }

    /**
     * 商圈头部信息
     */
    public void onCircleInfoLoaded(int pageIndex, CircleHeadInfo data) {
        view.updateCircleInfo(pageIndex, data);
    }

    /**
     * 文章列表：第 1 页替换，之后的页追加
     */
    public void onCircleDataLoaded(int pageIndex, CircleHomeData data) {
        // Page 1 means a refresh, so old items are dropped before new ones are added. For example,
        // pages 1, 2 and 3 of 10 items each leave 30 articles at positions 0 to 29, and loading
        // page 1 again leaves 10.
        if (pageIndex == 1) {
            articles.clear();
        }
        // If the list bean or its data is null, this line throws NullPointerException before the
        // view is told anything.
        articles.addAll(data.getListBean().getData());
        view.showCircleData(pageIndex, data);
    }

    /**
     * 点赞
     */
    public void praiseCircle(final int circlePosition) {
        // circlePosition must be a valid index into the articles loaded so far; otherwise get
        // throws IndexOutOfBoundsException before any request is sent.
        CircleFeedItem article = articles.get(circlePosition);
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getPraiseUrl());
        request.params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId());
        // The circle id is read from preferences stored under the same key name the request
        // parameter uses.
        request.params(ParamKeys.circleId, PreferenceHelper.getInstance(context).getString(ParamKeys.circleId));
        // auserId carries the user id stored on the article, not the id of the user doing the
        // liking.
        request.params(ParamKeys.auserId, article.getUser_id());
        request.params(ParamKeys.articleId, article.getArticle_id());
        // optype 1 marks a like. cancelPraise sends the same parameters to the same URL with
        // optype 2.
        request.params("optype", "1");
        request.execute(new JsonCallback<LikeResponse2>() {
            @Override
            protected void onSuccess(LikeResponse2 response, Call call) {
                if (view != null) {
                    FeedUserRef userRef = new FeedUserRef();
                    // The liker handed to the view is built from the cached current user loaded in
                    // the constructor, and that user's id also becomes the FeedUserRef id.
                    userRef.setId(CircleUserCache.currentUser.getId());
                    userRef.setUser(CircleUserCache.currentUser);
                    view.addFavorter(circlePosition, userRef);
                }
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {
                if (view != null) {
                    view.onSubmitFailed(msg);
                }
            }
        });
    }

    /**
     * 取消点赞，id 为点赞记录（用户）的 id
     */
    public void cancelPraise(final int circlePosition, final String id) {
        CircleFeedItem article = articles.get(circlePosition);
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getPraiseUrl());
        request.params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId());
        request.params(ParamKeys.circleId, PreferenceHelper.getInstance(context).getString(ParamKeys.circleId));
        request.params(ParamKeys.auserId, article.getUser_id());
        request.params(ParamKeys.articleId, article.getArticle_id());
        // optype 2 is the only parameter that differs from praiseCircle.
        request.params("optype", "2");
        request.execute(new JsonCallback<LikeResponse2>() {
            @Override
            protected void onSuccess(LikeResponse2 response, Call call) {
                if (view != null) {
                    // The view removes the liker using the id given by the caller, not anything
                    // from the response.
                    view.removeFavorter(circlePosition, id);
                }
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {
                if (view != null) {
                    view.onSubmitFailed(msg);
                }
            }
        });
    }

    /**
     * 评论文章：页面定位到该文章并打开输入框，提交由页面完成
     */
    public void commentCircle(CommentTarget target) {
        view.showCommentPosition(target.circlePosition, target);
    }

    /**
     * 回复某条评论
     */
    public void onReply(CommentTarget target) {
        view.onReplyTargetSelected(target.circlePosition, target);
    }

    /**
     * 删除自己的评论（评论弹窗），由页面发起删除请求
     */
    public void deleteComment(int circlePosition, CircleComment comment) {
        view.onCommentDelete(circlePosition, comment);
    }

    /**
     * 举报评论（评论弹窗）
     */
    public void reportComment(int circlePosition, CircleComment comment) {
        view.onReplyReport(circlePosition, comment);
    }

    /**
     * 页面销毁时释放
     */
    public void recycle() {
        // After this, the praise callbacks see null and do nothing. Because articles is emptied,
        // praiseCircle or cancelPraise throws for every position until the next page is loaded.
        view = null;
        articles.clear();
    }
}
