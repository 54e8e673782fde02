/*
 * Shows a paged, pull-to-refresh list of group posts filtered by one of four type codes picked
 * from tab buttons, and routes taps and shares for each post. getGroupList asks for pages of ten
 * using the shared `page` and `type` fields, and onSuccess/onFail merge the answer into `mList`,
 * which the adapter displays. Tapped URLs are sent to a product detail, search or web screen by
 * openWeb. A share tap stores the post in `group_item` and opens a dialog, and ReturnShare is then
 * called with the chosen channel's view and reads that stored post.
 */
package com.yk.dkws.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.internal.$Gson$Types;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.BaseInteractFragment;
import com.yk.dkws.R;
import com.yk.dkws.adapter.GroupAdapter;
import com.yk.dkws.adapter.OnCustomListener;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.GroupObj;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.ShareObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.SearchActivity;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.util.ShareSuccessListener;
import com.yk.dkws.util.ShareUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GroupFragment extends BaseInteractFragment implements
		View.OnClickListener {

	private LinearLayout ll_title;
	private TextView tv_title, tv_left, tv_right;
	private LinearLayout ll_dongtai, ll_collect, ll_introduction, ll_like;
	private GroupAdapter adapter;
	private PullToRefreshListView lv_group;
	private ArrayList<GroupObj> mList;
	private GroupObj group_item;
	/**
	 * Zero-based page index; each page holds ten rows, and onFail rolls it back after a failed
	 * later page.
	 */
	private int page = 0;
	/**
	 * Type code sent as the "type" request parameter; it starts at FEED and only showMenu changes
	 * it.
	 */
	private String type = FEED;
	private static final String COLLECT = "1";// 收藏
	private static final String FEED = "2";// 动态
	private static final String INTRODUCTION = "3";// 商家
	private static final String LIKE = "4";// 赞

	public GroupFragment() {
		super(R.layout.frag_group);
	}

	@Override
	protected void findView(View view) {
		ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_left = (TextView) view.findViewById(R.id.tv_left);
		tv_left.setOnClickListener(this);
		tv_right = (TextView) view.findViewById(R.id.tv_right);
		tv_right.setOnClickListener(this);
		ll_dongtai = (LinearLayout) view.findViewById(R.id.ll_dongtai);
		ll_dongtai.setOnClickListener(this);
		ll_collect = (LinearLayout) view.findViewById(R.id.ll_collect);
		ll_collect.setOnClickListener(this);
		ll_introduction = (LinearLayout) view
				.findViewById(R.id.ll_introduction);
		ll_introduction.setOnClickListener(this);
		ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
		ll_like.setOnClickListener(this);

		lv_group = (PullToRefreshListView) view.findViewById(R.id.lv_group);
		// The adapter holds this same list, so onSuccess changes it in place and then calls
		// notifyDataSetChanged.
		mList = new ArrayList<GroupObj>();
		adapter = new GroupAdapter(mActivity, mList);
		lv_group.setAdapter(adapter);
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions include the pull-to-refresh list's header views.
				openWeb(mList.get(position - lv_group.getRefreshableView().getHeaderViewsCount()).getUrl());
			}
		});

		lv_group.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> pullToRefreshBase) {
				// Page 0 makes onSuccess replace the list instead of appending to it.
				page = 0;
				getGroupList();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> pullToRefreshBase) {
				// The page is raised before the request, so onSuccess and onFail both see the page
				// that was asked for.
				page++;
				getGroupList();
			}
		});

		adapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int position) {
				// `v` is the child view that was tapped inside row `position`, so each case picks
				// which URL of that post to open.
				switch (v.getId()) {
				case R.id.iv_pic:// 标签
				case R.id.tv_store:// 店铺名称
					openWeb(mList.get(position).getShop_url());
					break;

				case R.id.tv_content:// 店铺内容
					openWeb(mList.get(position).getUrl());
					break;

				case R.id.iv_share:// 分享
					// Sharing needs a logged-in user; without one the login screen opens instead.
					if (getUserData() == null) {
						startActivity(LoginActivity.class);
					} else {
						// Kept because ReturnShare runs later, from the dialog, and needs to know
						// which post to share.
						group_item = mList.get(position);
						mActivity.showShareDialog("分享链接");
					}
					break;
				default:
					break;
				}
			}

			@Override
			public void onCustomerListener(View v, int position, int index) {

			}
		});

		// Gives `group_item` a value before any share button has been tapped.
		group_item = new GroupObj();
	}

	/**
	 * Clears all four tab selections and marks only the one matching `type`; an unmatched code
	 * leaves none marked. Either way it goes back to page 0 and reloads.
	 */
	private void showMenu(String type) {
		ll_dongtai.setSelected(false);
		ll_collect.setSelected(false);
		ll_introduction.setSelected(false);
		ll_like.setSelected(false);
		this.type = type;
		switch (type) {
		case FEED:
			ll_dongtai.setSelected(true);
			break;
		case COLLECT:
			ll_collect.setSelected(true);
			break;
		case INTRODUCTION:
			ll_introduction.setSelected(true);
			break;
		case LIKE:
			ll_like.setSelected(true);
			break;
		default:
			break;
		}
		page = 0;
		getGroupList();
	}

	public void getGroupList() {
		// Builds the type ArrayList<GroupObj>, so the task parses the response data as a list of
		// posts.
		Type listType = $Gson$Types.newParameterizedTypeWithOwner(null,
				ArrayList.class, GroupObj.class);
		BaseAsyncTask<GroupObj> task = new BaseAsyncTask<GroupObj>(mActivity,
				listType, InterfaceFinals.GROUP);
		task.setFragment(this);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		// For example, page 2 gives start_num "20" and numbers "10", which asks for rows 20 to 29.
		params.put("start_num", 10 * page + "");
		params.put("numbers", "10");
		task.execute(params);
	}

	@Override
	protected void getData() {

	}

	@Override
	public void refreshView() {
		// Going through onClick selects the FEED tab and the left title button, and also starts
		// the first fetch.
		onClick(ll_dongtai);
		String color = PrefUtil.getStringPreferences(mActivity, "title_color");
		ll_title.setBackgroundColor(Color.parseColor(color));
		tv_title.setTextColor(Color.parseColor("#000000"));
	}

	@Override
	public void onSuccess(BaseModel res) {
		// The refresh indicator is stopped first, whatever the result code is.
		lv_group.onRefreshComplete();
		switch (res.getInfCode()) {
		case GROUP:
			ArrayList<GroupObj> List = (ArrayList<GroupObj>) res.getDatas();
			// A first page replaces the old rows, and later pages append to them; an empty answer
			// shows a different toast for each case.
			if (page == 0) {
				mList.clear();
			}
			if (List != null && !List.isEmpty()) {
				mList.addAll(List);
			} else {
				if (page == 0) {
					showToast("暂无数据");
				} else {
					showToast("暂无更多数据");
				}
			}
			adapter.notifyDataSetChanged();
			// It scrolls to the top only after a first-page load that left rows in the list.
			if (page == 0) {
				if (mList.size() > 0) {
					lv_group.getRefreshableView().smoothScrollToPosition(0);
				}
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void onFail(BaseModel res) {
		lv_group.onRefreshComplete();
		// A failed later page is asked for again by the next pull-up.
		if (res.getInfCode() == InterfaceFinals.GROUP && page > 0) {
			page--;
		}
		super.onFail(res);
	}

	private void openWeb(String url) {
		if (!TextUtils.isEmpty(url)) {
			// A product link opens the detail screen with the last path segment, e.g.
			// ".../detail/123" gives "123".
			if (url.indexOf("/detail/") != -1) {
				String[] stringArr = url.split("/");
				if (stringArr.length > 0) {
					startActivity(ProductDetailActivity.class,
							stringArr[stringArr.length - 1]);
				}
			} else if (url.indexOf("search_product/?global_category_id=") != -1) {
				// A category search link passes the text after the last "=", e.g.
				// "...global_category_id=7" gives "7", with an empty search name.
				String[] stringArr = url.split("=");
				if (stringArr.length > 0) {
					SearchObj obj = new SearchObj();
					obj.setSearch_type("product");
					obj.setSearch_name("");
					obj.setGlobal_category_id(stringArr[stringArr.length - 1]);
					startActivity(SearchActivity.class, obj);
				}
			} else {
				// Any other non-empty URL opens in WebActivity with request code 1; an empty URL
				// does nothing.
				startActivityForResult(WebActivity.class, url, 1);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// tv_left and ll_dongtai both choose FEED, and tv_right and ll_collect both choose
		// COLLECT, so the title buttons and tabs stay in step.
		case R.id.tv_left:
		case R.id.ll_dongtai:// 动态
			showMenu(FEED);
			tv_left.setSelected(true);
			tv_right.setSelected(false);
			break;
		case R.id.tv_right:
		case R.id.ll_collect:// 收藏
			// The collect and like tabs need a logged-in user; without one the tab stays unchanged
			// and the login screen opens.
			if (getUserData() == null) {
				startActivity(LoginActivity.class);
			} else {
				tv_left.setSelected(false);
				tv_right.setSelected(true);
				showMenu(COLLECT);
			}
			break;

		case R.id.ll_introduction:// 商家
			showMenu(INTRODUCTION);
			break;
		case R.id.ll_like:// 赞
			if (getUserData() == null) {
				startActivity(LoginActivity.class);
			} else {
				showMenu(LIKE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 分享朋友群回调
	 */
	public void ReturnShare(View v) {
		// The first image is used as the thumbnail, and an empty string stands for no image.
		String img_url = "";
		if (group_item.getImgs().size() > 0) {
			img_url = group_item.getImgs().get(0);
		}
		switch (v.getId()) {
		case R.id.tv_wchat:
			// The WeChat, Qzone and Sina branches record a product share stat of type "1" before
			// sharing; the copy branch instead reports through H5ShareStat once the share
			// succeeds.
			productState("1");
			ShareUtil.ShareWchat(mActivity, getShareImg(),
					group_item.getSummary(), img_url, group_item.getImgs()
							.size());
			break;
		case R.id.tv_qzone:
			productState("1");
			ShareUtil.shareQzone(mActivity, getShareImg(),
					group_item.getSummary(),group_item.getImgs().size());
			break;
		case R.id.tv_sina:
			productState("1");
			ShareObj shareData = new ShareObj();
			shareData.setContent(group_item.getSummary());
			if (!TextUtils.isEmpty(img_url)) {
				// Sina cuts at the first "!p", e.g. ".../a.jpg!p1" becomes ".../a.jpg".
				if (img_url.indexOf("!p") != -1) {
					shareData.setImageUrl(img_url.substring(0,
							img_url.indexOf("!p")));
				} else {
					shareData.setImageUrl(img_url);
				}
			}
			shareData.setUrl(group_item.getUrl());
			ShareUtil.shareSina(mActivity, shareData);
			break;
		case R.id.tv_copy:
			OtherFinals.isShare = true;
			ShareObj shareObj = new ShareObj();
			shareObj.setContent(group_item.getShop_name());
			shareObj.setUrl(group_item.getUrl());
			String img = "";
			if (group_item.getImgs() != null && group_item.getImgs().size() > 0) {
				// Here the cut is at the last "!p" and then "!p2" is appended, so ".../a.jpg!p1"
				// becomes ".../a.jpg!p2", and ".../a.jpg" also becomes ".../a.jpg!p2".
				img = group_item.getImgs().get(0);
				if (group_item.getImgs().get(0).lastIndexOf("!p") != -1) {
					img = group_item.getImgs().get(0)
							.substring(0, group_item.getImgs().get(0)
									.lastIndexOf("!p"));
				}
				img = img + "!p2";
			} else {
				// A post without images is shared with the site's default shop image under the
				// url_head base.
				img = mActivity.getResString(R.string.url_head)
						+ "/static/mobile/images/shop_default.jpg";
			}
			shareObj.setImageUrl(img);

			ShareUtil.shareWechat(mActivity, shareObj,

			new ShareSuccessListener() {
				@Override
				public void ShareSuccess() {
					H5ShareStat(group_item.getUrl());
				}
			});
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 分享成功统计
	 */
	private void H5ShareStat(String s) {
		// Sends the shared post's URL as the "url" parameter to the H5 share statistics interface.
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(mActivity,
				Object.class, InterfaceFinals.H5_SHARE_STAT);
		HashMap<String, String> par = new HashMap<String, String>();
		par.put("url", s);
		task.execute(par);
	}
	

	/**
	 * 获取手机存储缓存图片
	 *
	 * @return File[]
	 */
	private File[] getShareImg() {
		// Builds one File per image URL, using the path of ImageLoader's disk cache entry for that
		// URL, in the same order as getImgs.
		File[] files = new File[group_item.getImgs().size()];
		for (int i = 0; i < group_item.getImgs().size(); i++) {
			files[i] = new File(ImageLoader.getInstance().getDiskCache()
					.get(group_item.getImgs().get(i)).toString());
		}
		return files;
	}

	/**
	 * 商品分享统计
	 *
	 * @param stat_type
	 */
	private void productState(String stat_type) {
		// Posts without a product id send no statistic.
		if (!TextUtils.isEmpty(group_item.getProduct_id())) {
			BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(mActivity,
					Object.class, InterfaceFinals.PRODUCT_STATE);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("product_id", group_item.getProduct_id());
			params.put("stat_type", stat_type);
			task.setFragment(this);
			task.execute(params);
		}
	}

}
