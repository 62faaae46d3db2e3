/*
 * Holds the subscriptions to submit as two lists of bare category ids, one for supply and one for
 * request. Each element type compares by cate_id, so a Set, contains or remove treats two objects
 * with the same id as one subscription.
 */
package cn.hs.com.wovencloud.data.local.category;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

/**
 * 提交的订阅：供应类目和求购类目
 */
public class SupplyDemandBean extends ApiResult {
    private List<SupplyCategory> supply;
    private List<RequestCategory> request;

    public List<SupplyCategory> getSupply() {
        return supply;
    }

    public void setSupply(List<SupplyCategory> supply) {
        this.supply = supply;
    }

    public List<RequestCategory> getRequest() {
        return request;
    }

    public void setRequest(List<RequestCategory> request) {
        this.request = request;
    }

    /**
     * 订阅的供应类目，按 cate_id 判等
     */
    public static class SupplyCategory implements Serializable {
        private String cate_id;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof. A SupplyCategory therefore never equals a
            // RequestCategory, even with the same cate_id, and a subclass instance never equals
            // the base class.
            if (o == null || getClass() != o.getClass()) return false;
            SupplyCategory that = (SupplyCategory) o;
            // Two null ids count as equal. A null id and a non-null id do not.
            return cate_id != null ? cate_id.equals(that.cate_id) : that.cate_id == null;
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0, which matches equals treating two null ids as equal.
            return cate_id != null ? cate_id.hashCode() : 0;
        }
    }

    /**
     * 订阅的求购类目，按 cate_id 判等
     */
    public static class RequestCategory implements Serializable {
        private String cate_id;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Same getClass rule as SupplyCategory, so the two types never compare equal to each
            // other.
            if (o == null || getClass() != o.getClass()) return false;
            RequestCategory that = (RequestCategory) o;
            return cate_id != null ? cate_id.equals(that.cate_id) : that.cate_id == null;
        }

        @Override
        public int hashCode() {
            return cate_id != null ? cate_id.hashCode() : 0;
        }
    }
}
