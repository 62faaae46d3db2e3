/*
 * Derives pinyin initials from names and uses them to give a text avatar one of five coloured
 * round backgrounds. Both converters map each Chinese character to the first letter of its first
 * pinyin reading and keep other characters unchanged. getSectionIndex buckets the first letter
 * into 1 to 5. The two setters show the tail of a trimmed name in a TextView and pick the drawable
 * for that bucket.
 */
package cn.hs.com.wovencloud.util.addressbook;

import android.text.TextUtils;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import net.sourceforge.pinyin4j.PinyinHelper;

public class AvatarUtils {
    /**
     * For example "北京" becomes "bj" and is uppercased to "BJ", while "A1" stays "A1"; a character
     * with several readings uses only the first one pinyin4j returns.
     */
    public static String toPinyinInitials(String src) {
        String result = "";
        for (int i = 0; i < src.length(); i++) {
            char cha = src.charAt(i);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(cha);
            if (pinyin != null) {
                result += pinyin[0].charAt(0);
            } else {
                result += cha;
            }
        }
        return result.toUpperCase();
    }
    /**
     * Buckets by the first converted letter: A–F is 1, G–M is 2, N–S is 3, T–Y is 4, and Z, digits
     * and symbols fall to 5. For example "李" converts to "L" and returns 2. src must be non-empty,
     * since indexStr[0] is read unconditionally.
     */
    public static int getSectionIndex(String src){
        String result = "";
        for (int i = 0; i < src.length(); i++) {
            char cha = src.charAt(i);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(cha);
            if (pinyin != null) {
                result += pinyin[0].charAt(0);
            } else {
                result += cha;
            }
        }
        char[] indexStr = result.toUpperCase().toCharArray();
        if (indexStr[0]>='A' && indexStr[0]<'G'){
            return 1;
        }else if (indexStr[0]>='G' && indexStr[0]<'N'){
            return 2;
        }else if (indexStr[0]>='N' && indexStr[0]<'T'){
            return 3;
        }else if (indexStr[0]>='T' && indexStr[0]<'Z'){
            return 4;
        }else {
            return 5;
        }
    }

    /**
     * Shows the last two characters of the trimmed name and colours by the first of them, so "上海市"
     * displays "海市" and, through "H", gets bucket 2. A blank name leaves the text unchanged and
     * uses the first background.
     */
    public static void setAvatarText(TextView img_logo,String userName) {

        if (!TextUtils.isEmpty(userName.trim())) {
            int sectionIndex;
            userName = userName.trim();
            if (userName.length() >= 2) {
                img_logo.setText(userName.substring(userName.length() - 2, userName.length()));
                sectionIndex = AvatarUtils.getSectionIndex(userName.substring(userName.length() - 2, userName.length()));
            }else {
                img_logo.setText(userName);
                sectionIndex = AvatarUtils.getSectionIndex(userName);
            }
            // getSectionIndex only returns 1 to 5, so exactly one case applies.
            switch (sectionIndex){
                case 1:
                    img_logo.setBackgroundResource(R.drawable.round_img1_solid);
                    break;
                case 2:
                    img_logo.setBackgroundResource(R.drawable.round_img2_solid);
                    break;
                case 3:
                    img_logo.setBackgroundResource(R.drawable.round_img3_solid);
                    break;
                case 4:
                    img_logo.setBackgroundResource(R.drawable.round_img4_solid);
                    break;
                case 5:
                    img_logo.setBackgroundResource(R.drawable.round_img5_solid);
                    break;
            }
        }else {
            img_logo.setBackgroundResource(R.drawable.round_img1_solid);
        }
    }

    // 针对店铺的头像加载
    public static void setShopAvatarText(TextView img_logo,String userName) {

        // Shop variant: the shown tail is only the last character, so both branches give the same
        // text for a one-character name, and buckets use the _shop drawables; a blank name gets
        // round_img1_solid.
        if (!TextUtils.isEmpty(userName.trim())) {
            int sectionIndex;
            userName = userName.trim();
            if (userName.length() >= 2) {
                img_logo.setText(userName.substring(userName.length() - 1, userName.length()));
                sectionIndex = AvatarUtils.getSectionIndex(userName.substring(userName.length() - 1, userName.length()));
            }else {
                img_logo.setText(userName);
                sectionIndex = AvatarUtils.getSectionIndex(userName);
            }
            switch (sectionIndex){
                case 1:
                    img_logo.setBackgroundResource(R.drawable.round_img1_solid_shop);
                    break;
                case 2:
                    img_logo.setBackgroundResource(R.drawable.round_img2_solid_shop);
                    break;
                case 3:
                    img_logo.setBackgroundResource(R.drawable.round_img3_solid_shop);
                    break;
                case 4:
                    img_logo.setBackgroundResource(R.drawable.round_img4_solid_shop);
                    break;
                case 5:
                    img_logo.setBackgroundResource(R.drawable.round_img5_solid_shop);
                    break;
            }
        }else {
            img_logo.setBackgroundResource(R.drawable.round_img1_solid);
        }
    }
}
