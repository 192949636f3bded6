package stark.common.basic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** Stand-in for the maker's base fragment: inflates the layout that onCreate() names, then initView(), initData(). */
public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment {

    public DB mDataBinding;
    public Context mContext;

    /** The layout id of this fragment. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /** The progress dialog is the hosting screen's. */
    public void showDialog(String msg) {
        if (getActivity() instanceof BaseNoModelActivity) ((BaseNoModelActivity<?>) getActivity()).showDialog(msg);
    }

    public void dismissDialog() {
        if (getActivity() instanceof BaseNoModelActivity) ((BaseNoModelActivity<?>) getActivity()).dismissDialog();
    }
}
