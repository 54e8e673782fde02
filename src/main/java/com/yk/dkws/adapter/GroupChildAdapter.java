/*
 * Shows one grid cell per image address, reusing a recycled cell when one is given.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;

import java.util.ArrayList;

/**动态的图片九宫格; taps go to the grid's item click listener**/
public class GroupChildAdapter extends BaseListAdapter<String> {

    public GroupChildAdapter(Context context, ArrayList<String> list) {
        super(context, list, R.drawable.ic_default_img);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gv_item_group_child, null);
        }
        // Runs on every call, so a recycled cell gets its new picture; the default image shows
        // while it loads.
        ImageLoader.getInstance().displayImage(mList.get(position),
                (ImageView) convertView.findViewById(R.id.iv_pic), options);
        return convertView;
    }
}
