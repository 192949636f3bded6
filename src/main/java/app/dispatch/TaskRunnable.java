/*
 * Runs one of many small UI and ad-SDK chores, chosen by the integer kind fixed at construction,
 * on the single object it was built with. The run method casts target to the type that kind
 * expects and then acts on it, so the pair must match or the cast throws ClassCastException.
 * Several kinds post their activity's update task again through that activity's handler, which
 * makes repeating timers for recording time and playback progress. Other kinds release ad objects,
 * dismiss dialogs, clear the cache or write static identifier counters to a content provider. Any
 * kind outside 0 to 28 falls through to the default bid branch.
 */
package app.dispatch;

import adapter.AdCallbackHolder;
import adapter.AdRefresher;
import adapter.KsFullVideoLoader;
import adapter.KsInterstitialLoader;
import adapter.KsNativeLoader;
import adapter.KsRewardVideoLoader;

import bidding.BidAdapter;

import common.TargetHolder;

import app.listener.PicClipsLoadCallback;
import app.listener.PicNineLoadCallback;

import vms.IdStatistics;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import flc.ast.R;
import flc.ast.camera.CameraActivity;
import com.stark.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import flc.ast.activity.PicBackgroundActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;
import flc.ast.fragment.MineFragment;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.StkCacheUtils;
import stark.common.basic.utils.TimeUtil;

