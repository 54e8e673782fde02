/*
 * Binds product grid cells with name, price, hot-time text and an image loaded through the base
 * options; cells are recycled through a tagged holder.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;
import com.yk.dkws.obj.MobileProductListObj;

import java.util.ArrayList;

/**商品陈列**/
public class ProductAdapter extends BaseListAdapter<MobileProductListObj> {
    public ProductAdapter(Context context, ArrayList<MobileProductListObj> list) {
        super(context, list, R.drawable.ic_default_img);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell inflates the layout and caches its four child views in the tag so later
        // recycled cells skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.gv_item_product, null);

            viewHolder.tv_product_name = (TextView)convertView.findViewById(R.id.tv_product_name);
            viewHolder.iv_pic = (ImageView)convertView.findViewById(R.id.iv_pic);
            viewHolder.tv_product_price = (TextView)convertView.findViewById(R.id.tv_product_price);
            viewHolder.tv_hot = (TextView)convertView.findViewById(R.id.tv_hot);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        MobileProductListObj list = mList.get(position);
        viewHolder.tv_product_name.setText(list.getProduct_name());
        // Price and hot time are shown as returned by the model, with no formatting applied here.
        viewHolder.tv_product_price.setText(list.getProduct_price());
        viewHolder.tv_hot.setText(list.getProduct_hot_time());
        // ImageLoader binds the request to this ImageView, replacing any load started for the
        // cell's previous position.
        ImageLoader.getInstance().displayImage(list.getProduct_image(),viewHolder.iv_pic,options);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_product_name, tv_product_price;
        TextView tv_hot;
        ImageView iv_pic;
    }
}
