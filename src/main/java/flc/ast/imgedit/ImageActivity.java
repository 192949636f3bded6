/*
 * Image editing screen that loads one picture and lets the user filter it, adjust its colors, crop
 * it, rotate or flip it, add stickers, save it to the album and share it. The picture comes from
 * the static camera result sPicResult when one is set, otherwise from the file path in the
 * "image_path" extra. mBitmap is the shared working image: each edit runs in a RxUtil background
 * callback and hands its result to changeMainBitmap, which swaps mBitmap and redisplays it.
 * onClickCallback routes every tap and shows or hides the layout levels rlMain, rl2 and rl31, rl32
 * and rl33. A filter preview waits in mFilterBitmap until a panel switch or a save adopts it.
 */
package flc.ast.imgedit;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.stark.imgedit.adapter.FilterAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.stark.imgedit.widget.RecycleViewDivider;

import flc.ast.R;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.PictureResult;
import app.ads.AdCallbackHolder;

import flc.ast.databinding.ActivityImageBinding;

import g.a.e.ColorAdjuster;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import n.b.c.e.AdManager;
import n.b.c.i.Immersion;

import com.stark.imgedit.view.StickerItem;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 图片编辑
 */
public class ImageActivity extends BaseNoModelActivity<ActivityImageBinding> implements CenterSeekBar.OnProgressListener {
    /**
     * Camera result set from outside before launch. When non-null, initEditImage builds the
     * picture from it instead of mPath, and onDestroy clears it so a later launch cannot reuse it.
     */
    public static PictureResult sPicResult;
    public static final String TAG = "ImageActivity";
    /**
     * mBitmap is the committed working image that every edit reads. mFilterBitmap is a pending
     * filter preview and is null when none is waiting.
     */
    public Bitmap mBitmap, mFilterBitmap;
    public String mPath = "";
    public FilterAdapter mFilterAdapter;
    public StickerView mStickerView;
    /**
     * The seven sticker category tabs, indexed in the same order as the positions given to
     * switchTab.
     */
    public TextView[] mMenus;
    public StickerAdapter mStickerAdapter;
    //顶部切换
    public int mCurTab = 0;
    //是否显示滤镜
    public boolean isShowFilter;
    //是否显示调整
    public boolean isShowAdjust;
    //滤镜
    public String[] mFilters;
    //调整
    public int type = 1;
    /**
     * Remembered slider position for each adjustment type, so that choosing a type puts sb3 back
     * where it was. 127 is the neutral midpoint, and ivConfirm31 resets all four to it.
     */
    public int brightnessProgress = 127;
    public int sharpenProgress = 127;
    public int contrastProgress = 127;
    public int saturationProgress = 127;
    //色相 饱和度 明度
    public static int MID_VALUE = 127;
    /**
     * Current color parameters passed to ColorAdjuster.adjust. Hue is in degrees around 0;
     * saturation and lum are factors around 1.
     */
    public float mHue, mSaturation, mLum;
    /**
     * Running rotation in degrees, changed in steps of 90 and reset to 0 only by tv331. It is not
     * wrapped, so four taps on tv333 give 360.
     */
    public int mRotation;

    /**
     * Builds the thirteen filter entries, pairing string i of R.array.filters with drawable
     * filter(i+1) and id i. The array must hold at least 13 strings. Entry 0 is treated by the
     * listener as the original picture, so only positions 1..12 reach setFilter.
     */
    private List<FuncBean> getFilters() {
        List<FuncBean> list = new ArrayList<>();
        // Stored as a side effect so the filter names stay available on the activity.
        mFilters = getResources().getStringArray(R.array.filters);

        list.add(new FuncBean(mFilters[0], R.drawable.filter1, 0));
        list.add(new FuncBean(mFilters[1], R.drawable.filter2, 1));
        list.add(new FuncBean(mFilters[2], R.drawable.filter3, 2));
        list.add(new FuncBean(mFilters[3], R.drawable.filter4, 3));
        list.add(new FuncBean(mFilters[4], R.drawable.filter5, 4));
        list.add(new FuncBean(mFilters[5], R.drawable.filter6, 5));
        list.add(new FuncBean(mFilters[6], R.drawable.filter7, 6));
        list.add(new FuncBean(mFilters[7], R.drawable.filter8, 7));
        list.add(new FuncBean(mFilters[8], R.drawable.filter9, 8));
        list.add(new FuncBean(mFilters[9], R.drawable.filter10, 9));
        list.add(new FuncBean(mFilters[10], R.drawable.filter11, 10));
        list.add(new FuncBean(mFilters[11], R.drawable.filter12, 11));
        list.add(new FuncBean(mFilters[12], R.drawable.filter13, 12));
        return list;
    }