/**
 * Posted task that runs one of several actions on its target, chosen by kind.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have their own case, and every other value,
     * negative ones included, reaches the default bid notification.
     */
    public final int kind;
    /**
     * Object the chosen case acts on. Its runtime type must be the one that case casts to, since
     * nothing checks the type before the cast.
     */
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so exactly one action runs per call.
        switch (kind) {
            case 0:
                TitleBar titleBar = (TitleBar) target;
                // The title bar is registered as a layout change listener on itself.
                titleBar.addOnLayoutChangeListener(titleBar);
                return;
            case 1:
                ((AdRefresher) target).refresh();
                return;
            case 2:
                ((AdCallbackHolder) target).notifyCallback();
                return;
            case 3:
                // Cases 3 to 6 share one pattern: remove the ad's listener, then drop the loader's
                // reference. A second run finds null and does nothing, so running the task again
                // is harmless.
                KsNativeLoader ksNativeLoader = (KsNativeLoader) target;
                KsNativeAd ksNativeAd = ksNativeLoader.nativeAd;
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    ksNativeLoader.nativeAd = null;
                }
                return;
            case 4:
                KsFullVideoLoader ksFullVideoLoader = (KsFullVideoLoader) target;
                // Only this release path logs first, and it logs even when no ad is held.
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = ksFullVideoLoader.fullScreenVideoAd;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    ksFullVideoLoader.fullScreenVideoAd = null;
                }
                return;
            case 5:
                KsInterstitialLoader ksInterstitialLoader = (KsInterstitialLoader) target;
                KsInterstitialAd ksInterstitialAd = ksInterstitialLoader.interstitialAd;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    ksInterstitialLoader.interstitialAd = null;
                }
                return;
            case 6:
                KsRewardVideoLoader ksRewardVideoLoader = (KsRewardVideoLoader) target;
                KsRewardVideoAd ksRewardVideoAd = ksRewardVideoLoader.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    ksRewardVideoLoader.rewardVideoAd = null;
                }
                return;
            case 7:
                ((IndicatorSeekBar) target).requestLayout();
                return;
            case 8:
                ((DiscreteScrollView) target).b();
                return;
            case 9:
                // The static photo path is read when the task runs, not when it is built. The
                // bitmap decoded from it is placed on the activity's sticker view.
                Bitmap bitmap = ImageUtils.getBitmap(PicBackgroundActivity.sPhotoUrl);
                ((PicBackgroundActivity) target).mDataBinding.stickerView.addBitmap(bitmap);
                return;
            case 10:
                PicClipsLoadCallback picClipsLoadCallback = (PicClipsLoadCallback) target;
                // Copies the on-screen bounds of the shown image into the crop overlay, so the
                // crop frame starts out matching the image.
                RectF bitmapRect = picClipsLoadCallback.activity.mDataBinding.imageTouch.getBitmapRect();
                picClipsLoadCallback.activity.mDataBinding.cropImage.setCropRect(bitmapRect);
                return;
            case 11:
                PicNineLoadCallback picNineLoadCallback = (PicNineLoadCallback) target;
                // This is the same step as case 10, but for the nine-grid screen, using its photo
                // view and clip overlay.
                RectF bitmapRect2 = picNineLoadCallback.activity.mDataBinding.ivPhoto.getBitmapRect();
                picNineLoadCallback.activity.mDataBinding.chvClip.setCropRect(bitmapRect2);
                return;
            case 12:
                ShotActivity shotActivity = (ShotActivity) target;
                // Record time counts whole seconds. Each run adds one and shows the value
                // converted to milliseconds, so a count of 11 becomes 11000 ms and displays as
                // 00:11.
                ShotActivity.setRecordTime(shotActivity, ShotActivity.getRecordTime(shotActivity) + 1);
                shotActivity.mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(ShotActivity.getRecordTime(shotActivity) * 1000L));
                // Recording stops on its own once the timer reaches 00:11
                if (TimeUtil.getMmss(ShotActivity.getRecordTime(shotActivity) * 1000L).equals("00:11") && shotActivity.mDataBinding.cameraView.isTakingVideo()) {
                    shotActivity.mDataBinding.recordIndicator.setVisibility(View.INVISIBLE);
                    shotActivity.mDataBinding.cameraView.stopVideo();
                }
                // Posts the activity's own update task again one second later, so the count keeps
                // going until that task is removed from the handler. The task is posted again even
                // on the tick that stops recording.
                ShotActivity.getHandler(shotActivity).postDelayed(ShotActivity.getTaskUpdateTime(shotActivity), 1000L);
                return;
            case 13:
                VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) target;
                // Cases 13 to 22 are playback tickers. The labels and seek bar change only while
                // the video plays, but the task is posted again every 500 ms either way, so
                // updates resume as soon as playback does.
                if (videoBackPlayActivity.mDataBinding.videoView.isPlaying()) {
                    videoBackPlayActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoBackPlayActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    // Total time is read again from the static video path on every tick while
                    // playing.
                    videoBackPlayActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoBackPlayActivity.sVideoPath), "mm:ss"));
                    // Seek bar progress is set to the raw position in milliseconds, so the bar's
                    // range is read in the same unit.
                    videoBackPlayActivity.mDataBinding.seekBar.setProgress(videoBackPlayActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoBackPlayActivity.getHandler(videoBackPlayActivity).postDelayed(VideoBackPlayActivity.getTaskUpdateTime(videoBackPlayActivity), 500L);
                return;
            case 14:
                TargetHolder targetHolder = (TargetHolder) target;
                // The activity arrives wrapped in a holder. The failure toast is shown before the
                // dialog is dismissed.
                ToastUtils.showShort(((VideoBackPlayActivity) targetHolder.target).getString(R.string.video_reverse_fail));
                ((VideoBackPlayActivity) targetHolder.target).dismissDialog();
                return;
            case 15:
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) target;
                if (videoClipsActivity.mDataBinding.videoView.isPlaying()) {
                    videoClipsActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoClipsActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    videoClipsActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoClipsActivity.sVideoPath), "mm:ss"));
                    videoClipsActivity.mDataBinding.seekBar.setProgress(videoClipsActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoClipsActivity.getHandler(videoClipsActivity).postDelayed(VideoClipsActivity.getTaskUpdateTime(videoClipsActivity), 500L);
                return;
            case 16:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) target;
                if (videoFilterActivity.mDataBinding.videoView.isPlaying()) {
                    videoFilterActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoFilterActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    videoFilterActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoFilterActivity.sVideoPath), "mm:ss"));
                    videoFilterActivity.mDataBinding.seekBar.setProgress(videoFilterActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoFilterActivity.getHandler(videoFilterActivity).postDelayed(VideoFilterActivity.getTaskUpdateTime(videoFilterActivity), 500L);
                return;
            case 17:
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) target;
                if (videoMergeActivity.mDataBinding.videoView.isPlaying()) {
                    videoMergeActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoMergeActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    // Unlike the other tickers, the merge screen takes its total from the video
                    // view rather than from a static path.
                    videoMergeActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(videoMergeActivity.mDataBinding.videoView.getDuration(), "mm:ss"));
                    videoMergeActivity.mDataBinding.seekBar.setProgress(videoMergeActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoMergeActivity.getHandler(videoMergeActivity).postDelayed(VideoMergeActivity.getTaskUpdateTime(videoMergeActivity), 500L);
                return;
            case 18:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) target;
                if (videoPreviewActivity.mDataBinding.videoView.isPlaying()) {
                    videoPreviewActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoPreviewActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    videoPreviewActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoPreviewActivity.sVideoPath), "mm:ss"));
                    videoPreviewActivity.mDataBinding.seekBar.setProgress(videoPreviewActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoPreviewActivity.getHandler(videoPreviewActivity).postDelayed(VideoPreviewActivity.getTaskUpdateTime(videoPreviewActivity), 500L);
                return;
            case 19:
                VideoRotateActivity videoRotateActivity = (VideoRotateActivity) target;
                if (videoRotateActivity.mDataBinding.videoView.isPlaying()) {
                    videoRotateActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoRotateActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    videoRotateActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoRotateActivity.sVideoPath), "mm:ss"));
                    videoRotateActivity.mDataBinding.seekBar.setProgress(videoRotateActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoRotateActivity.getHandler(videoRotateActivity).postDelayed(VideoRotateActivity.getTaskUpdateTime(videoRotateActivity), 500L);
                return;
            case 20:
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) target;
                if (videoSpeedActivity.mDataBinding.videoView.isPlaying()) {
                    videoSpeedActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoSpeedActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    videoSpeedActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSpeedActivity.sVideoPath), "mm:ss"));
                    videoSpeedActivity.mDataBinding.seekBar.setProgress(videoSpeedActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoSpeedActivity.getHandler(videoSpeedActivity).postDelayed(VideoSpeedActivity.getTaskUpdateTime(videoSpeedActivity), 500L);
                return;
            case 21:
                VideoStickerActivity videoStickerActivity = (VideoStickerActivity) target;
                if (videoStickerActivity.mDataBinding.videoView.isPlaying()) {
                    videoStickerActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoStickerActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    videoStickerActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoStickerActivity.sVideoPath), "mm:ss"));
                    videoStickerActivity.mDataBinding.seekBar.setProgress(videoStickerActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoStickerActivity.getHandler(videoStickerActivity).postDelayed(VideoStickerActivity.getTaskUpdateTime(videoStickerActivity), 500L);
                return;
            case 22:
                VideoSubtitleActivity videoSubtitleActivity = (VideoSubtitleActivity) target;
                if (videoSubtitleActivity.mDataBinding.videoView.isPlaying()) {
                    videoSubtitleActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoSubtitleActivity.mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                    videoSubtitleActivity.mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSubtitleActivity.sVideoPath), "mm:ss"));
                    videoSubtitleActivity.mDataBinding.seekBar.setProgress(videoSubtitleActivity.mDataBinding.videoView.getCurrentPosition());
                }
                VideoSubtitleActivity.getHandler(videoSubtitleActivity).postDelayed(VideoSubtitleActivity.getTaskUpdateTime(videoSubtitleActivity), 500L);
                return;
            case 23:
                // Writes the collected id statistics to the identifier provider, then resets the counters
                // Nothing is written or reset unless the sum tested here is positive. When it is
                // zero, the task returns and every counter keeps its value.
                if ((IdStatistics.oaidFirstCount + IdStatistics.oaidSecondCount + IdStatistics.oaidThirdCount + IdStatistics.oaidFourthCount) + (IdStatistics.vaidFirstCount + IdStatistics.vaidSecondCount + IdStatistics.vaidThirdCount + IdStatistics.vaidFourthCount) + (IdStatistics.aaidFirstCount + IdStatistics.aaidSecondCount + IdStatistics.aaidThirdCount + IdStatistics.aaidFourthCount) > 0) {
                    // bulkInsert takes an array, so the single row is wrapped in a one-element
                    // array.
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    contentValuesArr[0] = contentValues;
                    // Each column holds the text that buildStats makes on the target from that
                    // identifier's four counters, in first-to-fourth order.
                    contentValues.put("oaid", IdStatistics.buildStats((IdStatistics) target, IdStatistics.oaidFirstCount, IdStatistics.oaidSecondCount, IdStatistics.oaidThirdCount, IdStatistics.oaidFourthCount));
                    contentValues.put("vaid", IdStatistics.buildStats((IdStatistics) target, IdStatistics.vaidFirstCount, IdStatistics.vaidSecondCount, IdStatistics.vaidThirdCount, IdStatistics.vaidFourthCount));
                    contentValues.put("aaid", IdStatistics.buildStats((IdStatistics) target, IdStatistics.aaidFirstCount, IdStatistics.aaidSecondCount, IdStatistics.aaidThirdCount, IdStatistics.aaidFourthCount));
                    TargetHolder contextHolder = IdStatistics.contextHolder;
                    // Rows go to a fixed content URI on the identifier provider.
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // The resolver comes from the context kept in the static holder. The
                            // logged number is the row count that bulkInsert returns.
                            Log.d("VMS_SDK_DB", "insert:" + ((Context) contextHolder.target).getContentResolver().bulkInsert(uri, contentValuesArr));
                        } catch (Exception e) {
                            // Any failure is logged and swallowed, so the counters below are still
                            // reset and those counts are not written again.
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All twelve counters go back to zero after the write attempt. The order does
                    // not matter because each counter is set on its own.
                    IdStatistics.aaidSecondCount = 0;
                    IdStatistics.aaidFirstCount = 0;
                    IdStatistics.vaidSecondCount = 0;
                    IdStatistics.vaidFirstCount = 0;
                    IdStatistics.oaidSecondCount = 0;
                    IdStatistics.oaidFirstCount = 0;
                    IdStatistics.aaidFourthCount = 0;
                    IdStatistics.aaidThirdCount = 0;
                    IdStatistics.vaidFourthCount = 0;
                    IdStatistics.vaidThirdCount = 0;
                    IdStatistics.oaidFourthCount = 0;
                    IdStatistics.oaidThirdCount = 0;
                }
                return;
            case 24:
                // The success toast appears before the cache is cleaned. The size label is then
                // read fresh after cleaning, and only then is the dialog dismissed.
                ToastUtils.showShort(R.string.clear_cache_succ);
                StkCacheUtils.cleanAppIeCache();
                MineFragment mineFragment = (MineFragment) target;
                mineFragment.mDataBinding.tvCacheSize.setText(StkCacheUtils.getAppIeCacheSizeStr());
                mineFragment.dismissDialog();
                return;
            case 25:
                CameraActivity cameraActivity = (CameraActivity) target;
                // This is the same one-second ticker as case 12, but the counter is a field on the
                // camera activity and there is no automatic stop.
                cameraActivity.mRecordTime++;
                cameraActivity.mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(cameraActivity.mRecordTime * 1000L));
                cameraActivity.mHandler.postDelayed(cameraActivity.mUpdateRecordTimeTask, 1000L);
                return;
            case 26:
                // Kinds 26 and 27 both only cancel the current toast.
                ToastUtils.cancel();
                return;
            case 27:
                ToastUtils.cancel();
                return;
            case 28:
                ((BaseSelectActivity) target).dismissLoadingDialog();
                return;
            default:
                // Every kind without its own case lands here, so a wrong kind paired with a target
                // that is not a bid adapter fails at this cast.
                BidAdapter bidAdapter = (BidAdapter) target;
                // The cpm is cast to int before it is sent, so a fractional value such as 12.7
                // would be sent as 12.
                bidAdapter.ad.sendWinNotification((int) bidAdapter.getCpm());
                return;
        }
    }
}
