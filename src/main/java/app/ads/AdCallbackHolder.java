/*
 * Routes callbacks from ad SDK listeners, camera, picture-picker, video-edit and title-bar
 * components to one target object, choosing the branch by the int kind fixed at construction. The
 * target kept in TargetHolder must match the kind: an InterstitialAdHolder for kind 19, an
 * InterstitialHolder for kind 20, a BannerAdHolder where a method falls through to its last
 * branch, or an editing activity for kinds 2 to 5. A wrong pairing fails with ClassCastException
 * at the first callback. Ad events become SparseArray messages applied to the callback on the
 * holder or on its item, and load events create that item first so later show, click and close
 * events can reach it. Kind 11 instead keeps a nine-float matrix, and the shared singleton keeps
 * an ImageCache.
 */
package app.ads;

import app.dispatch.ButtonClickListener;
import app.dispatch.TaskRunnable;
import app.gdt.AdErrorInfo;
import app.gdt.ExpressAdHolder;
import app.gdt.InterstitialAdHolder;
import app.gdt.InterstitialAdItem;
import app.gdt.InterstitialHolder;
import app.gdt.InterstitialItem;
import app.gdt.NativeAdCallback;
import app.gdt.NativeAdHolder;
import app.gdt.NativeAdItem;
import app.gdt.NativeCallback;
import app.gdt.NativeListHolder;
import app.gdt.NativeListItem;
import app.gdt.RewardAdHolder;
import app.gdt.RewardAdItem;
import app.handler.MediaSelectListener;
import app.listener.CameraEventListener;
import app.log.AdLog;
import app.mediation.BannerAdHolder;
import app.mediation.BidInfo;
import app.mediation.InitHolder;
import app.mediation.InterstitialNotifier;
import app.mediation.SplashNotifier;
import app.slider.ExposureListener;
import app.slider.ProgressSlider;
import app.splash.SplashAdLoader;
import app.status.AdStatusListener;

import common.TargetHolder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.A_2;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import editor.VideoEditListener;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.otaliastudios.cameraview.BitmapCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import flc.ast.R;
import flc.ast.camera.CameraActivity;
import com.stark.camera.kit.height.AltimeterDefActivity;
import com.stark.camera.kit.height.AltimeterStep;
import com.stark.camera.kit.height.AltimeterStepListener;
import com.stark.camera.kit.id.IdCameraActivity;
import com.stark.jigsaw.pinct.PinChangTuActivity;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;

import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

public final class AdCallbackHolder extends TargetHolder implements BitmapCallback, MediaSelectListener, ExposureListener, SplashAdLoader, VideoEditListener, AltimeterStepListener, ButtonClickListener, NativeADUnifiedListener, UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener, AdStatusListener, NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener {
    /**
     * Lazily built by getInstance; volatile so the double-checked locking there never hands
     * another thread a reference before the holder and its cache are fully assigned.
     */
    public static volatile AdCallbackHolder instance;
    /**
     * Selects the branch in every multi-purpose callback and so fixes which concrete type
     * this.target is cast to; it never changes after construction.
     */
    public final int kind;

    /**
     * General constructor: the caller pairs the kind with a target of the matching type, since the
     * callbacks cast without checking.
     */
    public AdCallbackHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target as TargetHolder initialises it; the caller or a factory such as getInstance
     * assigns it afterwards.
     */
    public AdCallbackHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Matrix form, always kind 11: copies the given values into a fresh nine-element array so
     * later changes to the caller's array do not affect this holder. Up to nine values fit; a
     * shorter array leaves the remaining entries at 0.0f, and a longer one throws
     * ArrayIndexOutOfBoundsException.
     */
    public AdCallbackHolder(float[] verticalPosition) {
        this.kind = 11;
        int length = verticalPosition.length;
        this.target = new float[9];
        int i = 0;
        while (i < length) {
            ((float[]) this.target)[i] = verticalPosition[i];
            i++;
        }
    }

    public static AdCallbackHolder getInstance() {
        // First check without the lock keeps the common path unsynchronized; the second check
        // inside the lock stops two threads that both saw null from building two holders.
        if (instance == null) {
            synchronized (AdCallbackHolder.class) {
                if (instance == null) {
                    AdCallbackHolder adCallbackHolder = new AdCallbackHolder(0);
                    // Cache budget is one eighth of the JVM's maximum heap in bytes, cast to int;
                    // for example a 268435456-byte heap gives 33554432.
                    adCallbackHolder.target = new ImageCache((int) (Runtime.getRuntime().maxMemory() / 8));
                    // Assigned only after the target is set, so the volatile write publishes a
                    // holder whose cache is already in place.
                    instance = adCallbackHolder;
                }
            }
        }
        return instance;
    }

