/*
 * Serializable wrapper that holds a list of LabelGroup objects under product; the getter returns
 * that list by reference.
 */
package cn.hs.com.wovencloud.widget.sidelayout.model;

import java.io.Serializable;
import java.util.List;

public class ProductResponse implements Serializable {

    private List<LabelGroup> product;

    public List<LabelGroup> getProduct() {
        return product;
    }

    public void setProduct(List<LabelGroup> product) {
        this.product = product;
    }

}