    /**
     * Deal with the Bitmap of asset folder
     * 处理asset文件夹中的图片Bitmap
     *
     * @param name 贴图相对路径及名称
     * @return Bitmap
     */
    private Bitmap getImageFromAssetsFile(String name) {
        // Returns null when the asset cannot be opened, because the IOException is only printed.
        // It also returns null when the data cannot be decoded, since decodeStream gives null
        // then.
        AssetManager am = getResources().getAssets();
        Bitmap image = null;
        try {
            InputStream is = am.open(name);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }


    @Override
    public void initData() {
        // decodeFile gives null for a null or unreadable path. initEditImage replaces this value
        // in either branch.
        mPath = getIntent().getStringExtra("image_path");
        mBitmap = BitmapFactory.decodeFile(mPath);

        // The filter and sticker lists are set up before the picture is loaded, so they exist even
        // while loading is still pending.
        initFilter();
        initPaster();
        // All three start from brightnessProgress. At MID_VALUE 127 this gives mLum 1,
        // mSaturation 1 and mHue 0: the picture is unchanged until a slider moves.
        mLum = brightnessProgress * 1f / MID_VALUE;
        mHue = ((brightnessProgress - MID_VALUE) * 1.0f / 255) * 180;
        mSaturation = brightnessProgress * 1f / MID_VALUE;
        // sb3 is the one slider shared by all adjustment types; its moves arrive in onProgress.
        mDataBinding.sb3.setShowCenter(true);
        mDataBinding.sb3.setOnProgressListener(this);
        initEditImage();
    }


    private void initEditImage() {
        // Camera branch: the decoded size is capped by pixel count. For example, a 4000×3000
        // result (12M pixels) on a 1080×2340 screen (about 2.53M) is requested at 1080×2340.
        // Smaller results keep their own size.
        if (sPicResult != null) {
            int width = sPicResult.getSize().getWidth();
            int height = sPicResult.getSize().getHeight();
            int screenWidth = DensityUtil.getWith(this);
            int screenHeight = DensityUtil.getHeight(this);
            if ((width * height) > (screenWidth * screenHeight)) {
                width = screenWidth;
                height = screenHeight;
            }
            // The callback arrives asynchronously. Until it does, mBitmap still holds whatever
            // initData decoded from mPath. This branch does not set FIT_TO_SCREEN.
            sPicResult.toBitmap(width, height, new BitmapCallback() {
                @Override
                public void onBitmapReady(@Nullable Bitmap bitmap) {
                    mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                    mBitmap = bitmap;
                }
            });
        } else {
            // File branch: the file is decoded on the calling thread. The background job only
            // emits that bitmap, and accept dismisses the loading dialog and shows it fitted to
            // the screen.
            mBitmap = BitmapFactory.decodeFile(mPath);
            showDialog(getString(R.string.loading));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    emitter.onNext(mBitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    mBitmap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                    mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            });
        }

    }

