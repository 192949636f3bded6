package support;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;

/**
 * Album picker row: the photo or video thumbnail, its name, a video's duration, and a check mark
 * on picked items.
 */
public class PhoneAlbumProvider extends BaseItemProvider<SelectMediaEntity> {
    private final int itemViewType;

    public PhoneAlbumProvider(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_phone_album;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity item) {
        ImageView imageView = helper.getView(R.id.ivImage);
        Glide.with(imageView.getContext()).load(item.getPath()).into(imageView);
        helper.setText(R.id.tvName, item.getMediaName());
        // Photos have no duration, so the label only shows for videos.
        helper.setText(R.id.tvDuration, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        helper.setVisible(R.id.tvDuration, item.getDuration() > 0);
        helper.setVisible(R.id.checkIcon, item.isChecked());
    }
}
