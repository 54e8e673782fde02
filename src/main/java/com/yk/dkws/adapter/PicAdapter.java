/*
 * Shows each picture address as one grid cell and passes a tap on the picture, with its position,
 * to the listener.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;

import java.util.ArrayList;

/**商品图片; a tap reports the picture's position**/
public class PicAdapter extends BaseListAdapter<String> {

    public PicAdapter(Context context, ArrayList<String> list) {
        super(context, list, R.drawable.ic_default_img);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gv_item_pic, null);
        }
        // The listener gets the picture view itself, not the whole cell.
        ImageView iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
        ImageLoader.getInstance().displayImage(mList.get(position), iv_pic, options);
        // Replaced on each call, so a recycled cell reports the position it now shows.
        iv_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
        return convertView;
    }
}
