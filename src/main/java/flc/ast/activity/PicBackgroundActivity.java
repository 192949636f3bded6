/*
 * Background editor that shows one of seven built-in backgrounds together with the user's photo
 * and saves the composed result. initView creates the list and adapter, then initData fills them,
 * shows the background at sBgPos, and after a half-second pause on a worker thread posts
 * TaskRunnable with code 9 to the UI thread. Tapping a thumbnail swaps the displayed background,
 * and the pick button requests media access through PicBackgroundPermissionCallback. Save shows a
 * dialog, turns off the sticker helper flag and runs PicBackgroundSaveCallback through RxUtil.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.BackClickListener;
import app.listener.PicBackgroundPermissionCallback;
import app.listener.PicBackgroundSaveCallback;

import bean.BackgroundItem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BackgroundAdapter;
import flc.ast.databinding.ActivityPicBackgroundBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PicBackgroundActivity extends BaseAc<ActivityPicBackgroundBinding> {

    /**
     * Set by ChooseAlbumActivity before this screen starts.
     */
    public static String sPhotoUrl;
    /**
     * Index into the seven backgrounds, so valid values run from 0 to 6; it is copied from
     * ChooseAlbumActivity.sBackgroundPos.
     */
    public static Integer sBgPos;
    private BackgroundAdapter mBackgroundAdapter;
    private List<BackgroundItem> mBackgroundList;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_background;
    }

    /**
     * Each item pairs a thumbnail with a full drawable, and only imageRes is read in this class.
     */
    private void getBgData() {
        mBackgroundList.add(new BackgroundItem(R.drawable.icon_bg_p_1, R.drawable.bg_b_1));
        mBackgroundList.add(new BackgroundItem(R.drawable.icon_bg_p_2, R.drawable.bg_b_2));
        mBackgroundList.add(new BackgroundItem(R.drawable.icon_bg_p_3, R.drawable.bg_b_3));
        mBackgroundList.add(new BackgroundItem(R.drawable.icon_bg_p_4, R.drawable.bg_b_4));
        mBackgroundList.add(new BackgroundItem(R.drawable.icon_bg_p_5, R.drawable.bg_b_5));
        mBackgroundList.add(new BackgroundItem(R.drawable.icon_bg_p_6, R.drawable.bg_b_6));
        mBackgroundList.add(new BackgroundItem(R.drawable.icon_bg_p_7, R.drawable.bg_b_7));
        mBackgroundAdapter.setList(mBackgroundList);
        // This runs after setList because getItem reads the adapter's data.
        mDataBinding.ivPhoto.setImageResource(((BackgroundItem) mBackgroundAdapter.getItem(sBgPos)).imageRes);
    }

    @Override
    public void initData() {
        getBgData();
        // wait briefly, then continue on the UI thread
        new Thread(() -> {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(new TaskRunnable(this, 9));
        }).start();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlBanner);
        mDataBinding.topStyle.tvTitle.setText(getString(R.string.back_background_text));
        // getBgData in initData fills these, so they have to exist before it runs.
        mBackgroundList = new ArrayList<>();
        mBackgroundAdapter = new BackgroundAdapter();
        mDataBinding.rvBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBackground.setAdapter(mBackgroundAdapter);
        mBackgroundAdapter.setOnItemClickListener(this);
        mDataBinding.ivPhotoPick.setOnClickListener(this);
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                // Any OK result is treated as a photo pick, with no request-code check; the
                // "PhotoPath" key is the one ChooseAlbumActivity sets in type 17.
                String selectPhotoPath = data.getStringExtra("PhotoPath");
                Glide.with(this).load(selectPhotoPath).into(mDataBinding.ivPhoto);
            }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPhotoPick) {
            // The result of the permission request is handled by PicBackgroundPermissionCallback,
            // which receives this activity.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.photo_permission_tip))
                .callback(new PicBackgroundPermissionCallback(this)).request();
        } else if (id == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            mDataBinding.stickerView.setShowHelpToolFlag(false);//去掉辅助线
            // The save runs through RxUtil, and the dialog shown just above stays up while it
            // does.
            RxUtil.create(new PicBackgroundSaveCallback(PicBackgroundActivity.this));

        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the displayed drawable changes; sBgPos is left as it was.
        mDataBinding.ivPhoto.setImageResource(((BackgroundItem) mBackgroundAdapter.getItem(position)).imageRes);
    }
}
