/*
 * Binds each StoreObj to one row of lv_item_store, showing the logo, name and region, plus badge
 * icons and a star rating. The badges come from the store's label codes in two passes. The first
 * pass sets each badge's image and text from the parsed label value. The second pass counts exact
 * label strings to decide which badges are visible. The star row is rebuilt from scratch on every
 * bind using ImageViews made by addStar.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;
import com.yk.dkws.obj.StoreObj;
import com.yk.dkws.util.StrParseUtil;

import java.util.ArrayList;

public class StoreAdapter extends BaseListAdapter<StoreObj> {
    private Context mContext;

    public StoreAdapter(Context context, ArrayList<StoreObj> mList) {
        super(context, mList, R.drawable.ic_default_img);
        // Kept so that addStar can create ImageViews and read the margin dimension.
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            h = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_store, null);

            h.tv_store = (TextView) convertView.findViewById(R.id.tv_store);
            h.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            h.tv_address = (TextView) convertView.findViewById(R.id.tv_address);

            h.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            h.iv_money = (ImageView) convertView.findViewById(R.id.iv_money);
            h.iv_person = (ImageView) convertView.findViewById(R.id.iv_person);
            h.iv_exchange = (ImageView) convertView.findViewById(R.id.iv_exchange);

            h.ll_star = (LinearLayout) convertView.findViewById(R.id.ll_star);

            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        StoreObj item = mList.get(position);

        ImageLoader.getInstance().displayImage(item.getLogo(), h.iv_pic, options);
        h.tv_store.setText(item.getName());
        // Province and city are joined with a single space, for example "Guangdong Shenzhen".
        h.tv_address.setText(item.getProvince() + " " + item.getCity());

        // Each label is read as a number. Values 1, 2 and 3 set the certification icon and text,
        // so when several are present the last one in the list wins. Value 4 sets the money icon,
        // value 5 sets the exchange icon, and any other value changes nothing.
        ArrayList<String> lab = item.getLabels();
        for (int j = 0; j < lab.size(); j++) {
            int key = (int) StrParseUtil.parseFloat(lab.get(j));
            switch (key) {
                case 1:
                    h.iv_person.setImageResource(R.drawable.ic_store_know);
                    h.tv_level.setText("实名认证");
                    break;
                case 2:
                    h.iv_person.setImageResource(R.drawable.ic_store_silver);
                    h.tv_level.setText("银牌认证");
                    break;
                case 3:
                    h.iv_person.setImageResource(R.drawable.ic_store_gold);
                    h.tv_level.setText("金牌认证");
                    break;
                case 4:
                    h.iv_money.setImageResource(R.drawable.ic_3);
                    break;
                case 5:
                    h.iv_exchange.setImageResource(R.drawable.ic_1);
                    break;
            }
        }

        // Visibility depends on exact string matches. icon1 counts any "1", "2" or "3", icon2
        // counts "4" and icon3 counts "5", and each badge is shown when its count is above zero.
        if (!lab.isEmpty() && lab != null) {
            int icon1 = 0;
            int icon2 = 0;
            int icon3 = 0;
            for (int j = 0; j < lab.size(); j++) {
                if ("1".equals(lab.get(j)) || "2".equals(lab.get(j)) || "3".equals(lab.get(j)))
                    icon1 += 1;
                if ("4".equals(lab.get(j)))
                    icon2 += 1;
                if ("5".equals(lab.get(j)))
                    icon3 += 1;
            }

            if (icon1 > 0) {
                h.iv_person.setVisibility(View.VISIBLE);
                h.tv_level.setVisibility(View.VISIBLE);
            } else {
                h.iv_person.setVisibility(View.GONE);
                h.tv_level.setVisibility(View.GONE);
            }
            if (icon2 > 0) {
                h.iv_money.setVisibility(View.VISIBLE);
            } else {
                h.iv_money.setVisibility(View.GONE);
            }
            if (icon3 > 0) {
                h.iv_exchange.setVisibility(View.VISIBLE);
            } else {
                h.iv_exchange.setVisibility(View.GONE);
            }
        } else {
            // A store with no labels hides all three badges and the level text.
            h.iv_person.setVisibility(View.GONE);
            h.tv_level.setVisibility(View.GONE);
            h.iv_money.setVisibility(View.GONE);
            h.iv_exchange.setVisibility(View.GONE);
        }

        // With score 4.5 the loop adds four full stars, so scoreInt ends at 4 and score - scoreInt
        // is 0.5, which selects the half star below.
        float score = 4.5f;
        int scoreInt = 0;
        // Clearing the star row first stops a recycled row from adding stars on top of those from
        // its previous bind.
        h.ll_star.removeAllViews();
        for (int j = 0; j < (int) score; j++) {
            h.ll_star.addView(addStar(false, false));
            scoreInt = j + 1;
        }
        // For a whole score such as 4.0, scoreInt equals the score and a hidden half star is
        // added. Because it is INVISIBLE, it still takes up its space.
        if (score - scoreInt > 0) {
            h.ll_star.addView(addStar(true, false));
        } else {
            h.ll_star.addView(addStar(true, true));
        }

        return convertView;
    }

    /**
     * Builds one star sized to its drawable with a left margin of dim7. isHalf picks the half-star
     * image over the full star, and isHide makes the star INVISIBLE so it keeps its space.
     */
    private ImageView addStar(boolean isHalf, boolean isHide) {
        ImageView img = new ImageView(mContext);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins((int) mContext.getResources().getDimension(R.dimen.dim7), 0, 0, 0);
        img.setLayoutParams(lp);
        if (!isHalf)
            img.setImageResource(R.drawable.ic_star_on);
        else
            img.setImageResource(R.drawable.ic_star_half);
        if (isHide)
            img.setVisibility(View.INVISIBLE);
        else
            img.setVisibility(View.VISIBLE);
        return img;
    }

    /**
     * Caches the row's text views, the logo and badge images, and the star container.
     */
    private class ViewHolder
    {
        TextView tv_store, tv_level, tv_address;
        ImageView iv_pic, iv_money, iv_person, iv_exchange;
        LinearLayout ll_star;
    }
}
