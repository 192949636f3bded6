/*
 * Lets the user type text, show it as a sticker over an image that Glide loads from the static
 * sPicPath, color it from a ten-color palette, and save. initView creates the color list and
 * adapter and wires the listeners. initData then fills the palette, which depends on that adapter,
 * and loads the picture. Typed text reaches mContent only through setContent, and the confirm
 * button copies it into the sticker view, which stays hidden until then. Saving hides the help box
 * and the keyboard and then posts PicFontSaveRunnable after a short delay; tmpBitmap is reached
 * only through its static accessors.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.PicFontCallback;
import app.listener.PicFontSaveRunnable;
import app.listener.TextChangeWatcher;

import bean.ColorBean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityPicFontBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicFontActivity extends BaseAc<ActivityPicFontBinding> {
    public static String sPicPath;
    private String mContent;
    /**
     * Index of the selected color; it starts at 0 to match the first palette entry, the only one
     * created selected.
     */
    private int mCurrent = 0;
    private List<ColorBean> mColorBeanList;
    private ColorAdapter mColorAdapter;
    private Bitmap tmpBitmap;

    /**
     * Adds ten hex colors, white first and selected, and hands the list to mColorAdapter, so it
     * must run after initView has created both the list and the adapter.
     */
    private void getTextColorData() {
        mColorBeanList.clear();
        mColorBeanList.add(new ColorBean("#FFFFFF", true));
        mColorBeanList.add(new ColorBean("#333333", false));
        mColorBeanList.add(new ColorBean("#FF8787", false));
        mColorBeanList.add(new ColorBean("#F7CD62", false));
        mColorBeanList.add(new ColorBean("#FFEC4B", false));
        mColorBeanList.add(new ColorBean("#67DB9B", false));
        mColorBeanList.add(new ColorBean("#4DBAE0", false));
        mColorBeanList.add(new ColorBean("#543AD1", false));
        mColorBeanList.add(new ColorBean("#A261B9", false));
        mColorBeanList.add(new ColorBean("#A96C6F", false));
        mColorAdapter.setList(mColorBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_font;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlBanner);
        mColorBeanList = new ArrayList<>();
        mColorAdapter = new ColorAdapter();
        mDataBinding.topStyle.tvTitle.setText(R.string.pic_font_title);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mColorAdapter);

        RxUtil.create(new PicFontCallback(this));
        mDataBinding.textStickerView.setVisibility(View.GONE);
        mDataBinding.inputEdit.addTextChangedListener(new TextChangeWatcher(this, 0));
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 6));
        mDataBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //字体颜色
        getTextColorData();
        Glide.with(this).load(sPicPath).into(mDataBinding.ivPhoto);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Color.parseColor turns the entry's hex string, such as #FF8787, into an ARGB int for the
        // sticker text; the color changes even before any text is confirmed.
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).color));
        //选中
        mColorAdapter.getItem(mCurrent).selected = false;
        // Because the previous entry is cleared first, tapping the already selected color leaves
        // it selected.
        mColorAdapter.getItem(position).selected = true;
        mCurrent = position;
        mColorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                // An empty or null mContent is replaced by four spaces, so the sticker never gets
                // an empty string; confirming before typing shows a blank sticker.
                if (TextUtils.isEmpty(mContent)) {
                    mDataBinding.textStickerView.setText("    ");
                } else {
                    mDataBinding.textStickerView.setText(mContent);
                }
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The sticker has been hidden since initView and becomes visible only after the
                // first confirm.
                mDataBinding.textStickerView.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSave:
                //保存文字到图片中...
                showDialog(getString(R.string.saving));
                // The help box is turned off first, and the runnable is posted 50 ms later on the
                // sticker view, which gives the view time to redraw without the box before
                // PicFontSaveRunnable runs.
                mDataBinding.textStickerView.setShowHelpBox(false);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                mDataBinding.textStickerView.postDelayed(new PicFontSaveRunnable(this), 50);
                break;
            default:
                break;
        }
    }

    /**
     * This is the only writer of mContent, and the confirm button reads the value it stores.
     */
    public static void setContent(PicFontActivity activity, String content) {
        activity.mContent = content;
    }

    public static Bitmap getTmpBitmap(PicFontActivity activity) {
        return activity.tmpBitmap;
    }

    public static void setTmpBitmap(PicFontActivity activity, Bitmap bitmap) {
        activity.tmpBitmap = bitmap;
    }

}
