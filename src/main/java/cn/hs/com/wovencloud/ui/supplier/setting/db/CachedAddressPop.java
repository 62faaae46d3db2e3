/*
 * Shows the same three-wheel address picker, but reads every level up front into maps keyed by
 * name. initView takes the first-level list from SupplierSettingDbUtil, looks up each province's
 * cities and each city's districts, and stores them in citiesByProvince and districtsByCity. The
 * wheels are then filled from those maps. Each pick only swaps the lower wheels to the cached
 * lists, with no further queries.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db;

import android.view.View;
import android.widget.TextView;

import com.app.framework.widget.popwindow.BasePopWindow;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.widget.picker.listener.OnItemPickListener;
import cn.hs.com.wovencloud.widget.picker.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址选择器，一次读取本地数据库中的全部地址并按名称缓存
 */
public class CachedAddressPop extends BasePopWindow {
    private static final String TAG = "AddressPop";

    private LabelSelectListener listener;

    private List<Address> provinceAreas = new ArrayList<>();
    private List<List<Address>> cityGroups = new ArrayList<>();
    private List<List<Address>> districtGroups = new ArrayList<>();

    /**
     * 一级地址
     */
    private List<Address> provinces = new ArrayList<>();

    /**
     * 二级地址，根据一级名称分组
     */
    private HashMap<String, List<Address>> citiesByProvince = new HashMap<>();

    /**
     * 三级地址，根据二级名称分组
     */
    private HashMap<String, List<Address>> districtsByCity = new HashMap<>();

    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView districtWheel;

    public CachedAddressPop(LabelSelectListener listener) {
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
        provinceWheel.setCanLoop(true);
        cityWheel.setCanLoop(true);
        districtWheel.setCanLoop(true);

        TextView confirmView = (TextView) contentView.findViewById(R.id.confirmTV);

        final ProvinceAdapter provinceAdapter = new ProvinceAdapter();
        final CityAdapter cityAdapter = new CityAdapter();
        final DistrictAdapter districtAdapter = new DistrictAdapter();


        SupplierSettingDbUtil.getInstance().getAddresses(new LabelsSelectListener() {
            @Override
            public void onSelectAll(List<Address> labels) {
                // The caching loops run inside the callback, so the maps are full only once it has
                // returned.
                provinces = labels;//备选省份
                for (int i = 0; i < provinces.size(); i++) {
                    // These lookups pass no listener and use the returned list directly.
                    List<Address> cities = SupplierSettingDbUtil.getInstance().getAddressesByParent(provinces.get(i), null);
                    // Keyed by first-level name; if two provinces share a name, the later one's
                    // cities replace the earlier.
                    citiesByProvince.put(provinces.get(i).getArea_1(), cities);
                }
                for (String province : citiesByProvince.keySet()) {
                    List<Address> cities = citiesByProvince.get(province);
                    for (int i = 0; i < cities.size(); i++) {
                        List<Address> districts = SupplierSettingDbUtil.getInstance().getAddressesByArea(cities.get(i), null);
                        // Keyed by second-level name alone, so cities with the same name in
                        // different provinces map to one entry. That entry holds the districts of
                        // whichever city was stored last, in HashMap key order.
                        districtsByCity.put(cities.get(i).getArea_2(), districts);
                    }
                }
            }
        });
        // Needs the getAddresses callback to have run before this line; otherwise provinces is
        // still the empty list the field started with, and the get below throws.
        provinceAdapter.setItems(provinces);
        provinceWheel.setAdapter(provinceAdapter);

        // The starting city list follows the adapter's selected index; the district list then
        // follows the selected city in the same way.
        Address province=provinces.get(provinceAdapter.getSelectedIndex());
        List<Address> cities=citiesByProvince.get(province.getArea_1());
        cityAdapter.setItems(cities);
        cityWheel.setAdapter(cityAdapter);

        Address city=cities.get(cityAdapter.getSelectedIndex());
        List<Address> districts=districtsByCity.get(city.getArea_2());
        districtAdapter.setItems(districts);
        districtWheel.setAdapter(districtAdapter);

        provinceWheel.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object addr) {
                // position indexes provinces directly, which matches the wheel because the adapter
                // was given this same list.
                Address province=provinces.get(position);
                List<Address> cities=citiesByProvince.get(province.getArea_1());
                cityAdapter.setItems(cities);
                // Resets the second wheel to its first city and shows that city's districts, so
                // all three wheels stay consistent after a province change.
                cityWheel.setCurrentItem(0);
                cityAdapter.setSelectedIndex(0);
                Address city=cities.get(0);
                List<Address> districts=districtsByCity.get(city.getArea_2());
                districtAdapter.setItems(districts);
                districtWheel.invalidate();
            }
        });

        cityWheel.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object addr) {
                Address city=cityAdapter.getItems().get(cityAdapter.getSelectedIndex());

                // A city pick changes only the third wheel; its cached districts are found by the
                // city's second-level name.
                List<Address> districts=districtsByCity.get(city.getArea_2());
                districtAdapter.setItems(districts);
                districtWheel.invalidate();
            }
        });
    }

    /**
     * 一级地址适配器
     */
    public class ProvinceAdapter extends BasePickerAdapter<Address> {

        /**
         * Labels each entry with its first-level name, the same key used in citiesByProvince.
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
         * Labels entries with their second-level name, the same key used in districtsByCity.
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
