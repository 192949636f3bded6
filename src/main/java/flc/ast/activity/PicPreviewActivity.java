/*
 * Shows the bitmap held in the static sBitmap, which must be assigned before this screen starts,
 * and passes it to BitmapUtil.recycle when the screen is destroyed. The save icon is hidden. The
 * click handler saves sBitmap to the album as PNG and shows a toast only when the clicked view has
 * the id ivSave.
 */
package flc.ast.activity;

import app.listener.BackClickListener;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicPreviewBinding;

import stark.common.basic.utils.BitmapUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {
    public static Bitmap sBitmap;


    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.itemTopStyle.ivBack.setOnClickListener(new BackClickListener(this, 10));
        mDataBinding.itemTopStyle.tvTitle.setText(R.string.pic_preview_title);
        mDataBinding.ivTempPush.setOnClickListener(this);
        mDataBinding.itemTopStyle.ivSave.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mDataBinding.ivPhoto.setImageBitmap(sBitmap);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            //保存图片到相册
            ImageUtils.save2Album(sBitmap, Bitmap.CompressFormat.PNG);
            ToastUtils.showShort(R.string.save_success);
        }
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs before sBitmap is handed to BitmapUtil.recycle, so sBitmap should
        // be assigned again before this screen is opened once more.
        super.onDestroy();
        //释放资源
        BitmapUtil.recycle(sBitmap);
    }
}
