/*
 * Holds filter attributes in two levels. AttrSpec describes one attribute with its id, key, input
 * type and display string. Brand describes one selectable value of an attribute. All three are
 * plain getter and setter holders extending ApiResult, with no logic linking the levels.
 */
package cn.hs.com.wovencloud.data.entity;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 筛选属性
 */
public class AttrData extends ApiResult {
    /**
     * No initializer, so it is null until set.
     */
    private List<AttrSpec> attr;

    public List<AttrSpec> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrSpec> attr) {
        this.attr = attr;
    }

    /**
     * 一个属性及其可选值
     */
    public static class AttrSpec extends ApiResult {
        private String id;
        private String key;
        private int inputType;
        /**
         * Values of this attribute, all typed as Brand. Null until set.
         */
        private List<Brand> vals;
        /**
         * Stored on its own and not built from vals here. Whoever calls setShowStr decides its
         * text.
         */
        private String showStr;

        public String getShowStr() {
            return showStr;
        }

        public void setShowStr(String showStr) {
            this.showStr = showStr;
        }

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

        public List<Brand> getVals() {
            return vals;
        }

        public void setVals(List<Brand> vals) {
            this.vals = vals;
        }

        /**
         * 可选值
         */
        public static class Brand extends ApiResult {
            private String id;
            private String v;
            /**
             * A mutable flag held per value and not tied to any other value's flag. Several values
             * of one attribute can be checked at once unless a caller clears the others.
             */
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
