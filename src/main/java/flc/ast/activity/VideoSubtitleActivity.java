/*
 * Lets the user type a caption, choose its colour and burn it into a video as a full-frame image
 * overlay. Typed text reaches mContent only through setContent, and the generate branch shows that
 * text on the text sticker view. Tapping a colour moves the selected flag and recolours that view.
 * Saving snapshots the text sticker view to a PNG and draws it through EpEditor from (0,0) at the
 * video's full size into a new MP4. Playback time updates work through a Handler posting one
 * shared runnable that play, pause and destroy start and stop.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;
import app.listener.BackClickListener;
import app.listener.TextChangeWatcher;
import app.listener.SeekBarListener;

import bean.SubtitleBean;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoSubtitleAdapter;
import flc.ast.databinding.ActivityVideoSubtitleBinding;

import app.callback.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoSubtitleActivity extends BaseAc<ActivityVideoSubtitleBinding> {


    /**
     * Static source path, read in initView and save; this class never assigns it.
     */
    public static String sVideoPath;
    private List<SubtitleBean> mSubtitleBeans;
    private VideoSubtitleAdapter mVideoFontAdapter;
    private int videoWidth;
    private int videoHeight;
    /**
     * Index of the selected colour; it starts at 0 to match the first bean, which is created
     * already selected.
     */
    private int mFontPos = 0;
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_subtitle;
    }

    @Override
    public void initData() {
        getColorData();
        mDataBinding.etContent.addTextChangedListener(new TextChangeWatcher(this, 1));
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(getString(R.string.subtitle));
        mHandler = new Handler();
        mSubtitleBeans = new ArrayList<>();
        mVideoFontAdapter = new VideoSubtitleAdapter();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mVideoFontAdapter);
        mVideoFontAdapter.setOnItemClickListener(this);

        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));

        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);

        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 8));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 7));

        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 9));

        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 22));

        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.btnGenerate.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    /**
     * Caption text, filled only by setContent and read by the generate branch.
     */
    private String mContent;

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave -> {
                //保存
                save();
            }
            case R.id.confirmButton -> {
                //生成
                mDataBinding.textStickerView.setVisibility(View.VISIBLE);
                // Null or empty input is replaced with three spaces, and that value stays in
                // mContent for later taps.
                if (mContent == null || mContent.equals("")) {
                    mContent = "   ";
                }
                mDataBinding.textStickerView.setText(mContent);
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the tapped view's window token to close the soft keyboard after the text is
                // applied.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            case R.id.ivPlay -> {
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_video_play);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_video_pause);
                    mDataBinding.videoView.start();
                    startTime();
                }
            }
        }
    }

    private void save() {
        showDialog(getString(R.string.string_text_add));
        // The help box is switched off before the snapshot so that the captured bitmap does not
        // include it.
        mDataBinding.textStickerView.setShowHelpBox(false);
        // The snapshot has the view's size, which is then stretched to the video's size below; a
        // 1080×600 view over a 1920×1080 video scales x by about 1.78 and y by 1.8.
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.textStickerView);
        String imagePath = FileUtil.generateFilePath("/image", ".png");
        ImageUtils.save(bitmap, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.PNG);

        // Drawing from (0,0) at videoWidth by videoHeight covers the whole frame, so these must be
        // set through the static setters before saving.
        EpDraw epDraw = new EpDraw(imagePath, 0, 0, videoWidth, videoHeight, false);
        epDraw.setRotate(0);

        // The same output path goes to the callback, which receives it for the finished file.
        String outputPath = FileUtil.generateFilePath("/videoEdit", ".mp4");
        EpVideo epVideo = new EpVideo(sVideoPath);
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new ActionCallback(3,this,outputPath));
    }

    private void getColorData() {
        // Twelve colours, with only the first marked selected so that it matches mFontPos.
        mSubtitleBeans.add(new SubtitleBean("#FFFFFF", true));
        mSubtitleBeans.add(new SubtitleBean("#000000", false));
        mSubtitleBeans.add(new SubtitleBean("#FFA1A1", false));
        mSubtitleBeans.add(new SubtitleBean("#FFC055", false));
        mSubtitleBeans.add(new SubtitleBean("#F9F746", false));
        mSubtitleBeans.add(new SubtitleBean("#94C087", false));
        mSubtitleBeans.add(new SubtitleBean("#6DDAD9", false));
        mSubtitleBeans.add(new SubtitleBean("#4475CF", false));
        mSubtitleBeans.add(new SubtitleBean("#3664B2", false));
        mSubtitleBeans.add(new SubtitleBean("#7432C1", false));
        mSubtitleBeans.add(new SubtitleBean("#871B92", false));
        mSubtitleBeans.add(new SubtitleBean("#C3C3C3", false));
        mVideoFontAdapter.setList(mSubtitleBeans);
    }

    /**
     * Posting and removing the same final runnable instance lets stopTime cancel whatever update
     * is pending.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoSubtitleActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoSubtitleActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void setContent(VideoSubtitleActivity activity, String content) {
        activity.mContent = content;
    }

    public static void setVideoHeight(VideoSubtitleActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static void setVideoWidth(VideoSubtitleActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void stopTimeUpdate(VideoSubtitleActivity activity) {
        activity.stopTime();
    }

    /**
     * Created during construction, so it exists before initView or any listener can post it.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 22);

    @Override
    public void onResume() {
        super.onResume();
        // Seeking to 1 ms again on return shows a frame instead of a blank surface.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending updates so none reach the views after destruction.
        stopTime();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the new one is set, so when the same item is tapped again
        // it ends up selected.
        mVideoFontAdapter.getItem(mFontPos).selected = false;
        mVideoFontAdapter.getItem(position).selected = true;
        mFontPos = position;
        mVideoFontAdapter.notifyDataSetChanged();
        // Color.parseColor reads the stored "#RRGGBB" string, so "#FFA1A1" gives an opaque light
        // red.
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mVideoFontAdapter.getItem(mFontPos).color));
    }
}
