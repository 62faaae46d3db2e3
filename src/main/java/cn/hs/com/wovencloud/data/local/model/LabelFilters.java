package cn.hs.com.wovencloud.data.local.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 标签筛选项
 */
public class LabelFilters extends ApiResult {
    private List<LabelFilter> attr;

    public List<LabelFilter> getAttr() {
        return attr;
    }

    public void setAttr(List<LabelFilter> attr) {
        this.attr = attr;
    }

    /**
     * 一个标签及其可选值
     */
    public static class LabelFilter extends ApiResult {
        private String id;
        private String key;
        private int inputType;
        private List<LabelFilterValue> vals;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public List<LabelFilterValue> getVals() {
            return vals;
        }

        public void setVals(List<LabelFilterValue> vals) {
            this.vals = vals;
        }

        /**
         * 可选值
         */
        public static class LabelFilterValue extends ApiResult {
            private String id;
            private String v;
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getV() {
                return v;
            }

            public void setV(String v) {
                this.v = v;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
