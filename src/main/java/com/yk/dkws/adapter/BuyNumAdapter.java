/*
 * Binds each child product row of a purchase list: colour, size, remaining stock and chosen
 * quantity, with minus and plus buttons that report clicks to the shared listener with the row
 * position. Rows with no stock have both buttons made unclickable and the quantity text
 * unselected.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yk.dkws.R;
import com.yk.dkws.obj.ChildProductsObj;
import com.yk.dkws.util.StrParseUtil;

import java.util.ArrayList;

/**购货单数量选择**/
public class BuyNumAdapter extends BaseListAdapter<ChildProductsObj> {
    public BuyNumAdapter(Context context, ArrayList<ChildProductsObj> list) {
        super(context, list, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled rows reuse the holder stored in the tag, so every field is set again below for
        // each position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_buy_type, null);

            viewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            viewHolder.tv_type = (TextView)convertView.findViewById(R.id.tv_type);
            viewHolder.tv_last_num = (TextView)convertView.findViewById(R.id.tv_last_num);
            viewHolder.tv_item_num = (TextView)convertView.findViewById(R.id.tv_item_num);
            viewHolder.iv_sub = (ImageView)convertView.findViewById(R.id.iv_sub);
            viewHolder.iv_add = (ImageView)convertView.findViewById(R.id.iv_add);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        ChildProductsObj product = mList.get(position);
        // The parsed float is truncated toward zero by the int cast, so an inventory of 12.7 shows
        // 12 items left.
        int last_num = (int)StrParseUtil.parseFloat(product.getInventory());
        viewHolder.tv_name.setText(product.getColor_val());
        viewHolder.tv_type.setText(product.getSize_val());
        viewHolder.tv_last_num.setText("剩余库存"+last_num+"件");
        viewHolder.tv_item_num.setText(product.getBuy_num()+"");

        // Both buttons pass their own view to the same listener, so the receiver tells minus from
        // plus by the view, not by a separate argument.
        viewHolder.iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
        viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
        // This runs after the listeners are set because setOnClickListener makes a view clickable
        // again; reversing the order would leave out-of-stock buttons active.
        if(last_num>0){
            viewHolder.tv_item_num.setSelected(true);
            viewHolder.iv_sub.setClickable(true);
            viewHolder.iv_add.setClickable(true);
        }else{
            viewHolder.tv_item_num.setSelected(false);
            viewHolder.iv_sub.setClickable(false);
            viewHolder.iv_add.setClickable(false);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tv_name, tv_type, tv_last_num;
        TextView tv_item_num;
        ImageView iv_sub,iv_add;
    }
}
