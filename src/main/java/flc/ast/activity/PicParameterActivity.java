/*
 * Adjusts the brightness, contrast or saturation of the image at the static sEnhancePath with
 * three seek bars, each shown on its own tab panel. initView decodes the source into
 * mCurrentBitmap, starts PicParameterLoadCallback and makes this activity the listener for all
 * three bars. Every progress change redraws from mCurrentBitmap into a fresh mAdjustBitmap through
 * a ColorMatrix and shows it, so only the bar moved last affects the preview. Saving shows a
 * dialog and starts PicParameterSaveCallback, and mCurrentBitmap is exposed through a static
 * getter.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicParameterLoadCallback;
import app.listener.PicParameterSaveCallback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicParameterBinding;

import stark.common.basic.utils.RxUtil;

public class PicParameterActivity extends BaseAc<ActivityPicParameterBinding> implements SeekBar.OnSeekBarChangeListener {
    public static String sEnhancePath;
    private Bitmap mAdjustBitmap;
    private Bitmap mCurrentBitmap;

    /**
     * Resets all three tabs to the normal background and hides all panels, so each tab click can
     * then mark one tab and show only its panel.
     */
    private void clearSelect() {
        mDataBinding.firstTab.setBackgroundResource(R.drawable.bg_tab_nor);
        mDataBinding.secondTab.setBackgroundResource(R.drawable.bg_tab_nor);
        mDataBinding.thirdTab.setBackgroundResource(R.drawable.bg_tab_nor);
        mDataBinding.firstPanel.setVisibility(View.GONE);
        mDataBinding.secondPanel.setVisibility(View.GONE);
        mDataBinding.thirdPanel.setVisibility(View.GONE);
    }

    public static Bitmap getCurrentBitmap(PicParameterActivity activity) {
        return activity.mCurrentBitmap;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_parameter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlBanner);
        mDataBinding.topStyle.tvTitle.setText(R.string.pic_parameter_title);
        mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
        RxUtil.create(new PicParameterLoadCallback(this));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 9));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.firstTab.setOnClickListener(this);
        mDataBinding.secondTab.setOnClickListener(this);
        mDataBinding.thirdTab.setOnClickListener(this);
        mDataBinding.firstSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.secondSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.thirdSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.firstTab:
                clearSelect();
                mDataBinding.firstTab.setBackgroundResource(R.drawable.bg_tab_sel);
                mDataBinding.firstPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.secondTab:
                clearSelect();
                mDataBinding.secondTab.setBackgroundResource(R.drawable.bg_tab_sel);
                mDataBinding.secondPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.thirdTab:
                clearSelect();
                mDataBinding.thirdTab.setBackgroundResource(R.drawable.bg_tab_sel);
                mDataBinding.thirdPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSave:
                //保存参数
                showDialog(getString(R.string.saving));
                RxUtil.create(new PicParameterSaveCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // mAdjustBitmap is rebuilt from a mutable ARGB_8888 copy of the unchanged source on every
        // change, so adjustments never stack; mCurrentBitmap must be non-null here or the copy
        // call throws.
        mAdjustBitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
        ColorMatrix colorMatrix = new ColorMatrix();
        switch (seekBar.getId()) {
            case R.id.firstSeekBar:
                // Brightness adds the same offset to R, G and B, centered on 127: progress 127
                // adds 0, progress 27 subtracts 100 and progress 200 adds 73.
                float brightValue = (progress - 127);
                colorMatrix.set(new float[]{
                        1, 0, 0, 0, brightValue,
                        0, 1, 0, 0, brightValue,
                        0, 0, 1, 0, brightValue,
                        0, 0, 0, 1, 0
                });
                break;
            case R.id.secondSeekBar:
                // Contrast scales R, G and B by (progress + 64) / 128 with no offset: progress 0
                // gives 0.5, 64 gives 1.0 and 192 gives 2.0.
                float contrastValue = (float) ((progress + 64) / 128.0);
                colorMatrix.set(new float[]{
                        contrastValue, 0, 0, 0, 0,
                        0, contrastValue, 0, 0, 0,
                        0, 0, contrastValue, 0, 0,
                        0, 0, 0, 1, 0
                });
                break;
            case R.id.thirdSeekBar:
                // Saturation passes progress / 100 to setSaturation: progress 100 gives 1.0 and
                // leaves colors as they are, 0 gives grayscale, and higher values strengthen
                // color.
                float saturationValue = (float) (progress / 100.0);
                colorMatrix.setSaturation(saturationValue);
                break;
        }
        // Drawing the source at the origin through the color filter onto the same-sized copy
        // produces the adjusted preview that is then shown.
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Canvas canvas = new Canvas(mAdjustBitmap);
        canvas.drawBitmap(mCurrentBitmap, 0f, 0f, paint);
        mDataBinding.ivEnhance.setImageBitmap(mAdjustBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
