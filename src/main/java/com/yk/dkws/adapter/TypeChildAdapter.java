/*
 * Shows one row per child category, with a label and an optional "more" link, and reports taps on
 * either with the row position.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.dkws.R;
import com.yk.dkws.obj.TypeChildObj;

import java.util.ArrayList;

/**分类的子类; the label and "more" report their row**/
public class TypeChildAdapter extends BaseListAdapter<TypeChildObj> {

    public TypeChildAdapter(Context context, ArrayList<TypeChildObj> list) {
        super(context, list, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.lv_item_type_detail, null);
        }
        TypeChildObj obj = mList.get(position);
        TextView tv_label = (TextView) convertView.findViewById(R.id.tv_label);
        TextView tv_more = (TextView) convertView.findViewById(R.id.tv_more);
        // Falls back to top_label when the title is null or empty; for example, title "" and
        // top_label "x" shows "x".
        tv_label.setText(TextUtils.isEmpty(obj.getTitle()) ? obj.getTop_label() : obj.getTitle());
        // Set on every call, so a recycled row does not keep the previous row's visibility.
        tv_more.setVisibility(TextUtils.isEmpty(obj.getMore_url()) ? View.GONE : View.VISIBLE);
        // Both views share one listener, so the receiver tells them apart by the view it is given.
        View.OnClickListener click = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        };
        tv_label.setOnClickListener(click);
        tv_more.setOnClickListener(click);
        return convertView;
    }
}
