/*
 * Holds typed references to the shot screen's views, passed in by ActivityShotBindingImpl's
 * constructor and kept in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import flc.ast.camera.CircleProgressView;

/**
 * Shot screen: the camera, the shutter (a ring that fills while a video records), back, camera
 * switch, filter, the recording dot, flash and the record time.
 */
public abstract class ActivityShotBinding extends ViewDataBinding {

    public final CameraView cameraView;

    /**
     * Typed as CircleProgressView, so setProgressNum and getProgress are reachable without a cast.
     */
    public final CircleProgressView circleProgress;

    public final ImageView ivBack;

    public final ImageView ivCameraSwitch;

    public final ImageView ivFilter;

    /**
     * Kept as a plain View, typed no narrower than that.
     */
    public final View recordIndicator;

    public final ImageView ivFlash;

    public final TextView tvRecordTime;

    /**
     * Eight views in field order; the ImageViews form two groups split by recordIndicator, so an
     * argument moved across that split will not compile.
     */
    public ActivityShotBinding(DataBindingComponent bindingComponent, View root,
            CameraView cameraView,
            CircleProgressView circleProgress,
            ImageView ivBack,
            ImageView ivCameraSwitch,
            ImageView ivFilter,
            View recordIndicator,
            ImageView ivFlash,
            TextView tvRecordTime) {
        // 0 local fields: the layout has no nested binding and no observed member.
        super(bindingComponent, root, 0);
        this.cameraView = cameraView;
        this.circleProgress = circleProgress;
        this.ivBack = ivBack;
        this.ivCameraSwitch = ivCameraSwitch;
        this.ivFilter = ivFilter;
        this.recordIndicator = recordIndicator;
        this.ivFlash = ivFlash;
        this.tvRecordTime = tvRecordTime;
    }
}
