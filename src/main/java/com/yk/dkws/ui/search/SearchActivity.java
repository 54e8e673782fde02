/*
 * Runs a search screen that looks up either products or stores through paged network requests. It
 * shows the results, or a search history kept separately for each of the two types. The type
 * string picks which history list, which pull-to-refresh list and which request builder are in
 * use. The page, search_name and filter fields are shared state that every request builder reads,
 * and onSuccess routes each reply by its interface code into the matching result list. Filter
 * choices come back from FilterActivity through onActivityResult and feed toSearch, while an image
 * picked through the camera button reaches showData and starts an image search.
 */
package com.yk.dkws.ui.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.internal.$Gson$Types;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yk.dkws.BaseTakeActivity;
import com.yk.dkws.R;
import com.yk.dkws.adapter.HistoryAdapter;
import com.yk.dkws.adapter.OnCustomListener;
import com.yk.dkws.adapter.ProductSearchAdapter;
import com.yk.dkws.adapter.StoreAdapter;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.FilterDataObj;
import com.yk.dkws.obj.MobileProductListObj;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.StoreObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the click listener for the back arrow, camera icon, type label, clear button, tag
 * delete button, filter bar and both popup entries, and onClick dispatches on the view id.
 */
public class SearchActivity extends BaseTakeActivity implements View.OnClickListener {

    private EditText et_search;
    private TextView tv_type, tv_type_result, tv_clear;
    private LinearLayout ll_result, ll_title, ll_tag, ll_filter;
    private ScrollView sv_history;
    private ImageView iv_camera, iv_left;
    private MyListView lv_history;
    /**
     * list backs the history adapter and holds the entries of whichever per-type list matches
     * type. Removals by index assume list and that per-type list share the same order, so both
     * must always be changed together.
     */
    private ArrayList<String> list, history_product_list, history_store_list;
    private HistoryAdapter history_adapter;
    /**
     * Zero-based page index. Requests send it as an item offset with a page size of 10. It is
     * reset to 0 for each new search, raised on pull-up and lowered again in onFail.
     */
    private int page = 0;
    /**
     * type holds one of two display strings. The one compared throughout the file selects product
     * search, and any other value selects store search. area, nums and discount_ids stay null
     * until a filter result sets them.
     */
    private String search_name = "", type = "商品", global_category_id = "", area, nums, discount_ids;
    private TextView tv_product, tv_store, tv_tag_name, tv_tag_delete;
    private PopupWindow menuWindow;
    private PullToRefreshListView lv_product, lv_store;
    private ProductSearchAdapter adapter;
    private StoreAdapter adapter_store;
    /**
     * Backing lists of the two result adapters. Page 0 replaces their contents and later pages
     * append, so each change must be followed by notifyDataSetChanged.
     */
    private ArrayList<MobileProductListObj> mList;
    private ArrayList<StoreObj> mList_store;
    private SearchObj data;
    private FilterDataObj toFilter;
    private View layout;
    /**
     * Preference strings shown as the search field hint. toSearch may use the hint as the query
     * itself.
     */
    private String hot_product, hot_store;
    /**
     * Request code that onActivityResult matches to recognise the reply from FilterActivity.
     */
    private static final int FILTER = 100;
    /**
     * isImg records whether the last product request was an image search, so a pull-to-refresh
     * repeats the same kind of request. isType is set when the screen opens in product mode, and
     * it stops the hot-product hint from being applied.
     */
    private boolean isImg = false, isType = false;
    /**
     * Path of the last chosen image, kept so a pull-to-refresh can send the same image again.
     */
    private String filePath;

    @Override
    protected void getData() {
        // Falls back to an empty SearchObj when no extra is passed, so later code can call data's
        // getters and setters without null checks.
        data = (SearchObj) getIntent().getSerializableExtra("data");
        if (data == null) {
            data = new SearchObj();
        }
        toFilter = new FilterDataObj();
    }

    /**
     * Hands the screen's layout resource to the base class.
     */
    public SearchActivity() {
        super(R.layout.act_search);
    }

