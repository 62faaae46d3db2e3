/*
 * Shows a three-wheel address picker whose lists come from SupplierSettingDbUtil lookups, one
 * level at a time. initView fills the first wheel, then asks for the children of the current
 * first-level pick, then for the children of the current second-level pick. Each result goes into
 * the shared provinces, cities and districts fields, which the pick listeners and the confirm
 * handler later read. A first-level entry named 海外 is appended by hand; picking it swaps the
 * second wheel to the country list and empties the third. Confirming hands one Address to the
 * LabelSelectListener and dismisses the popup.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db;

import android.view.View;
import android.widget.TextView;

import com.app.framework.widget.popwindow.BasePopWindow;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.widget.picker.listener.OnItemPickListener;
import cn.hs.com.wovencloud.widget.picker.widget.WheelView;

import java.util.List;

/**
 * 地址选择器，数据由本地数据库重新请求所得
 */
public class AsyncAddressPop extends BasePopWindow {
    private static final String TAG = "AddressPop";

    private LabelSelectListener listener;

    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView districtWheel;

    /**
     * 一级地址
     */
    private List<Address> provinces;

    /**
     * 二级地址
     */
    private List<Address> cities;

    /**
     * 三级地址
     */
    private List<Address> districts;

    /**
     * 国家
     */
    private List<Address> countries;

    /**
     * Stores the callback that receives the confirmed Address; if it is null, confirming does
     * nothing, not even dismissing the popup.
     */
    public AsyncAddressPop(LabelSelectListener listener) {
        this.listener = listener;
        initPopWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_pop;
    }

