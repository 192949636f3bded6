/*
 * Nine-grid splitting screen whose loading and splitting run in callbacks started through
 * RxUtil.create with this activity. initView starts PicNineLoadCallback, hides the save icon and
 * listens for clicks on ivTempPush. A click on the view with id imageView shows a dialog and
 * starts PicNineSplitCallback. The CropPiece list starts empty and is replaced as a whole through
 * setPictureSplitList.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicNineLoadCallback;
import app.listener.PicNineSplitCallback;

import bean.CropPiece;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicNineBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicNineActivity extends BaseAc<ActivityPicNineBinding> {
    public static String sNinePath;
    private List<CropPiece> pictureSplitList;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_nine;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        pictureSplitList = new ArrayList<>();
        mDataBinding.itemTopStyle.tvTitle.setText(R.string.pic_nine_title);
        RxUtil.create(new PicNineLoadCallback(this));
        mDataBinding.itemTopStyle.ivBack.setOnClickListener(new BackClickListener(this, 7));
        mDataBinding.itemTopStyle.ivSave.setVisibility(View.GONE);
        mDataBinding.ivTempPush.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.imageView) {
            //九宫格分割
            showDialog(getString(R.string.pic_splitting));
            RxUtil.create(new PicNineSplitCallback(this));
        }
    }

    public static List getPictureSplitList(PicNineActivity activity) {
        return activity.pictureSplitList;
    }

    /**
     * Replaces the list reference instead of filling the existing list; the raw ArrayList
     * parameter accepts any element type without a check.
     */
    public static void setPictureSplitList(PicNineActivity activity, ArrayList list) {
        activity.pictureSplitList = list;
    }

}
