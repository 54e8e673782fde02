/*
 * Binds each MobileProductListObj in the list to one row of lv_item_product_search, filling seven
 * text fields and loading the product image through Universal Image Loader. Rows are recycled. A
 * row is inflated only when the list passes no convertView, and its child views are cached in a
 * ViewHolder kept as the view's tag, so later bindings skip findViewById.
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

public class ProductSearchAdapter extends BaseListAdapter<MobileProductListObj> {

    public ProductSearchAdapter(Context context, ArrayList<MobileProductListObj> mList) {
        // The default drawable goes to BaseListAdapter, which also supplies the mInflater, mList
        // and options fields used in getView.
        super(context, mList, R.drawable.ic_default_img);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            h = new ViewHolder();
            // Inflating with a null parent means the layout_ attributes on the row's XML root are
            // not applied against the list.
            convertView = mInflater.inflate(R.layout.lv_item_product_search, null);

            h.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
            h.tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);
            h.tv_hot = (TextView) convertView.findViewById(R.id.tv_hot);
            h.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            h.tv_store = (TextView) convertView.findViewById(R.id.tv_store);
            h.tv_share_count = (TextView) convertView.findViewById(R.id.tv_share_count);
            h.tv_download_count = (TextView) convertView.findViewById(R.id.tv_download_count);

            h.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);

            convertView.setTag(h);
        } else {
            // A recycled row always carries the ViewHolder set on it when it was first inflated,
            // so the cast matches.
            h = (ViewHolder) convertView.getTag();
        }

        final MobileProductListObj item = mList.get(position);

        // Every field is overwritten on each call, so a recycled row shows none of the previous
        // item's text.
        h.tv_product_name.setText(item.getProduct_name());
        h.tv_product_price.setText(item.getProduct_price());
        h.tv_hot.setText(item.getHot_time());
        h.tv_collect.setText(item.getFav_time());
        h.tv_store.setText(item.getProduct_shop_name());
        h.tv_share_count.setText(item.getShare_time());
        h.tv_download_count.setText(item.getDownload_time());

        ImageLoader.getInstance().displayImage(item.getProduct_image(), h.iv_pic, options);

        return convertView;
    }

    /**
     * Caches the seven text views and the image view of one row so that rebinding needs no
     * lookups.
     */
    private class ViewHolder
    {
        TextView tv_product_name, tv_product_price, tv_hot, tv_collect, tv_store,
                tv_share_count, tv_download_count;
        ImageView iv_pic;
    }
}
