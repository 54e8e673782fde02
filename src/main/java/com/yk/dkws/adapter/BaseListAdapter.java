package com.yk.dkws.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * Base of the list adapters: the inflater, the list, image options built from the default image
 * given to the constructor, and the listener that rows report their clicks to.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected ArrayList<T> mList;
    protected DisplayImageOptions options;
    protected OnCustomListener listener;

    public BaseListAdapter(Context context, ArrayList<T> list, int defaultImg) {
        this(context, list, defaultImg, 0);
    }

    /**
     * @param roundPx corner radius of the loaded images; 0 leaves them square
     */
    public BaseListAdapter(Context context, ArrayList<T> list, int defaultImg, int roundPx) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        options = buildOptions(defaultImg, roundPx);
    }

    /**
     * Shared with the pager adapters. RGB_565 halves the memory of ARGB_8888 but drops alpha. EXIF
     * orientation is applied, and images are cached both in memory and on disk.
     */
    static DisplayImageOptions buildOptions(int defaultImg, int roundPx) {
        DisplayImageOptions.Builder build = new DisplayImageOptions.Builder().cacheOnDisk(true)
                .cacheInMemory(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(defaultImg).showImageOnFail(defaultImg).showImageOnLoading(defaultImg);
        // Only a positive radius rounds corners, so a negative one also leaves them square.
        if (roundPx > 0)
            build.displayer(new RoundedBitmapDisplayer(roundPx));
        return build.build();
    }

    public void setOnCustomListener(OnCustomListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }
}
