/*
 * Lets the user lay one of nine drawable stickers over a video and export the result as a new MP4.
 * Tapping a list item remembers its resource id and adds its bitmap to the on-screen sticker view.
 * Saving writes that drawable to a PNG, maps a sticker's on-screen rectangle and rotation into
 * video coordinates, and hands an EpVideo carrying one EpDraw to EpEditor. Play and pause post or
 * remove one shared time-update runnable on a Handler. Outside listener and task classes reach
 * private state only through the static accessors, and the video size stays zero until they set
 * it.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;
import app.listener.BackClickListener;
import app.listener.SeekBarListener;

import bean.StickerBean;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import com.stark.imgedit.view.StickerItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.databinding.ActivityVideoStickerBinding;

import app.callback.ActionCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ViewUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {


    /**
     * Static source path, read in initView and when saving; nothing in this class assigns it, so
     * it must be set before the activity is created.
     */
    public static String sVideoPath;
    private List<StickerBean> mVideoStickerBeans;
    private VideoStickerAdapter mVideoStickerAdapter;
    /**
     * Video size in pixels, written only through setVideoWidth and setVideoHeight and used to
     * place the sticker in video coordinates.
     */
    private int videoWidth;
    private int videoHeight;
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(R.string.video_sticker);
        mVideoStickerBeans = new ArrayList<>();
        mVideoStickerAdapter = new VideoStickerAdapter();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSticker.setAdapter(mVideoStickerAdapter);
        mVideoStickerAdapter.setOnItemClickListener(this);

        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        // The duration in milliseconds is shown as minutes and seconds, so 125000 ms becomes
        // "02:05".
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));

        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeking to 1 ms makes a frame appear before playback starts.
        mDataBinding.videoView.seekTo(1);

        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 7));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 6));

        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 8));

        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 21));

        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

/**
 * Output path of the latest export, exposed through getAddStickerPath.
 */
private String addStickerPath;
    private StickerItem item;
    private float rotateAngle;

    /**
     * Each call adds another bitmap, so tapping several items stacks several stickers on the view.
     */
    private void showSticker(Integer resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        mDataBinding.stickerView.addBitmap(bitmap);
    }

/***
 * 将图片添加到视频画面中
 * @param stickerResId
 */
private void showVideoSticker(int stickerResId) {
    showDialog(getString(R.string.sticker_saving_tx));
    Context context = mContext;
    // The cast requires a bitmap drawable; any other drawable type throws ClassCastException here.
    Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(stickerResId)).getBitmap();
    String filesDir = context.getFilesDir() + File.separator;
    // A fixed file name in internal storage, overwritten by every save.
    String imagePathName = filesDir + "image_test.png";
    // A failed write ends the save with the failure message, and no edit runs.
    try {
        //图片保存到路径
        OutputStream outputStream = new FileOutputStream(imagePathName);
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.close();
    } catch (Exception e) {
        e.printStackTrace();
        new ActionCallback(2, this, imagePathName).onFailure();
        return;
    }
    LinkedHashMap<Integer, StickerItem> map = mDataBinding.stickerView.getBank();
    // The loop leaves item and rotateAngle holding the last entry in the map's iteration order, so
    // at least one sticker must be on the view.
    for (Integer key : map.keySet()) {
        item = map.get(key);
        rotateAngle=item.rotation;
    }
    // item.rect is in sticker-view coordinates and is converted using the video view and the
    // video's pixel size; left and top are truncated to ints below, while width and height stay
    // floats.
    RectF rectF = ViewUtil.getRealRect(mDataBinding.videoView, videoWidth, videoHeight, item.rect);
    //图片绘制，绘制初始点，绘制尺寸，旋转角度等
    EpDraw epDraw = new EpDraw(imagePathName, (int) rectF.left, (int) rectF.top, rectF.width(), rectF.height(), false);
    epDraw.setRotate(rotateAngle);
    // The path is stored in the field before exec so the callback side can read it through
    // getAddStickerPath.
    addStickerPath = FileUtil.generateFilePath("/appPrivateAlbum", ".mp4");
    //视频添加图片信息
    EpVideo epVideo = new EpVideo(sVideoPath);
    epVideo.addDraw(epDraw);
    //将视频保存为新的文件
    EpEditor.exec(epVideo, new EpEditor.OutputOption(addStickerPath), new ActionCallback(2,this,imagePathName));
}




    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The icon shows what the next tap will do: the play icon while paused, the pause icon
            // while playing.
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
            case R.id.ivSave -> {
                //添加视频画面贴纸
                if (clickSticker == null) {
                    Toast.makeText(mContext, R.string.add_sticker_tx, Toast.LENGTH_SHORT).show();
                } else {
                    showVideoSticker(clickSticker);
                }
            }
        }
    }


    private void getStickerData() {
        // Clearing first keeps repeated calls from duplicating the nine entries.
        mVideoStickerBeans.clear();
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker1));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker2));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker3));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker4));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker5));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker6));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker7));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker8));
        mVideoStickerBeans.add(new StickerBean(R.drawable.icon_sticker9));
        mVideoStickerAdapter.setList(mVideoStickerBeans);
    }

    private void startTime() {
        // post and removeCallbacks both use the same final runnable instance, which is what lets
        // stopTime cancel a pending update.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static String getAddStickerPath(VideoStickerActivity activity) {
        return activity.addStickerPath;
    }

    public static Handler getHandler(VideoStickerActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoStickerActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void setVideoHeight(VideoStickerActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static void setVideoWidth(VideoStickerActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void stopTimeUpdate(VideoStickerActivity activity) {
        activity.stopTime();
    }

    /**
     * Built during construction, so it exists before any lifecycle callback can post it.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 21);

    @Override
    public void onResume() {
        super.onResume();
        // Seeks again on return so the view shows a frame rather than a blank surface.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending updates keeps the runnable from touching views after the activity is
        // destroyed.
        stopTime();
    }
/**
 * Resource id of the most recently tapped sticker, drawn into the video on save; null means none
 * has been picked.
 */
private  Integer clickSticker;
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The same id is saved for export and shown on screen, so the preview and the exported
        // drawable come from one resource.
        clickSticker= (( StickerBean ) mVideoStickerAdapter.getItem(position)).resId;

        showSticker((( StickerBean ) mVideoStickerAdapter.getItem(position)).resId);
    }
}
