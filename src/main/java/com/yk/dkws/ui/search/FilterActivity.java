/*
 * Shows a filter screen for area, category, discount types and a number, starting from the
 * FilterDataObj passed in the intent extra "data" and returning the edited object under the same
 * key with RESULT_OK. getData copies the incoming values into the pending fields and starts the
 * FILTER_LIST request. onSuccess builds the dialog option arrays from the response and restores
 * labels for incoming values that match. Row clicks open dialogs that change area_id,
 * type_child_id and discount_ids; 清空 resets them and 确定 writes them back. The option arrays stay
 * null until that response arrives.
 */
package com.yk.dkws.ui.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.FilterChildObj;
import com.yk.dkws.obj.FilterDataObj;
import com.yk.dkws.obj.FilterObj;
import com.yk.dkws.widget.CommonTitle;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 筛选
 */
public class FilterActivity extends BaseInteractActivity implements View.OnClickListener {
    private LinearLayout ll_area, ll_type, ll_discount;
    private TextView tv_area, tv_type, tv_discount, tv_clear, tv_ok;
    private EditText et_num;
    /**
     * Dialog labels built in onSuccess. Index 0 of area and type is the 不限 (no limit) entry, so
     * area[i] and type[i] correspond to list element i-1. type_child is rebuilt each time a
     * category with children is picked.
     */
    private String[] area, type, discount, type_child;
    /**
     * Parallel to discount and to data.getDiscount_types(): entry i tells whether discount type i
     * is ticked.
     */
    private boolean[] discount_select;
    private FilterObj data;
    /**
     * Pending selections, where empty means no restriction; discount_ids is a comma-joined id list
     * such as "3,7".
     */
    protected String area_id, type_child_id, discount_ids, nums;
    private FilterDataObj filter_data;

