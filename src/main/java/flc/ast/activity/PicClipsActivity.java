/*
 * Crop screen for the image whose path ChooseAlbumActivity stores in sTailorPath. initView hides
 * the save button and starts PicClipsLoadCallback through RxUtil. A click from the view with id
 * imageView shows a saving dialog and runs PicClipsCropCallback, also through RxUtil.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicClipsCropCallback;
import app.listener.PicClipsLoadCallback;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicClipsBinding;

import stark.common.basic.utils.RxUtil;

public class PicClipsActivity extends BaseAc<ActivityPicClipsBinding> {

    /**
     * Set by ChooseAlbumActivity in type 1 before this screen starts.
     */
    public static String sTailorPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_clips;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        // Back handling is delegated with type 4.
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 4));
        mDataBinding.topStyle.ivSave.setVisibility(View.GONE);
        mDataBinding.preview.setOnClickListener(this);
        RxUtil.create(new PicClipsLoadCallback(this));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.imageView) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new PicClipsCropCallback(PicClipsActivity.this));

        }
    }
}
