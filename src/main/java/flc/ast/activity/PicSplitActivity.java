/*
 * Joins the pictures for this screen into one long image, stacked top to bottom by default or side
 * by side after a toggle. Each run shows a progress dialog and hands RxUtil a PicSplitLoadCallback
 * built from this activity and the chosen direction. The static accessors at the end give outside
 * code the two pairwise merge helpers, the too-large flag and the result slot. Save writes the
 * stored result to the album as PNG, and the appSplit folder under the external-first files path
 * is deleted when the activity is destroyed.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicSplitLoadCallback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicSplitBinding;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicSplitActivity extends BaseAc<ActivityPicSplitBinding> {

    /**
     * Public and static; this class never reads or writes it itself.
     */
    public static List<String> picSplitList;
    /**
     * Chooses the merge direction; the toggle flips it before each rerun.
     */
    private boolean mVertical = true;//default vertical stitching
    /**
     * Reset to false in initView and otherwise changed only through setPicTooLarge; inside this
     * class only getPicTooLarge reads it.
     */
    private boolean isPicTooLarge;

    /**
     * Each call starts a new run for the given direction. It does not transform the bitmap already
     * stored.
     */
    private void getLongFigureImage(boolean vertical) {
        showDialog(getString(R.string.dis_pic_handle));
        RxUtil.create(new PicSplitLoadCallback(this, vertical));
    }

    /**
     * Stays null until setBitmap stores a result, so a save tap before the first run finishes does
     * nothing.
     */
    private Bitmap mBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_split;
    }

    @Override
    public void initData() {
        //解析图片
        getLongFigureImage(mVertical);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlPhoto);
        isPicTooLarge = false;
        mDataBinding.itemTopStyle.tvTitle.setText(R.string.pic_split_title);
        mDataBinding.itemTopStyle.ivBack.setOnClickListener(new BackClickListener(this, 11));
        mDataBinding.itemTopStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivTempPush.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the appSplit working folder under the external-first files directory when the
        // screen is destroyed.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/appSplit");
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Flips mVertical, reruns the merge in the new direction and swaps the ivTempPush icon to
        // match.
        if (id == R.id.imgTurn) {
            //横屏垂直轮换
            if (mVertical) {
                mVertical = false;
                getLongFigureImage(false);
                mDataBinding.ivTempPush.setImageResource(R.drawable.icon_kjfg2);
            } else {
                mVertical = true;
                getLongFigureImage(true);
                mDataBinding.ivTempPush.setImageResource(R.drawable.icon_kjfg);
            }
        } else if (id == R.id.ivSave) {
            //保存图片
            if (mBitmap != null) {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                ImageUtils.save2Album(mBitmap, format);
                ToastUtils.showShort(R.string.setting_succ);
            }
        }
    }

    //长图处理逻辑
    private Bitmap horizontalPintu(Bitmap bitmap1, Bitmap bitmap2) {
        // Caps the first image at 1024 px high, keeping its aspect ratio, then scales the second
        // image to the same height. Example: 800x2048 becomes 400x1024, a 600x512 second image
        // becomes 1200x1024 (600*1024/512), and the canvas is 1600x1024 with the second image
        // drawn at x=400. Integer division truncates the derived widths.
        int height = bitmap1.getHeight();
        if (height > 1024) {
            bitmap1 = ImageUtils.scale(bitmap1, bitmap1.getWidth() * 1024 / bitmap1.getHeight(), 1024);
            height = 1024;
        }
        if (bitmap2.getHeight() != height) {
            int width = bitmap2.getWidth() * height / bitmap2.getHeight();

            Bitmap bitmapResult = Bitmap.createBitmap(bitmap1.getWidth() + width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapResult);

            Bitmap b2 = ImageUtils.scale(bitmap2, width, height);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(b2, bitmap1.getWidth(), 0, null);
            return bitmapResult;
        } else {
            int width = bitmap1.getWidth();
            Bitmap bitmapResult = Bitmap.createBitmap(bitmap2.getWidth() + width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapResult);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
            return bitmapResult;
        }
    }

    //长图处理逻辑
    private Bitmap pintu(Bitmap bitmap1, Bitmap bitmap2) {
        // Vertical counterpart of horizontalPintu: caps the first image at 1024 px wide and scales
        // the second to that width. Example: 2048x1000 becomes 1024x500, a 512x300 second image
        // becomes 1024x600 (300*1024/512), and the result is 1024x1100 with the second image drawn
        // at y=500. A first image narrower than 1024 keeps its width, and the second image is
        // scaled up or down to match it.
        int width = bitmap1.getWidth();
        if (width > 1024) {
            bitmap1 = ImageUtils.scale(bitmap1, 1024, bitmap1.getHeight() * 1024 / bitmap1.getWidth());
            width = 1024;
        }
        if (bitmap2.getWidth() != width) {
            int height = bitmap2.getHeight() * width / bitmap2.getWidth();

            Bitmap bitmapResult = Bitmap.createBitmap(width, bitmap1.getHeight() + height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapResult);

            Bitmap b2 = ImageUtils.scale(bitmap2, width, height);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(b2, 0, bitmap1.getHeight(), null);
            return bitmapResult;
        } else {
            // Widths already match, so the second image is drawn unscaled below the first.
            int height = bitmap1.getHeight();
            Bitmap bitmapResult = Bitmap.createBitmap(width, bitmap2.getHeight() + height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapResult);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
            return bitmapResult;
        }
    }

    // Static accessors used by PicSplitLoadCallback.
    public static boolean getPicTooLarge(PicSplitActivity activity) {
        return activity.isPicTooLarge;
    }

    public static void setPicTooLarge(PicSplitActivity activity, boolean picTooLarge) {
        activity.isPicTooLarge = picTooLarge;
    }

    public static void setBitmap(PicSplitActivity activity, Bitmap bitmap) {
        activity.mBitmap = bitmap;
    }

    /**
     * These accessors only delegate to the private helpers or fields of the activity passed in.
     */
    public static Bitmap mergeVertically(PicSplitActivity activity, Bitmap bitmap1, Bitmap bitmap2) {
        return activity.pintu(bitmap1, bitmap2);
    }

    public static Bitmap mergeHorizontally(PicSplitActivity activity, Bitmap bitmap1, Bitmap bitmap2) {
        return activity.horizontalPintu(bitmap1, bitmap2);
    }
}
