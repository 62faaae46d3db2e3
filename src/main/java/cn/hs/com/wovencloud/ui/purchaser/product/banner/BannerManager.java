/*
 * Lazily creates and returns one shared BannerManager instance; it declares no other members.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.banner;

public class BannerManager {
    private  static  BannerManager instance;
    public static BannerManager getInstance(){
        if(instance==null){
            instance=new BannerManager();
        }
        return  instance;
    }
}
