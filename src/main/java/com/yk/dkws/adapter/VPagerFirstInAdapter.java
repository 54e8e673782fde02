/*
 * Shows each drawable resource id in the list as a stretched full-size page; only the last page
 * reports taps.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**首次启动引导页; a tap on the last page is reported**/
public class VPagerFirstInAdapter extends BasePagerAdapter<Integer> {

    public VPagerFirstInAdapter(Context context, ArrayList<Integer> list) {
        super(context, list, 0);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageResource(mList.get(position));
        // With three pages, only position 2 gets a tap listener.
        if (position == mList.size() - 1) {
            onPageClick(iv, position);
        }
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }
}
