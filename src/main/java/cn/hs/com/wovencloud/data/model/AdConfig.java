/*
 * Maps an ad configuration response onto plain objects: each of the eight top-level fields points
 * to its own group class, and each group holds a single list read from the key given in its
 * @SerializedName. Data only flows inward, from AdConfig to a group, then to that group's items,
 * then to one AdItem whose ten String fields carry tag, size, description, id, image and link
 * values. Nothing here validates or supplies defaults, so an absent key leaves the matching
 * reference null. The eight nested AdItem classes have identical fields yet are distinct types.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * As a subclass of ApiResult, an instance can be handled wherever an ApiResult is expected; the
 * eight group fields are independent, so any subset may be present after parsing and the rest
 * null.
 */
public class AdConfig extends ApiResult {
    // Field names are the ad position keys of the JSON response
    private HomeAdGroup HA;
    /**
     * Typed PanelAdGroup, whose list comes from "1200_100".
     */
    private PanelAdGroup HCB01;
    /**
     * Typed BannerAdGroup, whose list comes from "200_510"; its items are BannerAdGroup.AdItem and
     * cannot be used in place of the items of HCL02 or HCL03.
     */
    private BannerAdGroup HCL01;
    /**
     * Typed WideAdGroup, whose list comes from "200_510" within the HCL02 object.
     */
    private WideAdGroup HCL02;
    /**
     * Typed TallAdGroup, whose list comes from "200_510" within the HCL03 object.
     */
    private TallAdGroup HCL03;
    /**
     * Typed SmallAdGroup, whose list comes from "210_105".
     */
    private SmallAdGroup HPR01;
    /**
     * Typed MediumAdGroup, whose list comes from "760_55".
     */
    private MediumAdGroup MPB01;
    /**
     * Typed LargeAdGroup, whose list comes from "1202_2208".
     */
    private LargeAdGroup SP01;


    /**
     * Returns the stored group or null. Reaching the first item takes three checks: this result
     * for null, getItems() for null, then the list size before get(0). A response like
     * {"HA":{"1280_629":[]}} passes the first two checks and fails the third.
     */
    public HomeAdGroup getHA() {
        return HA;
    }

    /**
     * Stores the reference as given, without a copy; passing null clears the group, so getHA()
     * then returns null.
     */
    public void setHA(HomeAdGroup homeAds) {
        this.HA = homeAds;
    }

    /**
     * Returns the same PanelAdGroup instance on each call, so edits made through it, such as to
     * its items list, are seen by every later caller.
     */
    public PanelAdGroup getHCB01() {
        return HCB01;
    }

    /**
     * Replaces the whole group at once; the former group and its list stay unchanged but can no
     * longer be reached from this object.
     */
    public void setHCB01(PanelAdGroup panelAds) {
        this.HCB01 = panelAds;
    }

    /**
     * The result's items are BannerAdGroup.AdItem objects; code written against another group's
     * AdItem will not compile with them, even though the getters match.
     */
    public BannerAdGroup getHCL01() {
        return HCL01;
    }

    /**
     * Setting null here leaves HCL02 and HCL03 untouched, because each position is stored in its
     * own field.
     */
    public void setHCL01(BannerAdGroup bannerAds) {
        this.HCL01 = bannerAds;
    }

    /**
     * Returns null when the response has no HCL02 key, whether or not HCL01 or HCL03 were present.
     */
    public WideAdGroup getHCL02() {
        return HCL02;
    }

    public void setHCL02(WideAdGroup wideAds) {
        this.HCL02 = wideAds;
    }

    /**
     * Returns the TallAdGroup under HCL03. Its list key matches the one used by HCL01 and HCL02,
     * but each key is read inside its own position object, so the three lists never mix.
     */
    public TallAdGroup getHCL03() {
        return HCL03;
    }

    public void setHCL03(TallAdGroup tallAds) {
        this.HCL03 = tallAds;
    }

    /**
     * Returns the SmallAdGroup or null; like every getter here it creates nothing lazily, so
     * calling it cannot change state.
     */
    public SmallAdGroup getHPR01() {
        return HPR01;
    }

    public void setHPR01(SmallAdGroup smallAds) {
        this.HPR01 = smallAds;
    }

    public MediumAdGroup getMPB01() {
        return MPB01;
    }

    public void setMPB01(MediumAdGroup mediumAds) {
        this.MPB01 = mediumAds;
    }

    /**
     * Returns the LargeAdGroup under SP01, or null when that key is missing or the field was set
     * to null.
     */
    public LargeAdGroup getSP01() {
        return SP01;
    }

