/*
 * Lets the user add a product to the cart, either as one variant picked by colour and size chips
 * ("one" mode) or as several variants with a count per row ("some" mode). getData reads the
 * product, findView wires the views and the per-row counter, and refreshView fills the header. It
 * then calls setList, which either sets up stock for a product without variants or turns the
 * variants' colour and size values into de-duplicated chips. Chip taps update check1 and check2
 * and call checkLast for the matching variant's stock and price, and the +/- buttons keep buynum
 * within that stock. The OK button turns the chosen items into JSON, checks them, and sends them
 * as an ADD_CART request, whose result onSuccess handles.
 */
package com.yk.dkws.ui.product;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.adapter.BuyNumAdapter;
import com.yk.dkws.adapter.OnCustomListener;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.CartObj;
import com.yk.dkws.obj.ChildProductsObj;
import com.yk.dkws.obj.MobileProductDetailObj;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.util.StrParseUtil;
import com.yk.dkws.widget.CommonTitle;
import com.yk.dkws.widget.FlowLayout;
import com.yk.dkws.widget.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 立即采购
 */
public class ProductBuyActivity extends BaseInteractActivity implements
		View.OnClickListener {
	private MobileProductDetailObj data;
	private ImageView iv_pic, iv_sub, iv_add;
	private TextView tv_num, tv_need_pay, tv_last_num, tv_buy_one,
			tv_buy_some, tv_ok, tv_name;
	private LinearLayout ll_one, ll_some, ll_select;
	private FlowLayout fl_type_one, fl_type_two;
	private DisplayImageOptions options;
	private ArrayList<String> list_typeone, list_typetwo;
	/**
	 * check1 and check2 hold the chosen colour and size values, or "" when that group has no
	 * selection; type is the active mode, "one" or "some".
	 */
	private String check1 = "", check2 = "", id, type;
	/**
	 * Set by setList when child products exist; it decides which panels show and how OK checks the
	 * order.
	 */
	private boolean hasChild = false;
	private TextView tv_type1_name, tv_type2_name, tv_price;
	/**
	 * Id of the variant matched by checkLast, sent as the item id in single mode.
	 */
	private String child_id;
	private MyListView lv_num;
	private BuyNumAdapter numAdapter;
	private ArrayList<ChildProductsObj> list_num;
	private View view_line_left, view_line_right;
	/**
	 * Quantity and stock cap for single mode; the +/- buttons keep buynum between 1 and last_num,
	 * or at 0 when stock is 0.
	 */
	private int buynum = 0, last_num = 0;
	 /**
	  * Amounts due in single and multi mode; total_two is a running sum changed by one row price
	  * per counter step.
	  */
	 private float total_one = 0,total_two=0;
	/**
	 * Sum of all variants' inventory, shown as stock while colour and size are not both chosen.
	 */
	private int all_num=0;
	/**
	 * Unit price in single mode; for products with variants it stays 0 until both chips match a
	 * variant.
	 */
	private float item_price=0;
	private boolean isSelect_one=false,isSelect_two=false;
	public ProductBuyActivity() {
		super(R.layout.act_product_select);
	}

	protected void getData() {
		data = (MobileProductDetailObj) getIntent()
				.getSerializableExtra("data");
		id = data.getId();
	}
	/**
	 * JSON array of CartObj built by the OK button and read by AddToCart, so the OK handler must
	 * fill it first.
	 */
	private String products;
	/**
	 * The request is tagged ADD_CART, the code that onSuccess switches on.
	 */
	private void AddToCart() {
		Type t = UserObj.class;
		BaseAsyncTask<Object> task = new  BaseAsyncTask<Object>(this,t,InterfaceFinals.ADD_CART);
		HashMap<String, String> params = new  HashMap<String, String>();
		params.put("products", products);
		task.execute(params);

	}

	protected void findView() {
		// 控件设置监听
		iv_pic = (ImageView) findViewById(R.id.iv_pic);
		iv_sub = (ImageView) findViewById(R.id.iv_sub);
		iv_sub.setOnClickListener(this);
		iv_add = (ImageView) findViewById(R.id.iv_add);
		iv_add.setOnClickListener(this);
		tv_buy_one = (TextView) findViewById(R.id.tv_buy_one);
		tv_buy_one.setOnClickListener(this);
		tv_buy_some = (TextView) findViewById(R.id.tv_buy_some);
		tv_buy_some.setOnClickListener(this);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);

		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_last_num = (TextView) findViewById(R.id.tv_last_num);
		tv_type1_name = (TextView) findViewById(R.id.tv_type1_name);
		tv_type2_name = (TextView) findViewById(R.id.tv_type2_name);
		tv_need_pay = (TextView) findViewById(R.id.tv_need_pay);
		view_line_left = findViewById(R.id.view_line_left);
		view_line_right = findViewById(R.id.view_line_right);

		ll_one = (LinearLayout) findViewById(R.id.ll_one);
		ll_some = (LinearLayout) findViewById(R.id.ll_some);
		ll_select = (LinearLayout) findViewById(R.id.ll_select);

		fl_type_one = (FlowLayout) findViewById(R.id.fl_type_one);
		list_typeone = new ArrayList<String>();

		fl_type_two = (FlowLayout) findViewById(R.id.fl_type_two);
		list_typetwo = new ArrayList<String>();

		lv_num = (MyListView) findViewById(R.id.lv_num);
		list_num = new ArrayList<ChildProductsObj>();
		numAdapter = new BuyNumAdapter(this, list_num);
		lv_num.setAdapter(numAdapter);
		numAdapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int position) {
				// A row count goes down only above 0 and up only below that row's inventory. Each
				// step changes total_two by one unit price, so a row priced "9.9" going from 2 to
				// 3 adds 9.9.
				int num = list_num.get(position).getBuy_num();
				switch (v.getId()) {
				case R.id.iv_sub:
					if (num > 0) {
						num = num - 1;
						list_num.get(position).setBuy_num(num);
						total_two = total_two - StrParseUtil.parseFloat(list_num.get(position).getPrice());
					}
					break;

				case R.id.iv_add:
					if (num < (int) StrParseUtil.parseFloat(list_num.get(position)
							.getInventory())) {
						num = num + 1;
						list_num.get(position).setBuy_num(num);
						total_two = total_two + StrParseUtil.parseFloat(list_num.get(position).getPrice());
					}
					break;
				}
				numAdapter.notifyDataSetChanged();
				tv_need_pay.setText("￥" + total_two);
			}

			@Override
			public void onCustomerListener(View v, int position, int type) {
			}
		});

		// 设置图片
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheOnDisk(true).cacheInMemory(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(R.drawable.ic_default_img)
				.showImageOnFail(R.drawable.ic_default_img)
				.showImageOnLoading(R.drawable.ic_default_img).build();

	}

	protected void refreshView() {
		CommonTitle title = new CommonTitle(this);
		title.setTitle(data.getTitle());
		String color = PrefUtil.getStringPreferences(this,
				"title_color");
		title.setTitleColor(color);

		// 界面的赋值
		onClick(tv_buy_one);
		ImageLoader.getInstance().displayImage(data.getCover_img(), iv_pic,
				options);
		tv_name.setText(data.getProduct_name());
		tv_price.setText(data.getPrice_range());
		setList();
		tv_num.setSelected(true);

		// The chips are cleared and then rebuilt, one per distinct value, in the order each value
		// first appears.
		fl_type_one.removeAllViews();
		fl_type_two.removeAllViews();
		for (int i = 0; i < list_typeone.size(); i++) {
			addBuyType(fl_type_one, i, "one");
		}
		for (int i = 0; i < list_typetwo.size(); i++) {
			addBuyType(fl_type_two, i, "two");
		}
	}

	/**
	 * 当一个商品的商品分类存在数据，此时将商品分类进行重组
	 */
	private void setList() {
		ArrayList<ChildProductsObj> obj = data.getChildProducts();
		// With no variants, stock comes from the product itself. The quantity starts at 1, or 0
		// when out of stock, and the total is quantity times unit price: stock "5" and price
		// "12.5" give 1 and ￥12.5.
		if (obj == null || obj.isEmpty()) {
			hasChild = false;
			ll_one.setVisibility(View.GONE);
			ll_some.setVisibility(View.GONE);
			last_num = (int) StrParseUtil.parseFloat(data.getInventory());
			if (last_num > 0) {
				tv_num.setText("1");
				buynum = 1;
			} else {
				tv_num.setText("0");
				buynum = 0;
			}
			item_price = StrParseUtil.parseFloat(data.getPrice());
			total_one = buynum * item_price;
			tv_need_pay.setText("￥" + total_one);
			tv_last_num.setText("剩余库存" + last_num + "件");
		} else {
			hasChild = true;
			ll_one.setVisibility(View.VISIBLE);
			tv_type1_name.setText(data.getColor_exp());
			tv_type2_name.setText(data.getSize_exp());
			ArrayList<String> temp1 = new ArrayList<String>();
			ArrayList<String> temp2 = new ArrayList<String>();
			for (int i = 0; i < obj.size(); i++) {
				// Every row count is reset to 0, so the multi-mode list starts with nothing
				// chosen.
				obj.get(i).setBuy_num(0);
				temp1.add(obj.get(i).getColor_val());
				temp2.add(obj.get(i).getSize_val());
			}
			// A value is kept only if no earlier index holds an equal one, so colours [red, blue,
			// red] become [red, blue]; the values must not be null, since equals is called on
			// them.
			for (int i = 0; i < temp1.size(); i++) {
				if (i > 0) {
					int num = 0;
					for (int j = 0; j < i; j++) {
						if (temp1.get(i).equals(temp1.get(j))) {
							num++;
						}
					}
					if (num == 0) {
						list_typeone.add(temp1.get(i));
					}
				} else {
					list_typeone.add(temp1.get(i));
				}
			}

			// Same first-seen de-duplication, applied to the size values.
			for (int i = 0; i < temp2.size(); i++) {
				if (i > 0) {
					int num = 0;
					for (int j = 0; j < i; j++) {
						if (temp2.get(i).equals(temp2.get(j))) {
							num++;
						}
					}
					if (num == 0) {
						list_typetwo.add(temp2.get(i));
					}
				} else {
					list_typetwo.add(temp2.get(i));
				}
			}
			// Rows are appended to list_num rather than replacing it.
			list_num.addAll(obj);
			numAdapter.notifyDataSetChanged();
			// Row inventories are parsed and summed, so "3" and "5" give 8.
			for (int i = 0; i < list_num.size(); i++) {
				all_num = (int) (StrParseUtil.parseFloat(list_num.get(i)
						.getInventory()) + all_num);
			}
			last_num = all_num;
			// The unit price stays 0 until both chips select a variant, so the +/- buttons show ￥0
			// before that.
			item_price=0;
			if (last_num > 0) {
				tv_last_num.setText("剩余库存" + last_num + "件");
				tv_num.setText("1");
			} else {
				tv_last_num.setText("剩余库存" + 0 + "件");
				tv_num.setText("0");
			}
		}

	}

	/**
	 * Inflates one chip showing the value at index for group type: "one" is colour, "two" is size.
	 * Tapping a selected chip clears it. Tapping another chip first clears every chip in the same
	 * layout through reset, so each group has at most one selection. When both groups are
	 * selected, checkLast prices the match; otherwise the single-mode price and total fall to 0
	 * and the shown stock falls back to all_num.
	 */
	private void addBuyType(FlowLayout layout, final int index,
			final String type) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.gv_item_buy_type, layout, false);
		final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		final ImageView iv_check = (ImageView) view.findViewById(R.id.iv_check);
		if ("one".equals(type)) {
			tv_name.setText(list_typeone.get(index));
		} else {
			tv_name.setText(list_typetwo.get(index));
		}
		tv_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tv_name.isSelected()) {
					tv_name.setSelected(false);
					iv_check.setVisibility(View.INVISIBLE);
					if ("one".equals(type)) {
						check1 = "";
						isSelect_one=false;
					} else {
						check2 = "";
						isSelect_two=false;
					}
				} else {
					reset(layout);
					tv_name.setSelected(true);
					iv_check.setVisibility(View.VISIBLE);
					if ("one".equals(type)) {
						check1 = list_typeone.get(index);
						isSelect_one=true;
					} else {
						check2 = list_typetwo.get(index);
						isSelect_two=true;
					}
				}

				if (isSelect_one&&isSelect_two) {
					checkLast();
				} else {
					item_price=0;
					total_one = 0;
					if (all_num > 0) {
						tv_last_num.setText("剩余库存" + all_num + "件");
						tv_num.setText("1");
						buynum = 1;
					} else {
						tv_last_num.setText("剩余库存" + 0 + "件");
						tv_num.setText("0");
						buynum = 0;
					}
					tv_need_pay.setText("￥" + total_one);
				}
			}
		});
		layout.addView(view);
	}

	/**
	 * Scans all variants for the chosen colour and size, and if several match the last one wins.
	 * With no match, the stock, quantity and total drop to 0. With a match, child_id, the stock
	 * and the unit price come from that row, the quantity becomes 1 (0 with no stock), and the
	 * total is one unit price: price "20" shows ￥20.0.
	 */
	private void checkLast() {
		int num = 0, index = 0;
		for (int i = 0; i < list_num.size(); i++) {
			if (check1.equals(list_num.get(i).getColor_val())
					&& check2.equals(list_num.get(i).getSize_val())) {
				num++;
				index = i;
			}
		}
		if (num == 0) {
			last_num = 0;
			tv_last_num.setText("剩余库存" + 0 + "件");
			tv_num.setText("0");
			buynum = 0;
			total_one = 0;
			tv_need_pay.setText("￥" + total_one);
		} else {
			child_id = list_num.get(index).getId();
			last_num = (int) StrParseUtil
					.parseFloat(list_num.get(index).getInventory());
			tv_last_num.setText("剩余库存" + last_num + "件");
			if (last_num > 0) {
				tv_num.setText("1");
			} else {
				tv_num.setText("0");
			}
			buynum = last_num > 0 ? 1 : 0;
			total_one = StrParseUtil.parseFloat(list_num.get(index).getPrice());
			item_price=total_one;
			tv_need_pay.setText("￥" + total_one);
		}
	}

	/**
	 * Only the chip visuals are cleared; the caller updates check1, check2 and the selection
	 * flags.
	 */
	private void reset(FlowLayout layout) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			TextView tv = (TextView) layout.getChildAt(i).findViewById(
					R.id.tv_name);
			ImageView im = (ImageView) layout.getChildAt(i).findViewById(
					R.id.iv_check);
			tv.setSelected(false);
			im.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		// If the product title equals the add-to-cart literal, a toast is shown; any other title
		// opens the cart page in WebActivity at URL_HEAD plus the home data's cart path.
		switch (res.getInfCode()) {
		case ADD_CART:
			if("加入购物车".equals(data.getTitle())){
				showToast("添加成功，在购物车等亲～");
			}else{
				startActivity(WebActivity.class, OtherFinals.URL_HEAD+getHomeData().getShop_cart());
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_buy_one:
			// Single-mode tab: the left underline shows, and the chip panel shows when variants
			// exist.
			ll_select.setVisibility(View.VISIBLE);
			tv_buy_one.setSelected(true);
			tv_buy_some.setSelected(false);
			view_line_left.setVisibility(View.VISIBLE);
			view_line_right.setVisibility(View.INVISIBLE);
			if (hasChild) {
				ll_one.setVisibility(View.VISIBLE);
				ll_some.setVisibility(View.GONE);
			}
			type = "one";
			tv_need_pay.setText("￥" + total_one);
			break;
		case R.id.tv_buy_some:
			// The multi-mode tab changes type and panels only when variants exist; for a simple
			// product, type keeps its earlier value.
			if(hasChild){
				ll_select.setVisibility(View.GONE);
			}else{
				ll_select.setVisibility(View.VISIBLE);
			}
			tv_buy_one.setSelected(false);
			tv_buy_some.setSelected(true);
			view_line_left.setVisibility(View.INVISIBLE);
			view_line_right.setVisibility(View.VISIBLE);
			if (hasChild) {
				ll_one.setVisibility(View.GONE);
				ll_some.setVisibility(View.VISIBLE);
				type = "some";
				tv_need_pay.setText("￥" + total_two);
			}
			break;

		case R.id.tv_ok:
			// The cart items and products are built before the checks below, but only AddToCart
			// sends them.
			ArrayList<CartObj> cart_list = new ArrayList<CartObj>();
			if ("one".equals(type)) {// 购买单个品类
				CartObj obj = new CartObj();
				obj.setProduct_id(id);
				// child_id is set only by checkLast, so it stays unset for a product without
				// variants.
				obj.setProduct_item_id(child_id);
				obj.setNum("" + buynum);
				cart_list.add(obj);
			} else {// 购买多个品类
				for (int i = 0; i < list_num.size(); i++) {
					CartObj obj = new CartObj();
					ChildProductsObj item=list_num.get(i);
					if(item.getBuy_num()>0){
						obj.setProduct_id(id);
						obj.setProduct_item_id(item.getId());
						obj.setNum(""+item.getBuy_num());
						cart_list.add(obj);
					}
				}
			}
			products="";
			Gson gson = new Gson();  
			products = gson.toJson(cart_list);
			// Single mode with variants needs both chips and a quantity of at least 1, multi mode
			// needs a row with a count above 0, and a simple product needs inventory of at least
			// 1.
			if (hasChild) {
				if ("one".equals(type)) {
					if(!isSelect_one||!isSelect_two){
						showToast("请选择  "+data.getColor_exp()+" "+ data.getSize_exp());
						break;
					}
					// A combination without a variant, or one out of stock, leaves buynum at 0.
					if (buynum < 1) {
						showToast("库存不足");
						break;
					}
				} else {
					if(cart_list.isEmpty()){
						showToast("请选择采购数量");
						break;
					}
				}
			} else {
				/**只有当这个商品没有子类的情况下  这时候需要验证一下，这时候的库存是不小于1的，才可以购买*/
				if ((int) StrParseUtil.parseFloat(data.getInventory()) < 1) {
					showToast("库存不足");
					break;
				} 
			}
			AddToCart();	
			break;
		case R.id.iv_sub:
			// The lower bound is 1 when there is stock and 0 without, so with last_num 5 a buynum
			// of 1 stays 1.
			int start_num=1;
			if(last_num <= 0){
				start_num = 0;
			}
			if (buynum > start_num) {
				buynum = buynum - 1;
			}
			tv_num.setText("" + buynum);
			// The total is recomputed from the unit price: 12.5 × 3 = 37.5.
			total_one = item_price * buynum;
			tv_need_pay.setText("￥" + total_one);
			break;
		case R.id.iv_add:
			// The upper bound is the stock, so with last_num 2 the quantity stops at 2.
			if (buynum < last_num) {
				buynum = buynum + 1;
			}
			tv_num.setText("" + buynum);
			total_one = item_price * buynum;
			tv_need_pay.setText("￥" + total_one);
			break;
		}
	}
}
