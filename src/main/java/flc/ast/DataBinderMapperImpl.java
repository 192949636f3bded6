/*
 * Turns a layout resource id into the binding class generated for that layout, built over a view
 * that is already inflated. The data-binding runtime calls getDataBinder with the id it inflated.
 * One switch covers 39 layouts: 25 screens, one dialog, one fragment, ten item layouts and two
 * camera control layouts. Each call builds a new binding and nothing is cached, so the caller owns
 * the result. Ids with no case give null.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityChooseAlbumBindingImpl;
import flc.ast.databinding.ActivityCkCameraBindingImpl;
import flc.ast.databinding.ActivityImageBindingImpl;
import flc.ast.databinding.ActivityMoreBindingImpl;
import flc.ast.databinding.ActivityPicBackgroundBindingImpl;
import flc.ast.databinding.ActivityPicBorderBindingImpl;
import flc.ast.databinding.ActivityPicClipsBindingImpl;
import flc.ast.databinding.ActivityPicFilterBindingImpl;
import flc.ast.databinding.ActivityPicFontBindingImpl;
import flc.ast.databinding.ActivityPicNineBindingImpl;
import flc.ast.databinding.ActivityPicPaintBindingImpl;
import flc.ast.databinding.ActivityPicParameterBindingImpl;
import flc.ast.databinding.ActivityPicPreviewBindingImpl;
import flc.ast.databinding.ActivityPicSplitBindingImpl;
import flc.ast.databinding.ActivityPicStickerBindingImpl;
import flc.ast.databinding.ActivityShotBindingImpl;
import flc.ast.databinding.ActivityVideoBackPlayBindingImpl;
import flc.ast.databinding.ActivityVideoClipsBindingImpl;
import flc.ast.databinding.ActivityVideoFilterBindingImpl;
import flc.ast.databinding.ActivityVideoMergeBindingImpl;
import flc.ast.databinding.ActivityVideoPreviewBindingImpl;
import flc.ast.databinding.ActivityVideoRotateBindingImpl;
import flc.ast.databinding.ActivityVideoSpeedBindingImpl;
import flc.ast.databinding.ActivityVideoStickerBindingImpl;
import flc.ast.databinding.ActivityVideoSubtitleBindingImpl;
import flc.ast.databinding.DialogFilterShotStyleBindingImpl;
import flc.ast.databinding.FragmentCkCameraFilterBindingImpl;
import flc.ast.databinding.ItemBgStyleBindingImpl;
import flc.ast.databinding.ItemBorderStyleBindingImpl;
import flc.ast.databinding.ItemCkCameraFilterBindingImpl;
import flc.ast.databinding.ItemColorStyleBindingImpl;
import flc.ast.databinding.ItemFilterBindingImpl;
import flc.ast.databinding.ItemPenColorStyleBindingImpl;
import flc.ast.databinding.ItemRvBgStyleBindingImpl;
import flc.ast.databinding.ItemStickerBindingImpl;
import flc.ast.databinding.ItemTopStyleBindingImpl;
import flc.ast.databinding.ItemVideoSpeedBindingImpl;
import flc.ast.databinding.LayoutCkCameraBottomCtrlBindingImpl;
import flc.ast.databinding.LayoutCkCameraTopCtrlBindingImpl;

/**
 * Gives each layout that has a binding a new binding of the view inflated from it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The view must have been inflated from layoutId. bindingComponent goes unchanged into
     * whichever binding constructor is chosen.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while the
        // R.layout fields are final ints.
        switch (layoutId) {
            // Screen layouts come first. Each case pairs a layout with the binding class generated
            // from that same file. Pairing a layout with another layout's class would give a
            // binding whose expected views are not in the view.
            case R.layout.activity_choose_album:
                return new ActivityChooseAlbumBindingImpl(bindingComponent, view);
            case R.layout.activity_ck_camera:
                return new ActivityCkCameraBindingImpl(bindingComponent, view);
            case R.layout.activity_image:
                return new ActivityImageBindingImpl(bindingComponent, view);
            case R.layout.activity_more:
                return new ActivityMoreBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_background:
                return new ActivityPicBackgroundBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_border:
                return new ActivityPicBorderBindingImpl(bindingComponent, view);
            // The clip, filter, font, nine-grid, paint, parameter, preview, split and sticker
            // picture screens follow in name order, each with its own class.
            case R.layout.activity_pic_clips:
                return new ActivityPicClipsBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_filter:
                return new ActivityPicFilterBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_font:
                return new ActivityPicFontBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_nine:
                return new ActivityPicNineBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_paint:
                return new ActivityPicPaintBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_parameter:
                return new ActivityPicParameterBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_preview:
                return new ActivityPicPreviewBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_split:
                return new ActivityPicSplitBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_sticker:
                return new ActivityPicStickerBindingImpl(bindingComponent, view);
            // The camera screen's binding, through which ShotActivity reaches its cameraView,
            // shutter, flash and filter buttons.
            case R.layout.activity_shot:
                return new ActivityShotBindingImpl(bindingComponent, view);
            // The video screens come next. Each one's binding exposes the player, seek bar and
            // lists that its activity wires up in initView.
            case R.layout.activity_video_back_play:
                return new ActivityVideoBackPlayBindingImpl(bindingComponent, view);
            case R.layout.activity_video_clips:
                return new ActivityVideoClipsBindingImpl(bindingComponent, view);
            // VideoFilterActivity gets this binding for its player, seek bar, filter list and top
            // bar.
            case R.layout.activity_video_filter:
                return new ActivityVideoFilterBindingImpl(bindingComponent, view);
            case R.layout.activity_video_merge:
                return new ActivityVideoMergeBindingImpl(bindingComponent, view);
            case R.layout.activity_video_preview:
                return new ActivityVideoPreviewBindingImpl(bindingComponent, view);
            case R.layout.activity_video_rotate:
                return new ActivityVideoRotateBindingImpl(bindingComponent, view);
            // VideoSpeedActivity gets this binding for its player, seek bar and speed list.
            case R.layout.activity_video_speed:
                return new ActivityVideoSpeedBindingImpl(bindingComponent, view);
            case R.layout.activity_video_sticker:
                return new ActivityVideoStickerBindingImpl(bindingComponent, view);
            case R.layout.activity_video_subtitle:
                return new ActivityVideoSubtitleBindingImpl(bindingComponent, view);
            // ShotActivity inflates this dialog layout itself with DataBindingUtil.inflate, and
            // that inflation also ends here to get its binding.
            case R.layout.dialog_filter_shot_style:
                return new DialogFilterShotStyleBindingImpl(bindingComponent, view);
            case R.layout.fragment_ck_camera_filter:
                return new FragmentCkCameraFilterBindingImpl(bindingComponent, view);
            // The item layouts follow. Each call makes a separate binding, so every inflated copy
            // of one of these layouts gets its own object.
            case R.layout.item_bg_style:
                return new ItemBgStyleBindingImpl(bindingComponent, view);
            case R.layout.item_border_style:
                return new ItemBorderStyleBindingImpl(bindingComponent, view);
            case R.layout.item_ck_camera_filter:
                return new ItemCkCameraFilterBindingImpl(bindingComponent, view);
            case R.layout.item_color_style:
                return new ItemColorStyleBindingImpl(bindingComponent, view);
            case R.layout.item_filter:
                return new ItemFilterBindingImpl(bindingComponent, view);
            case R.layout.item_pen_color_style:
                return new ItemPenColorStyleBindingImpl(bindingComponent, view);
            // Each item layout has its own binding class even where two layouts have similar
            // names, so the ids must not be swapped.
            case R.layout.item_rv_bg_style:
                return new ItemRvBgStyleBindingImpl(bindingComponent, view);
            case R.layout.item_sticker:
                return new ItemStickerBindingImpl(bindingComponent, view);
            case R.layout.item_top_style:
                return new ItemTopStyleBindingImpl(bindingComponent, view);
            case R.layout.item_video_speed:
                return new ItemVideoSpeedBindingImpl(bindingComponent, view);
            // Like every other case, these two control layouts only wrap the given view; nothing
            // is inflated here.
            case R.layout.layout_ck_camera_bottom_ctrl:
                return new LayoutCkCameraBottomCtrlBindingImpl(bindingComponent, view);
            case R.layout.layout_ck_camera_top_ctrl:
                return new LayoutCkCameraTopCtrlBindingImpl(bindingComponent, view);
            // An id not listed here gives null, so a caller must check for that rather than assume
            // it got a binding.
            default:
                return null;
        }
    }
}