    private void initFilter() {
        // Horizontal list with a 16 dp white divider between filter thumbnails.
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mContext, 16), Color.parseColor("#ffffff")));

        mFilterAdapter = new FilterAdapter(getFilters());
        // The listener receives the list position, which setFilter uses directly as the filter
        // index.
        mFilterAdapter.setFilterListener(new FilterAdapter.OnFilterListener() {
            @Override
            public void onFilterSelected(int position) {
                // Position 0 shows mBitmap as is, drops the preview and starts no background job.
                if (position == 0) {
                    mDataBinding.imageViewTouch.setImageBitmap(mBitmap);
                    mFilterBitmap = null;
                } else {
                    setFilter(position);
                }
            }
        });
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
    }

    private void initPaster() {
        // Stickers are placed on this overlay view. applyStickers later reads its bank and then
        // clears it.
        mStickerView = mDataBinding.stickerView;
        mMenus = new TextView[7];
        mMenus[0] = mDataBinding.tvModern;
        mMenus[1] = mDataBinding.tvHeader;
        mMenus[2] = mDataBinding.tvMeng;
        mMenus[3] = mDataBinding.tvFestival;
        mMenus[4] = mDataBinding.tvLovely;
        mMenus[5] = mDataBinding.tvText;
        mMenus[6] = mDataBinding.tvNumber;

        // Tab taps go to onClickCallback, which maps each id to switchTab.
        mDataBinding.tvModern.setOnClickListener(this);
        mDataBinding.tvHeader.setOnClickListener(this);
        mDataBinding.tvMeng.setOnClickListener(this);
        mDataBinding.tvFestival.setOnClickListener(this);
        mDataBinding.tvLovely.setOnClickListener(this);
        mDataBinding.tvText.setOnClickListener(this);
        mDataBinding.tvNumber.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvSticker.setLayoutManager(layoutManager);
        mStickerAdapter = new StickerAdapter(this);
        mStickerAdapter.setListener(new StickerAdapter.OnStickerListener() {
            @Override
            public void onSelected(String path) {
                // A null from a missing asset goes straight to addBitmap.
                mStickerView.addBitmap(getImageFromAssetsFile(path));
            }
        });
        // mCurTab starts at 0 and switchTab(0) would return early, so the first category has to be
        // loaded here.
        mStickerAdapter.addStickerImages("type0");
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
    }

    /**
     * Does nothing when the tab is already current. Otherwise it marks the chosen tab red with a
     * red circle beneath it, clears the marks on all other tabs, and loads that tab's asset
     * folder.
     */
    private void switchTab(int position) {
        Log.e(TAG, "switchTab: ");
        if (mCurTab == position) {
            return;
        }
        mCurTab = position;

        for (int i = 0; i < mMenus.length; i++) {
            if (mCurTab == i) {
                mMenus[i].setTextColor(getResources().getColor(R.color.txt_color_red));
                mMenus[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.red_circle));
            } else {
                mMenus[i].setTextColor(getResources().getColor(R.color.txt_color));
                mMenus[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        // type 如果需要區分，這裏自己修改
        switch (mCurTab) {
            // Tab 0 loads the folder "type0", while tabs 1..6 load "stickers/typeN".
            case 0:
                mStickerAdapter.addStickerImages("type0");
                break;
            case 1:
                mStickerAdapter.addStickerImages("stickers/type1");
                break;
            case 2:
                mStickerAdapter.addStickerImages("stickers/type2");
                break;
            case 3:
                mStickerAdapter.addStickerImages("stickers/type3");
                break;
            case 4:
                mStickerAdapter.addStickerImages("stickers/type4");
                break;
            case 5:
                mStickerAdapter.addStickerImages("stickers/type5");
                break;
            case 6:
                mStickerAdapter.addStickerImages("stickers/type6");
                break;
            default:
                break;
        }

    }

    @Override
    public void initView() {
        // Back closes the screen. Every other button passes `this`, so its taps land in
        // onClickCallback.
        AdManager.getInstance().loadAd(this, mDataBinding.rlContainer);
        mDataBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        mDataBinding.ivDownload.setOnClickListener(this);
        mDataBinding.ivDownload2.setOnClickListener(this);
        mDataBinding.tvTZ.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvFilter.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        initViewXT();
    }

    private void initViewXT() {
        // tv21, tv22 and tv23 open the adjust, crop and rotate panels from the edit menu rl2;
        // ivBack2 returns to rlMain.
        mDataBinding.tv21.setOnClickListener(this);
        mDataBinding.tv22.setOnClickListener(this);
        mDataBinding.tv23.setOnClickListener(this);

        mDataBinding.ivBack2.setOnClickListener(this);

        // Adjust panel rl31: reset, four adjustment types, back and confirm.
        mDataBinding.tv311.setOnClickListener(this);
        mDataBinding.tv312.setOnClickListener(this);
        mDataBinding.tv313.setOnClickListener(this);
        mDataBinding.tv314.setOnClickListener(this);
        mDataBinding.tv315.setOnClickListener(this);
        mDataBinding.ivBack31.setOnClickListener(this);
        mDataBinding.ivConfirm31.setOnClickListener(this);


        // Crop panel rl32: six aspect ratio choices, back and confirm.
        mDataBinding.tv321.setOnClickListener(this);
        mDataBinding.tv322.setOnClickListener(this);
        mDataBinding.tv323.setOnClickListener(this);
        mDataBinding.tv324.setOnClickListener(this);
        mDataBinding.tv325.setOnClickListener(this);
        mDataBinding.tv326.setOnClickListener(this);
        mDataBinding.ivBack32.setOnClickListener(this);
        mDataBinding.ivConfirm32.setOnClickListener(this);


        // Rotate panel rl33: reset, rotate left, rotate right, two flips, back and confirm.
        mDataBinding.tv331.setOnClickListener(this);
        mDataBinding.tv332.setOnClickListener(this);
        mDataBinding.tv333.setOnClickListener(this);
        mDataBinding.tv334.setOnClickListener(this);
        mDataBinding.tv335.setOnClickListener(this);
        mDataBinding.ivBack33.setOnClickListener(this);
        mDataBinding.ivConfirm33.setOnClickListener(this);
    }


    @Override
    public void onClickCallback(View view) {
        // The layouts form levels: rlMain is the top toolbar, rl2 is the edit menu, and rl31, rl32
        // and rl33 are its sub-panels. Each back button hides its level and shows the one above
        // it.
        switch (view.getId()) {
            case R.id.ivBack2: {
                mDataBinding.rl2.setVisibility(View.GONE);
                mDataBinding.rlMain.setVisibility(View.VISIBLE);
                break;
            }
            // Leaving the adjust panel redisplays the unadjusted mBitmap. mHue, mSaturation and
            // mLum keep their values, so the next slider move applies them again.
            case R.id.ivBack31:
                mDataBinding.rl31.setVisibility(View.GONE);
                mDataBinding.rl2.setVisibility(View.VISIBLE);
                mDataBinding.imageViewTouch.setImageBitmap(mBitmap);
                break;

            // Cancelling a crop only hides the overlay; mBitmap is untouched.
            case R.id.ivBack32:
                mDataBinding.rl32.setVisibility(View.GONE);
                mDataBinding.rl2.setVisibility(View.VISIBLE);
                mDataBinding.cropImgView.setVisibility(View.GONE);
                break;
            // Cancelling rotation swaps the views back without rendering anything.
            case R.id.ivBack33:
                mDataBinding.rl33.setVisibility(View.GONE);
                mDataBinding.rl2.setVisibility(View.VISIBLE);
                mDataBinding.imageViewTouch.setVisibility(View.VISIBLE);
                mDataBinding.rotateImgView.setVisibility(View.GONE);
                break;

            // Tabs map to switchTab positions 0..6 in the same order as mMenus.
            case R.id.tvModern: {
                switchTab(0);
                break;
            }
            case R.id.tv_header: {
                switchTab(1);
                break;
            }

            case R.id.tv_meng: {
                switchTab(2);
                break;
            }

            case R.id.tv_festival: {
                switchTab(3);
                break;
            }
            case R.id.tv_lovely: {
                switchTab(4);
                break;
            }
            case R.id.tv_text: {
                switchTab(5);
                break;
            }
            case R.id.tv_number: {
                switchTab(6);
                break;
            }

            case R.id.tv21: {
                mDataBinding.rl31.setVisibility(View.VISIBLE);
                mDataBinding.rl2.setVisibility(View.GONE);
                break;
            }
            // Opening crop checks the square choice and fits a 1:1 frame to the rectangle where
            // the bitmap is drawn on screen.
            case R.id.tv22: {
                mDataBinding.rl32.setVisibility(View.VISIBLE);
                mDataBinding.rl2.setVisibility(View.GONE);
                mDataBinding.fl.setVisibility(View.VISIBLE);
                mDataBinding.cropImgView.setVisibility(View.VISIBLE);
                mDataBinding.tv321.setChecked(true);
                mDataBinding.cropImgView.setFixedRatio(mDataBinding.imageViewTouch.getBitmapRect(), 1);
                break;
            }

            case R.id.tv23: {
                // The rotate view gets the working bitmap and its on-screen rectangle, then reset
                // clears earlier transforms before it replaces imageViewTouch.
                mDataBinding.rotateImgView.setImage(mBitmap, mDataBinding.imageViewTouch.getBitmapRect());
                mDataBinding.rotateImgView.reset();
                mDataBinding.rotateImgView.setVisibility(View.VISIBLE);
                mDataBinding.imageViewTouch.setVisibility(View.GONE);
                mDataBinding.rl33.setVisibility(View.VISIBLE);
                mDataBinding.rl2.setVisibility(View.GONE);
                break;
            }

            // Shows the plain mBitmap and hides the slider without clearing the stored adjustment
            // values.
            case R.id.tv311: {
                mDataBinding.imageViewTouch.setImageBitmap(mBitmap);
                mDataBinding.sb3.setVisibility(View.GONE);
                break;
            }
            case R.id.tv312: {
                // Sets the type that onProgress will use, then restores that type's saved slider
                // position. Brightness is 1, saturation 2, contrast 3 and sharpen 4.
                type = 1;
                mDataBinding.sb3.setProgress(brightnessProgress);
                mDataBinding.sb3.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.tv313: {
                type = 4;
                mDataBinding.sb3.setProgress(sharpenProgress);
                mDataBinding.sb3.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.tv314: {
                type = 3;
                mDataBinding.sb3.setProgress(contrastProgress);
                mDataBinding.sb3.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.tv315: {
                type = 2;
                mDataBinding.sb3.setProgress(saturationProgress);
                mDataBinding.sb3.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.ivConfirm31: {
                mDataBinding.rl31.setVisibility(View.GONE);
                mDataBinding.rl2.setVisibility(View.VISIBLE);
                // The adjustment is now part of mBitmap, so the next adjustment session starts
                // from neutral values instead of applying these again.
                mBitmap = ColorAdjuster.adjust(mBitmap, mHue, mSaturation, mLum);
                brightnessProgress = sharpenProgress = contrastProgress = saturationProgress = MID_VALUE;
                mHue = 0;
                mSaturation = mLum = 1;
                break;
            }


            case R.id.tv321: {
                // Ratios passed: tv321 gives 1, tv322 gives -1, tv323 gives 0.5, tv324 gives about
                // 0.333, tv325 gives about 0.667 and tv326 gives 0.75.
                mDataBinding.cropImgView.setFixedRatio(mDataBinding.imageViewTouch.getBitmapRect(), 1);
                break;
            }
            case R.id.tv322: {
                mDataBinding.cropImgView.setFixedRatio(mDataBinding.imageViewTouch.getBitmapRect(), -1);
                break;
            }
            case R.id.tv323: {
                mDataBinding.cropImgView.setFixedRatio(mDataBinding.imageViewTouch.getBitmapRect(), 1 / 2f);
                break;
            }
            case R.id.tv324: {
                mDataBinding.cropImgView.setFixedRatio(mDataBinding.imageViewTouch.getBitmapRect(), 2 / 6f);
                break;
            }
            case R.id.tv325: {
                mDataBinding.cropImgView.setFixedRatio(mDataBinding.imageViewTouch.getBitmapRect(), 4 / 6f);
                break;
            }
            case R.id.tv326: {
                mDataBinding.cropImgView.setFixedRatio(mDataBinding.imageViewTouch.getBitmapRect(), 3 / 4f);
                break;
            }
            case R.id.ivConfirm32: {
                // The crop runs in the background. The panel closes at once and mBitmap changes
                // only when the result arrives.
                applyCropImage();
                mDataBinding.rl32.setVisibility(View.GONE);
                mDataBinding.rl2.setVisibility(View.VISIBLE);
                mDataBinding.cropImgView.setVisibility(View.GONE);
                break;
            }

            case R.id.tv331:
                // tv332 and tv333 change mRotation before passing it, so two taps on tv333 send 90
                // and then 180. The flips receive the current total.
                mRotation = 0;
                mDataBinding.rotateImgView.rotateTo(mRotation);
                break;
            case R.id.tv332:
                mDataBinding.rotateImgView.rotateTo(mRotation -= 90);
                break;
            case R.id.tv333:
                mDataBinding.rotateImgView.rotateTo(mRotation += 90);
                break;
            case R.id.tv334:
                mDataBinding.rotateImgView.flipHorizontal(mRotation);
                break;
            case R.id.tv335:
                mDataBinding.rotateImgView.flipVertical(mRotation);
                break;
            case R.id.ivConfirm33: {
                mDataBinding.rl33.setVisibility(View.GONE);
                mDataBinding.rl2.setVisibility(View.VISIBLE);
                mDataBinding.imageViewTouch.setVisibility(View.VISIBLE);
                mDataBinding.rotateImgView.setVisibility(View.GONE);
                // The views switch back first; the rotated render then replaces mBitmap when the
                // background job finishes.
                saveRotateImage();
                break;
            }


            case R.id.ivDownload:
            case R.id.ivDownload2: {
                // A pending preview is adopted only while the filter panel is open. applyStickers
                // then composites the stickers over mBitmap and saves the result to the album.
                if (isShowFilter && mFilterBitmap != null) {
                    mBitmap = mFilterBitmap;
                    mFilterBitmap = null;
                }
                applyStickers();
                break;
            }
            case R.id.tvEdit: {
                // Opening the edit menu adopts any filter preview and closes both the filter and
                // adjustment panels.
                if (isShowFilter && mFilterBitmap != null) {
                    mBitmap = mFilterBitmap;
                    mFilterBitmap = null;
                }
                mDataBinding.rl2.setVisibility(View.VISIBLE);
                mDataBinding.rlMain.setVisibility(View.GONE);
                isShowFilter = false;
                mDataBinding.rvFilter.setVisibility(View.GONE);
                isShowAdjust = false;
                mDataBinding.llTZ.setVisibility(View.GONE);
                break;
            }
            case R.id.tvFilter: {
                // The preview is adopted before the toggle, so it happens only when the panel is
                // open and is about to close. For example: open the panel, pick filter 3, tap
                // again, and mBitmap becomes the filtered image.
                if (isShowFilter && mFilterBitmap != null) {
                    mBitmap = mFilterBitmap;
                    mFilterBitmap = null;
                }
                isShowAdjust = false;
                mDataBinding.llTZ.setVisibility(View.GONE);

                isShowFilter = !isShowFilter;
                mDataBinding.rvFilter.setVisibility(isShowFilter ? View.VISIBLE : View.GONE);
                break;
            }
            case R.id.tvTZ: {
                // The filter and adjustment panels are exclusive: opening one always hides the
                // other, adopting the filter preview as closing the filter panel does.
                if (isShowFilter && mFilterBitmap != null) {
                    mBitmap = mFilterBitmap;
                    mFilterBitmap = null;
                }
                isShowFilter = false;
                mDataBinding.rvFilter.setVisibility(View.GONE);
                isShowAdjust = !isShowAdjust;
                mDataBinding.llTZ.setVisibility(isShowAdjust ? View.VISIBLE : View.GONE);
                break;
            }
            case R.id.tvShare: {
                //分享
                //生成图片
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.imageViewTouch);
                Uri uri = UriUtils.file2Uri(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, 80));
                Intent intent = IntentUtils.getShareImageIntent(uri);
                startActivity(intent);
                break;
            }

            default:
                break;
        }
    }


    /**
     * Burns the stickers into mBitmap, swaps it in, clears the overlay and saves mBitmap to the
     * album. It saves even when no stickers were added.
     */
    public void applyStickers() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The view's current image matrix is read so sticker positions can be related to
                // the bitmap.
                Matrix drawMatrix = mDataBinding.imageViewTouch.getImageViewMatrix();

                // Canvas needs a mutable bitmap, so an ARGB_8888 mutable copy is drawn on and
                // mBitmap itself is untouched.
                Bitmap result = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(result);
                float[] mtx = new float[9];
                drawMatrix.getValues(mtx);

                // The nine values feed the helper. The matrix from invertMatrix is then applied
                // after each sticker's own matrix.
                AdCallbackHolder matrixHelper = new AdCallbackHolder(mtx);
                matrixHelper = matrixHelper.invertMatrix();
                Matrix imageMatrix = new Matrix();
                imageMatrix.setValues(matrixHelper.getMatrixValues());
                LinkedHashMap<Integer, StickerItem> bank = mStickerView.getBank();
                // The stickers are drawn in the bank's key order. postConcat changes each item's
                // matrix in place.
                for (Integer layerId : bank.keySet()) {
                    StickerItem item = bank.get(layerId);
                    item.matrix.postConcat(imageMatrix);
                    canvas.drawBitmap(item.bitmap, item.matrix, null);
                }
                emitter.onNext(result);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // A null result leaves mBitmap as it was, but the overlay is still cleared and
                    // mBitmap is still saved.
                    changeMainBitmap(bitmap, true);
                }
                mStickerView.clear();
                //保存到相册
                Uri uri = UriUtils.file2Uri(ImageUtils.save2Album(mBitmap, Bitmap.CompressFormat.PNG, 80));
                // save2Album failing leads to a null Uri here, which shows the failure toast
                // instead of the success message.
                if (uri == null) {
                    ToastUtils.showShort(R.string.save_fail);
                    return;
                }
                ToastUtils.showShort("已保存至相册");
            }
        });
    }

    /**
     * Cuts the crop frame out of mBitmap and swaps the cut-out in as the working image.
     */
    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The frame is in view coordinates. It is mapped through the matrix from
                // invertMatrix of the view's image matrix before it is used as pixel bounds.
                RectF cropRect = mDataBinding.cropImgView.getCropRect();

                Matrix drawMatrix = mDataBinding.imageViewTouch.getImageViewMatrix();
                float[] mtx = new float[9];
                drawMatrix.getValues(mtx);
                AdCallbackHolder matrixHelper = new AdCallbackHolder(mtx).invertMatrix();
                Matrix matrix = new Matrix();
                matrix.setValues(matrixHelper.getMatrixValues());
                matrix.mapRect(cropRect);
                // The float bounds are truncated, for example left 10.7 becomes 10 and width 399.9
                // becomes 399. The mapped rect must lie inside mBitmap, or Bitmap.createBitmap
                // throws.
                emitter.onNext(Bitmap.createBitmap(mBitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height()));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap == null) {
                    return;
                }
                changeMainBitmap(bitmap, true);
                mDataBinding.cropImgView.setVisibility(View.GONE);
            }
        });
    }

    //旋转图片
    private void saveRotateImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The output canvas takes the size of the rect the rotate view reports for the
                // turned image.
                RectF newImageRect = mDataBinding.rotateImgView.getImageNewRect();

                Bitmap bitmap = mBitmap;
                Bitmap result = Bitmap.createBitmap((int) newImageRect.width(),
                        (int) newImageRect.height(), Bitmap.Config.ARGB_8888);
                // imageLeft和imageTop是旋转后的图片绘制区域相对控件左顶点的坐标
                Canvas canvas = new Canvas(result);
                // Half the bitmap size, used to center it in the output. For a 1000×600 bitmap and
                // a 600×1000 rect: left 500, top 300, imageLeft 300 − 500 = −200, imageTop 500 −
                // 300 = 200. The draw rect is then (−200, 200, 800, 800).
                int left = bitmap.getWidth() >> 1;
                int top = bitmap.getHeight() >> 1;
                float imageLeft = newImageRect.width() / 2 - left;
                float imageTop = newImageRect.height() / 2 - top;
                RectF dstRect = new RectF(imageLeft, imageTop,
                        bitmap.getWidth() + imageLeft, bitmap.getHeight() + imageTop);
                // The view's scaleX and scaleY, then its rotate angle, are applied around the
                // output center. In the example, turning by 90 degrees about (300, 500) maps that
                // draw rect onto the whole 600×1000 output.
                canvas.save();
                canvas.scale(mDataBinding.rotateImgView.getScaleX(), mDataBinding.rotateImgView.getScaleY(),
                        newImageRect.width() / 2, newImageRect.height() / 2);
                canvas.rotate(mDataBinding.rotateImgView.getRotateAngle(), newImageRect.width() / 2, newImageRect.height() / 2);
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), dstRect, null);
                canvas.restore();
                emitter.onNext(result);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap == null) {
                    return;
                }
                changeMainBitmap(bitmap, true);
            }
        });
    }


    /**
     * 设置滤镜
     */
    private void setFilter(final int filterIndex) {

        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // applyFilter works on the bitmap in place, so it gets a mutable ARGB_8888 copy.
                Bitmap filter = Bitmap.createBitmap(mBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.applyFilter(filter, filterIndex);
                emitter.onNext(filter);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap == null) {
                    return;
                }

                // The old preview is recycled only when it is not the bitmap still in use.
                if (mFilterBitmap != null && !mFilterBitmap.isRecycled()) {
                    if (mBitmap != mFilterBitmap)
                        mFilterBitmap.recycle();
                }
                mFilterBitmap = bitmap;
                mDataBinding.imageViewTouch.setImageBitmap(mFilterBitmap);
            }
        });
    }

    @Override
    public int onCreate() {
        // Immersion.apply runs before the layout id is returned to the base class.
        Immersion.apply(this);
        return R.layout.activity_image;
    }


    /**
     * Ignores null and the bitmap already in use; anything else becomes mBitmap and is shown
     * fitted to the screen. needPushStack is not read, and the old bitmap is not recycled here.
     */
    public void changeMainBitmap(Bitmap newBit, boolean needPushStack) {
        if (newBit == null) {
            return;
        }
        if (mBitmap != newBit) {
            mBitmap = newBit;
            mDataBinding.imageViewTouch.setImageBitmap(mBitmap);
            mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public void onDestroy() {
        // Only mBitmap is recycled, and only if it is not already recycled.
        super.onDestroy();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        sPicResult = null;
    }

    @Override
    public void onProgress(int progress) {
        Log.e(TAG, "onProgress: " + type + "   " + progress);
        // type comes from the last of tv312..tv315 tapped: 1, 4, 3 or 2. Types 2 and 4 both write
        // mSaturation.
        if (type == 1) {
            brightnessProgress = progress;
            mLum = progress * 1f / MID_VALUE;
        } else if (type == 2) {
            saturationProgress = progress;
            mSaturation = progress * 1f / MID_VALUE;
        } else if (type == 3) {
            contrastProgress = progress;
            // Contrast moves set the hue: progress 255 gives (128 / 255) × 180 ≈ 90.4 degrees, and
            // progress 0 gives about −89.6.
            mHue = ((progress - MID_VALUE) * 1.0f / 255) * 180;
        } else if (type == 4) {
            sharpenProgress = progress;
            mSaturation = progress * 1f / MID_VALUE;
        }
        // Only the view receives the adjusted bitmap. mBitmap changes only when ivConfirm31 is
        // tapped.
        mDataBinding.imageViewTouch.setImageBitmap(ColorAdjuster.adjust(mBitmap, mHue, mSaturation, mLum));
    }
}
