/*
 * Supplies the list of sales channel choices, each a numeric value paired with a display name. The
 * options come either from a fixed built-in set or from parallel value and name string arrays
 * supplied by the caller.
 */
package cn.hs.com.wovencloud.data.local.company;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SalesChannelOptions {

    /**
     * Builds nine options, a new list on each call. Each value is a distinct power of two from 1
     * to 256, so any set of channels sums to a unique number. For example, the first, third and
     * sixth options give 1 + 4 + 32 = 37.
     */
    public static List<ChannelOption> defaultChannels() {
        List<ChannelOption> options = new ArrayList<>();
        ChannelOption channelOption = new ChannelOption();
        channelOption.setValue(1);
        channelOption.setName("内销");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(2);
        channelOption.setName("外销");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(4);
        channelOption.setName("高级百货");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(8);
        channelOption.setName("商场KA");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(16);
        channelOption.setName("终端实体店");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(32);
        channelOption.setName("跨境电商");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(64);
        channelOption.setName("国内电商");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(128);
        channelOption.setName("微商");
        options.add(channelOption);

        channelOption = new ChannelOption();
        channelOption.setValue(256);
        channelOption.setName("直营加盟连锁店");
        options.add(channelOption);

        return options;
    }

    /**
     * Pairs values[i] with names[i], iterating over the values array only. Extra names are
     * ignored, and a names array shorter than values throws once get runs past its end.
     */
    public static List<ChannelOption> toOptions(String[] values, String[] names) {
        List<ChannelOption> options = new ArrayList<>();
        List<String> valueList = Arrays.asList(values);
        List<String> nameList = Arrays.asList(names);
        for (int i = 0; i < valueList.size(); i++) {
            ChannelOption option = new ChannelOption();
            // Each value must parse as an int; text such as "a" or "" makes parseInt throw
            // NumberFormatException, and no list is returned.
            option.setValue(Integer.parseInt(valueList.get(i)));
            option.setName(nameList.get(i));
            options.add(option);
        }
        return options;
    }
}
