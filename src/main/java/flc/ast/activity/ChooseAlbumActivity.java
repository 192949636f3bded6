/*
 * Lets the user pick media from a device album grid and hands the chosen path to the editing
 * screen that sEnterType selects. initData starts ChooseAlbumLoadCallback through RxUtil, and
 * initView builds the adapter that the static accessors expose together with the entity list. Grid
 * taps work in one of two ways: in enter type 7 they toggle items into selectVideoBeans, and in
 * every other type they move a single check mark and record mChoosePath. Confirming either writes
 * the path into a static field of the target activity and starts it, or returns the path as a
 * result when sHasAgain is set.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.ChooseAlbumLoadCallback;

import bean.SelectVideoBean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.databinding.ActivityChooseAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class ChooseAlbumActivity extends BaseAc<ActivityChooseAlbumBinding> {

    /**
     * Position of the one checked item outside type 7; it starts at 0, so the first tap unchecks
     * item 0 before checking the tapped one.
     */
    private Integer mChoosePos = 0;
    /**
     * Null until an item is tapped outside type 7; onClickCallback uses null to choose between
     * single-path dispatch and the multi-select or toast branch.
     */
    private String mChoosePath;

    private PhoneAlbumAdapter phoneAlbumAdapter;
    /**
     * These statics are set by other screens before this one starts, and because they are static
     * they keep their values across instances.
     */
    public static boolean hasPermission = false;
    public static boolean sHasPhotoType = false;
    /**
     * Chooses the target editor in onClickCallback; for example, 9 opens VideoClipsActivity and 15
     * opens VideoMergeActivity.
     */
    public static int sEnterType;
    /**
     * Forwarded unchanged to PicBackgroundActivity.sBgPos in type 17.
     */
    public static Integer sBackgroundPos;
    /**
     * Forwarded unchanged to PicBorderActivity.sBorderPos in type 18.
     */
    public static Integer sBorderPos;
    /**
     * When true in types 15 and 17, the picked path is returned to the caller instead of opening a
     * new editor.
     */
    public static boolean sHasAgain;

    /**
     * Paths picked in type 7, in tap order; this list is what becomes
     * PicSplitActivity.picSplitList.
     */
    private final List<SelectVideoBean> selectVideoBeans = new ArrayList<>();
    private final List<SelectMediaEntity> selectMediaEntityList = new ArrayList<>();

    // accessors for the album loading callback
    public static PhoneAlbumAdapter getPhoneAlbumAdapter(ChooseAlbumActivity activity) {
        return activity.phoneAlbumAdapter;
    }

    public static List<SelectMediaEntity> getSelectMediaEntityList(ChooseAlbumActivity activity) {
        return activity.selectMediaEntityList;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_album;
    }

    @Override
    public void initData() {
        // The album is loaded off the UI thread by the callback that RxUtil runs.
        RxUtil.create(new ChooseAlbumLoadCallback(this));
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Two-column grid.
        mDataBinding.albumList.setLayoutManager(new GridLayoutManager(mContext, 2));
        phoneAlbumAdapter = new PhoneAlbumAdapter();
        mDataBinding.albumList.setAdapter(phoneAlbumAdapter);
        // Item taps arrive in onItemClickCallback, and the confirm view's taps arrive in
        // onClickCallback.
        phoneAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.okView.setOnClickListener(this);
        mDataBinding.backView.setOnClickListener(new BackClickListener(this, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 300 is the VideoMergeActivity launch in type 15; clearing sHasAgain makes
            // the next confirm in that type open the merge screen again instead of returning a
            // result.
            if (requestCode == 300) {
                sHasAgain = false;
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Only a click from the view with id tvOk triggers dispatch.
        if (v.getId() == R.id.tvOk) {
            if (mChoosePath != null) {

                // Each case passes the path through a static field of the target activity, with no
                // intent extras, then starts that activity.
                switch (sEnterType) {
                    case 1:
                        PicClipsActivity.sTailorPath = mChoosePath;
                        startActivity(PicClipsActivity.class);
                        break;
                    case 2:
                        PicFontActivity.sPicPath = mChoosePath;
                        startActivity(PicFontActivity.class);
                        break;
                    case 17:
                        // With sHasAgain set, the path goes back under "PhotoPath", which is the
                        // key PicBackgroundActivity.onActivityResult reads.
                        if (sHasAgain){
                            Intent intent = new Intent();
                            intent.putExtra("PhotoPath",mChoosePath);
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        }else {
                            PicBackgroundActivity.sPhotoUrl = mChoosePath;
                            PicBackgroundActivity.sBgPos = sBackgroundPos;
                            startActivity(PicBackgroundActivity.class);
                        }
                        break;
                    case 18:
                        PicBorderActivity.sPhotoUrl = mChoosePath;
                        PicBorderActivity.sBorderPos = sBorderPos;
                        startActivity(PicBorderActivity.class);
                        break;
                    case 3:
                        PicStickerActivity.sPicPath = mChoosePath;
                        startActivity(PicStickerActivity.class);
                        break;
                    case 4:
                        PicPaintActivity.sPaintUrl = mChoosePath;
                        startActivity(PicPaintActivity.class);
                        break;
                    case 5:
                        PicFilterActivity.sEnhancePath = mChoosePath;
                        startActivity(PicFilterActivity.class);
                        break;
                    case 6:
                        PicParameterActivity.sEnhancePath = mChoosePath;
                        startActivity(PicParameterActivity.class);
                        break;
                    case 8:
                        PicNineActivity.sNinePath = mChoosePath;
                        startActivity(PicNineActivity.class);
                        break;
                    case 9:
                        VideoClipsActivity.sVideoPath = mChoosePath;
                        startActivity(VideoClipsActivity.class);
                        break;
                    case 10:
                        VideoSubtitleActivity.sVideoPath = mChoosePath;
                        startActivity(VideoSubtitleActivity.class);
                        break;
                    case 11:
                        VideoSpeedActivity.sVideoPath = mChoosePath;
                        startActivity(VideoSpeedActivity.class);
                        break;
                    case 12:
                        VideoBackPlayActivity.sVideoPath = mChoosePath;
                        startActivity(VideoBackPlayActivity.class);
                        break;
                    case 13:
                        VideoFilterActivity.sVideoPath = mChoosePath;
                        startActivity(VideoFilterActivity.class);
                        break;
                    case 14:
                        VideoStickerActivity.sVideoPath = mChoosePath;
                        startActivity(VideoStickerActivity.class);
                        break;
                    case 16:
                        VideoRotateActivity.sVideoPath = mChoosePath;
                        startActivity(VideoRotateActivity.class);
                        break;
                    case 15:
                        if (sHasAgain){
                            Intent intent = new Intent();
                            intent.putExtra("selectVideoPath", mChoosePath);
                            // The duration is formatted as minutes and seconds, so 75000 becomes
                            // "01:15".
                            String videoTime = TimeUtils.millis2String(MediaUtil.getDuration(mChoosePath), "mm:ss");
                            intent.putExtra("selectVideoTime",videoTime);
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        }else {
                            VideoMergeActivity.sVideoPath = mChoosePath;
                            // Started for result with code 300 so that onActivityResult can clear
                            // sHasAgain when it returns OK.
                            startActivityForResult(new Intent(mContext, VideoMergeActivity.class),300);
                        }
                        break;
                }
            } else {
                // enter type 7 selects several pictures for splicing
                if (sEnterType == 7) {
                    // At least two pictures are needed; with only one picked, the user sees
                    // select_more_toast instead.
                    if (selectVideoBeans != null && selectVideoBeans.size() >= 2) {
                        ArrayList<String> selectedMediaList = new ArrayList<>();
                        for (SelectVideoBean selectVideoBean : selectVideoBeans) {
                            selectedMediaList.add(selectVideoBean.path);
                        }
                        PicSplitActivity.picSplitList = selectedMediaList;
                        startActivity(PicSplitActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.select_more_toast);
                    }

                } else {
                    // Any other type with no single path chosen only shows a toast.
                    ToastUtils.showShort(R.string.select_float_toast);
                }
            }

        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof PhoneAlbumAdapter) {
            if (sEnterType == 7) {
                // Tapping a checked item unchecks it and drops the entries in selectVideoBeans
                // whose path matches.
                if (phoneAlbumAdapter.getItem(position).isChecked()) {
                    phoneAlbumAdapter.getItem(position).setChecked(false);
                    for (int i = 0; i < selectVideoBeans.size(); i++) {
                        if (phoneAlbumAdapter.getItem(position).getPath().equals(selectVideoBeans.get(i).path)) {
                            selectVideoBeans.remove(i);
                        }
                    }
                    phoneAlbumAdapter.notifyDataSetChanged();
                } else {
                    // A size above 8 means nine are already chosen, so size 8 still accepts a
                    // ninth pick and size 9 rejects the tenth.
                    if (selectVideoBeans.size() > 8) {
                        Toast.makeText(mContext, R.string.merge_max_toast, Toast.LENGTH_SHORT).show();
                    } else {
                        phoneAlbumAdapter.getItem(position).setChecked(true);
                        SelectVideoBean selectVideoBean = new SelectVideoBean();
                        String path = phoneAlbumAdapter.getItem(position).getPath();
                        selectVideoBean.path = path;
                        selectVideoBeans.add(selectVideoBean);
                        phoneAlbumAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // The previous mark is cleared first, so at most one item stays checked in
                // single-select mode.
                phoneAlbumAdapter.getItem(mChoosePos).setChecked(false);
                phoneAlbumAdapter.getItem(position).setChecked(true);

                mChoosePos = position;
                mChoosePath = phoneAlbumAdapter.getItem(position).getPath();

                // The whole list is redrawn so both the old and the new check states show.
                phoneAlbumAdapter.notifyDataSetChanged();
            }

        }
    }

}
