/*
 * Shows an image decoded from the static sEnhancePath, lets the user pick one of twelve filters
 * from a horizontal list, and saves the result to the album as PNG. initView decodes the source
 * into mCurrentBitmap and starts PicFilterLoadCallback through RxUtil.create. initData then builds
 * the filter list and adapter, so it relies on the list that initView creates. Picking entry 0
 * restores the decoded source, and any other entry shows a dialog and starts
 * PicFilterApplyCallback with that position. Both bitmaps can also be read and written through
 * static accessors that take the activity.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicFilterApplyCallback;
import app.listener.PicFilterLoadCallback;

import bean.FilterBean;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.databinding.ActivityPicFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {

    private List<FilterBean> mFilterBeanList;
    private ImageFilterAdapter mFilterAdapter;

    /**
     * Bitmap decoded from sEnhancePath; it is shown and saved whenever no filter result is held.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Set through setFilterBitmap and cleared to null when entry 0 is chosen, which makes saving
     * fall back to mCurrentBitmap.
     */
    private Bitmap mFilterBitmap;

    public static String sEnhancePath;

    /**
     * Rebuilds twelve entries from the pic_filter_titles array and the filter1 to filter12
     * drawables, so the array needs at least twelve titles or indexing throws. Only the first
     * entry starts selected, which matches mTmpPosition starting at 0.
     */
    private void addFilterData() {
        mFilterBeanList.clear();
        String[] nativeTitles = getResources().getStringArray(R.array.pic_filter_titles);
        mFilterBeanList.add(new FilterBean(nativeTitles[0], R.drawable.filter1, true));
        mFilterBeanList.add(new FilterBean(nativeTitles[1], R.drawable.filter2, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[2], R.drawable.filter3, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[3], R.drawable.filter4, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[4], R.drawable.filter5, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[5], R.drawable.filter6, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[6], R.drawable.filter7, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[7], R.drawable.filter8, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[8], R.drawable.filter9, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[9], R.drawable.filter10, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[10], R.drawable.filter11, false));
        mFilterBeanList.add(new FilterBean(nativeTitles[11], R.drawable.filter12, false));
    }


    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
        mTmpPosition = 0;
        RxUtil.create(new PicFilterLoadCallback(this));
        mDataBinding.itemTopStyle.tvTitle.setText(R.string.pic_filter_title);
        mDataBinding.itemTopStyle.ivSave.setOnClickListener(this);
        mDataBinding.itemTopStyle.ivBack.setOnClickListener(new BackClickListener(this, 5));
    }

    @Override
    public void initData() {
        addFilterData();
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }

    /**
     * Index of the currently selected filter, used to clear its flag on the next pick; it is reset
     * to 0 in initView to match the first entry's selected flag.
     */
    private int mTmpPosition;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old flag is cleared before the new one is set, so one entry stays marked; tapping
        // the already selected entry clears it and then sets it back to true.
        mFilterAdapter.getItem(mTmpPosition).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mTmpPosition = position;
        mFilterAdapter.notifyDataSetChanged();
        // Entry 0 means no filter: the source is decoded again from sEnhancePath and shown
        // directly, with no background work and no dialog.
        if (position == 0) {
            mFilterBitmap = null;
            mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
            mDataBinding.ivPhoto.setImageBitmap(mCurrentBitmap);
            return;
        }

        // The dialog is shown before PicFilterApplyCallback starts with the chosen position, so it
        // is already up when that work begins.
        showDialog(getString(R.string.filter_applying));
        RxUtil.create(new PicFilterApplyCallback(this, position));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            Bitmap finalBitmap;
            // The filtered bitmap is saved if one is held, otherwise the unfiltered source; for
            // example, after picking entry 3 and then entry 0, mFilterBitmap is null and the
            // source is saved.
            if (mFilterBitmap == null) {
                finalBitmap = mCurrentBitmap;
                ImageUtils.save2Album(finalBitmap, Bitmap.CompressFormat.PNG);

            } else {
                finalBitmap = mFilterBitmap;
                ImageUtils.save2Album(finalBitmap, Bitmap.CompressFormat.PNG);
            }
            ToastUtils.showShort(R.string.saved_to_album);
        }
    }

    public static Bitmap getCurrentBitmap(PicFilterActivity activity) {
        return activity.mCurrentBitmap;
    }

    public static Bitmap getFilterBitmap(PicFilterActivity activity) {
        return activity.mFilterBitmap;
    }

    public static void setFilterBitmap(PicFilterActivity activity, Bitmap bitmap) {
        activity.mFilterBitmap = bitmap;
    }
}
