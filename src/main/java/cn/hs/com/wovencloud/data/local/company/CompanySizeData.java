/*
 * Supplies the fixed list of company size options, each a ChannelOption pairing a numeric value
 * with a headcount label.
 */
package cn.hs.com.wovencloud.data.local.company;

import java.util.ArrayList;
import java.util.List;

public class CompanySizeData {

    /**
     * Builds a new ArrayList on every call, with values 1 to 4 added in ascending order, so value
     * v sits at index v-1; for example, value 3 is at index 2 with the 51-300 label.
     */
    public static List<ChannelOption>getCompanySizes(){
        List<ChannelOption>list  = new ArrayList<>();
        ChannelOption channelOption1 = new ChannelOption();
        channelOption1.setValue(1);
        channelOption1.setName("1-10人企业");
        list.add(channelOption1);

        ChannelOption channelOption2 = new ChannelOption();
        channelOption2.setValue(2);
        channelOption2.setName("11-50人企业");
        list.add(channelOption2);

        ChannelOption channelOption3 = new ChannelOption();
        channelOption3.setValue(3);
        channelOption3.setName("51-300人企业");
        list.add(channelOption3);

        ChannelOption channelOption4 = new ChannelOption();
        channelOption4.setValue(4);
        channelOption4.setName("300人以上企业");
        list.add(channelOption4);


        return list;
    }
}
