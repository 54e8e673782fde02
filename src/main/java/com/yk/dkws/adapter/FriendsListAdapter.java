/*
 * Shows friends in a list grouped by first letter, with the letter header only on the first row of
 * each group, and implements SectionIndexer so an index bar can jump to groups. Grouping assumes
 * the list is already ordered so equal letters sit next to each other.
 */
package com.yk.dkws.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;
import com.yk.dkws.obj.FriendObj;

import java.util.ArrayList;

/**好友适配器**/
public class FriendsListAdapter extends BaseListAdapter<FriendObj> implements SectionIndexer {

    public FriendsListAdapter(Context context, ArrayList<FriendObj> list) {
        super(context, list, R.drawable.ic_launcher);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.lv_item_friends, null);
            viewHolder.tv_name = (TextView)view.findViewById(R.id.tv_name);
            viewHolder.tv_letter = (TextView)view.findViewById(R.id.tv_letter);
            viewHolder.iv_head = (ImageView)view.findViewById(R.id.iv_head);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }

        FriendObj friend = mList.get(position);

        // A header shows when the row starts the list or its letter differs from the row above;
        // for letters A, A, B the headers appear on rows 0 and 2.
        if (position == 0) {
            viewHolder.tv_letter.setVisibility(View.VISIBLE);
            viewHolder.tv_letter.setText(friend.getLetter());
        } else {
            String lastCatalog = mList.get(position - 1).getLetter();
            if (friend.getLetter().equals(lastCatalog)) {
                viewHolder.tv_letter.setVisibility(View.GONE);
            } else {
                viewHolder.tv_letter.setVisibility(View.VISIBLE);
                viewHolder.tv_letter.setText(friend.getLetter());
            }
        }

        viewHolder.tv_name.setText(mList.get(position).getName());
        ImageLoader.getInstance().displayImage(friend.getHead(),viewHolder.iv_head,options);
        return view;
    }

    @Override
    public Object[] getSections() {
        // An empty list yields null rather than an empty array.
        String[] sections = null;
        int len = getCount();
        if (len == 0) {
            return sections;
        }

        // Consecutive duplicates are collapsed, so letters A, A, B, C, C give sections [A, B, C];
        // a letter that reappears after other letters is added again.
        ArrayList<String> mIndexList = new ArrayList<String>();
        FriendObj obj = mList.get(0);
        mIndexList.add(obj.getLetter());

        for(int i = 1 ; i < len ; i++){
            obj = mList.get(i);
            if(!mList.get(i-1).getLetter().equals(obj.getLetter())){
                mIndexList.add(obj.getLetter());
            }
        }

        len = mIndexList.size();
        sections = new String[len];
        for (int i = 0; i < len; i++) {
            sections[i] = mIndexList.get(i) ;
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // Section 35 maps straight to the top of the list.
        if(section==35){
            return 0;
        }
        int len = getCount();
        for (int i = 0; i < len; i++) {
            String str = mList.get(i).getLetter() ;
            // Rows with an empty letter are skipped; the section value is compared with the
            // character code of each letter's first character, so section 66 returns the first row
            // whose letter starts with 'B', and -1 if none matches.
            if(TextUtils.isEmpty(str)) continue;
            char c = str.charAt(0) ;
            if(c==section){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    private class ViewHolder {
        TextView tv_name ,tv_letter    ;
        ImageView iv_head  ;
    }
}
