package cn.hs.com.wovencloud.data.local.company;

import com.app.framework.base.ApiResult;

/**
 * 渠道/选项
 */
public class ChannelOption extends ApiResult {
    private String id;
    private String name;
    private int value;
    private boolean check;
    private int position;
    private String isIndividual;
    private String companyStaus;
    private String belong2Self;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIsIndividual() {
        return isIndividual;
    }

    public void setIsIndividual(String isIndividual) {
        this.isIndividual = isIndividual;
    }

    public String getCompanyStaus() {
        return companyStaus;
    }

    public void setCompanyStaus(String companyStaus) {
        this.companyStaus = companyStaus;
    }

    public String getBelong2Self() {
        return belong2Self;
    }

    public void setBelong2Self(String belong2Self) {
        this.belong2Self = belong2Self;
    }
}
