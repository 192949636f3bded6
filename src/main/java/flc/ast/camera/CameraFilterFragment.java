/*
 * A horizontal filter picker panel that is shown inside the camera screen. It builds one list item
 * per CameraView Filters value, named from a string array resource. A tap marks the row as
 * selected and passes that item's Filter to the listener, which CameraActivity uses to set the
 * preview filter. Its back button calls the activity's onBackPressed, which hides this panel.
 */
package flc.ast.camera;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.R;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import camerafilter.FilterItem;

import flc.ast.databinding.FragmentCkCameraFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class CameraFilterFragment extends BaseNoModelFragment<FragmentCkCameraFilterBinding> {

    /**
     * Callback for a picked filter.
     */
    public interface FilterListener {
        void onFilterPicked(Filter filter);
    }

    /**
     * May be null, in which case picks only update the selection.
     */
    public FilterListener mListener;

    public void setListener(FilterListener listener) {
        mListener = listener;
    }

    public String[] mFilterStrArr;

    /**
     * Builds one entry per Filters value, with names taken from mFilterStrArr by index. The string
     * array needs at least as many entries as Filters has values, and it must be loaded first. Every
     * entry uses the same drawable.
     */
    public static List<FilterItem> loadFilters(String[] filterStrArr) {
        List<FilterItem> list = new ArrayList<>();
        Filters[] values = Filters.values();
        for (int i = 0; i < values.length; i++) {
            // Each item gets its own Filter object from newInstance, so a pick passes that item's
            // instance.
            list.add(new FilterItem(filterStrArr[i], R.drawable.filter1, values[i].newInstance()));
        }
        return list;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ck_camera_filter;
    }

    @Override
    public void initView() {
        // Goes through the activity's back handling, which hides this fragment rather than closing
        // the screen.
        mDataBinding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());

        // Must be loaded before loadFilters runs below, since names are taken from it by index.
        mFilterStrArr = getResources().getStringArray(R.array.filterStrArr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.rvFilter.setLayoutManager(layoutManager);
        CameraFilterAdapter filterAdapter = new CameraFilterAdapter();
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection is updated before the listener runs, even when no listener is set.
                filterAdapter.setSelPos(position);
                if (mListener != null) {
                    mListener.onFilterPicked(filterAdapter.getData().get(position).getFilter());
                }
            }
        });
        filterAdapter.setNewInstance(loadFilters(mFilterStrArr));
        mDataBinding.rvFilter.setAdapter(filterAdapter);
    }

    @Override
    public void initData() {
    }
}
