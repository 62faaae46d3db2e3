package cn.hs.com.wovencloud.data.local.entity;

import com.app.framework.base.ApiResult;
import cn.hs.com.wovencloud.data.model.SellerContact;
import java.util.List;

/**
 * 通讯录条目
 */
public class ContactEntity extends ApiResult {
    private String name;
    private String letters;
    private List<SellerContact> companyInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public List<SellerContact> getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(List<SellerContact> companyInfo) {
        this.companyInfo = companyInfo;
    }
}
