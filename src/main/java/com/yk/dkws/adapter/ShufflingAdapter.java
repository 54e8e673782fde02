/*
 * Binds each ShufflingObj to one row of lv_item_shuffling. The row layout holds five sections: a
 * product grid, a single poster image, a five-image block, a four-entry menu and a scrolling
 * notice line. getView hides all five sections, then shows only the one chosen by the item's
 * numeric type. It still fills every section's views from the item, including a new ProductAdapter
 * for the nested grid. Clicks anywhere in the row go to the base class's listener. They pass the
 * row position, plus the grid index for grid items, and the clicked View lets the receiver tell
 * the targets apart.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.AppSession;
import com.yk.dkws.R;
import com.yk.dkws.obj.Img5Obj;
import com.yk.dkws.obj.MenusObj;
import com.yk.dkws.obj.ShufflingObj;
import com.yk.dkws.util.StrParseUtil;
import com.yk.dkws.widget.AutoTextView;
import com.yk.dkws.widget.MyGridView;

import java.util.ArrayList;

public class ShufflingAdapter extends BaseListAdapter<ShufflingObj> {
    private Context mContext;
    /**
     * Holds only the ProductAdapter built for the row bound most recently, because each getView
     * call replaces it.
     */
    private ProductAdapter adapter;

    public ShufflingAdapter(Context context, ArrayList<ShufflingObj> mList) {
        super(context, mList, R.drawable.ic_default_img);
        // Kept so that getView can build the nested ProductAdapter for each row.
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            h = new ViewHolder();
            // One layout carries all five sections at once, and visibility alone decides which
            // section the user sees.
            convertView = mInflater.inflate(R.layout.lv_item_shuffling, null);

            h.ll_product = (LinearLayout) convertView.findViewById(R.id.ll_product);
            h.ll_img = (LinearLayout) convertView.findViewById(R.id.ll_img);
            h.ll_img5 = (LinearLayout) convertView.findViewById(R.id.ll_img5);
            h.ll_menu = (LinearLayout) convertView.findViewById(R.id.ll_menu);
            h.ll_hot = (LinearLayout) convertView.findViewById(R.id.ll_hot);

            h.ll_img5_1 = (LinearLayout) convertView.findViewById(R.id.ll_img5_1);
            h.ll_img5_2 = (LinearLayout) convertView.findViewById(R.id.ll_img5_2);
            h.ll_img5_3 = (LinearLayout) convertView.findViewById(R.id.ll_img5_3);
            h.ll_img5_4 = (LinearLayout) convertView.findViewById(R.id.ll_img5_4);
            h.ll_img5_5 = (LinearLayout) convertView.findViewById(R.id.ll_img5_5);

            h.ll_menu1 = (LinearLayout) convertView.findViewById(R.id.ll_menu1);
            h.ll_menu2 = (LinearLayout) convertView.findViewById(R.id.ll_menu2);
            h.ll_menu3 = (LinearLayout) convertView.findViewById(R.id.ll_menu3);
            h.ll_menu4 = (LinearLayout) convertView.findViewById(R.id.ll_menu4);

            h.tv_product_type_name = (TextView) convertView.findViewById(R.id.tv_product_type_name);
            h.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
            h.tv_title1 = (TextView) convertView.findViewById(R.id.tv_title1);
            h.tv_decription1 = (TextView) convertView.findViewById(R.id.tv_decription1);
            h.tv_title2 = (TextView) convertView.findViewById(R.id.tv_title2);
            h.tv_decription2 = (TextView) convertView.findViewById(R.id.tv_decription2);
            h.tv_title3 = (TextView) convertView.findViewById(R.id.tv_title3);
            h.tv_decription3 = (TextView) convertView.findViewById(R.id.tv_decription3);
            h.tv_title4 = (TextView) convertView.findViewById(R.id.tv_title4);
            h.tv_decription4 = (TextView) convertView.findViewById(R.id.tv_decription4);
            h.tv_title5 = (TextView) convertView.findViewById(R.id.tv_title5);
            h.tv_decription5 = (TextView) convertView.findViewById(R.id.tv_decription5);

            h.tv_menu1 = (TextView) convertView.findViewById(R.id.tv_menu1);
            h.tv_menu2 = (TextView) convertView.findViewById(R.id.tv_menu2);
            h.tv_menu3 = (TextView) convertView.findViewById(R.id.tv_menu3);
            h.tv_menu4 = (TextView) convertView.findViewById(R.id.tv_menu4);

            h.atv_wheel = (AutoTextView) convertView.findViewById(R.id.atv_wheel);

            h.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            h.iv_pic1 = (ImageView) convertView.findViewById(R.id.iv_pic1);
            h.iv_pic2 = (ImageView) convertView.findViewById(R.id.iv_pic2);
            h.iv_pic3 = (ImageView) convertView.findViewById(R.id.iv_pic3);
            h.iv_pic4 = (ImageView) convertView.findViewById(R.id.iv_pic4);
            h.iv_pic5 = (ImageView) convertView.findViewById(R.id.iv_pic5);
            h.iv_menu1 = (ImageView) convertView.findViewById(R.id.iv_menu1);
            h.iv_menu2 = (ImageView) convertView.findViewById(R.id.iv_menu2);
            h.iv_menu3 = (ImageView) convertView.findViewById(R.id.iv_menu3);
            h.iv_menu4 = (ImageView) convertView.findViewById(R.id.iv_menu4);

            h.gv_product = (MyGridView) convertView.findViewById(R.id.gv_product);

            convertView.setTag(h);
        } else {
            // The tag holds the ViewHolder attached when this row was first inflated.
            h = (ViewHolder) convertView.getTag();
        }

        final ShufflingObj item = mList.get(position);

        // Hiding every section first stops a recycled row from keeping the section that its
        // previous item showed.
        h.ll_product.setVisibility(View.GONE);
        h.ll_img.setVisibility(View.GONE);
        h.ll_img5.setVisibility(View.GONE);
        h.ll_menu.setVisibility(View.GONE);
        h.ll_hot.setVisibility(View.GONE);

        // The type string is read as a number and truncated, so "3" becomes 3 and shows only
        // ll_img5. A value outside 1 to 5 leaves all sections hidden, and the default branch
        // repeats those GONE calls.
        int type = (int) StrParseUtil.parseFloat(item.getType());
        switch (type) {
            case 1:
                h.ll_product.setVisibility(View.VISIBLE);
                break;
            case 2:
                h.ll_img.setVisibility(View.VISIBLE);
                break;
            case 3:
                h.ll_img5.setVisibility(View.VISIBLE);
                break;
            case 4:
                h.ll_menu.setVisibility(View.VISIBLE);
                break;
            case 5:
                h.ll_hot.setVisibility(View.VISIBLE);
                break;
            default:
                h.ll_product.setVisibility(View.GONE);
                h.ll_img.setVisibility(View.GONE);
                h.ll_img5.setVisibility(View.GONE);
                h.ll_menu.setVisibility(View.GONE);
                h.ll_hot.setVisibility(View.GONE);
                break;
        }

        // INVISIBLE rather than GONE keeps the space of the More label in the header when the item
        // has no more_url.
        if (TextUtils.isEmpty(item.getMore_url())) {
            h.tv_more.setVisibility(View.INVISIBLE);
        } else {
            h.tv_more.setVisibility(View.VISIBLE);
        }

        // The grid gets a fresh adapter over this item's product list on every bind, so it never
        // shows a previous item's products.
        adapter = new ProductAdapter(mContext, item.getMobile_product_list());
        h.gv_product.setAdapter(adapter);

        // Grid item clicks use the three-argument callback, which passes the row position and the
        // index i of the tapped product.
        h.gv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (listener != null)
                    listener.onCustomerListener(view, position, i);
            }
        });
        
        // The poster height keeps the server image's aspect ratio at the width in AppSession.Wid.
        // With Wid 1080, an image 750 wide and 300 high gets a height of 1080 * 300 / 750 = 432.
        float first_height = StrParseUtil.parseFloat(item.getImage_height());
        float first_width = StrParseUtil.parseFloat(item.getImage_width());
        ViewGroup.LayoutParams lp = h.iv_img.getLayoutParams();
        lp.height = (int) (AppSession.Wid * first_height / first_width);
        h.iv_img.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(item.getPoster_image(), h.iv_img, options);

        h.tv_product_type_name.setText(item.getTitle());
        String title_color = item.getTitle_color();
        // Any title color that is missing or not exactly seven characters long, such as "#fff", is
        // replaced by the fixed red default before parsing.
        if (title_color == null || title_color.length() != 7) {
            title_color = "#e81a24";
        }
        h.tv_product_type_name.setTextColor(Color.parseColor(title_color));

        // The five tiles are filled only when exactly five images are present. Otherwise these
        // views are not touched in this call.
        if (item.getFive_images().size() == 5) {
            setImgFive(h.tv_title1, h.tv_decription1, h.iv_pic1, item.getFive_images().get(0));
            setImgFive(h.tv_title2, h.tv_decription2, h.iv_pic2, item.getFive_images().get(1));
            setImgFive(h.tv_title3, h.tv_decription3, h.iv_pic3, item.getFive_images().get(2));
            setImgFive(h.tv_title4, h.tv_decription4, h.iv_pic4, item.getFive_images().get(3));
            setImgFive(h.tv_title5, h.tv_decription5, h.iv_pic5, item.getFive_images().get(4));

            // Each tile reports only the row position, and the receiver tells the tiles apart by
            // the View passed in.
            setOnclick(h.ll_img5_1, position);
            setOnclick(h.ll_img5_2, position);
            setOnclick(h.ll_img5_3, position);
            setOnclick(h.ll_img5_4, position);
            setOnclick(h.ll_img5_5, position);
        }

        // The menu entries are bound only when exactly four are present, in the same way as the
        // five images.
        if (item.getMenus().size() == 4) {
            setMenus(h.tv_menu1, h.iv_menu1, item.getMenus().get(0));
            setMenus(h.tv_menu2, h.iv_menu2, item.getMenus().get(1));
            setMenus(h.tv_menu3, h.iv_menu3, item.getMenus().get(2));
            setMenus(h.tv_menu4, h.iv_menu4, item.getMenus().get(3));

            setOnclick(h.ll_menu1, position);
            setOnclick(h.ll_menu2, position);
            setOnclick(h.ll_menu3, position);
            setOnclick(h.ll_menu4, position);
        }

        // The notice list goes to the AutoTextView, and the whole notice line acts as one click
        // target.
        h.atv_wheel.setTextList(item.getNotices());
        setOnclick(h.atv_wheel, position);

        // The More label and the poster image also report through the two-argument callback with
        // just the row position.
        setOnclick(h.tv_more, position);

        setOnclick(h.iv_img, position);

        return convertView;
    }


    /**
     * Sets one tile's title and description and starts the async load of its image with the shared
     * display options.
     */
    private void setImgFive(TextView tv_title, TextView tv_decription, ImageView iv_pic, Img5Obj obj) {
        tv_title.setText(obj.getImg_title());
        tv_decription.setText(obj.getImg_desc());
        ImageLoader.getInstance().displayImage(obj.getImg(), iv_pic, options);
    }

    /**
     * Sets one menu entry's label and loads its icon with the shared display options.
     */
    private void setMenus(TextView tv_menu, ImageView iv_menu, MenusObj obj) {
        tv_menu.setText(obj.getTitle());
        ImageLoader.getInstance().displayImage(obj.getImg(), iv_menu, options);
    }

    /**
     * A View holds one OnClickListener, so each bind replaces the earlier one. A recycled row
     * therefore reports its new position, which the listener captures as a final value. Clicks are
     * dropped while no listener is set.
     */
    private void setOnclick(View v, final int position) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onCustomerListener(view, position);
            }
        });
    }

    /**
     * Caches every child view of the row layout, grouped by section: the section containers, the
     * tile and menu containers, the text views, the notice view, the images and the product grid.
     */
    private class ViewHolder {
        LinearLayout ll_product, ll_img, ll_img5, ll_menu, ll_hot;
        LinearLayout ll_img5_1, ll_img5_2, ll_img5_3, ll_img5_4, ll_img5_5;
        LinearLayout ll_menu1, ll_menu2, ll_menu3, ll_menu4;

        TextView tv_product_type_name, tv_more, tv_title1, tv_decription1, tv_title2, tv_decription2,
                tv_title3, tv_decription3, tv_title4, tv_decription4, tv_title5, tv_decription5,
                tv_menu1, tv_menu2, tv_menu3, tv_menu4;

        AutoTextView atv_wheel;

        ImageView iv_img, iv_pic1, iv_pic2, iv_pic3, iv_pic4, iv_pic5, iv_menu1, iv_menu2, iv_menu3, iv_menu4;

        MyGridView gv_product;
    }
}
