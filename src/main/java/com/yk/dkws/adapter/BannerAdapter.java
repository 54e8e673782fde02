/*
 * Shows each banner's image as one full-size, center-cropped page and reports a tap with that
 * banner's position.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;
import com.yk.dkws.obj.MobileImageObj;

import java.util.ArrayList;

/**首页轮播图; a tap reports the banner's position**/
public class BannerAdapter extends BasePagerAdapter<MobileImageObj> {

    public BannerAdapter(Context context, ArrayList<MobileImageObj> list) {
        super(context, list, R.drawable.ic_default_img);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is a new view; the returned view is the key that isViewFromObject matches and
        // destroyItem removes.
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(mList.get(position).getImg(), iv, options);
        onPageClick(iv, position);
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }
}
