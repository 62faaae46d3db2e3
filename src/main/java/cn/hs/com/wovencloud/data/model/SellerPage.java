/*
 * Carries one page of seller results: paging figures, a status int and an untyped returnData
 * alongside a list of SellerInfo. Each SellerInfo holds identity, shop flags, logo URLs, a
 * two-part address, coordinates and distance, plus lists of AuthTypeInfo and CateSysInfo. All
 * types are plain holders, so nothing computes distance from the coordinates or checks the list
 * size against the paging figures.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class SellerPage extends ApiResult {

    /**
     * returnState is an int and reads 0 until set. No constants here say which values it takes.
     */
    private int returnState;

    /**
     * Typed Object, so callers must check its runtime type and cast before use; a wrong cast
     * throws ClassCastException.
     */
    private Object returnData;
    private int pagesize;
    private int pageindex;
    /**
     * recordcount is a String while pagesize and pageindex are ints, so paging arithmetic needs it
     * parsed first.
     */
    private String recordcount;
    private List<SellerInfo> data;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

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

    public List<SellerInfo> getData() {
        return data;
    }

    public void setData(List<SellerInfo> data) {
        this.data = data;
    }

    public static class SellerInfo implements Serializable {

        private String seller_id;
        private String seller_name;
        /**
         * is_auth and is_shop_close are Strings, not booleans, so the values that mean true or
         * false are set by the code that fills them.
         */
        private String is_auth;
        private String is_shop_close;
        private String small_logo_url;
        private String big_logo_url;
        /**
         * The address arrives in two String parts, and joining them for display is left to
         * callers.
         */
        private String address_part1;
        private String address_part2;

        /**
         * latitude, longitude and distance are all Strings, so mapping or sorting by distance
         * needs parsing. Sorted as text, "12.5" comes before "9.0".
         */
        private String latitude;
        private String longitude;
        private String distance;

        /**
         * Its element type is SellerPage.AuthTypeInfo, a non-static member of the outer class, not
         * a class nested in SellerInfo.
         */
        private List<AuthTypeInfo> auth_type_info;

        private List<CateSysInfo> cate_sys_info;

        public List<AuthTypeInfo> getAuth_type_info() {
            return auth_type_info;
        }

        public void setAuth_type_info(List<AuthTypeInfo> auth_type_info) {
            this.auth_type_info = auth_type_info;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getIs_shop_close() {
            return is_shop_close;
        }

        public void setIs_shop_close(String is_shop_close) {
            this.is_shop_close = is_shop_close;
        }

        public String getSmall_logo_url() {
            return small_logo_url;
        }

        public void setSmall_logo_url(String small_logo_url) {
            this.small_logo_url = small_logo_url;
        }

        public String getBig_logo_url() {
            return big_logo_url;
        }

        public void setBig_logo_url(String big_logo_url) {
            this.big_logo_url = big_logo_url;
        }

        public String getAddress_part1() {
            return address_part1;
        }

        public void setAddress_part1(String address_part1) {
            this.address_part1 = address_part1;
        }

        public String getAddress_part2() {
            return address_part2;
        }

        public void setAddress_part2(String address_part2) {
            this.address_part2 = address_part2;
        }

        public List<CateSysInfo> getCate_sys_info() {
            return cate_sys_info;
        }

        public void setCate_sys_info(List<CateSysInfo> cate_sys_info) {
            this.cate_sys_info = cate_sys_info;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Static and nested in SellerInfo, so it is built without any outer instance.
         */
        public static class CateSysInfo implements Serializable {

            private String label_sys_id;
            private String cate_name;

            public String getLabel_sys_id() {
                return label_sys_id;
            }

            public void setLabel_sys_id(String label_sys_id) {
                this.label_sys_id = label_sys_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }
        }
    }

    /**
     * Declared as an inner (non-static) class of SellerPage, so each instance keeps a hidden
     * reference to an enclosing SellerPage. Outside code must therefore create it as outerPage.new
     * AuthTypeInfo().
     */
    public class AuthTypeInfo implements Serializable {
        private String auth_type;
        private String auth_type_name;

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;

        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type_name(String auth_type_name) {
            this.auth_type_name = auth_type_name;

        }

        public String getAuth_type_name() {
            return auth_type_name;
        }

    }

}
