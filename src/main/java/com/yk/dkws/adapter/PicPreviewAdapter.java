/*
 * Pages through image URLs full screen with a zoomable view per page; a single tap closes the
 * preview by calling the host's back handling.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;
import com.yk.dkws.ui.product.PicPreviewActivity;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;

public class PicPreviewAdapter extends BasePagerAdapter<String> {
    private Context mContext;

    public PicPreviewAdapter(Context ctx, ArrayList<String> list) {
        super(ctx, list, R.drawable.ic_default_img);
        mContext = ctx;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewTouch iv = new ImageViewTouch(mContext);
        // -1 by -1 is MATCH_PARENT in both directions; the matrix scale type lets the zoom view
        // apply its own fit-to-screen transform.
        iv.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        iv.setScaleType(ImageView.ScaleType.MATRIX);
        iv.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        ImageLoader.getInstance().displayImage(mList.get(position), iv, options);

        container.addView(iv);

        // Tap handling casts the context to PicPreviewActivity, so the adapter must be built with
        // that activity.
        iv.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                ((PicPreviewActivity) mContext).onBackPressed();
            }
        });
        // The page view itself is the returned key, which is why destroyItem can cast the object
        // straight back to a View.
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
