/*
 * Carries one page of exhibitor records: paging figures next to a list of ExhibitorInfo, each a
 * flat set of String fields. Setters store values as given and getters return them unchanged, so
 * page bounds, the record count and the list size are never checked against each other.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.util.List;

public class ExhibitorPage extends ApiResult {

    /**
     * pagesize and pageindex are ints and read 0 if never set, while recordcount is a String. A
     * page count such as 45 records at 10 per page rounding up to 5 pages therefore needs
     * recordcount parsed first.
     */
    private int pagesize;
    private int pageindex;
    private String recordcount;
    /**
     * Null until setData is called. The getter returns that same list reference, not a copy.
     */
    private List<ExhibitorInfo> data;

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

    public List<ExhibitorInfo> getData() {
        return data;
    }

    public void setData(List<ExhibitorInfo> data) {
        this.data = data;
    }

    /**
     * Extends ApiResult rather than implementing Serializable directly, so each entry also carries
     * every member ApiResult declares.
     */
    public static class ExhibitorInfo extends ApiResult {
        private String id;
        private String seller_name;
        private String activity_periods;
        private String activity_name;
        private String logo;
        private String booth;
        /**
         * contacts_user_id is a separate value from id, and nothing here links the two.
         */
        private String contacts_user_id;
        private String business_cate;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivity_periods() {
            return activity_periods;
        }

        public void setActivity_periods(String activity_periods) {
            this.activity_periods = activity_periods;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBooth() {
            return booth;
        }

        public void setBooth(String booth) {
            this.booth = booth;
        }

        public String getContacts_user_id() {
            return contacts_user_id;
        }

        public void setContacts_user_id(String contacts_user_id) {
            this.contacts_user_id = contacts_user_id;
        }

        public String getBusiness_cate() {
            return business_cate;
        }

        public void setBusiness_cate(String business_cate) {
            this.business_cate = business_cate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

}
