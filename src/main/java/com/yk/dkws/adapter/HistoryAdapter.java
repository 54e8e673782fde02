/*
 * Shows one row per search history entry and reports the row position when the remove icon is
 * tapped.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.dkws.R;

import java.util.ArrayList;

/**搜索历史; the remove icon reports its row**/
public class HistoryAdapter extends BaseListAdapter<String> {

    public HistoryAdapter(Context context, ArrayList<String> list) {
        // 0 as the default image, since the rows show only text.
        super(context, list, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.lv_item_history, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position));
        // Set again on each call, so a recycled row reports its current position and not the one
        // it was first built for.
        convertView.findViewById(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {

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
