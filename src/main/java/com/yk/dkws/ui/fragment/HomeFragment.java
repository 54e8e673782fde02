/*
 * Home screen fragment that fetches home-page data and a version check through BaseAsyncTask and
 * fills a pull-to-refresh list, a banner header and a web-view footer. Both requests report back
 * to onSuccess or onFail, told apart by interface code; home data goes through updateViewData, and
 * a home-data failure goes through clearHomeData. The lists mList and loop_obj back the two
 * adapters and are refilled in place. findView must run before refreshView and the network
 * callbacks, since it creates the views, lists and adapters they use. Taps on list rows and
 * banners go through open, which routes a URL to product detail, search, categories or a web page.
 */
package com.yk.dkws.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.yk.dkws.AppSession;
import com.yk.dkws.BaseInteractFragment;
import com.yk.dkws.R;
import com.yk.dkws.adapter.BannerAdapter;
import com.yk.dkws.adapter.OnCustomListener;
import com.yk.dkws.adapter.ShufflingAdapter;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.HomeDataObj;
import com.yk.dkws.obj.Img5Obj;
import com.yk.dkws.obj.MenusObj;
import com.yk.dkws.obj.MobileImageObj;
import com.yk.dkws.obj.MobileProductListObj;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.ShufflingObj;
import com.yk.dkws.obj.VersionMsgObj;
import com.yk.dkws.ui.HomeActivity;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.ScanningActivity;
import com.yk.dkws.ui.search.SearchActivity;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.AdWebView;
import com.yk.dkws.widget.AutoTextView;
import com.yk.dkws.widget.BannerPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BaseInteractFragment {

	private ImageView im_line, iv_state, iv_scanning;
	private TextView tv_hint;
	private ArrayList<String> hot_product_list;
	private ArrayList<String> hot_store_list;
	/**
	 * search_name takes the tapped row's title and search_type is set by open; Tosearch reads
	 * both.
	 */
	private String search_type = "", search_name = "";
	private AdWebView mWebView;
	private BannerPager bp_ad;
	private BannerAdapter bannerAdapter;
	/**
	 * Backs bannerAdapter; it is cleared and refilled, never replaced, so the adapter keeps seeing
	 * the same list.
	 */
	private ArrayList<MobileImageObj> loop_obj;

	private PullToRefreshListView lv_shuffling;
	private ShufflingAdapter adapter;
	/**
	 * Backs ShufflingAdapter and is refilled in place, like loop_obj.
	 */
	private ArrayList<ShufflingObj> mList;

	private View headview, footview;
	private LinearLayout ll_dots, ll_title, ll_search;
	private TextView tv_call;
	private DisplayImageOptions options;
	private String logo;

	public HomeFragment() {
		super(R.layout.frag_home);
	}

	@Override
	public void getData() {
		// Both requests run together, and their results arrive separately in onSuccess or onFail.
		getHomeInterface();
		versionMsg();
	}

	private void getHomeInterface() {
		Type t = HomeDataObj.class;
		BaseAsyncTask<HomeDataObj> task = new BaseAsyncTask<HomeDataObj>(mActivity, t, InterfaceFinals.HOMEDATA, false);
		task.setFragment(HomeFragment.this);
		HashMap<String, String> params = new HashMap<String, String>();
		task.execute(params);
	}

	private void versionMsg() {
		Type t = VersionMsgObj.class;
		BaseAsyncTask<VersionMsgObj> task = new BaseAsyncTask<VersionMsgObj>(mActivity, t, InterfaceFinals.VERSION, false);
		task.setFragment(this);
		HashMap<String, String> params = new HashMap<String, String>();
		// The version check sends app type "1" and the installed version from DeviceUtil.
		params.put("app_type", "1");
		params.put("version_no", DeviceUtil.getVersion(mActivity));
		task.execute(params, params);
	}

	@Override
	protected void findView(View v) {

		// Inflated without a parent; refreshView attaches them to the list as header and footer.
		headview = LayoutInflater.from(mActivity).inflate(R.layout.headview_home, null);
		footview = LayoutInflater.from(mActivity).inflate(R.layout.footview_home, null);

		hot_product_list = new ArrayList<String>();
		hot_store_list = new ArrayList<String>();
		tv_hint = (TextView) v.findViewById(R.id.tv_hint);

		lv_shuffling = (PullToRefreshListView) v.findViewById(R.id.lv_shuffling);
		mList = new ArrayList<ShufflingObj>();
		adapter = new ShufflingAdapter(mActivity, mList);
		lv_shuffling.setAdapter(adapter);
		// Only a pull from the top is allowed, and it re-requests home data but not the version
		// check.
		lv_shuffling.setMode(Mode.PULL_FROM_START);
		lv_shuffling.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getHomeInterface();
			}
		});
		adapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int position) {

				// The row title is stored before dispatch, so a URL that open routes to search
				// uses this row's title as the search term.
				search_name = mList.get(position).getTitle();
				switch (v.getId()) {
				// Each view id maps to a fixed index, so ll_menu1 to ll_menu4 open menus 0 to 3
				// and ll_img5_1 to ll_img5_5 open five_images 0 to 4.
				case R.id.ll_menu1:
					open(mList.get(position).getMenus().get(0).getUrl());
					break;
				case R.id.ll_menu2:
					open(mList.get(position).getMenus().get(1).getUrl());
					break;
				case R.id.ll_menu3:
					open(mList.get(position).getMenus().get(2).getUrl());
					break;
				case R.id.ll_menu4:
					open(mList.get(position).getMenus().get(3).getUrl());
					break;
				case R.id.atv_wheel:
					// The rotating text view carries the URL of the entry it is showing.
					open(((AutoTextView) v).getUrl());
					break;
				case R.id.ll_img5_1:
					open(mList.get(position).getFive_images().get(0).getUrl());
					break;
				case R.id.ll_img5_2:
					open(mList.get(position).getFive_images().get(1).getUrl());
					break;
				case R.id.ll_img5_3:
					open(mList.get(position).getFive_images().get(2).getUrl());
					break;
				case R.id.ll_img5_4:
					open(mList.get(position).getFive_images().get(3).getUrl());
					break;
				case R.id.ll_img5_5:
					open(mList.get(position).getFive_images().get(4).getUrl());
					break;
				case R.id.iv_img:
					open(mList.get(position).getUrl());
					break;
				case R.id.tv_more:
					open(mList.get(position).getMore_url());
					break;
				default:
					break;
				}
			}

			@Override
			public void onCustomerListener(View v, int position, int index) {
				// In the three-argument callback, index picks a product within the row's
				// mobile_product_list, and that product's id opens the detail screen.
				String id = mList.get(position).getMobile_product_list().get(index).getProduct_id();
				startActivity(ProductDetailActivity.class, id);

			}
		});

		mWebView = (AdWebView) footview.findViewById(R.id.wv_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(false);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				showToast(description);
			}

		});

		tv_call = (TextView) footview.findViewById(R.id.tv_call);
		tv_call.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 用intent启动拨打电话
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL opens the dialer with the footer's number filled in; it does not
				// place the call.
				Uri data = Uri.parse("tel:" + tv_call.getText().toString());
				intent.setData(data);
				startActivity(intent);
			}
		});

		bp_ad = (BannerPager) headview.findViewById(R.id.bp_ad);
		loop_obj = new ArrayList<MobileImageObj>();
		bannerAdapter = new BannerAdapter(mActivity, loop_obj);
		bannerAdapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int position) {
				// A banner tap sends that image's URL through the same routing as list taps.
				open(loop_obj.get(position).getUrl());
			}

			@Override
			public void onCustomerListener(View v, int position, int index) {

			}
		});
		bp_ad.setAdapter(bannerAdapter);

		ll_dots = (LinearLayout) headview.findViewById(R.id.ll_dots);

		ll_title = (LinearLayout) v.findViewById(R.id.ll_title);
		im_line = (ImageView) v.findViewById(R.id.im_line);
		im_line.setVisibility(View.VISIBLE);
		ll_search = (LinearLayout) v.findViewById(R.id.ll_search);
		iv_state = (ImageView) v.findViewById(R.id.iv_state);
		ViewGroup.LayoutParams lp = iv_state.getLayoutParams();
		// The state image fills the screen height minus twice dim98; for example, a height of 1920
		// px with dim98 resolving to 100 px gives 1720 px.
		lp.height = AppSession.Hei - (int) mActivity.getResources().getDimension(R.dimen.dim98) * 2;
		iv_state.setLayoutParams(lp);
		iv_scanning = (ImageView) v.findViewById(R.id.iv_scanning);
		iv_scanning.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(ScanningActivity.class);
			}
		});
		ll_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(SearchActivity.class);
			}
		});

		// The logo shows while an image loads, when its URI is empty and when loading fails;
		// RGB_565 uses 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.ic_logo).showImageOnFail(R.drawable.ic_logo)
				.showImageOnLoading(R.drawable.ic_logo).build();

	}

	@Override
	public void refreshView() {
		// The header and footer are attached here, after findView has inflated them.
		lv_shuffling.getRefreshableView().addHeaderView(headview);
		lv_shuffling.getRefreshableView().addFooterView(footview);

		// Shows the home data held by getHomeData before any network result arrives; null leads to
		// the no-data state.
		updateViewData(getHomeData());

		String package_name = "com.yk.dkws";

		if ("com.yk.dkws".equals(package_name)) {
			tv_hint.setText("店铺 /商品名称 /货号");
			iv_scanning.setVisibility(View.VISIBLE);
		} else if ("com.yk.cgt".equals(package_name)) {
			tv_hint.setText("商品名称 /货号");
			iv_scanning.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onFail(BaseModel res) {
		// The refresh spinner stops on any failure, but only a home-data failure empties the
		// screen and shows the network-error image.
		lv_shuffling.onRefreshComplete();
		if (res.getInfCode() == InterfaceFinals.HOMEDATA) {
			clearHomeData();
			iv_state.setImageResource(R.drawable.bg_neterror);
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		lv_shuffling.onRefreshComplete();
		switch (res.getInfCode()) {
		case HOMEDATA: {

			HomeDataObj obj = (HomeDataObj) res.getDatas();

			updateViewData(obj);

		}
			break;
		case VERSION: {
			Log.e("test", "VERSION");
			final VersionMsgObj obj = (VersionMsgObj) res.getDatas();
			// The dialog appears only when the server reports an update; Cancel just closes it.
			if (obj.isHas_update()) {
				Log.e("test", "update");
				AlertDialog dialog = new AlertDialog.Builder(mActivity).setMessage("检查到新版本,是否确认更新?")
						.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialoginterface, int i) {
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								String updateUrl = obj.getDownload_url();
								if ("http".equals(updateUrl.substring(0, 4))) {
									Uri content_url = Uri.parse(updateUrl);
									intent.setData(content_url);
								} else {
									Uri content_url = Uri.parse("http://" + updateUrl);
									intent.setData(content_url);
								}
								startActivity(intent);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).create();

				dialog.show();
			}

		}
			break;
		default:
			break;
		}

	}

	private void updateViewData(HomeDataObj obj) {
		// A null result empties the header, footer and lists and shows the no-data image.
		if (obj == null) {
			clearHomeData();
			iv_state.setImageResource(R.drawable.bg_nodata);
		} else {
			hot_product_list.clear();
			hot_store_list.clear();
			hot_product_list.addAll(obj.getProduct_hot_word());
			hot_store_list.addAll(obj.getShop_hot_word());
			randomHot();

			// With data present, the state image is reset by passing -1 where a drawable id would
			// go.
			iv_state.setImageResource(-1);

			headview.setVisibility(View.VISIBLE);
			footview.setVisibility(View.VISIBLE);

			String title_color = obj.getTitle_bgcolor();
			title_color = "#ffffff";
			// The color is stored under the key "title_color" and then parsed to tint the title
			// bar.
			PrefUtil.setPreferences(mActivity, "title_color", title_color);
			ll_title.setBackgroundColor(Color.parseColor(title_color));

			loop_obj.clear();
			// Cleared first, so a null or empty server list leaves the banner empty.
			if (obj.getMobile_image() != null && !obj.getMobile_image().isEmpty()) {
				loop_obj.addAll(obj.getMobile_image());
			}
			bannerAdapter.notifyDataSetChanged();
			// Auto-scroll restarts after the banner data changes, so the dot count matches the new
			// image count.
			mStartScroll();

			mList.clear();
			if (obj.getShuffling() != null && !obj.getShuffling().isEmpty()) {
				mList.addAll(obj.getShuffling());
			}
			adapter.notifyDataSetChanged();

			// The footer page is loaded only when down_url is non-empty.
			if (!TextUtils.isEmpty(obj.getDown_url()))
				mWebView.loadUrl(obj.getDown_url());
		}
		// setHomeData is called in both branches, so a null result is stored too.
		setHomeData(obj);
	}

	private void randomHot() {
		String hot_product = "";
		String hot_store = "";
		if (!hot_product_list.isEmpty() && hot_product_list != null) {
			// The index is Math.random() in [0,1) times the size, truncated; with 3 words and 0.72
			// this gives 2.16, so index 2, and the result always stays in 0..size-1.
			hot_product = hot_product_list.get((int) (Math.random() * hot_product_list.size()));
		}
		if (!hot_store_list.isEmpty() && hot_store_list != null) {
			hot_store = hot_store_list.get((int) (Math.random() * hot_store_list.size()));
		}
		// Only the product word appears in the hint, but both words are saved to preferences, and
		// an empty list saves "".
		tv_hint.setText(hot_product);
		PrefUtil.setPreferences(mActivity, "hot_product", hot_product);
		PrefUtil.setPreferences(mActivity, "hot_store", hot_store);
	}

	private void clearHomeData() {
		// Hides the header and footer, empties both adapters and blanks the web page, leaving only
		// the state image to show.
		headview.setVisibility(View.GONE);
		footview.setVisibility(View.GONE);

		loop_obj.clear();
		mList.clear();

		bannerAdapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
		mWebView.loadUrl("");
	}

	public void mStartScroll() {
		// Old dots are removed and scrolling stops before one dot per banner image is built and
		// scrolling restarts.
		ll_dots.removeAllViews();
		bp_ad.stopScroll();
		bp_ad.setOvalLayout(mActivity, ll_dots, loop_obj.size(), R.drawable.selector_dot);
		bp_ad.startScroll(mActivity);
	}

	private void open(String url) {
		if (!TextUtils.isEmpty(url)) {
			// A URL without "/api/" goes to product detail when it contains "/detail/", and to
			// WebActivity otherwise; an "/api/" URL that matches none of the four patterns below
			// does nothing.
			if (url.indexOf("/api/") == -1) {
				if (url.indexOf("/detail/") != -1) {
					String[] stringArr = url.split("/");
					// split drops trailing empty strings, so ".../detail/123/" still yields "123"
					// as the product id; a URL of only slashes yields an empty array, which this
					// check skips.
					if (stringArr.length > 0) {
						startActivity(ProductDetailActivity.class, stringArr[stringArr.length - 1]);
					}

				} else {
					startActivity(WebActivity.class, url);
				}
			} else {
				if (url.indexOf("/api/get_product_detail/") != -1) {
					String[] stringArr = url.split("/");
					if (stringArr.length > 0) {
						startActivity(ProductDetailActivity.class, stringArr[stringArr.length - 1]);
					}
				} else if (url.indexOf("/api/search_product/") != -1) {
					// The search type is recorded here before Tosearch builds the request.
					search_type = "product";
					Tosearch();
				} else if (url.indexOf("/api/search_shop/") != -1) {
					search_type = "store";

					Tosearch();
				} else if (url.indexOf("/api/get_categories/") != -1) {
					((HomeActivity) mActivity).onClick(mActivity.findViewById(R.id.tv_type));
				}
			}
		}

	}

	private void Tosearch() {
		// The search term comes from the last tapped row's title and the type from open.
		SearchObj obj = new SearchObj();
		obj.setSearch_name(search_name);
		obj.setSearch_type(search_type);
		startActivity(SearchActivity.class, obj);
	}

	/**
	 * Public entry point that picks new random hot words, for example when called from the host.
	 */
	public void onRandom() {
		randomHot();
	}

}