    public FilterActivity() {
        super(R.layout.act_filter);
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case FILTER_LIST:
                data = (FilterObj) res.getDatas();
                // One extra slot holds the 不限 entry: three areas give a four-entry array with the
                // areas at indices 1 to 3.
                area = new String[data.getAreas().size() + 1];
                area[0] = "不限";
                for (int index = 1; index < data.getAreas().size() + 1; index++) {
                    area[index] = data.getAreas().get(index - 1);

                    // Areas are plain strings, so the area itself serves as its id; a match with
                    // the incoming filter restores the label and the pending value.
                    if (data.getAreas().get(index - 1).equals(filter_data.getArea())) {
                        tv_area.setText(filter_data.getArea());
                        area_id = data.getAreas().get(index - 1);
                    }

                }

                type = new String[data.getCategories().size() + 1];
                type[0] = "不限";

                // Only child ids are compared with the incoming category id, so a label restored
                // here always names a child category.
                for (int index = 1; index < data.getCategories().size() + 1; index++) {
                    type[index] = data.getCategories().get(index - 1).getName();
                    for (int j = 0; j < data.getCategories().get(index - 1).getChildren().size(); j++) {
                        if (data.getCategories().get(index - 1).getChildren().get(j).getId().equals(filter_data.getGlobal_category_id())) {
                            tv_type.setText(data.getCategories().get(index - 1).getChildren().get(j).getName());
                            type_child_id = data.getCategories().get(index - 1).getChildren().get(j).getId();
                        }
                    }

                }


                // There is no 不限 slot here, because in the multi-choice dialog no tick at all
                // stands for no restriction.
                discount = new String[data.getDiscount_types().size()];
                discount_select = new boolean[data.getDiscount_types().size()];

                for (int index = 0; index < data.getDiscount_types().size(); index++) {
                    discount[index] = data.getDiscount_types().get(index).getName();
                    discount_select[index] = false;
                }

                // Rebuilds the ticks and discount_ids from the incoming list, keeping only ids
                // present in the response, in the incoming order: incoming "7,3,9" with types 3
                // and 7 known gives ids "7,3" and their names joined the same way. A repeated id
                // is appended twice.
                if (filter_data.getDiscount_ids() != null) {
                    String[] dis = null;
                    dis = filter_data.getDiscount_ids().split(",");
                    if (dis.length > 0) {
                        StringBuffer sb_name = new StringBuffer(100);
                        StringBuffer sb_id = new StringBuffer(100);
                        for (int i = 0; i < dis.length; i++) {
                            for (int j = 0; j < data.getDiscount_types().size(); j++) {
                                if (dis[i].equals(data.getDiscount_types().get(j).getId())) {
                                    discount_select[j] = true;
                                    // An empty builder marks the first match, so commas go only
                                    // between entries.
                                    if (TextUtils.isEmpty(sb_id.toString())) {
                                        sb_name.append(data.getDiscount_types().get(j).getName());
                                        sb_id.append(data.getDiscount_types().get(j).getId());
                                    } else {
                                        sb_name.append("," + data.getDiscount_types().get(j).getName());
                                        sb_id.append("," + data.getDiscount_types().get(j).getId());
                                    }
                                }

                            }
                        }

                        // When no incoming id matches, the filter falls back to empty with the
                        // label 不限.
                        if (TextUtils.isEmpty(sb_id.toString())) {
                            discount_ids = "";
                            tv_discount.setText("不限");
                        } else {
                            discount_ids = sb_id.toString();
                            tv_discount.setText(sb_name.toString());
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void getData() {
        // The caller must pass a FilterDataObj under "data"; refreshView and onSuccess dereference
        // filter_data.
        filter_data = (FilterDataObj) getIntent()
                .getSerializableExtra("data");
        // Pending fields start from the incoming filter, so 确定 returns it unchanged if nothing is
        // touched, even if the filter list never loads.
        area_id = filter_data.getArea();
        type_child_id = filter_data.getGlobal_category_id();
        discount_ids = filter_data.getDiscount_ids();
        getFilter();

    }

    @Override
    protected void findView() {
        ll_area = (LinearLayout) findViewById(R.id.ll_area);
        ll_area.setOnClickListener(this);

        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        ll_type.setOnClickListener(this);

        ll_discount = (LinearLayout) findViewById(R.id.ll_discount);
        ll_discount.setOnClickListener(this);

        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(this);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        et_num = (EditText) findViewById(R.id.et_num);
    }

    @Override
    protected void refreshView() {
        CommonTitle title = new CommonTitle(this);
        title.setTitle("筛选");

        // An empty count is shown and stored as "0", the same value 确定 and 清空 use.
        if (TextUtils.isEmpty(filter_data.getNums())) {
            nums = "0";
            et_num.setText("0");
        } else {
            nums = filter_data.getNums();
            et_num.setText(nums);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:    //确定
                // A field the user emptied also counts as "0".
                nums = et_num.getText().toString();
                if (TextUtils.isEmpty(nums)) {
                    nums = "0";
                }
                // All pending values are written back into the same filter_data object and
                // returned as "data" with RESULT_OK. Values the user never touched keep the incoming
                // filter's value, or whatever onSuccess restored.
                filter_data.setArea(area_id);
                filter_data.setGlobal_category_id(type_child_id);
                filter_data.setDiscount_ids(discount_ids);
                filter_data.setNums(nums);

                Intent it = new Intent();
                it.putExtra("data", filter_data);
                setResult(RESULT_OK, it);
                finish();
                break;
            case R.id.ll_area:    //地区选择
                // Items come from the area array built in onSuccess.
                new AlertDialog.Builder(this)
                        .setTitle("选择地区")
                        .setItems(area,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Index 0 is 不限 and clears the area; other indices hold
                                        // the area name itself, which is stored as its id.
                                        if (which == 0) {
                                            area_id = "";
                                        } else
                                            area_id = area[which];
                                        tv_area.setText(area[which]);

                                    }
                                }).show();
                break;
            case R.id.ll_type:    //类目选择
                new AlertDialog.Builder(this)
                        .setTitle("选择类目")
                        .setItems(type,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        // type has the 不限 entry at 0, so the category list index
                                        // is which minus 1.
                                        final int index = which - 1;

                                        if (which == 0) {
                                            if (which == 0) {
                                                type_child_id = "";
                                            }
                                            tv_type.setText(type[which]);
                                        } else {
                                            // A category without children is selected by its own
                                            // id. Otherwise a second dialog lists its children,
                                            // and only a pick there changes type_child_id, so
                                            // dismissing it keeps the previous value.
                                            if (data.getCategories().get(index).getChildren().isEmpty()) {
                                                type_child_id = data.getCategories().get(index).getId();
                                                tv_type.setText(type[which]);
                                            } else {
                                                type_child = null;
                                                type_child = new String[data.getCategories().get(index).getChildren().size()];

                                                for (int i = 0; i < data.getCategories().get(index).getChildren().size(); i++) {
                                                    type_child[i] = data.getCategories().get(index).getChildren().get(i).getName();

                                                }

                                                new AlertDialog.Builder(FilterActivity.this)
                                                        .setTitle("选择类目")
                                                        .setItems(type_child,
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int which) {
                                                                        //选中上一级类目下的子类目
                                                                        tv_type.setText(type_child[which]);
                                                                        // index is captured from the outer dialog, so this
                                                                        // child list belongs to the category picked there.
                                                                        type_child_id = data.getCategories().get(index).getChildren().get(which).getId();
                                                                    }
                                                                }).show();

                                            }
                                        }

                                    }
                                }).show();
                break;
            case R.id.ll_discount:    //优惠类型多选
                // The dialog ticks a copy, which "确定" commits; before FILTER_LIST returns there
                // is nothing to tick.
                final boolean[] ticked = discount_select == null ? new boolean[0] : discount_select.clone();
                new AlertDialog.Builder(this).setTitle("优惠类型")// 设置多选提示的标题