    /**
     * Stores the given group as SP01; the parameter name plays no part in JSON binding, only the
     * field name SP01 does.
     */
    public void setSP01(LargeAdGroup splashAds) {
        this.SP01 = splashAds;
    }


    /**
     * Wraps one list of ad items that Gson reads only from the key "1202_2208". For example,
     * {"1202_2208":[{},{}]} gives a two-item list, an empty array gives an empty list, and a
     * missing key leaves items null.
     */
    public static class LargeAdGroup implements Serializable {
        @SerializedName("1202_2208")
        private List<AdItem> items;

        /**
         * Returns the live list, not a copy; adding or removing through it changes what every
         * holder of this group sees.
         */
        public List<AdItem> getItems() {
            return items;
        }

        /**
         * Replaces the reference; a list passed in stays shared with the caller, so later changes
         * on either side show up in both.
         */
        public void setItems(List<AdItem> list) {
            items = list;
        }

        public static class AdItem implements Serializable{

            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            private String small_image_url;
            /**
             * Stored as text; Gson's String adapter also accepts a JSON number here, so a value
             * sent as 42 is stored as "42", and nothing parses it back.
             */
            private String ad_size_detail_id;
            private String ad_description;
            private String ad_size_id;

            private String rel_ad_id;
            private String href;
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }
    }

    /**
     * Same shape as LargeAdGroup but reads its list from "760_55". Java serialization of a group
     * also writes its items list and every AdItem in it, so each AdItem must stay Serializable.
     */
    public static class MediumAdGroup implements Serializable {
        @SerializedName("760_55")
        private List<AdItem> items;

        /**
         * Returns null rather than an empty list when "760_55" was absent, so loops over the
         * result need a null check first.
         */
        public List<AdItem> getItems() {
            return items;
        }

        public void setItems(List<AdItem> list) {
            items = list;
        }

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape; adding,
         * removing or renaming a field makes copies serialized before the change fail to read
         * back.
         */
        public static class AdItem implements Serializable{

            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            private String small_image_url;
            private String ad_size_detail_id;
            private String ad_description;
            private String ad_size_id;

            /**
             * The link fields are independent: either may be null, and nothing here chooses
             * between href and mobile_href.
             */
            private String rel_ad_id;
            private String href;
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }
    }

    /**
     * Holds the list read from "210_105". Its nested AdItem is a separate class from every other
     * group's, so a change to one AdItem's fields must be repeated in the others to keep them
     * alike.
     */
    public static class SmallAdGroup implements Serializable {
        @SerializedName("210_105")
        private List<AdItem> items;

        public List<AdItem> getItems() {
            return items;
        }

        /**
         * A null argument is stored as is, and getItems() then returns null.
         */
        public void setItems(List<AdItem> list) {
            items = list;
        }

        public static class AdItem implements Serializable{

            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            /**
             * image_url and small_image_url are stored separately with no fallback between them,
             * so a missing small image is simply null.
             */
            private String small_image_url;
            private String ad_size_detail_id;
            private String ad_description;
            private String ad_size_id;

            private String rel_ad_id;
            private String href;
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            /**
             * Returns the raw text from the response; no trimming, URL check or decoding is done
             * here.
             */
            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }
    }

    /**
     * Holds the list read from "200_510" inside the HCL03 object; the list may contain any number
     * of items, including zero.
     */
    public static class TallAdGroup implements Serializable {
        @SerializedName("200_510")
        private List<AdItem> items;

        /**
         * Items come back in the order of the JSON array, because Gson fills the list element by
         * element.
         */
        public List<AdItem> getItems() {
            return items;
        }

        public void setItems(List<AdItem> list) {
            items = list;
        }

        /**
         * Equal in fields to the other AdItem classes, but instanceof checks and casts treat it as
         * a distinct type.
         */
        public static class AdItem implements Serializable{

            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            private String small_image_url;
            private String ad_size_detail_id;
            private String ad_description;
            private String ad_size_id;

            /**
             * rel_ad_id is kept as raw text; nothing in this class resolves it.
             */
            private String rel_ad_id;
            private String href;
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }
    }

    /**
     * Holds the list read from "200_510" inside the HCL02 object; key matching is exact, so a
     * response using a different spelling leaves items null.
     */
    public static class WideAdGroup implements Serializable {

        @SerializedName("200_510")
        private List<AdItem> items;

        /**
         * Same null and sharing rules as the other groups' getItems(): it returns the live list or
         * null.
         */
        public List<AdItem> getItems() {
            return items;
        }

