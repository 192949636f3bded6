/*
 * Menu of photo and video tools in which each button maps to a numeric enter type and asks for
 * media access before the album picker opens. initView hides one section unless sHasMore is set:
 * with sHasPhotoType the video section is hidden, otherwise the photo section is. onClickCallback
 * turns the tapped id into a type, and enterChoosePhoto or enterChooseVideo requests the same
 * permission with a different explanation string. The matching permission callback then receives
 * the activity and the type.
 */
package flc.ast.activity;

import app.listener.BackClickListener;
import app.listener.ChooseAlbumPhotoPermissionCallback;
import app.listener.ChooseAlbumVideoPermissionCallback;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMoreBinding;

import stark.common.basic.utils.StkPermissionHelper;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * When true, both sections stay visible and sHasPhotoType is ignored.
     */
    public static boolean sHasMore = false;
    public static boolean sHasPhotoType = false;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Without sHasMore, exactly one of the two sections is hidden.
        if (!sHasMore) {
            if (sHasPhotoType) {
                mDataBinding.videoLayout.setVisibility(View.GONE);
            } else {
                mDataBinding.photoLayout.setVisibility(View.GONE);
            }
        }
        // Back handling is delegated with type 1.
        mDataBinding.ivBack.setOnClickListener(new BackClickListener(this, 1));
        mDataBinding.tvPhotoClips.setOnClickListener(this);
        mDataBinding.tvPhotoFont.setOnClickListener(this);
        mDataBinding.tvPhotoSticker.setOnClickListener(this);
        mDataBinding.tvPhotoPaint.setOnClickListener(this);
        mDataBinding.tvPhotoEnhance.setOnClickListener(this);
        mDataBinding.tvPhotoParameter.setOnClickListener(this);
        mDataBinding.tvPhotoJoint.setOnClickListener(this);
        mDataBinding.tvPhotoNine.setOnClickListener(this);
        mDataBinding.tvVideoFilter.setOnClickListener(this);
        mDataBinding.tvVideoSubtitle.setOnClickListener(this);
        mDataBinding.tvVideoSpeed.setOnClickListener(this);
        mDataBinding.tvVideoClips.setOnClickListener(this);
        mDataBinding.tvVideoMerge.setOnClickListener(this);
        mDataBinding.tvVideoSticker.setOnClickListener(this);
        mDataBinding.tvVideoReverse.setOnClickListener(this);
        mDataBinding.tvVideoRotation.setOnClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        // These numbers must match the cases in ChooseAlbumActivity.onClickCallback; photo tools
        // use 1 to 8 and video tools use 9 to 16, so tvVideoMerge gives 15 and leads to
        // VideoMergeActivity.
        int id = v.getId();
        if (id == R.id.tvPhotoClips) {
            enterChoosePhoto(1);
        } else if (id == R.id.tvPhotoFont) {
            enterChoosePhoto(2);
        } else if (id == R.id.tvPhotoSticker) {
            enterChoosePhoto(3);
        } else if (id == R.id.tvPhotoEnhance) {
            enterChoosePhoto(5);
        } else if (id == R.id.tvPhotoParameter) {
            enterChoosePhoto(6);
        } else if (id == R.id.tvPhotoJoint) {
            enterChoosePhoto(7);
        } else if (id == R.id.tvPhotoNine) {
            enterChoosePhoto(8);
        } else if (id == R.id.tvPhotoPaint) {
            enterChoosePhoto(4);
        } else if (id == R.id.tvVideoClips) {
            enterChooseVideo(9);
        } else if (id == R.id.tvVideoSubtitle) {
            enterChooseVideo(10);
        } else if (id == R.id.tvVideoReverse) {
            enterChooseVideo(12);
        } else if (id == R.id.tvVideoSpeed) {
            enterChooseVideo(11);
        } else if (id == R.id.tvVideoFilter) {
            enterChooseVideo(13);
        } else if (id == R.id.tvVideoRotation) {
            enterChooseVideo(16);
        } else if (id == R.id.tvVideoSticker) {
            enterChooseVideo(14);
        } else if (id == R.id.tvVideoMerge) {
            enterChooseVideo(15);
        }
    }

    //图片功能入口
    private void enterChoosePhoto(int enterType) {
        // The permission text is permission_store, and the enter type is carried to
        // ChooseAlbumPhotoPermissionCallback.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.permission_store))
            .callback(new ChooseAlbumPhotoPermissionCallback(this, enterType)).request();
    }

    //视频功能入口
    private void enterChooseVideo(int enterType) {
        // This asks for the same permission as the photo path but explains it with
        // permission_image_video, and hands the type to the video callback.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.permission_image_video))
            .callback(new ChooseAlbumVideoPermissionCallback(this, enterType)).request();
    }

}
