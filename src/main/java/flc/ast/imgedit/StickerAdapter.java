/*
 * Lists an assets folder's file names as "folder/name" paths, binds each to a square ImageView
 * built in code that Glide fills from the android_asset URL, and hands that path to the listener
 * on a tap.
 */
package flc.ast.imgedit;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sticker row of ImageActivity: the pictures in one assets folder, a tap hands on the picture's
 * assets path.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {

    public interface OnStickerListener {
        void onSelected(String path);
    }

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private OnStickerListener mListener;

    public StickerAdapter(Context context) {
        mContext = context;
    }

    public void setListener(OnStickerListener listener) {
        mListener = listener;
    }

    /** Shows the files of the assets folder, e.g. "stickers/type1", in place of the current ones. */
    public void addStickerImages(String folder) {
        // Cleared first, so a folder that is empty, lists as null or fails to list leaves an empty
        // row instead of the previous stickers.
        mPaths.clear();
        try {
            String[] names = mContext.getAssets().list(folder);
            if (names != null) {
                for (String name : names) {
                    mPaths.add(folder + "/" + name);
                }
            }
        } catch (IOException e) {
            // The IOException is only printed; the adapter still notifies, showing the empty list.
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView imageView = new ImageView(parent.getContext());
        // A 64 dp cell with 8 dp padding on each side leaves a 48 dp picture, e.g. 192 px and 144
        // px at density 3.
        int size = (int) (64 * density);
        int padding = (int) (8 * density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = mPaths.get(position);
        Glide.with(mContext).load("file:///android_asset/" + path).into((ImageView) holder.itemView);
        // Set again on every bind so a recycled view reports the path of its current position; the
        // listener is read at click time, so one set after binding still applies.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelected(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPaths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
