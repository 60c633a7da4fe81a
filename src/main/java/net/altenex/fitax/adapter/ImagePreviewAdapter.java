/*
 * Shows a list of image URLs as zoomable PhotoView rows, loading each URL through the shared
 * DggImageLoader.
 */
package net.altenex.fitax.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenex.album.photoview.PhotoView;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.uitls.DggImageLoader;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagePreviewAdapter(List<String> data) {
        super(R.layout.laylayout_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        PhotoView photoView=helper.getView(R.id.photo_view);
        // The scale limits are set on every bind: a picture can be zoomed up to six times its base
        // scale and shrunk to 0.4 of it.
        photoView.setMaximumScale(6);
        photoView.setMinimumScale(0.4f);

        DggImageLoader.getInstance().loadImage(mContext,item,photoView);
    }



}
