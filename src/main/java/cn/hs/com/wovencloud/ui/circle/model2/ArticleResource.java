/*
 * Groups one article's attached media into four lists that Gson fills from the numeric keys "1" to
 * "4". All four lists hold CircleVideo elements.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public class ArticleResource extends ApiResult{


    public List<CircleVideo> getPicTypeList() {
        return picTypeList;
    }

    public void setPicTypeList(List<CircleVideo> picTypeList) {
        this.picTypeList = picTypeList;
    }

    public List<CircleVideo> getVoiceTypeList() {
        return voiceTypeList;
    }

    public void setVoiceTypeList(List<CircleVideo> voiceTypeList) {
        this.voiceTypeList = voiceTypeList;
    }

    public List<CircleVideo> getVideoTypeList() {
        return videoTypeList;
    }

    public void setVideoTypeList(List<CircleVideo> videoTypeList) {
        this.videoTypeList = videoTypeList;
    }

    public List<CircleVideo> getTextTypeList() {
        return textTypeList;
    }

    public void setTextTypeList(List<CircleVideo> textTypeList) {
        this.textTypeList = textTypeList;
    }
    /**
     * The annotations map the JSON key "1" to picTypeList, "2" to voiceTypeList, "3" to
     * videoTypeList and "4" to textTypeList. A key missing from the object leaves its list null
     * rather than empty, so callers must check for both.
     */
    @SerializedName(value = "1")
    private List<CircleVideo> picTypeList;
    @SerializedName(value = "2")
    private List<CircleVideo> voiceTypeList;
    @SerializedName(value = "3")
    private List<CircleVideo> videoTypeList;
    @SerializedName(value = "4")
    private List<CircleVideo> textTypeList;

}
