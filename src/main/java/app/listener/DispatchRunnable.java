/*
 * Lets one Runnable class stand in for many posted or scheduled tasks. The int mode chosen at
 * construction picks a branch in run, and the Object target is cast to that branch's type, so a
 * mode paired with the wrong target throws ClassCastException when the task runs. Most branches
 * forward to one method on the target or to a static helper. Modes 3, 10 and 11 carry their own
 * logic for a mosaic paint view and for a JzvdStd player's progress and controls.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.player.PlayerHolder;
import app.player.VideoPlayer;
import app.util.TimeFormatter;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.stark.camera.kit.height.AltimeterHelpDialog;
import com.stark.imgedit.view.MosaicPaintView;

import flc.ast.ActivityDelegate;
import flc.ast.activity.PicBackgroundActivity;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Runs one of several deferred actions on the target, selected by mode. */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DispatchRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PicBackgroundActivity.runInitDelay((PicBackgroundActivity) this.target);
                return;
            case 1:
                ((MainThreadDisposable) this.target).onDispose();
                return;
            case 2:
                ((ActivityDelegate) this.target).execute();
                return;
            case 3: {
                MosaicPaintView view = (MosaicPaintView) this.target;
                // Calls d_3.setBitmap(b), wipes it to full transparency with the CLEAR mode, and
                // then redraws l only when l exists and is not recycled, since drawing a recycled
                // bitmap throws.
                view.d_3.setBitmap(view.b);
                view.d_3.drawColor(0, PorterDuff.Mode.CLEAR);
                Bitmap overlay = view.l;
                if (overlay != null && !overlay.isRecycled()) {
                    view.d_3.drawBitmap(view.l, 0.0f, 0.0f, null);
                }
                return;
            }
            case 4:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 5:
                DeferrableSurfaces.d((z.a_2) this.target);
                return;
            case 6:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 7:
                InputConfirmPopupView.a((InputConfirmPopupView) this.target);
                return;
            case 8:
                XPopupUtils.a((Runnable) this.target);
                return;
            case 9:
                AltimeterHelpDialog.a((AltimeterHelpDialog) this.target);
                return;
            case 10:
                VideoPlayer videoPlayer = ((PlayerHolder) this.target).videoPlayer;
                long currentPositionWhenPlaying = videoPlayer.getCurrentPositionWhenPlaying();
                long duration = videoPlayer.getDuration();
                // Percent played, truncated to an int. A zero duration is replaced by 1 to avoid
                // division by zero, and the multiply is done in long before the cast. For example,
                // 30000 ms into a 120000 ms video gives 3000000 / 120000 = 25.
                int progress = (int) ((currentPositionWhenPlaying * 100) / (duration == 0 ? 1 : duration));
                JzvdStd jzvdStd = (JzvdStd) videoPlayer;
                jzvdStd.I = currentPositionWhenPlaying;
                // While x is true, the progress-bar updates are skipped. When f_3 is not -1 and is
                // still above the computed progress, only e0 is updated and run returns before the
                // time labels, so with f_3 at 40 and progress at 25 nothing else changes. Once
                // progress reaches 40, f_3 is reset to -1 and normal updating resumes.
                if (!jzvdStd.x) {
                    int pendingProgress = jzvdStd.f_3;
                    if (pendingProgress != -1) {
                        if (pendingProgress > progress) {
                            jzvdStd.e0.setProgress(progress);
                            return;
                        }
                        jzvdStd.f_3 = -1;
                    } else {
                        jzvdStd.i.setProgress(progress);
                    }
                }
                // A position of 0 leaves the current-time label as it was, while the duration
                // label is rewritten on every run.
                if (currentPositionWhenPlaying != 0) {
                    jzvdStd.k.setText(TimeFormatter.formatTime(currentPositionWhenPlaying));
                }
                jzvdStd.l.setText(TimeFormatter.formatTime(duration));
                jzvdStd.e0.setProgress(progress);
                return;
            case 11:
                JzvdStd jzvdStd2 = (JzvdStd) this.target;
                // INVISIBLE views keep their layout space. e0 is shown
                // only when b is not 2.
                jzvdStd2.o.setVisibility(View.INVISIBLE);
                jzvdStd2.n.setVisibility(View.INVISIBLE);
                jzvdStd2.h.setVisibility(View.INVISIBLE);
                if (jzvdStd2.b != 2) {
                    jzvdStd2.e0.setVisibility(View.VISIBLE);
                }
                return;
            case 12:
                ((Disposable) this.target).dispose();
                return;

            // Reached by every mode not listed above, including negative values.
            default:
                BaseLoadMoreModule.a((BaseLoadMoreModule) this.target);
                return;
        }
    }

    /**
     * Fixes the mode at 2 whatever the boolean is, so run() calls execute() on the delegate.
     */
    public DispatchRunnable(ActivityDelegate delegate, boolean flag) {
        this.mode = 2;
        this.target = delegate;
    }
}
