package com.yk.dkws.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Base of the pager adapters: the list, image options built from the default image, and the
 * listener that pages report their taps to.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected Context mContext;
    protected ArrayList<T> mList;
    protected DisplayImageOptions options;
    protected OnCustomListener listener;

    public BasePagerAdapter(Context context, ArrayList<T> list, int defaultImg) {
        mContext = context;
        mList = list;
        options = BaseListAdapter.buildOptions(defaultImg, 0);
    }

    public void setOnCustomListener(OnCustomListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, because instantiateItem returns the view it adds.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, so every page is added once and removed
        // once.
        container.removeView((View) object);
    }

    /** Reports a tap on the page at position. */
    protected void onPageClick(View page, final int position) {
        // position is fixed when the page is built, but listener is read at tap time. A listener
        // set later still receives taps.
        page.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
    }
}
