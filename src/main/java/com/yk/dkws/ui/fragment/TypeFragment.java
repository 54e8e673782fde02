/*
 * Loads the category list from the server and shows it as a column of tabs, with the selected
 * tab's child entries in a list beside it. getData sends the TYPE request. onSuccess stores the
 * categories in list_obj and their names in list_type, and addType then builds one tab per name.
 * The tabs and the child list share list_type_child, which always holds the selected category's
 * children. A click on a child row sets type_name and passes a URL to openWeb, which opens product
 * detail, category search or a web page depending on the URL's shape.
 */
package com.yk.dkws.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.yk.dkws.BaseInteractFragment;
import com.yk.dkws.R;
import com.yk.dkws.adapter.OnCustomListener;
import com.yk.dkws.adapter.TypeChildAdapter;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.TypeChildObj;
import com.yk.dkws.obj.TypeObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.SearchActivity;
import com.yk.dkws.util.PrefUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TypeFragment extends BaseInteractFragment {
	/**
	 * Category names in the same order as list_obj, so index i in each refers to the same
	 * category.
	 */
	private ArrayList<String> list_type;
	private LinearLayout ll_type;
	private ListView lv_type_detail;
	private TypeChildAdapter adapter_type_detail;
	/**
	 * Backs adapter_type_detail, so it is only ever changed in place (clear/addAll) and then
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList<TypeChildObj> list_type_child;
	private ArrayList<TypeObj> list_obj;
	private TextView tv_title;
	private ImageView im_line;
	private LinearLayout ll_title;
	/**
	 * Category name handed to SearchActivity by openWeb, so the click handler must set it before
	 * calling openWeb.
	 */
	private String type_name = "";

	public TypeFragment() {
		super(R.layout.frag_type);
	}

	@Override
	protected void getData() {
		getTypeList();
	}

	public void getTypeList() {
		// The anonymous TypeToken subclass keeps the generic ArrayList<TypeObj> type so the
		// response can be parsed into a list.
		Type t = new TypeToken<ArrayList<TypeObj>>() {
		}.getType();
		BaseAsyncTask<TypeObj> task = new BaseAsyncTask<TypeObj>(mActivity, t,
				InterfaceFinals.TYPE);
		task.setFragment(this);
		HashMap<String, String> params = new HashMap<String, String>();
		// The category request carries no parameters.
		task.execute(params);
	}

	@Override
	protected void findView(View view) {
		ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
		ll_type = (LinearLayout) view.findViewById(R.id.ll_type);
		im_line = (ImageView) view.findViewById(R.id.im_line);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setTextColor(Color.parseColor("#000000"));
		im_line.setVisibility(View.VISIBLE);
		list_type = new ArrayList<String>();

		lv_type_detail = (ListView) view.findViewById(R.id.lv_type_detail);
		list_type_child = new ArrayList<TypeChildObj>();
		// The adapter is given this list instance, so replacing the field with a new list would
		// leave the adapter showing stale rows.
		adapter_type_detail = new TypeChildAdapter(mActivity, list_type_child);

		lv_type_detail.setAdapter(adapter_type_detail);
		adapter_type_detail.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int position, int index) {

			}

			@Override
			public void onCustomerListener(View v, int position) {
				switch (v.getId()) {
				case R.id.tv_label:
					// A label whose title and more_url are set opens the "more" link; otherwise
					// it falls back to the top label and top_url.
					if (!TextUtils.isEmpty(list_type_child.get(position)
							.getMore_url())
							&& !TextUtils.isEmpty(list_type_child.get(position)
									.getTitle())) {
						// type_name is read later by openWeb as the category name for a search, so
						// it must be set before the call.
						type_name = list_type_child.get(position).getTitle();
						openWeb(list_type_child.get(position).getMore_url());
					} else {
						type_name = list_type_child.get(position)
								.getTop_label();
						openWeb(list_type_child.get(position).getTop_url());
					}
					break;
				// The "more" link always uses the entry's title as the search name, with no
				// fallback.
				case R.id.tv_more:
					type_name = list_type_child.get(position).getTitle();
					openWeb(list_type_child.get(position).getMore_url());
					break;
				}
			}
		});
		// onSuccess appends to this list, so it has to exist before the TYPE response arrives.
		list_obj = new ArrayList<TypeObj>();
	}

	@Override
	public void refreshView() {
		String color = PrefUtil.getStringPreferences(mActivity, "title_color");
		// parseColor throws if the stored string is not a colour it recognises, such as "#RRGGBB".
		ll_title.setBackgroundColor(Color.parseColor(color));
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case TYPE:

			// Appends the parsed categories, then mirrors their names into list_type in the same
			// order.
			list_obj.addAll((ArrayList<TypeObj>) res.getDatas());
			for (int i = 0; i < list_obj.size(); i++) {
				list_type.add(list_obj.get(i).getName());
			}

			addType(list_type);
			break;

		default:
			break;
		}
	}

	/**
	 * Inflates one tab per name into ll_type; the first tab starts selected and its children fill
	 * the list at once.
	 */
	private void addType(ArrayList<String> list) {
		for (int i = 0; i < list.size(); i++) {
			View view = LayoutInflater.from(mActivity).inflate(
					R.layout.lv_item_type, null);
			final TextView tv_type = (TextView) view
					.findViewById(R.id.tv_type);
			// Copied into a final so the click listener can look up its own category in list_obj.
			final int index = i;
			if (i == 0) {
				tv_type.setSelected(true);
				list_type_child.addAll(list_obj.get(i).getChildren());
				adapter_type_detail.notifyDataSetChanged();
			} else {
				tv_type.setSelected(false);
			}
			tv_type.setText(list.get(i));
			tv_type.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clears every tab's selection first so that only one tab is selected at a
					// time.
					for (int i = 0; i < ll_type.getChildCount(); i++) {
						View view = ll_type.getChildAt(i);
						TextView standTxt = (TextView) view
								.findViewById(R.id.tv_type);
						standTxt.setSelected(false);
					}
					// Every tab was just deselected, so isSelected() is false here and the tab
					// always ends up selected.
					tv_type.setSelected(tv_type.isSelected() ? false : true);

					 list_type_child.clear();
					 Log.e("test","index="+index);
					 list_type_child.addAll(list_obj.get(index)
					 .getChildren());
					 adapter_type_detail.notifyDataSetChanged();
				}
			});
			ll_type.addView(view);
		}
	}
	/**
	 * Routes a URL by its shape. Null or empty URLs do nothing.
	 */
	private void openWeb(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (url.indexOf("/detail/") != -1) {
				// For "a/detail/123", split("/") gives ["a","detail","123"], and "123" is passed
				// to ProductDetailActivity.
				String[] stringArr = url.split("/");
				if (stringArr.length > 0) {
					startActivity(ProductDetailActivity.class,
							stringArr[stringArr.length - 1]);
				}
			} else if (url.indexOf("search_product/?global_category_id=") != -1) {
				// For "search_product/?global_category_id=5", split("=") leaves "5" last, which
				// becomes the category id; the search name stays empty.
				String[] stringArr = url.split("=");
				if (stringArr.length > 0) {
					SearchObj obj =new SearchObj();
					obj.setSearch_type("product");
					obj.setSearch_name("");
					obj.setGlobal_catefory_name(type_name);
					obj.setGlobal_category_id( stringArr[stringArr.length - 1]);
					startActivity(SearchActivity.class,obj);
				}
			} else {
				// Any other URL opens WebActivity with request code 1.
				startActivityForResult(WebActivity.class, url, 1);
			}
		}
	}
}
