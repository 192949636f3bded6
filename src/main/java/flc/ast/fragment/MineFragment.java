package flc.ast.fragment;

import flc.ast.R;
import flc.ast.databinding.FragmentMineBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * "Mine" page of another version; nothing here shows it. TaskRunnable fills its cache-size label
 * after a cache clean.
 */
public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