    @Override
    public void onProgressChanged(ProgressSlider slider, float progress, boolean fromUser) {
        // Only user drags change the camera; programmatic progress updates are ignored so setting
        // the slider from code does not feed back into the exposure.
        if (fromUser) {
            CameraActivity cameraActivity = (CameraActivity) this.target;
            // Camera options may still be null before the camera has opened, in which case the
            // drag is ignored.
            if (cameraActivity.mCameraOptions != null) {
                // Maps the slider position linearly onto the camera's exposure-correction range;
                // the float progress is truncated to int first, so 37.8 is treated as 37, and the
                // slider's max is also cast to int.
                float exposure = ProgressConvertUtil.progress2value((int) progress,
                        cameraActivity.mCameraOptions.getExposureCorrectionMinValue(),
                        cameraActivity.mCameraOptions.getExposureCorrectionMaxValue(), (int) slider.getMaxProgress());
                cameraActivity.mDataBinding.cameraView.setExposureCorrection(exposure);
            }
        }
    }

    @Override
    public void showSplash(ADBaseSplashActivity aDBaseSplashActivity, FrameLayout frameLayout, String adId, AdCallbackHolder adCallbackHolder) {
        AppConfigManager appConfig = AppConfigManager.getInstance();
        // Any one of three conditions (blocked for this activity, ads disabled in config, or a
        // device that fails the real-user check) skips the ad and goes straight to the main screen
        // through the passed holder, whose target must be the splash activity.
        if (appConfig.isAdBlocked(aDBaseSplashActivity) || !appConfig.isAdEnabled() || !DeviceCheckUtil.isRealUserDevice()) {
            adCallbackHolder.skipToMain();
        } else {
            ((SplashAdLoader) this.target).showSplash(aDBaseSplashActivity, frameLayout, adId, adCallbackHolder);
        }
    }

    @Override
    public boolean isAdReady() {
        // Pure delegation; the target must be a SplashAdLoader or this throws ClassCastException.
        return ((SplashAdLoader) this.target).isAdReady();
    }

