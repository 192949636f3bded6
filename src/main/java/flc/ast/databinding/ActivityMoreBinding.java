/*
 * Holds typed references to the feature menu's views. A subclass locates them in the inflated
 * layout and hands them to the constructor, which keeps each one in a final field that stays fixed
 * for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Feature menu: back, the photo and video sections, the banner container and one entry per feature.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final LinearLayout photoLayout;

    public final LinearLayout videoLayout;

    /**
     * Typed as the common library's StkRelativeLayout rather than a plain layout, so code that
     * fills the banner gets that class without a cast.
     */
    public final StkRelativeLayout container;

    /**
     * Eight photo entries follow, from tvPhotoClips to tvPhotoSticker, each one a plain TextView
     * ordered by name.
     */
    public final TextView tvPhotoClips;

    public final TextView tvPhotoEnhance;

    public final TextView tvPhotoFont;

    public final TextView tvPhotoJoint;

    public final TextView tvPhotoNine;

    public final TextView tvPhotoPaint;

    public final TextView tvPhotoParameter;

    public final TextView tvPhotoSticker;

    /**
     * Eight video entries, from tvVideoClips to tvVideoSubtitle, are also TextViews ordered by
     * name, like the photo group.
     */
    public final TextView tvVideoClips;

    public final TextView tvVideoFilter;

    public final TextView tvVideoMerge;

    public final TextView tvVideoReverse;

    public final TextView tvVideoRotation;

    public final TextView tvVideoSpeed;

    public final TextView tvVideoSticker;

    public final TextView tvVideoSubtitle;

    /**
     * Takes twenty views in field order. Sixteen of them are TextViews in a row, so two swapped
     * arguments still compile and only show up as the wrong entry being wired.
     */
    public ActivityMoreBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBack,
            LinearLayout photoLayout,
            LinearLayout videoLayout,
            StkRelativeLayout container,
            TextView tvPhotoClips,
            TextView tvPhotoEnhance,
            TextView tvPhotoFont,
            TextView tvPhotoJoint,
            TextView tvPhotoNine,
            TextView tvPhotoPaint,
            TextView tvPhotoParameter,
            TextView tvPhotoSticker,
            TextView tvVideoClips,
            TextView tvVideoFilter,
            TextView tvVideoMerge,
            TextView tvVideoReverse,
            TextView tvVideoRotation,
            TextView tvVideoSpeed,
            TextView tvVideoSticker,
            TextView tvVideoSubtitle) {
        // 0 local fields: nothing in this layout is observed, so the base registers no change
        // listeners for it.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.photoLayout = photoLayout;
        this.videoLayout = videoLayout;
        this.container = container;
        this.tvPhotoClips = tvPhotoClips;
        this.tvPhotoEnhance = tvPhotoEnhance;
        this.tvPhotoFont = tvPhotoFont;
        this.tvPhotoJoint = tvPhotoJoint;
        this.tvPhotoNine = tvPhotoNine;
        this.tvPhotoPaint = tvPhotoPaint;
        this.tvPhotoParameter = tvPhotoParameter;
        this.tvPhotoSticker = tvPhotoSticker;
        this.tvVideoClips = tvVideoClips;
        this.tvVideoFilter = tvVideoFilter;
        this.tvVideoMerge = tvVideoMerge;
        this.tvVideoReverse = tvVideoReverse;
        this.tvVideoRotation = tvVideoRotation;
        this.tvVideoSpeed = tvVideoSpeed;
        this.tvVideoSticker = tvVideoSticker;
        this.tvVideoSubtitle = tvVideoSubtitle;
    }
}
