/*
 * A fragment that shows R.layout.fragment_empty and does nothing in initData.
 */
package cn.hs.com.wovencloud.base;

import android.os.Bundle;

import cn.hs.com.wovencloud.R;

public class EmptyFragment extends BaseFragment
{

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_empty;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {

    }

}
