/*
 * Screen for editing an address: the user picks an area from a popup and types a detail line, and
 * both are handed back to the calling screen. Incoming extras can prefill the area text and the
 * detail line. Both the popup callback and the prefill write selectedArea and the result label
 * together. Pressing the confirm button checks both inputs, then puts the area text, the detail
 * text and the chosen Address into a result Intent and closes the screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.db.AsyncAddressPop;
import cn.hs.com.wovencloud.ui.supplier.setting.db.LabelSelectListener;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.util.ToastUtils2;

/**
 * Activty 编辑地址管理
 *
 * @package cn.hs.com.wovencloud.ui.purchaser.setting.activity
 */
public class EditAddressActivity extends BaseSwipeBackActivity {

    @BindView(R.id.llSelectedAddress)
    LinearLayout llSelectedAddress;
    @BindView(R.id.etInputAddressDetail)
    EditText etInputAddressDetail;
    @BindView(R.id.tvShowSelectedResult)
    TextView tvShowSelectedResult;//展示选择的地区结果
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    /**
     * Passed to setResult as the result code, not as a request code, so the caller must compare
     * the returned result code with 100.
     */
    public static final int REQUEST_CODE_ADDRESS = 100;
    /**
     * Sent back as "address_part1". It is set by the prefill or by a popup selection and is empty
     * until one of them runs.
     */
    private String selectedArea = "";
    /**
     * Sent back as "addr_bean". It is null when the ADDRESS_BEAN extra is absent and no area has
     * been picked in the popup.
     */
    public Address addressInfo;

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean showBack, String title) {
        super.setToolBar(showBack, "编辑地址");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        tvCompleteOption.setVisibility(View.VISIBLE);
        tvCompleteOption.setText("确定");
        addressInfo = (Address) getIntent().getSerializableExtra(ParamKeys.ADDRESS_BEAN);
        // Prefill happens only when part1 is non-empty. The detail field then takes part2, and the
        // cursor moves to the end of that text, so the user can append to it.
        if (getIntent().getStringExtra("edit_address_part1") != null && !TextUtils.isEmpty(getIntent().getStringExtra("edit_address_part1"))) {
            selectedArea = getIntent().getStringExtra("edit_address_part1");
            tvShowSelectedResult.setText(getIntent().getStringExtra("edit_address_part1"));
            etInputAddressDetail.setText(getIntent().getStringExtra("edit_address_part2"));
            etInputAddressDetail.setSelection(etInputAddressDetail.getText().toString().length());
        }
    }

    @OnClick({R.id.llSelectedAddress, R.id.tvCompleteOption})
    void click(View view) {
        switch (view.getId()) {
            case R.id.llSelectedAddress:
                // Domestic addresses show three area levels, foreign ones the country name
                new AsyncAddressPop(new LabelSelectListener() {
                    @Override
                    public void onSelect(Address info) {
                        addressInfo = info;
                        // With country id "1" and areas "A", "B", "C", the area text is "A B C".
                        // Any other id shows only the country name.
                        if (info.getCountry_id().equals("1")) {
                            selectedArea = info.getArea_1() + " " + info.getArea_2() + " " + info.getArea_3();
                        } else {
                            selectedArea = info.getCountry_name();
                        }
                        tvShowSelectedResult.setText(selectedArea);
                    }
                }).show(view);
                break;
            case R.id.tvCompleteOption:
                // Reads the label rather than selectedArea. This works because the two are always
                // written together.
                if (TextUtils.isEmpty(tvShowSelectedResult.getText())) {
                    ToastUtils2.show("请选择地区");
                    return;
                }
                // The detail line is required; text made only of spaces counts as filled in, since
                // it is not trimmed.
                if (TextUtils.isEmpty(etInputAddressDetail.getText().toString())) {
                    ToastUtils2.show("请编辑详细地址");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads back these three keys, which differ from the
                // "edit_address_part1/2" keys used for the prefill.
                intent.putExtra("address_part1", selectedArea);
                intent.putExtra("address_part2", etInputAddressDetail.getText().toString());
                intent.putExtra("addr_bean", addressInfo);
                setResult(REQUEST_CODE_ADDRESS, intent);
                finish();
                break;
        }
    }
}