    @Override
    public void initView(View contentView) {
        provinceWheel = (WheelView) contentView.findViewById(R.id.addAddressWL1);
        cityWheel = (WheelView) contentView.findViewById(R.id.addAddressWL2);
        districtWheel = (WheelView) contentView.findViewById(R.id.addAddressWL3);
        districtWheel.setCanLoop(false);
        cityWheel.setCanLoop(false);
        provinceWheel.setCanLoop(false);

        TextView confirmView = (TextView) contentView.findViewById(R.id.confirmTV);

        final ProvinceAdapter provinceAdapter = new ProvinceAdapter();
        final CityAdapter cityAdapter = new CityAdapter();
        final DistrictAdapter districtAdapter = new DistrictAdapter();

        // The country list is read once here and reused each time the 海外 entry is picked, when it
        // becomes the second-level list.
        countries = SupplierSettingDbUtil.getInstance().getCountries();

        SupplierSettingDbUtil.getInstance().getAddresses(new LabelsSelectListener() {
            @Override
            public void onSelectAll(List<Address> labels) {
                // The extra entry is added to the returned list itself, so provinces holds one
                // more item than the query gave; that Address has only its first-level name set.
                provinces= labels;
                Address item=new Address();
                item.setArea_1("海外");
                provinces.add(item);
                provinceAdapter.setItems(provinces);
                provinceWheel.setAdapter(provinceAdapter);
            }
        });
        // Reads provinces and provinceWheel.selectedItem right after the previous call, so this
        // line needs the getAddresses callback to have already run; otherwise provinces is still
        // null here.
        SupplierSettingDbUtil.getInstance().getAddressesByParent(provinces.get(provinceWheel.selectedItem), new LabelsSelectListener() {
            @Override
            public void onSelectAll(List<Address> labels) {
                cities = labels;
                cityAdapter.setItems(cities);
                cityWheel.setAdapter(cityAdapter);

            }
        });
        // Likewise needs cities from the callback above; the district list follows the
        // second-level entry at the wheel's current index.
        SupplierSettingDbUtil.getInstance().getAddressesByArea(cities.get(cityWheel.selectedItem), new LabelsSelectListener() {
            @Override
            public void onSelectAll(List<Address> labels) {
                districts = labels;
                districtAdapter.setItems(districts);
                districtWheel.setAdapter(districtAdapter);
            }
        });
        provinceWheel.setOnItemPickListener(new OnItemPickListener() {

            @Override
            public void onItemPicked(final int position, Object addr) {
                // The overseas branch is taken when the picked object's text equals 海外, the name
                // given to the entry added in initView.
                if(addr.toString().equals("海外")){//如果是海外
                    // cities now points at the same list as countries, so the confirm handler
                    // reads the country picked on the second wheel.
                    cities=countries;
                    cityAdapter.setItems(cities);
                    cityWheel.setCurrentItem(0);
                    cityAdapter.setSelectedIndex(0);
                    // Clears the third wheel; the confirm handler reads districts only when the
                    // picked entry's country id is "1".
                    districtAdapter.setItems(null);
                    districtWheel.invalidate();
                }else{
                    // Loads are chained: first the second-level list for the new province, then
                    // the third level for its first entry. Both wheels are reset to index 0 so
                    // that each wheel's selection matches its new contents.
                    SupplierSettingDbUtil.getInstance().getAddressesByParent(provinces.get(position), new LabelsSelectListener() {
                        @Override
                        public void onSelectAll(List<Address> labels) {
                            cities = labels;
                            cityAdapter.setItems(cities);
                            cityWheel.setCurrentItem(0);
                            cityAdapter.setSelectedIndex(0);
                            SupplierSettingDbUtil.getInstance().getAddressesByArea(cityAdapter.getItems().get(0), new LabelsSelectListener() {
                                @Override
                                public void onSelectAll(List<Address> labels) {
                                    districts = labels;
                                    districtAdapter.setItems(districts);
                                    districtWheel.setCurrentItem(0);
                                    districtAdapter.setSelectedIndex(0);
                                    districtWheel.invalidate();
                                }
                            });

                        }
                    });
                }
            }
        });
        cityWheel.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object addr) {
                // Only entries whose country id is "1" get a district level loaded; for any other
                // id, the third wheel keeps what it showed before.
                if(cities.get(position).getCountry_id().equals("1"))
                    SupplierSettingDbUtil.getInstance().getAddressesByArea(cities.get(position), new LabelsSelectListener() {
                        @Override
                        public void onSelectAll(List<Address> labels) {
                            districts = labels;
                            districtAdapter.setItems(districts);
                            districtWheel.setCurrentItem(0);
                            districtAdapter.setSelectedIndex(0);
                            districtWheel.invalidate();
                        }
                    });
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The selected indexes come from the adapters, which the pick handlers reset
                    // to 0 each time they replace a list.
                    Address city = cities.get(cityAdapter.getSelectedIndex());
                    // With country id "1" the result is the picked district; with any other id the
                    // second-level entry itself is reported, with its address id set to "0".
                    if(city.getCountry_id().equals("1")) {
                        Address district = districts.get(districtAdapter.getSelectedIndex());
                        listener.onSelect(district);
                    }else{
                        // The change is made on the Address object held in cities, not on a copy.
                        city.setAddress_id("0");
                        listener.onSelect(city);
                    }
                    AsyncAddressPop.this.dismiss();
                }
            }
        });
    }

    /**
     * 一级地址适配器
     */
    public class ProvinceAdapter extends BasePickerAdapter<Address> {

        /**
         * Labels each entry with its first-level name; the added 海外 entry has only this field set.
         */
        @Override
        public String getLabel(int position) {
            return items.get(position).getArea_1();
        }
    }

    /**
     * 二级地址适配器
     */
    public class CityAdapter extends BasePickerAdapter<Address> {

        /**
         * Labels entries with their second-level name; this adapter also shows the country list
         * after the 海外 pick.
         */
        @Override
        public String getLabel(int position) {
            return items.get(position).getArea_2();
        }
    }

    /**
     * 三级地址适配器
     */
    public class DistrictAdapter extends BasePickerAdapter<Address> {

        /**
         * Labels entries with their third-level name.
         */
        @Override
        public String getLabel(int position) {
            return items.get(position).getArea_3();
        }
    }
}
