/*
 * Frame editor that overlays one of nine built-in borders on the photo at sPhotoUrl and saves the
 * result. initView creates the list and adapter, and initData loads the photo with Glide, fills
 * the list, marks and shows the frame at sBorderPos. A tap moves the check mark and the shown
 * frame to the tapped item and stores its index back in sBorderPos, and save shows a dialog before
 * running PicBorderSaveCallback through RxUtil.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicBorderSaveCallback;

import bean.BorderItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BorderAdapter;
import flc.ast.databinding.ActivityPicBorderBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicBorderActivity extends BaseAc<ActivityPicBorderBinding> {

    /**
     * Set by ChooseAlbumActivity before this screen starts.
     */
    public static String sPhotoUrl;
    private BorderAdapter mBorderAdapter;
    private List<BorderItem> mBorderBeans;
    /**
     * Index of the checked frame, from 0 to 8; it is updated on every tap, so the choice carries
     * over to the next visit.
     */
    public static Integer sBorderPos;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_border;
    }

    private void getBorderData() {
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_1, R.drawable.edging_a_1));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_2, R.drawable.edging_a_2));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_3, R.drawable.edging_a_3));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_4, R.drawable.edging_a_4));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_5, R.drawable.edging_a_5));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_6, R.drawable.edging_a_6));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_7, R.drawable.edging_a_7));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_8, R.drawable.edging_a_8));
        mBorderBeans.add(new BorderItem(R.drawable.icon_edging_9, R.drawable.edging_a_9));
        // The flag is set before setList so the first draw already shows the check.
        mBorderBeans.get(sBorderPos).checked = true;
        mBorderAdapter.setList(mBorderBeans);
        mDataBinding.ivBorder.setImageResource(mBorderAdapter.getItem(sBorderPos).imageRes);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPhotoUrl).into(mDataBinding.ivPhoto);
        getBorderData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlBanner);
        mDataBinding.topStyle.tvTitle.setText(getString(R.string.back_border_text));
        // getBorderData fills these in initData, so they are created here first.
        mBorderBeans = new ArrayList<>();
        mBorderAdapter = new BorderAdapter();
        mDataBinding.rvBorder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBorder.setAdapter(mBorderAdapter);
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 3));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mBorderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new PicBorderSaveCallback(PicBorderActivity.this));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old mark is cleared before the new one is set, so moving from 2 to 5 leaves only
        // item 5 checked.
        mBorderAdapter.getItem(sBorderPos).checked = false;
        mBorderAdapter.getItem(position).checked = true;
        sBorderPos = position;
        mBorderAdapter.notifyDataSetChanged();
        mDataBinding.ivBorder.setImageResource(mBorderAdapter.getItem(position).imageRes);
    }
}