    // Reads a device identifier from the vendor's identifier content provider.
    public String queryDeviceId(int type, String suffix) {
        Uri uri;
        if (type == 0) {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        } else if (type == 1) {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + suffix);
        } else if (type == 2) {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + suffix);
        } else if (type == 3) {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
        } else if (type == 4) {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + suffix);
        } else if (type == 5) {
            uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
        } else {
            uri = null;
        }
        if (uri == null) {
            return null;
        }
        String value = null;
        Cursor cursor = null;
        // Returns the "value" column of the first row only; a null cursor, an empty result or any
        // exception thrown during the query yields null.
        try {
            cursor = ((Context) this.target).getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return");
            }
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Returns a copy so callers can edit the result without changing this holder's matrix;
     * requires kind 11, where target is the nine-float array.
     */
    public float[] getMatrixValues() {
        float[] fArr = new float[9];
        System.arraycopy((float[]) this.target, 0, fArr, 0, 9);
        return fArr;
    }

    // Inverse of a scale-and-translate matrix.
    public AdCallbackHolder invertMatrix() {
        float[] matrixValues = getMatrixValues();
        float scaleX = matrixValues[0];
        float scaleY = matrixValues[4];
        matrixValues[0] = 1.0f / scaleX;
        matrixValues[1] = 0.0f;
        // Uses the original translation from this.target, not the copy, which is unchanged at
        // indexes 2 and 5 until these very writes.
        matrixValues[2] = ((float[]) this.target)[2] / scaleX * -1.0f;
        matrixValues[3] = 0.0f;
        matrixValues[4] = 1.0f / scaleY;
        matrixValues[5] = ((float[]) this.target)[5] / scaleY * -1.0f;
        matrixValues[6] = 0.0f;
        matrixValues[7] = 0.0f;
        matrixValues[8] = 1.0f;
        return new AdCallbackHolder(matrixValues);
    }

    /**
     * Requires target to be an ADBaseSplashActivity, as set up for the holder passed into
     * showSplash.
     */
    public void skipToMain() {
        ((ADBaseSplashActivity) this.target).goToMainActivity();
    }

    /**
     * The empty overrides below exist only to satisfy the listener interfaces; these events are
     * deliberately ignored.
     */
    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Kind 1 hands the photo to the app preview screen through a static field, kind 9 fills a
        // filter preview, and every other kind is treated as the ID-photo camera.
        switch (this.kind) {
            case 1:
                // The bitmap is passed through a static field rather than the intent, so it must
                // be set before the preview activity starts and reads it.
                PicPreviewActivity.sBitmap = bitmap;
                ((ShotActivity) ((CameraEventListener) this.target).activity).startActivity(PicPreviewActivity.class);
                return;
            case 9:
                Bitmap watermarkBitmap = com.stark.camera.kit.filter.PicPreviewActivity.watermarkBitmap;
                com.stark.camera.kit.filter.PicPreviewActivity picPreviewActivity = (com.stark.camera.kit.filter.PicPreviewActivity) this.target;
                // Without a watermark the original bitmap is shown and kept as the result
                // unchanged.
                if (watermarkBitmap == null) {
                    picPreviewActivity.mDataBinding.ivImage.setImageBitmap(bitmap);
                    picPreviewActivity.mRetBitmap = bitmap;
                    return;
                }
                // Draws onto a mutable ARGB_8888 copy because Canvas needs a mutable bitmap and
                // the original must stay untouched.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(copy);
                // Watermark position is a fraction of the image size; for a 1000 by 800 copy with
                // left rate 0.1 and top rate 0.25 the watermark's top-left corner lands at (100,
                // 200).
                float width = copy.getWidth() * com.stark.camera.kit.filter.PicPreviewActivity.watermarkLeftRate;
                float height = copy.getHeight() * com.stark.camera.kit.filter.PicPreviewActivity.watermarkTopRate;
                canvas.drawBitmap(com.stark.camera.kit.filter.PicPreviewActivity.watermarkBitmap, width, height, null);
                picPreviewActivity.mDataBinding.ivImage.setImageBitmap(copy);
                picPreviewActivity.mRetBitmap = copy;
                return;
            default:
                IdCameraActivity idCameraActivity = (IdCameraActivity) this.target;
                // Swaps the live camera view for a still preview and switches the buttons from
                // capture to confirm; mCurBmp keeps the shot for the confirm step.
                idCameraActivity.mDataBinding.cameraView.setVisibility(View.GONE);
                idCameraActivity.mDataBinding.ivPreview.setVisibility(View.VISIBLE);
                idCameraActivity.mDataBinding.ivFrame.setVisibility(View.INVISIBLE);
                idCameraActivity.mDataBinding.ivPreview.setImageBitmap(bitmap);
                idCameraActivity.mCurBmp = bitmap;
                idCameraActivity.mDataBinding.llTakePhoto.setVisibility(View.GONE);
                idCameraActivity.mDataBinding.llConfirm.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onFailure() {
        // Kinds 2 to 5 pick backwards play, clip, merge and rotate; every other kind is treated as
        // the speed screen.
        if (kind == 2) {
            ((VideoBackPlayActivity) this.target).runOnUiThread(new TaskRunnable(this, 14));
        } else if (kind == 3) {
            ((VideoClipsActivity) this.target).dismissDialog();
            ToastUtils toast = ToastUtils.make();
            toast.setGravity(Gravity.CENTER, 0, 0);
            String message;
            // If the string resource cannot be resolved the toast falls back to the numeric
            // resource id as text, so a failure message is still shown.
            try {
                message = Utils.getApp().getString(R.string.video_clip_fail);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                message = String.valueOf(R.string.video_clip_fail);
            }
            toast.show(message);
        } else if (kind == 4) {
            ((VideoMergeActivity) this.target).dismissDialog();
            ToastUtils toast = ToastUtils.make();
            toast.setGravity(Gravity.CENTER, 0, 0);
            String message;
            try {
                message = Utils.getApp().getString(R.string.operation_fail);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                message = String.valueOf(R.string.operation_fail);
            }
            toast.show(message);
        } else if (kind == 5) {
            ((VideoRotateActivity) this.target).dismissDialog();
            // Rotation uses the short toast with the resource id directly, without the centered
            // gravity used by the other kinds.
            ToastUtils.showShort(R.string.video_rotate_fail);
        } else {
            ((VideoSpeedActivity) this.target).dismissDialog();
            ToastUtils toast = ToastUtils.make();
            toast.setGravity(Gravity.CENTER, 0, 0);
            String message;
            try {
                message = Utils.getApp().getString(R.string.video_speed_fail);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                message = String.valueOf(R.string.video_speed_fail);
            }
            toast.show(message);
        }
    }

    @Override
    public void onADClicked() {
        // Kinds 19 and 20 forward to the interstitial item's callback, 25 and 26 to the mediation
        // notifiers, and all other kinds to the banner bridge.
        if (kind == 19) {
            AdLog.log("onADClicked");
            InterstitialAdItem interstitialAdItem = ((InterstitialAdHolder) this.target).item;
            // The item is created by onADReceive or onVideoCached in this class; while it or its
            // callback is null the click is dropped silently.
            if (interstitialAdItem != null && interstitialAdItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                A_2.j(60004, sparseArray, -99999987, -99999985, Void.class);
                interstitialAdItem.callback.apply(sparseArray);
            }
        } else if (kind == 20) {
            AdLog.log("onADClicked");
            InterstitialItem interstitialItem = ((InterstitialHolder) this.target).item;
            if (interstitialItem != null && interstitialItem.callback != null) {
                SparseArray sparseArray2 = new SparseArray();
                A_2.j(60004, sparseArray2, -99999987, -99999985, Void.class);
                interstitialItem.callback.apply(sparseArray2);
            }
        } else if (kind == 25) {
            ((InterstitialNotifier) this.target).notifyOnClickAd();
        } else if (kind == 26) {
            ((SplashNotifier) this.target).notifyOnClickAd();
        } else {
            // Banner events reach the mediation layer through the bridge's mGMAd callback; 1009 is
            // the banner's code for this event, distinct from the 60004 used by interstitials.
            MediationBaseAdBridge bannerAd = (BannerAdHolder) this.target;
            if (bannerAd.mGMAd != null) {
                SparseArray<Object> sparseArray3 = new SparseArray<>();
                A_2.j(1009, sparseArray3, -99999987, -99999985, Void.class);
                bannerAd.mGMAd.apply(sparseArray3);
            }
        }
    }

    @Override
    public void onADClosed() {
        // Same three-way split as onADClicked, but kinds 25 and 26 have no branch of their own
        // here and fall into the banner case.
        if (kind == 19) {
            AdLog.log("onADClose");
            InterstitialAdItem interstitialAdItem = ((InterstitialAdHolder) this.target).item;
            if (interstitialAdItem != null && interstitialAdItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                A_2.j(60006, sparseArray, -99999987, -99999985, Void.class);
                interstitialAdItem.callback.apply(sparseArray);
            }
        } else if (kind == 20) {
            AdLog.log("onADClose");
            InterstitialItem interstitialItem = ((InterstitialHolder) this.target).item;
            if (interstitialItem != null && interstitialItem.callback != null) {
                SparseArray sparseArray2 = new SparseArray();
                A_2.j(60006, sparseArray2, -99999987, -99999985, Void.class);
                interstitialItem.callback.apply(sparseArray2);
            }
        } else {
            MediationBaseAdBridge bannerAd = (BannerAdHolder) this.target;
            if (bannerAd.mGMAd != null) {
                SparseArray<Object> sparseArray3 = new SparseArray<>();
                A_2.j(1014, sparseArray3, -99999987, -99999985, Void.class);
                bannerAd.mGMAd.apply(sparseArray3);
            }
        }
    }

    @Override
    public void onADLeftApplication() {
        // Kind 19 ignores this event, unlike kind 20 and the banner case.
        if (kind == 19) {
            return;
        }
        if (kind == 20) {
            AdLog.log("onADLeftApplication");
            InterstitialItem interstitialItem = ((InterstitialHolder) this.target).item;
            if (interstitialItem != null && interstitialItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                A_2.j(60012, sparseArray, -99999987, -99999985, Void.class);
                interstitialItem.callback.apply(sparseArray);
            }
        } else {
            MediationBaseAdBridge bannerAd = (BannerAdHolder) this.target;
            if (bannerAd.mGMAd != null) {
                SparseArray<Object> sparseArray2 = new SparseArray<>();
                A_2.j(1016, sparseArray2, -99999987, -99999985, Void.class);
                bannerAd.mGMAd.apply(sparseArray2);
            }
        }
    }

    @Override
    public void onADLoad() {
        // Rewarded-video load: the item wrapping the loaded ad is created once and reused, so
        // later show, click, close and reward events find it.
        AdLog.log("adn onADLoad");
        RewardAdHolder rewardAdHolder = (RewardAdHolder) this.target;
        if (rewardAdHolder.callback != null) {
            if (rewardAdHolder.item == null) {
                RewardAdItem rewardAdItem = new RewardAdItem();
                rewardAdItem.ad = rewardAdHolder.ad;
                rewardAdHolder.item = rewardAdItem;
            }
            SparseArray sparseArray = new SparseArray();
            // Message layout shared by load results in this class: event code under -99999987,
            // null under -99999985, and the payload under 50005 for a single item or 50015 for a
            // list.
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, rewardAdHolder.item);
            rewardAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADOpened() {
        // Every kind except 19 takes the target as an InterstitialHolder.
        if (kind != 19) {
            AdLog.log("onADOpened");
            InterstitialItem interstitialItem = ((InterstitialHolder) this.target).item;
            if (interstitialItem != null && interstitialItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                A_2.j(60011, sparseArray, -99999987, -99999985, Void.class);
                interstitialItem.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public void onADReceive() {
        if (kind == 19) {
            AdLog.log("adn onADReceive");
            InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
            if (interstitialAdHolder.callback != null) {
                // Creates the item on first receive only; a repeat receive reuses it, so its
                // callback, once set, survives.
                if (interstitialAdHolder.item == null) {
                    InterstitialAdItem interstitialAdItem = new InterstitialAdItem();
                    interstitialAdItem.ad = interstitialAdHolder.ad;
                    interstitialAdHolder.item = interstitialAdItem;
                }
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 60008);
                sparseArray.put(-99999985, null);
                sparseArray.put(50005, interstitialAdHolder.item);
                interstitialAdHolder.callback.apply(sparseArray);
            }
        } else if (kind == 20) {
            AdLog.log("adn onADReceive");
            InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
            if (interstitialHolder.callback != null) {
                if (interstitialHolder.item == null) {
                    InterstitialItem interstitialItem = new InterstitialItem();
                    interstitialItem.ad = interstitialHolder.ad;
                    interstitialHolder.item = interstitialItem;
                }
                SparseArray sparseArray2 = new SparseArray();
                sparseArray2.put(-99999987, 60008);
                sparseArray2.put(-99999985, null);
                sparseArray2.put(50005, interstitialHolder.item);
                interstitialHolder.callback.apply(sparseArray2);
            }
        } else {
            BannerAdHolder bannerAdHolder = (BannerAdHolder) this.target;
            // resultNotified is shared with onNoAD so the bidding adapter hears at most one
            // success or failure per banner holder, whichever arrives first.
            if (!bannerAdHolder.resultNotified) {
                bannerAdHolder.resultNotified = true;
                UnifiedBannerView bannerView = bannerAdHolder.bannerView;
                BidInfo bidInfo = bannerAdHolder.bidInfo;
                if (bannerView != null) {
                    // Client bidding reports the SDK's eCPM, with zero or negative values clamped
                    // to 0.0, for example -1 becomes 0.0; multi-bidding reports a price level
                    // instead; otherwise no price is set.
                    if (bidInfo.adapter.isClientBidding()) {
                        int ecpm = bannerAdHolder.bannerView.getECPM();
                        bannerAdHolder.setCpm(ecpm > 0 ? ecpm : 0.0);
                    } else if (bidInfo.adapter.isMultiBidding()) {
                        bannerAdHolder.setCpmLevel(bannerAdHolder.bannerView.getECPMLevel());
                    }
                }
                // Success is reported even when bannerView is null, only without a price.
                bidInfo.adapter.notifyAdSuccess(bannerAdHolder, bannerAdHolder.mGMAd);
            }
        }
    }

    @Override
    public void onButtonClick(int buttonIndex) {
        // Requires the target to be an InitHolder; nothing is sent when the config or its init
        // callback is missing.
        InitHolder initHolder = (InitHolder) this.target;
        MediationInitConfig mediationInitConfig = initHolder.config;
        if (mediationInitConfig != null && mediationInitConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            A_2.j(8212, sparseArray, -99999987, -99999985, Void.class);
            // Adds the clicked button's index under key 8095 so the receiver knows which dialog
            // button was chosen.
            sparseArray.put(8095, buttonIndex);
            initHolder.config.getInitCallback().apply(sparseArray);
        }
    }

    @Override
    public void onError(AdError adError) {
        AdLog.log("adnOnError adError = " + adError);
        // Rewarded-video load failure: wraps the SDK error in AdErrorInfo under 50006, with the
        // same failure code 60001 that onNoAD sends.
        RewardAdHolder rewardAdHolder = (RewardAdHolder) this.target;
        if (rewardAdHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorInfo(adError));
            rewardAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADExposed() {
        // Kind 25 is an interstitial and every other kind is treated as splash.
        if (kind == 25) {
            ((InterstitialNotifier) this.target).notifyOnShowAd();
        } else {
            ((SplashNotifier) this.target).notifyOnShowAd();
        }
    }

    @Override
    public void onADExposure() {
        // Exposure follows the same three-way routing as click, with 1008 as the banner bridge's
        // code.
        if (kind == 19) {
            AdLog.log("onADExposure");
            InterstitialAdItem interstitialAdItem = ((InterstitialAdHolder) this.target).item;
            if (interstitialAdItem != null && interstitialAdItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                A_2.j(60009, sparseArray, -99999987, -99999985, Void.class);
                interstitialAdItem.callback.apply(sparseArray);
            }
        } else if (kind == 20) {
            AdLog.log("onADExposure");
            InterstitialItem interstitialItem = ((InterstitialHolder) this.target).item;
            if (interstitialItem != null && interstitialItem.callback != null) {
                SparseArray sparseArray2 = new SparseArray();
                A_2.j(60009, sparseArray2, -99999987, -99999985, Void.class);
                interstitialItem.callback.apply(sparseArray2);
            }
        } else {
            MediationBaseAdBridge bannerAd = (BannerAdHolder) this.target;
            if (bannerAd.mGMAd != null) {
                SparseArray<Object> sparseArray3 = new SparseArray<>();
                A_2.j(1008, sparseArray3, -99999987, -99999985, Void.class);
                bannerAd.mGMAd.apply(sparseArray3);
            }
        }
    }

    @Override
    public void onADLoaded(List list) {
        // Kind 18 wraps ads as NativeAdItem, every other kind as NativeListItem; both branches
        // build the same message.
        if (kind == 18) {
            AdLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
            NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
            // A null list sends nothing, only logging a size of 0, while an empty list still sends
            // an empty payload list.
            if (nativeAdHolder.callback != null && list != null) {
                SparseArray sparseArray = new SparseArray();
                ArrayList arrayList = new ArrayList(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each ad gets its own unchecked item and its own callback wrapper, so per-ad
                    // events stay separate.
                    NativeAdItem nativeAdItem = new NativeAdItem();
                    nativeAdItem.checked = false;
                    nativeAdItem.callback = new NativeAdCallback(nativeAdItem);
                    nativeAdItem.ad = (NativeUnifiedADData) it.next();
                    arrayList.add(nativeAdItem);
                }
                sparseArray.put(-99999987, 60000);
                sparseArray.put(-99999985, null);
                sparseArray.put(50015, arrayList);
                nativeAdHolder.callback.apply(sparseArray);
            }
        } else {
            AdLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
            NativeListHolder nativeListHolder = (NativeListHolder) this.target;
            if (nativeListHolder.callback != null && list != null) {
                SparseArray sparseArray3 = new SparseArray();
                ArrayList arrayList3 = new ArrayList(list.size());
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    NativeListItem nativeListItem = new NativeListItem();
                    nativeListItem.checked = false;
                    nativeListItem.callback = new NativeCallback(nativeListItem);
                    nativeListItem.ad = (NativeUnifiedADData) it3.next();
                    arrayList3.add(nativeListItem);
                }
                sparseArray3.put(50015, arrayList3);
                sparseArray3.put(-99999987, 60000);
                sparseArray3.put(-99999985, null);
                nativeListHolder.callback.apply(sparseArray3);
            }
        }
    }

    @Override
    public void onVideoCached() {
        // Kind 19 reports a cached interstitial, kind 20 ignores the event, and any other kind is
        // treated as a rewarded video.
        if (kind == 19) {
            AdLog.log("adn onVideoCached");
            InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
            if (interstitialAdHolder.callback != null) {
                if (interstitialAdHolder.item == null) {
                    InterstitialAdItem interstitialAdItem = new InterstitialAdItem();
                    interstitialAdItem.ad = interstitialAdHolder.ad;
                    interstitialAdHolder.item = interstitialAdItem;
                }
                SparseArray sparseArray = new SparseArray();
                // Uses the same item-creation step as onADReceive, so caching may arrive before or
                // after receive and either creates the item first.
                sparseArray.put(-99999987, 60003);
                sparseArray.put(-99999985, null);
                sparseArray.put(50005, interstitialAdHolder.item);
                interstitialAdHolder.callback.apply(sparseArray);
            }
        } else if (kind != 20) {
            AdLog.log("adn onVideoCached");
            RewardAdHolder rewardAdHolder = (RewardAdHolder) this.target;
            if (rewardAdHolder.callback != null) {
                if (rewardAdHolder.item == null) {
                    RewardAdItem rewardAdItem = new RewardAdItem();
                    rewardAdItem.ad = rewardAdHolder.ad;
                    rewardAdHolder.item = rewardAdItem;
                }
                SparseArray sparseArray2 = new SparseArray();
                sparseArray2.put(-99999987, 60003);
                sparseArray2.put(-99999985, null);
                sparseArray2.put(50005, rewardAdHolder.item);
                rewardAdHolder.callback.apply(sparseArray2);
            }
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADShow() {
        // The rewarded callbacks below (show, click, close, completion, reward) all need the item
        // created at load; before load they do nothing but log.
        AdLog.log("adn onADShow");
        RewardAdItem rewardAdItem = ((RewardAdHolder) this.target).item;
        if (rewardAdItem != null && rewardAdItem.callback != null) {
            SparseArray sparseArray = new SparseArray();
            A_2.j(60002, sparseArray, -99999987, -99999985, Void.class);
            rewardAdItem.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADClick() {
        AdLog.log("adn onADClick");
        RewardAdItem rewardAdItem = ((RewardAdHolder) this.target).item;
        if (rewardAdItem != null && rewardAdItem.callback != null) {
            SparseArray sparseArray = new SparseArray();
            A_2.j(60004, sparseArray, -99999987, -99999985, Void.class);
            rewardAdItem.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClose() {
        AdLog.log("adn onADClose");
        RewardAdItem rewardAdItem = ((RewardAdHolder) this.target).item;
        if (rewardAdItem != null && rewardAdItem.callback != null) {
            SparseArray sparseArray = new SparseArray();
            A_2.j(60006, sparseArray, -99999987, -99999985, Void.class);
            rewardAdItem.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoComplete() {
        AdLog.log("adn onVideoComplete");
        RewardAdItem rewardAdItem = ((RewardAdHolder) this.target).item;
        if (rewardAdItem != null && rewardAdItem.callback != null) {
            SparseArray sparseArray = new SparseArray();
            A_2.j(60005, sparseArray, -99999987, -99999985, Void.class);
            rewardAdItem.callback.apply(sparseArray);
        }
    }

    @Override
    public void onReward(Map map) {
        A_2.z("adn onReward map = ", map);
        RewardAdItem rewardAdItem = ((RewardAdHolder) this.target).item;
        if (rewardAdItem != null && rewardAdItem.callback != null) {
            SparseArray sparseArray = new SparseArray();
            A_2.j(60007, sparseArray, -99999987, -99999985, Void.class);
            // Adds the SDK's reward map under 50010 alongside the event code.
            sparseArray.put(50010, map);
            rewardAdItem.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AdLog.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        // Express video errors go to the holder's own callback, not an item, with the error under
        // 50006 and code 60010.
        ExpressAdHolder expressAdHolder = (ExpressAdHolder) this.target;
        if (expressAdHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorInfo(adError));
            expressAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdLog.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        ExpressAdHolder expressAdHolder = (ExpressAdHolder) this.target;
        if (expressAdHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            A_2.j(60005, sparseArray, -99999987, -99999985, Void.class);
            expressAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Kinds 18, 19 and 20 report 60001 with the error wrapped under 50006; kind 22 delegates
        // to NativeListHolder; every other kind is a banner.
        switch (this.kind) {
            case 18:
                AdLog.log("onNoAD adError = " + adError);
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                if (nativeAdHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorInfo(adError));
                    nativeAdHolder.callback.apply(sparseArray);
                    return;
                }
                return;
            case 19:
                AdLog.log("adnOnError adError = " + adError);
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
                if (interstitialAdHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60001);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50006, new AdErrorInfo(adError));
                    interstitialAdHolder.callback.apply(sparseArray2);
                    return;
                }
                return;
            case 20:
                AdLog.log("adnOnError adError = " + adError);
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                if (interstitialHolder.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    sparseArray3.put(-99999987, 60001);
                    sparseArray3.put(-99999985, null);
                    sparseArray3.put(50006, new AdErrorInfo(adError));
                    interstitialHolder.callback.apply(sparseArray3);
                    return;
                }
                return;
            case 22:
                AdLog.log("onNoAD adError = " + adError);
                NativeListHolder.reportError((NativeListHolder) this.target, adError);
                return;
            default:
                BannerAdHolder bannerAdHolder = (BannerAdHolder) this.target;
                // Banner failure is reported at most once through the shared resultNotified flag;
                // a null adError is reported as code -1 with a fixed message.
                if (!bannerAdHolder.resultNotified) {
                    bannerAdHolder.resultNotified = true;
                    bannerAdHolder.bidInfo.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1,
                            adError != null ? adError.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
                }
                return;
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Denied permission closes the transparent activity; granted requests the permissions gathered
     * by PermissionUtils with request code 1.
     */
    public void handlePermissionResult(boolean granted) {
        Activity activity = (UtilsTransActivity) this.target;
        if (!granted) {
            activity.finish();
            return;
        }
        activity.requestPermissions(PermissionUtils.getPermissions().toArray(new String[0]), 1);
    }

    /**
     * Kind 24 expects the PictureSelectActivity itself as target; other kinds expect a
     * SelectAllFragment hosted by that activity.
     */
    @Override
    public void onMediaSelected(int position, Object media) {
        // Kind 24 refreshes positions across the whole selection. Other kinds open the preview at
        // the clicked position.
        if (kind == 24) {
            ((PictureSelectActivity) this.target).refreshAllPosition();
        } else {
            ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).goPreview(0, position);
        }
    }

    /**
     * Permission holder, always kind 14; the delegate argument is not stored and the activity
     * becomes the target.
     */
    public AdCallbackHolder(UtilsTransActivity.TransActivityDelegate source, UtilsTransActivity activity) {
        this.kind = 14;
        this.target = activity;
    }

    public void updateStepIcon(AltimeterStep altimeterStep) {
        AltimeterDefActivity altimeterDefActivity = (AltimeterDefActivity) this.target;
        // Steps other than GROUND, BOTTOM and TOP leave the current icon unchanged.
        if (altimeterStep == AltimeterStep.GROUND) {
            altimeterDefActivity.mDataBinding.ivStep.setImageResource(R.drawable.icon_step_ground);
        } else if (altimeterStep == AltimeterStep.BOTTOM) {
            altimeterDefActivity.mDataBinding.ivStep.setImageResource(R.drawable.icon_step_bottom);
        } else if (altimeterStep == AltimeterStep.TOP) {
            altimeterDefActivity.mDataBinding.ivStep.setImageResource(R.drawable.icon_step_top);
        }
    }

    @Override
    public void onProgress(int progress) {
        // The percent sign is appended to the progress, so 42 shows as "42%"; kind 2 formats it
        // into the string resource, the others append it after the resource text.
        if (kind == 2) {
            VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) this.target;
            videoBackPlayActivity.showDialog(videoBackPlayActivity.getString(R.string.video_creating, progress + "%"));
        } else if (kind == 3) {
            ((VideoClipsActivity) this.target).showDialog(((VideoClipsActivity) this.target).getString(R.string.video_clip_progress) + progress + "%");
        } else if (kind == 4) {
            ((VideoMergeActivity) this.target).showDialog(((VideoMergeActivity) this.target).getString(R.string.video_merge_progress) + progress + "%");
        } else if (kind == 5) {
            ((VideoRotateActivity) this.target).showDialog(((VideoRotateActivity) this.target).getString(R.string.video_rotate_progress) + progress + "%");
        } else {
            ((VideoSpeedActivity) this.target).showDialog(((VideoSpeedActivity) this.target).getString(R.string.video_speed_progress) + progress + "%");
        }
    }

    @Override
    public void onLeftClick(View view) {
        // Kind 16 is the jigsaw screen and every other kind the more-info screen; both treat the
        // left button as back.
        if (kind == 16) {
            ((PinChangTuActivity) this.target).onBackPressed();
        } else {
            ((CommonMoreInfoActivity) this.target).onBackPressed();
        }
    }

    @Override
    public void onRightClick(View view) {
        // Only the jigsaw screen has a right-button action; other kinds ignore it.
        if (kind == 16) {
            ((PinChangTuActivity) this.target).save();
        }
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onSuccess(String path) {
        // Kinds 2 and 5 play the result in place, while 3, 4 and the speed default copy the output
        // video into public storage instead.
        if (kind == 2) {
            VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) this.target;
            videoBackPlayActivity.dismissDialog();
            // The new path is stored on the activity before playback starts so later actions on
            // that screen use the processed file.
            VideoBackPlayActivity.setUpendPath(videoBackPlayActivity, path);
            videoBackPlayActivity.mDataBinding.videoView.setVideoPath(path);
            videoBackPlayActivity.mDataBinding.videoView.start();
            videoBackPlayActivity.mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
            // Starts the screen's progress updates only after playback has begun.
            VideoBackPlayActivity.startUpdates(videoBackPlayActivity);
        } else if (kind == 3) {
            ((VideoClipsActivity) this.target).dismissDialog();
            FileP2pUtil.copyPrivateVideoToPublic(((VideoClipsActivity) this.target).mContext, path);
            ToastUtils.showShort(R.string.save_success);
        } else if (kind == 4) {
            ((VideoMergeActivity) this.target).dismissDialog();
            // Merge copies the file without a success toast, unlike clip and speed.
            FileP2pUtil.copyPrivateVideoToPublic(((VideoMergeActivity) this.target).mContext, path);
        } else if (kind == 5) {
            VideoRotateActivity videoRotateActivity = (VideoRotateActivity) this.target;
            // Rotation stores the path before dismissing the dialog, then plays and starts its
            // playback timer.
            VideoRotateActivity.setVideoPath(videoRotateActivity, path);
            videoRotateActivity.dismissDialog();
            videoRotateActivity.mDataBinding.videoView.setVideoPath(path);
            videoRotateActivity.mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
            videoRotateActivity.mDataBinding.videoView.start();
            VideoRotateActivity.startPlaybackTimer(videoRotateActivity);
        } else {
            ((VideoSpeedActivity) this.target).dismissDialog();
            FileP2pUtil.copyPrivateVideoToPublic(((VideoSpeedActivity) this.target).mContext, path);
            ToastUtils.showShort(R.string.save_success);
        }
    }
}
