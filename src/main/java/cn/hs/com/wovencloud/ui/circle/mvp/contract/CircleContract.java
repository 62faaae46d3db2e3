/*
 * Declares the callbacks through which the circle presenter pushes results to a page. Every method
 * in CircleView2 has an empty default body, so a page overrides only the calls it reacts to, and
 * the rest do nothing. Callbacks about one article carry its position in the loaded list. The
 * presenter uses the same position to look up the article, so the page's list and the presenter's
 * list must stay in the same order.
 */
package cn.hs.com.wovencloud.ui.circle.mvp.contract;

import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.CommentTarget;
import cn.hs.com.wovencloud.ui.circle.model.FeedUserRef;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHeadInfo;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHomeData;

/**
 * 商圈 MVP 约定
 */
public interface CircleContract {

    /**
     * 商圈页面。商圈首页与文章详情各自只实现用到的方法，其余为空实现。
     */
    interface CircleView2 {

        default void showMessage(String msg) {
        }

        default void showToast(String msg) {
        }

        default void showError(String errorMsg) {
        }

        default void hideLoading() {
        }

        default void onLoadFailed(String message) {
        }

        /**
         * An overload that also passes a resource id alongside the message; overriding one
         * overload does not cover the other.
         */
        default void onLoadFailed(int resId, String message) {
        }

        default void onLoadFinished() {
        }

        /**
         * The presenter calls this with the server's message when a like or unlike request fails.
         */
        default void onSubmitFailed(String message) {
        }

        /** 商圈头部信息加载完成 */
        default void updateCircleInfo(int pageIndex, CircleHeadInfo result) {
        }

        default void onHeadInfo(int position, CircleHeadInfo info) {
        }

        /** 文章列表加载完成 */
        default void showCircleData(int pageIndex, CircleHomeData data) {
        }

        default void onHomeData(int position, CircleHomeData data) {
        }

        /**
         * Takes an article id rather than a position.
         */
        default void removeArticle(String id) {
        }

        /** 点赞成功 */
        default void addFavorter(int position, FeedUserRef userRef) {
        }

        /** 取消点赞成功 */
        default void removeFavorter(int position, String id) {
        }

        default void onUserRefLoaded(int position, FeedUserRef user) {
        }

        /**
         * These comment callbacks pass the article position and the comment, so the page can find
         * the list item to update.
         */
        default void addComment(int position, CircleComment circleComment) {
        }

        default void removeComment(int position, CircleComment circleComment) {
        }

        default void onCommentFailed(int position, CircleComment circleComment) {
        }

        default void onCommentSelected(int position, CircleComment comment) {
        }

        default void onCommentDelete(int position, CircleComment comment) {
        }

        default void onReplyReport(int position, CircleComment comment) {
        }

        /** 发表评论：定位到要评论的文章 */
        default void showCommentPosition(int circlePosition, CommentTarget commentTarget) {
        }

        /** 回复评论：选中回复对象 */
        default void onReplyTargetSelected(int position, CommentTarget model) {
        }
    }
}
