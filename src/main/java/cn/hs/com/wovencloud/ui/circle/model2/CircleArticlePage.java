/*
 * Holds one page of a circle's article feed: paging numbers, the circle id, two position ids kept
 * as text, and the list of ArticleItem entries.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

import java.util.List;


public class CircleArticlePage extends ApiResult {


    /**
     * pagesize and pageindex are ints that read 0 until set. recordcount is text and must be
     * parsed before any page arithmetic.
     */
    private int pagesize;
    private int pageindex;
    private String recordcount;
    private String circle_id;
    private String last_insert_id;
    private String last_read_id;
    /**
     * The list is null until set. Its entries hold raw text that is decoded only when their
     * getters are called.
     */
    private List<ArticleItem> data;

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

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getLast_insert_id() {
        return last_insert_id;
    }

    public void setLast_insert_id(String last_insert_id) {
        this.last_insert_id = last_insert_id;
    }

    public String getLast_read_id() {
        return last_read_id;
    }

    public void setLast_read_id(String last_read_id) {
        this.last_read_id = last_read_id;
    }

    public List<ArticleItem> getData() {
        return data;
    }

    public void setData(List<ArticleItem> data) {
        this.data = data;
    }


}
