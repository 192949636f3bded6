/*
 * Drawing screen that loads the image at the static sPaintUrl with Glide and lets the user pick
 * one of seven pen colors, toggle an eraser and adjust the pen size through a seek bar listener.
 * initView creates the brush, the adapter and the list and wires the listeners. initData then
 * fills the palette, which needs the brush and adapter from initView. Saving shows a dialog and
 * starts PicPaintSaveCallback through RxUtil.create, and the brush and pen size are also reachable
 * through static accessors.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicPaintSaveCallback;
import app.listener.SeekBarListener;

import support.PenColorBean;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PenColorAdapter;
import flc.ast.databinding.ActivityPicPaintBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicPaintActivity extends BaseAc<ActivityPicPaintBinding> {
    public static String sPaintUrl;
    private PenBrush mPenBrush;
    private PenColorAdapter mPenColorAdapter;
    private List<PenColorBean> mColorBeans;
    /**
     * Starting brush size, applied once in initView; setPenSize later changes only this field and
     * does not touch the brush.
     */
    private int mPenSize = 30;
    /**
     * Index of the selected color; 1 matches the #333333 entry, which is created selected and set
     * on the brush.
     */
    private int mPenPos = 1;
    /**
     * True while the eraser is off; eraserButton flips it, and a color pick sets it back to true.
     */
    private boolean mHasEraser;

    /**
     * Seven colors are parsed to ARGB ints up front, and the adapter's item 1 becomes the starting
     * brush color, so the list must keep at least two entries.
     */
    private void getPenColorData() {
        mColorBeans.clear();
        mColorBeans.add(new PenColorBean(Color.parseColor("#FFFFFF"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#333333"), true));
        mColorBeans.add(new PenColorBean(Color.parseColor("#FF6565"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#FFE25E"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#71E099"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#4E51E9"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#E854CB"), false));
        mPenColorAdapter.setList(mColorBeans);
        mPenBrush.setColor(mPenColorAdapter.getItem(1).color);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_paint;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlBanner);
        mDataBinding.topStyle.tvTitle.setText(R.string.pic_paint_title);
        mHasEraser = true;
        mColorBeans = new ArrayList<>();
        mPenColorAdapter = new PenColorAdapter();
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvPenColor.setAdapter(mPenColorAdapter);
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mPenBrush.setSize(mPenSize);
        mDataBinding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        mPenColorAdapter.setOnItemClickListener(this);
        mDataBinding.eraserButton.setOnClickListener(this);
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 8));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPaintUrl).into(mDataBinding.ivPaintPhoto);
        //画笔颜色
        getPenColorData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Picking a color always leaves eraser mode and unselects the eraser button, so the next
        // stroke draws in that color.
        mHasEraser = true;
        mPenBrush.setIsEraser(false);
        mDataBinding.eraserButton.setSelected(false);
        // Clearing the old flag before setting the new one keeps one entry selected even when the
        // same color is tapped twice.
        mPenColorAdapter.getItem(mPenPos).selected = false;
        mPenColorAdapter.getItem(position).selected = true;
        mPenPos = position;
        mPenColorAdapter.notifyDataSetChanged();
        mPenBrush.setColor(mPenColorAdapter.getItem(position).color);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                //保存画板
                showDialog(getString(R.string.saving));
                RxUtil.create(new PicPaintSaveCallback(this));
                break;
            case R.id.eraserButton:
                // The first tap after a color pick turns the eraser on and the next tap turns it
                // off; the button's selected state follows the brush.
                if (mHasEraser) {
                    mHasEraser = false;
                    mPenBrush.setIsEraser(true);
                    mDataBinding.eraserButton.setSelected(true);
                } else {
                    mHasEraser = true;
                    mPenBrush.setIsEraser(false);
                    mDataBinding.eraserButton.setSelected(false);
                }
                break;
        }
    }

    public static PenBrush getPenBrush(PicPaintActivity activity) {
        return activity.mPenBrush;
    }

    public static void setPenSize(PicPaintActivity activity, int size) {
        activity.mPenSize = size;
    }
}