                        .setMultiChoiceItems(// 设置多选提示的多个选项，及默认选项
                                discount, ticked,
                                new DialogInterface.OnMultiChoiceClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which,
                                                        boolean isChecked) {
                                        // Only the dialog's copy is updated here. discount_select,
                                        // discount_ids and the label change only when "确定" is
                                        // pressed.
                                        if (isChecked) {   //勾选
                                            ticked[which] = true;
                                        } else {
                                            ticked[which] = false;
                                        }
                                    }
                                })
                        .setPositiveButton(// 为多选提示框设置一个确定按钮
                                "确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Commits the copy, then rebuilds discount_ids and the
                                        // label in list order with the same joining as onSuccess:
                                        // ticks on types 0 and 2 give the ids of those two types
                                        // joined by a comma.
                                        discount_select = ticked;
                                        StringBuffer sb_name = new StringBuffer(100);
                                        StringBuffer sb_id = new StringBuffer(100);

                                        for (int i = 0; i < discount_select.length; i++) {
                                            if (discount_select[i]) {
                                                if (TextUtils.isEmpty(sb_id.toString())) {
                                                    sb_name.append(discount[i]);
                                                    sb_id.append(data.getDiscount_types().get(i).getId());
                                                } else {
                                                    sb_name.append("," + discount[i]);
                                                    sb_id.append("," + data.getDiscount_types().get(i).getId());
                                                }

                                            }
                                        }

                                        // No ticks means no restriction.
                                        if (TextUtils.isEmpty(sb_id.toString())) {
                                            discount_ids = "";
                                            tv_discount.setText("不限");
                                        } else {
                                            discount_ids = sb_id.toString();
                                            tv_discount.setText(sb_name.toString());
                                        }
                                    }
                                }).setNegativeButton(
                        "取消", null)// 注意方法要写在show方法前，不然没效果
                        .show();
                break;
            case R.id.tv_clear:   //清空

                // Resets every pending value and label. discount_select is cleared in place so the
                // next dialog opens unticked; it stays null if the list never loaded.
                area_id = "";
                tv_area.setText("不限");

                type_child_id = "";
                tv_type.setText("不限");

                discount_ids = "";
                tv_discount.setText("不限");

                if (discount_select != null) {
                    for (int i = 0; i < discount_select.length; i++) {
                        discount_select[i] = false;
                    }
                }

                // The count resets to "0", not to empty.
                nums = "0";
                et_num.setText("0");
                break;
        }

    }

    // 获取筛选条件
    private void getFilter() {
        // The response is parsed as a FilterObj, and onSuccess handles it under FILTER_LIST. No
        // parameters are sent.
        Type t = FilterObj.class;
        BaseAsyncTask<FilterObj> task = new BaseAsyncTask<FilterObj>(
                this, t, InterfaceFinals.FILTER_LIST);
        HashMap<String, String> params = new HashMap<String, String>();
        task.execute(params);
    }
}
