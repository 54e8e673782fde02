/*
 * Builds feed rows of shop posts: logo, name, time text, summary, a promotion tag, and a picture
 * area whose layout depends on how many images the post has. One image shows large, exactly four
 * fill a four-cell table, and any other count uses a grid backed by a GroupChildAdapter. Tapping
 * any picture opens PicPreviewActivity at that image's index with the whole list, while taps on
 * the store name, summary, logo and share icon go to the shared listener with the row position.
 */
package com.yk.dkws.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.R;
import com.yk.dkws.obj.GroupObj;
import com.yk.dkws.obj.PicShowObj;
import com.yk.dkws.ui.HomeActivity;
import com.yk.dkws.ui.product.PicPreviewActivity;
import com.yk.dkws.util.DateUtil;
import com.yk.dkws.widget.MyGridView;

import java.util.ArrayList;

public class GroupAdapter extends BaseListAdapter<GroupObj> {
    private Context mContext;
    /**
     * Picture options kept apart from the base options used for the logo: reset before loading so
     * recycled views clear, cached in memory and on disk, RGB_565 to halve bitmap memory, and the
     * default image for loading, empty and failed states.
     */
    protected DisplayImageOptions options_pic;
    /**
     * Holds only the grid adapter of the most recently bound row; each grid row creates its own.
     */
    private GroupChildAdapter adapter ;

    public GroupAdapter(Context context, ArrayList<GroupObj> list) {
        super(context, list, R.drawable.ic_defualt_my, 1000);
        mContext = context;

        DisplayImageOptions.Builder build = new DisplayImageOptions.Builder();
        build.resetViewBeforeLoading(true)
                .cacheOnDisk(true).cacheInMemory(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.ic_default_img)
                .showImageOnFail(R.drawable.ic_default_img)
                .showImageOnLoading(R.drawable.ic_default_img);
        options_pic = build.build();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_group, null);
            viewHolder.tv_store = (TextView) convertView.findViewById(R.id.tv_store);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_push = (TextView) convertView.findViewById(R.id.tv_push);
            viewHolder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.iv_share = (ImageView) convertView.findViewById(R.id.iv_share);
            viewHolder.iv_big_img = (ImageView) convertView.findViewById(R.id.iv_big_img);

            viewHolder.iv_img1 = (ImageView) convertView.findViewById(R.id.iv_img1);
            viewHolder.iv_img2 = (ImageView) convertView.findViewById(R.id.iv_img2);
            viewHolder.iv_img3 = (ImageView) convertView.findViewById(R.id.iv_img3);
            viewHolder.iv_img4 = (ImageView) convertView.findViewById(R.id.iv_img4);
            viewHolder.tl_img_4 = (TableLayout) convertView.findViewById(R.id.tl_img_4);

            viewHolder.gv_pics = (MyGridView) convertView.findViewById(R.id.gv_pics);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GroupObj list = mList.get(position);
        ImageLoader.getInstance().displayImage(list.getShop_logo(), viewHolder.iv_pic, options);
        viewHolder.tv_store.setText(list.getShop_name());
        viewHolder.tv_time.setText(DateUtil.getTimerule(list.getCreate_time()));
        viewHolder.tv_content.setText(list.getSummary());

        // The promotion tag is shown or hidden explicitly each time so a recycled row does not
        // carry it over.
        if (list.is_popularise()) {
            viewHolder.tv_push.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_push.setVisibility(View.GONE);
        }

        final ArrayList<String> imgs = list.getImgs();
        int img_size = imgs.size();
        // All three picture areas are hidden first because a recycled row keeps whatever was
        // visible for its previous post; the switch then shows just one.
        viewHolder.iv_big_img.setVisibility(View.GONE);
        viewHolder.tl_img_4.setVisibility(View.GONE);
        viewHolder.gv_pics.setVisibility(View.GONE);

        //1张，4张，其余张数
        switch (img_size) {
            case 1:     //1张大图
                viewHolder.iv_big_img.setVisibility(View.VISIBLE);

                setImg(viewHolder.iv_big_img, imgs.get(0));
                setOnclick(viewHolder.iv_big_img, 0, imgs);
                break;
            // Each of the four cells loads its image and opens the preview at its own index, 0 to
            // 3.
            case 4:     //4张小图
                viewHolder.tl_img_4.setVisibility(View.VISIBLE);

                setImg(viewHolder.iv_img1, imgs.get(0));
                setOnclick(viewHolder.iv_img1, 0, imgs);

                setImg(viewHolder.iv_img2, imgs.get(1));
                setOnclick(viewHolder.iv_img2, 1, imgs);

                setImg(viewHolder.iv_img3, imgs.get(2));
                setOnclick(viewHolder.iv_img3, 2, imgs);

                setImg(viewHolder.iv_img4, imgs.get(3));
                setOnclick(viewHolder.iv_img4, 3, imgs);
                break;
            // Every other count lands here, including zero, which shows the grid with an empty
            // adapter.
            default:  //小图九宫格
                viewHolder.gv_pics.setVisibility(View.VISIBLE);

                adapter = new GroupChildAdapter(mContext,imgs);
                viewHolder.gv_pics.setAdapter(adapter);
                viewHolder.gv_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Here position is the tapped grid cell, shadowing the row position, so
                        // the preview opens at that image.
                        PicShowObj obj = new PicShowObj();
                        obj.setIndex(position);
                        obj.setPathlist(imgs);
                        PicPreview(obj);
                    }
                });
                break;
        }

        // These four views share one listener call with the row position, so the receiver tells
        // them apart by the view passed in.
        viewHolder.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });

        viewHolder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });

        viewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });

        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Uses options_pic rather than the base options, so post images get their own placeholder and
     * caching.
     */
    private void setImg(ImageView v, String img_url) {
        ImageLoader.getInstance().displayImage(img_url, v, options_pic);
    }

    /**
     * The index and list are captured at bind time, so a recycled view gets a fresh listener each
     * time it shows a new post.
     */
    private void setOnclick(ImageView v, final int index, final ArrayList<String> list) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicShowObj obj = new PicShowObj();
                obj.setIndex(index);
                obj.setPathlist(list);
                PicPreview(obj);
            }
        });
    }

    /**
     * 跳转到图片预览
     **/
    private void PicPreview(PicShowObj obj) {
        // A null object starts the preview with no data extra.
        Intent intent = new Intent(mContext, PicPreviewActivity.class);
        if (obj != null)
            intent.putExtra("data", obj);
        // The context is then cast to HomeActivity for the zoom-in transition, so this adapter
        // must be created with that activity.
        mContext.startActivity(intent);
        ((HomeActivity) mContext).overridePendingTransition(R.anim.zoom_in, 0);
    }

    private class ViewHolder {
        TextView tv_store, tv_time, tv_content;
        ImageView iv_share, iv_pic;
        TextView tv_push;

        ImageView iv_big_img;     //1张大图

        ImageView iv_img1;       //4张小图
        ImageView iv_img2;
        ImageView iv_img3;
        ImageView iv_img4;
        TableLayout tl_img_4;

        MyGridView gv_pics;      //九宫格小图

    }
}