    /**
     * Builds a text product search from the category, the query and the three filter values. It
     * clears isImg so that later pulls repeat a text search. Filter values not yet chosen are put
     * into the map as null.
     */
    private void searchProduct() {
        isImg = false;
        Type t = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, MobileProductListObj.class);
        BaseAsyncTask<ArrayList<MobileProductListObj>> task = new BaseAsyncTask<>(this, t, InterfaceFinals.TXTSEARCH);
        HashMap<String, String> params = new HashMap<>();
        params.put("global_category_id", global_category_id);
        params.put("name", search_name);
        params.put("area", area);
        params.put("discount_type", discount_ids);
        params.put("start_quantity", nums);
        // start_num is an item offset: page 3 sends "30", together with numbers "10".
        params.put("start_num", page * 10 + "");
        params.put("numbers", "10");
        task.execute(params);
    }

    /**
     * Store search sends only the name and the paging values. The category and filter fields are
     * not part of it.
     */
    private void searchStore() {
        Type t = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, StoreObj.class);
        BaseAsyncTask<ArrayList<StoreObj>> task = new BaseAsyncTask<>(this, t, InterfaceFinals.SEARCH_STORE);
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_name", search_name);
        params.put("start_num", page * 10 + "");
        params.put("numbers", "10");
        task.execute(params);
    }

    /**
     * Category listing request where the category id is placed into a URL path. For example, id 12
     * gives "/api/client_category_products/12/". Its reply is handled under PRODUCTTYPE in
     * onSuccess.
     */
    private void searchProductType() {
        Type t = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, MobileProductListObj.class);
        BaseAsyncTask<ArrayList<MobileProductListObj>> task = new BaseAsyncTask<>(this, t, InterfaceFinals.PRODUCTTYPE);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "/api/client_category_products/" + global_category_id + "/");
        HashMap<String, String> params1 = new HashMap<>();
        params.put("start_num", page * 10 + "");
        params.put("numbers", "10");
        task.execute(params, params1);
    }

    /**
     * Sets isImg so that pull-to-refresh repeats the image search. It sends the paging values in
     * the first map and the image path under "file" in the second map.
     */
    private void searchByImg(String filePath) {
        isImg = true;
        Type t = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, MobileProductListObj.class);
        BaseAsyncTask<ArrayList<MobileProductListObj>> task = new BaseAsyncTask<>(this, t, InterfaceFinals.IMGSEARCH);
        HashMap<String, String> params = new HashMap<>();
        params.put("start_num", page + "");
        params.put("numbers", "10");
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("file", filePath);
        task.execute(params, params1);
    }

    /**
     * Binds every view and wires its listeners, and creates the empty history and result lists
     * with their adapters. refreshView, onSuccess and onClick all use what is created here.
     */
    @Override
    protected void findView() {
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        iv_camera = (ImageView) findViewById(R.id.iv_camera);
        iv_camera.setOnClickListener(this);
        tv_tag_name = (TextView) findViewById(R.id.tv_tag_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_type.setOnClickListener(this);
        tv_type_result = (TextView) findViewById(R.id.tv_type_result);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(this);
        tv_tag_delete = (TextView) findViewById(R.id.tv_tag_delete);
        tv_tag_delete.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on a hardware Enter key. The event is
                // null for plain IME actions, which is why it is checked. Returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });
        // Touching the field hides the category tag chip but leaves global_category_id set.
        // Returning false lets normal focus and cursor handling go ahead.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ll_tag.isShown()) {
                    ll_tag.setVisibility(View.GONE);
                }
                return false;
            }
        });
        sv_history = (ScrollView) findViewById(R.id.sv_history);
        ll_result = (LinearLayout) findViewById(R.id.ll_result);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        ll_tag = (LinearLayout) findViewById(R.id.ll_tag);
        ll_filter = (LinearLayout) findViewById(R.id.ll_filter);
        ll_filter.setOnClickListener(this);
        lv_history = (MyListView) findViewById(R.id.lv_history);
        list = new ArrayList<>();
        history_product_list = new ArrayList<>();
        history_store_list = new ArrayList<>();
        history_adapter = new HistoryAdapter(this, list);
        lv_history.setAdapter(history_adapter);
        // The remove button deletes the same position from list and from the active per-type list,
        // saves the shortened list, then refreshes the view.
        history_adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_remove:
                        list.remove(position);
                        if ("商品".equals(type)) {
                            history_product_list.remove(position);
                            setHistoryProduct(history_product_list);
                        } else {
                            history_store_list.remove(position);
                            setHistoryStore(history_store_list);
                        }
                        history_adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onCustomerListener(View view, int position, int index) {

            }
        });
        // Tapping a history entry puts its text in the field and searches from page 0 for the
        // current type. It calls the search methods directly, so toSearch's category tag handling
        // does not run.
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                search_name = list.get(position);
                et_search.setText(search_name);
                page = 0;
                if ("商品".equals(type)) {
                    searchProduct();
                } else {
                    searchStore();
                }
            }
        });
        lv_product = (PullToRefreshListView) findViewById(R.id.lv_product);
        mList = new ArrayList<>();
        adapter = new ProductSearchAdapter(this, mList);
        lv_product.setAdapter(adapter);
        // Pull-down restarts from page 0 and pull-up asks for the next page. Both repeat an image
        // search or a text search according to isImg.
        lv_product.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page = 0;
                if (isImg) {
                    searchByImg(filePath);
                } else {
                    searchProduct();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page++;
                if (isImg) {
                    searchByImg(filePath);
                } else {
                    searchProduct();
                }
            }
        });
        lv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the list view count the header rows of the inner ListView, so the
                // header count is subtracted to index mList. With one header, position 1 maps to
                // item 0.
                int i = position - ((ListView) lv_product.getRefreshableView()).getHeaderViewsCount();
                startActivity(ProductDetailActivity.class, mList.get(i).getProduct_id());
            }
        });
        lv_store = (PullToRefreshListView) findViewById(R.id.lv_store);
        mList_store = new ArrayList<>();
        adapter_store = new StoreAdapter(this, mList_store);
        lv_store.setAdapter(adapter_store);
        // The store list pages the same way, but always with a text store search.
        lv_store.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page = 0;
                searchStore();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page++;
                searchStore();
            }
        });
        lv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int i = position - ((ListView) lv_store.getRefreshableView()).getHeaderViewsCount();
                // Opens the tapped store's URL in WebActivity.
                startActivity(WebActivity.class, mList_store.get(i).getUrl());
            }
        });
    }

    /**
     * Loads the hot hints and title colour from preferences and runs any search requested through
     * data. It then loads both histories, builds the type popup and, when no category is set,
     * focuses the field and raises the keyboard. Color.parseColor throws if the stored colour
     * string cannot be parsed.
     */
    @Override
    protected void refreshView() {
        hot_product = PrefUtil.getStringPreferences(this, "hot_product");
        hot_store = PrefUtil.getStringPreferences(this, "hot_store");
        String title_color = PrefUtil.getStringPreferences(this, "title_color");
        ll_title.setBackgroundColor(Color.parseColor(title_color));
        tv_type.setVisibility(View.VISIBLE);
        // data is never null after getData, so this block always runs. A search type of "product"
        // starts a product search and any other non-empty value starts a store search. An empty or
        // null type keeps the default type and sends no request.
        if (data != null) {
            String search_type = data.getSearch_type();
            search_name = data.getSearch_name();
            if ("product".equals(search_type)) {
                type = "商品";
                global_category_id = data.getGlobal_category_id();
                // The category tag chip appears only when both the id and the name are present.
                // The name is also put in the field, which toSearch later compares against to
                // decide whether the category stays.
                if (!TextUtils.isEmpty(global_category_id) && !TextUtils.isEmpty(data.getGlobal_catefory_name())) {
                    tv_tag_name.setText(data.getGlobal_catefory_name());
                    ll_tag.setVisibility(View.VISIBLE);
                    et_search.setText(data.getGlobal_catefory_name());
                }
                isType = true;
                searchProduct();
            } else if (!TextUtils.isEmpty(search_type)) {
                type = "店铺";
                searchStore();
            }
            tv_type.setText(type);
            tv_type_result.setText("相关" + type);
        }
        if (!isType) {
            et_search.setHint(hot_product);
        }
        // Each history is read from storage here once, and list receives the one that matches the
        // current type.
        history_product_list.addAll(getHistoryProduct());
        history_store_list.addAll(getHistoryStore());
        if ("商品".equals(type)) {
            list.addAll(history_product_list);
        } else {
            list.addAll(history_store_list);
        }
        history_adapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            sv_history.setVisibility(View.VISIBLE);
        }
        // Builds menuWindow, which onClick uses for the type label. The label has no working popup
        // until this has run.
        selectType();
        // The keyboard is raised only when no category is set. The request is posted to run 998
        // milliseconds later rather than at once.
        if (TextUtils.isEmpty(global_category_id)) {
            et_search.setFocusableInTouchMode(true);
            et_search.requestFocus();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(et_search, 0);
                }
            }, 998);
        }
    }

    /**
     * Both refresh spinners are stopped first because either list may be mid-gesture whichever
     * request replied. The reply is then dispatched on its interface code.
     */
    @Override
    public void onSuccess(BaseModel res) {
        lv_product.onRefreshComplete();
        lv_store.onRefreshComplete();
        switch (res.getInfCode()) {
            case TXTSEARCH:
                // A non-empty URL in the reply opens that page instead of showing results. The
                // early return also skips the history update.
                String url_product = res.getUrl();
                if (!TextUtils.isEmpty(url_product)) {
                    startActivity(WebActivity.class, url_product);
                    return;
                }
                tv_type_result.setText("相关" + type);
                if (ll_tag.isShown()) {
                    ll_tag.setFocusable(true);
                }
                DeviceUtil.hideKeyboard(this, et_search);
                ArrayList<MobileProductListObj> obj = (ArrayList<MobileProductListObj>) res.getDatas();
                // Page 0 replaces earlier results and later pages append. An empty page only shows
                // a toast and leaves earlier pages in place.
                if (page == 0) {
                    mList.clear();
                }
                if (obj != null && !obj.isEmpty()) {
                    mList.addAll(obj);
                } else {
                    showToast("暂无数据");
                }
                adapter.notifyDataSetChanged();
                if ("商品".equals(type)) {
                    lv_store.setVisibility(View.GONE);
                    lv_product.setVisibility(View.VISIBLE);
                } else {
                    lv_store.setVisibility(View.VISIBLE);
                    lv_product.setVisibility(View.GONE);
                }
                // When the merged list is still empty, the history is shown instead of the result
                // panel.
                if (mList.isEmpty()) {
                    ll_result.setVisibility(View.GONE);
                    sv_history.setVisibility(View.VISIBLE);
                } else {
                    ll_result.setVisibility(View.VISIBLE);
                    sv_history.setVisibility(View.GONE);
                }
                // Moves the query to the top of the history. Matching entries are dropped from
                // list and the active per-type list, the query is inserted at index 0 of both, and
                // the list is saved. For example, history [a, b, c] with query b becomes [b, a,
                // c].
                if (!TextUtils.isEmpty(search_name)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (search_name.equals(list.get(i))) {
                            list.remove(i);
                            if ("商品".equals(type)) {
                                history_product_list.remove(i);
                            } else {
                                history_store_list.remove(i);
                            }
                        }
                    }
                    list.add(0, search_name);
                    if ("商品".equals(type)) {
                        history_product_list.add(0, search_name);
                        setHistoryProduct(history_product_list);
                    } else {
                        history_store_list.add(0, search_name);
                        setHistoryStore(history_store_list);
                    }
                    history_adapter.notifyDataSetChanged();
                }
                break;
            // Category listing replies fill mList like a text search. Unlike a text search, the
            // result panel is always shown, even when empty, and no history entry is added.
            case PRODUCTTYPE:
                tv_type_result.setText("相关" + type);
                ArrayList<MobileProductListObj> obj1 = (ArrayList<MobileProductListObj>) res.getDatas();
                if (page == 0) {
                    mList.clear();
                }
                if (obj1 != null && !obj1.isEmpty()) {
                    mList.addAll(obj1);
                } else {
                    showToast("暂无数据");
                }
                adapter.notifyDataSetChanged();
                adapter_store.notifyDataSetChanged();
                if ("商品".equals(type)) {
                    lv_store.setVisibility(View.GONE);
                    lv_product.setVisibility(View.VISIBLE);
                } else {
                    lv_store.setVisibility(View.VISIBLE);
                    lv_product.setVisibility(View.GONE);
                }
                ll_result.setVisibility(View.VISIBLE);
                sv_history.setVisibility(View.GONE);
                break;
            // Store replies follow the same steps as TXTSEARCH, but fill mList_store and the store
            // history.
            case SEARCH_STORE:
                String url_store = res.getUrl();
                if (!TextUtils.isEmpty(url_store)) {
                    startActivity(WebActivity.class, url_store);
                    return;
                }
                tv_type_result.setText("相关" + type);
                DeviceUtil.hideKeyboard(this, et_search);
                ArrayList<StoreObj> store_data = (ArrayList<StoreObj>) res.getDatas();
                if (page == 0) {
                    mList_store.clear();
                }
                if (store_data != null && !store_data.isEmpty()) {
                    mList_store.addAll(store_data);
                } else {
                    showToast("暂无数据");
                }
                adapter_store.notifyDataSetChanged();
                if ("商品".equals(type)) {
                    lv_store.setVisibility(View.GONE);
                    lv_product.setVisibility(View.VISIBLE);
                } else {
                    lv_store.setVisibility(View.VISIBLE);
                    lv_product.setVisibility(View.GONE);
                }
                if (mList_store.isEmpty()) {
                    ll_result.setVisibility(View.GONE);
                    sv_history.setVisibility(View.VISIBLE);
                } else {
                    ll_result.setVisibility(View.VISIBLE);
                    sv_history.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(search_name)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (search_name.equals(list.get(i))) {
                            list.remove(i);
                            if ("商品".equals(type)) {
                                history_product_list.remove(i);
                            } else {
                                history_store_list.remove(i);
                            }
                        }
                    }
                    list.add(0, search_name);
                    if ("商品".equals(type)) {
                        history_product_list.add(0, search_name);
                        setHistoryProduct(history_product_list);
                    } else {
                        history_store_list.add(0, search_name);
                        setHistoryStore(history_store_list);
                    }
                    history_adapter.notifyDataSetChanged();
                }
                break;
            // Image search replies fill mList like a text search. No history entry is added
            // because there is no text query.
            case IMGSEARCH:
                tv_type_result.setText("相关" + type);
                DeviceUtil.hideKeyboard(this, et_search);
                ArrayList<MobileProductListObj> obj2 = (ArrayList<MobileProductListObj>) res.getDatas();
                if (page == 0) {
                    mList.clear();
                }
                if (obj2 != null && !obj2.isEmpty()) {
                    mList.addAll(obj2);
                } else {
                    showToast("暂无数据");
                }
                adapter.notifyDataSetChanged();
                if ("商品".equals(type)) {
                    lv_store.setVisibility(View.GONE);
                    lv_product.setVisibility(View.VISIBLE);
                } else {
                    lv_store.setVisibility(View.VISIBLE);
                    lv_product.setVisibility(View.GONE);
                }
                if (mList.isEmpty()) {
                    ll_result.setVisibility(View.GONE);
                    sv_history.setVisibility(View.VISIBLE);
                } else {
                    ll_result.setVisibility(View.VISIBLE);
                    sv_history.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Stops both spinners before the page roll-back and before handing the failure to the base
     * class.
     */
    @Override
    public void onFail(BaseModel res) {
        lv_product.onRefreshComplete();
        lv_store.onRefreshComplete();
        // Every request here is a list page; a failed later page is asked for again next time.
        if (page > 0) {
            page--;
        }
        super.onFail(res);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                DeviceUtil.hideKeyboard(this, et_search);
                HideFinish();
                break;
            case R.id.tv_type:
                // The type label toggles the popup open or closed beneath itself.
                if (menuWindow.isShowing()) {
                    menuWindow.dismiss();
                } else {
                    menuWindow.showAsDropDown(tv_type);
                }
                break;
            // Both popup entries set type and then call setType, which resets the screen for the
            // new type.
            case R.id.tv_product:
                type = "商品";
                setType();
                break;
            case R.id.tv_store:
                type = "店铺";
                setType();
                break;
            case R.id.tv_clear:
                // After confirmation, only the history of the current type is cleared and saved.
                // The other type's history is untouched.
                new AlertDialog.Builder(this)
                        .setMessage("确认删除全部历史记录？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                list.clear();
                                if ("商品".equals(type)) {
                                    history_product_list.clear();
                                    setHistoryProduct(history_product_list);
                                } else {
                                    history_store_list.clear();
                                    setHistoryStore(history_store_list);
                                }
                                history_adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
            // In product mode the page is reset so an image search starts at the first page, and
            // an album picker is opened. In store mode ScanningActivity is opened instead.
            case R.id.iv_camera:
                if ("商品".equals(type)){
                    page=0;
                    selectFromAlbum();
                }else {
                    startActivity(ScanningActivity.class);
                }
                break;
            case R.id.tv_tag_delete:
                TagGone();
                break;
            case R.id.ll_filter:
                // Copies the current filter values into toFilter so FilterActivity starts from
                // them. Its answer returns under the FILTER request code.
                toFilter.setArea(area);
                toFilter.setGlobal_category_id(global_category_id);
                toFilter.setDiscount_ids(discount_ids);
                toFilter.setNums(nums);
                startActivityForResult(FilterActivity.class, toFilter, FILTER);
                break;
        }
    }

    /**
     * Keeps the path for later pull-to-refresh and runs an image search at the current page, which
     * the camera click reset to 0.
     */
    @Override
    protected void showData(String filePath, boolean isPhoto) {
        Log.e("test",filePath);
        this.filePath=filePath;
        searchByImg(filePath);
    }

    /**
     * Inflates a fresh popup with product and store entries each time it is called. The popup is
     * focusable and outside-touchable, and a background drawable is set so that touches outside it
     * dismiss it.
     */
    private void selectType() {
        layout = LayoutInflater.from(this).inflate(R.layout.dia_select_type, null);
        tv_product = (TextView) layout.findViewById(R.id.tv_product);
        tv_product.setOnClickListener(this);
        tv_store = (TextView) layout.findViewById(R.id.tv_store);
        tv_store.setOnClickListener(this);
        menuWindow = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        menuWindow.update();
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Switching type clears the tag chip, the query, both result lists and the page, and shows the
     * history panel. It then reloads the new type's history from storage and switches the hint,
     * camera icon, visible result list and filter bar.
     */
    private void setType() {
        TagGone();
        et_search.setText("");
        search_name = "";
        tv_type.setText(type);
        tv_type_result.setText("相关" + type);
        menuWindow.dismiss();
        list.clear();
        mList.clear();
        mList_store.clear();
        page = 0;
        sv_history.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.GONE);
        if ("商品".equals(type)) {
            if (!isType) {
                et_search.setHint(hot_product);
            }
            iv_camera.setImageResource(R.drawable.ic_camera);
            history_product_list.clear();
            history_product_list.addAll(getHistoryProduct());
            list.addAll(history_product_list);
            lv_product.setVisibility(View.VISIBLE);
            lv_store.setVisibility(View.GONE);
            ll_filter.setVisibility(View.VISIBLE);
        } else {
            if (!isType) {
                et_search.setHint(hot_store);
            }
            iv_camera.setImageResource(R.drawable.iv_scan);
            history_store_list.clear();
            history_store_list.addAll(getHistoryStore());
            list.addAll(history_store_list);
            lv_product.setVisibility(View.GONE);
            lv_store.setVisibility(View.VISIBLE);
            ll_filter.setVisibility(View.GONE);
        }
        history_adapter.notifyDataSetChanged();
    }

    /**
     * Acts only while the chip is visible. It clears the category id both in the field and in
     * data, so toSearch will not bring the chip back.
     */
    private void TagGone() {
        if (ll_tag.isShown()) {
            ll_tag.setVisibility(View.GONE);
            et_search.setText("");
            global_category_id = "";
            data.setGlobal_category_id("");
            data.setGlobal_catefory_name("");
        }
    }

    /**
     * The query is the trimmed field text. When the field is empty, the hint becomes the query,
     * unless the hint equals the default placeholder, in which case the name sent is empty. A
     * field holding only spaces counts as non-empty and trims to "".
     */
    private void toSearch() {
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            search_name = et_search.getText().toString().trim();
        } else {
            if ("商品名称 /货号".equals(et_search.getHint().toString())) {
                search_name = "";
            } else {
                search_name = et_search.getHint().toString();
            }
        }
        page = 0;
        if ("商品".equals(type)) {
            // When data still holds a category and the field text equals its name, the chip is
            // shown again and the category is kept. Otherwise, when the filter holds no category,
            // the category is dropped so the search covers all products. A category chosen in the
            // filter stays in global_category_id.
            if (!TextUtils.isEmpty(data.getGlobal_category_id()) && et_search.getText().toString().trim().equals(data.getGlobal_catefory_name())) {
                ll_tag.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(toFilter.getGlobal_category_id())) {
                global_category_id = "";
                data.setGlobal_category_id("");
                data.setGlobal_catefory_name("");
            }
            searchProduct();
        } else {
            searchStore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FILTER:
                    FilterDataObj result = (FilterDataObj) data.getSerializableExtra("data");
                    this.area = result.getArea();
                    this.global_category_id = result.getGlobal_category_id();
                    this.discount_ids = result.getDiscount_ids();
                    this.nums = result.getNums();
                    toFilter.setArea(area);
                    toFilter.setGlobal_category_id(global_category_id);
                    toFilter.setDiscount_ids(discount_ids);
                    toFilter.setNums(nums);
                    toSearch();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        HideFinish();
    }

    private void HideFinish() {
        DeviceUtil.hideKeyboard(this, et_search);
        finish();
    }

    /**
     * Re-reads the title colour on every resume, so a colour saved elsewhere shows when this
     * screen returns.
     */
    @Override
    protected void onResume() {
        String title_color = PrefUtil.getStringPreferences(this, "title_color");
        ll_title.setBackgroundColor(Color.parseColor(title_color));
        super.onResume();
    }

}