        public void setItems(List<AdItem> list) {
            items = list;
        }

        /**
         * Has no constructor of its own, so Gson builds it through the implicit no-argument
         * constructor and then sets fields directly, bypassing the setters below.
         */
        public static class AdItem implements Serializable{

            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            private String small_image_url;
            private String ad_size_detail_id;
            private String ad_description;
            private String ad_size_id;

            private String rel_ad_id;
            /**
             * href and mobile_href are both optional as far as this class is concerned, and their
             * setters accept null.
             */
            private String href;
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }

    }

    /**
     * Holds the list read from "200_510" inside the HCL01 object; this group is what getHCL01()
     * returns.
     */
    public static class BannerAdGroup implements Serializable {
        @SerializedName("200_510")
        private List<AdItem> items;

        public List<AdItem> getItems() {
            return items;
        }

        /**
         * A list replaced here is seen by anyone who later reads it through the same AdConfig,
         * because getHCL01() returns this same group.
         */
        public void setItems(List<AdItem> list) {
            items = list;
        }

        /**
         * Because Gson writes fields directly, logic added to these setters would not run during
         * parsing; only code that calls the setters would trigger it.
         */
        public static class AdItem implements Serializable {
            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            private String small_image_url;
            private String ad_size_detail_id;
            private String ad_description;
            private String ad_size_id;

            private String rel_ad_id;
            private String href;
            /**
             * mobile_href and href are stored side by side, and nothing here decides which one is
             * used.
             */
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }
    }

    /**
     * Holds the list read from "1200_100" inside the HCB01 object; this group is the value
     * returned by getHCB01().
     */
    public static class PanelAdGroup implements Serializable {
        @SerializedName("1200_100")
        private List<AdItem> items;

        /**
         * An empty JSON array yields an empty list here, which differs from null, so a caller that
         * shows a placeholder has to test for both.
         */
        public List<AdItem> getItems() {
            return items;
        }

        public void setItems(List<AdItem> list) {
            items = list;
        }

        /**
         * Each entry's fields stay null when their keys are missing, since no field has an
         * initializer.
         */
        public static class AdItem implements Serializable{

            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            private String small_image_url;
            private String ad_size_detail_id;
            private String ad_description;
            /**
             * ad_size_id and ad_size_detail_id are separate Strings, and nothing checks that they
             * agree.
             */
            private String ad_size_id;

            private String rel_ad_id;
            private String href;
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }
    }

    /**
     * Holds the list read from "1280_629" inside the HA object; this group is what getHA() returns
     * and what the three-step check described there walks through.
     */
    public static class HomeAdGroup implements Serializable {

        @SerializedName("1280_629")
        private List<AdItem> items;

        public List<AdItem> getItems() {
            return items;
        }

        /**
         * Stores the list without copying, so a list built by the caller stays shared afterwards.
         */
        public void setItems(List<AdItem> list) {
            items = list;
        }

        /**
         * Last of the eight identical entry shapes; its ten String fields have to be kept in step
         * with the other AdItem classes if the response format changes.
         */
        public static class AdItem implements Serializable{

            private String ad_tag;
            private String ad_size_name;
            private String image_url;
            private String small_image_url;
            private String ad_size_detail_id;
            private String ad_description;
            private String ad_size_id;

            private String rel_ad_id;
            private String href;
            private String mobile_href;

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
            }

            public String getAd_size_name() {
                return ad_size_name;
            }

            public void setAd_size_name(String ad_size_name) {
                this.ad_size_name = ad_size_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getAd_size_detail_id() {
                return ad_size_detail_id;
            }

            public void setAd_size_detail_id(String ad_size_detail_id) {
                this.ad_size_detail_id = ad_size_detail_id;
            }

            public String getAd_description() {
                return ad_description;
            }

            public void setAd_description(String ad_description) {
                this.ad_description = ad_description;
            }

            public String getAd_size_id() {
                return ad_size_id;
            }

            public void setAd_size_id(String ad_size_id) {
                this.ad_size_id = ad_size_id;
            }

            public String getRel_ad_id() {
                return rel_ad_id;
            }

            public void setRel_ad_id(String rel_ad_id) {
                this.rel_ad_id = rel_ad_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            /**
             * Returns the stored text; no conversion between href and mobile_href happens here.
             */
            public String getMobile_href() {
                return mobile_href;
            }

            public void setMobile_href(String mobile_href) {
                this.mobile_href = mobile_href;
            }
        }
    }
}
