/*
 * Shows the photo at sPicPath under a sticker view, offers a horizontal row of nine drawable
 * stickers, and adds a decoded copy of any sticker the user taps onto the photo. Saving shows a
 * progress dialog, turns off the sticker view's help-tool display, then hands this activity to a
 * PicStickerSaveCallback run through RxUtil.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicStickerSaveCallback;

import bean.StickerBean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityPicStickerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {

    /**
     * Read once in initData, where Glide loads it into ivPhoto. This class never sets it.
     */
    public static String sPicPath;
    private StickerAdapter mStickerAdapter;
    private List<StickerBean> mStickerBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlBanner);
        mDataBinding.topStyle.tvTitle.setText(R.string.pic_sticker_title);
        mStickerAdapter = new StickerAdapter();
        mStickerBeans = new ArrayList<>();

        mDataBinding.topStyle.tvTitle.setText(R.string.pic_sticker_title);
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 12));
    }

    @Override
    public void initData() {
        getStickerData();
        Glide.with(this).load(sPicPath).into(mDataBinding.ivPhoto);
    }

    private void getStickerData() {
        // Clearing first keeps a repeated call from adding the nine entries twice before the list
        // is handed to the adapter.
        mStickerBeans.clear();
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj11));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj12));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj13));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj14));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj15));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj16));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj17));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj18));
        mStickerBeans.add(new StickerBean(R.drawable.icon_gj19));
        mStickerAdapter.setList(mStickerBeans);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes a new bitmap from the tapped item's resource id and adds it, even when
        // that sticker is already placed.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mStickerAdapter.getItem(position).resId);
        mDataBinding.stickerView.addBitmap(bitmap);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            showDialog(getString(R.string.dis_saving));
            // The help-tool display is switched off before the save task starts, and this class
            // never switches it back on.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            RxUtil.create(new PicStickerSaveCallback(this));
        }
    }
}
