/*
 * Lets the user pick a Weibo friend and returns "@name" to the caller in the "result" extra.
 * refreshView clears all state and fetches the friend list 50 at a time, page after page, keeping
 * unique names in friends. When no page is left, or a request errors or is cancelled, handler
 * gives each friend an index letter, sorts the list, copies it into friTmp (the list the adapter
 * shows) and closes the progress dialog. The search button filters friends into friTmp by name.
 */
package com.yk.dkws.ui.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.adapter.FriendsListAdapter;
import com.yk.dkws.obj.FriendObj;
import com.yk.dkws.util.Pinyin4jUtil;
import com.yk.dkws.util.PinyinComparator;
import com.yk.dkws.widget.AlphaListView;
import com.yk.dkws.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 描述：好友列表
 * @Class FriendsListActivity
 */
public class FriendsListActivity extends BaseActivity implements View.OnClickListener {
	private ClearEditText et_search;
	private AlphaListView lv_friends;
	private FriendsListAdapter friAdapter;
	/**
	 * friends holds every loaded friend; friTmp backs the adapter and holds either all of them or
	 * only the search matches.
	 */
	private ArrayList<FriendObj> friTmp,friends;

	private ProgressDialog proDialog;
	private Handler handler;
    private boolean hasNext=true;
    /**
     * Starts at -1 because loadFriends increments it before use, so the first request asks for
     * page 0.
     */
    private int page=-1;
    /**
     * Keyed by name, so a friend whose name already came on an earlier page is skipped.
     */
    private HashMap<String, FriendObj> map;
    
	public FriendsListActivity() {
		super(R.layout.act_friend_list);
	}

	@Override
	protected void getData() {
		friends=new ArrayList<FriendObj>();
		map=new HashMap<String, FriendObj>();
	}

	@Override
	protected void findView() {
		ImageView iv_search=(ImageView)findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		et_search = (ClearEditText) findViewById(R.id.et_search);
		lv_friends = (AlphaListView) findViewById(R.id.lv_friends);
		friTmp=new ArrayList<FriendObj>();
		friAdapter=new FriendsListAdapter(this, friTmp);
		lv_friends.setAdapter(friAdapter);
		lv_friends.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent=new Intent();
				// position indexes friTmp, the list on screen, which may be filtered, not friends.
				intent.putExtra("result", "@" + friTmp.get(position).getName());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The message content is ignored; whatever has loaded so far is labelled and
				// shown, even after an error.
				for(FriendObj obj:friends){
					if (TextUtils.isEmpty(obj.getName())) {
						obj.setLetter("#");
						continue;
					}
					String pin = Pinyin4jUtil.getPinyinFirstToUpperCase(obj.getName())
							.substring(0, 1).toUpperCase();
					// Only A to Z opens a letter group; any other first character, like an empty
					// name, falls under "#".
					if (pin.charAt(0) >= 'A' && pin.charAt(0) <= 'Z') {
						obj.setLetter(pin);
					} else {
						obj.setLetter("#");
					}
				}
				Collections.sort(friends, new PinyinComparator());;
				// friTmp was cleared in refreshView, so each load adds each friend once.
				friTmp.addAll(friends);
				lv_friends.notifyDataSetChanged();
				if (proDialog != null) {
		            proDialog.dismiss();
		            proDialog=null;
				}
			}
		};
	}

	@Override
	protected void refreshView() {
		friends.clear();
		friTmp.clear();
		hasNext=true;
		page=-1;
		map.clear();
		showDialog();
		loadFriends();
	}

	/** The next page of the Weibo account's friends; the list is shown once none is left. */
	private void loadFriends() {
		Platform plat = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				parseList(res);
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				handler.sendEmptyMessage(0);
			}
		});
		// parseList calls this again while has_next is true, so pages are fetched one after
		// another and never at the same time.
		plat.listFriend(50, ++page, null);
	}

	/**
	 * 描述：显示加载进度框
	 */
	private void showDialog() {
		proDialog = new ProgressDialog(FriendsListActivity.this);
		proDialog.setMessage(getResources().getString(R.string.LoadingData));
		proDialog.setCanceledOnTouchOutside(false);
		proDialog.show();
	}

	@SuppressWarnings("unchecked")
	private void parseList(HashMap<String, Object> res){
		// A null or empty reply returns without messaging the handler, so this load does not reach
		// the display step.
		if (res == null || res.isEmpty()) {
			return;
		}
		for (HashMap<String, Object> user : (ArrayList<HashMap<String, Object>>) res.get("users")) {
			String name = String.valueOf(user.get("name"));
			if (!map.containsKey(name)) {
				FriendObj obj = new FriendObj();
				obj.setName(name);
				obj.setHead(String.valueOf(user.get("head")));
				map.put(name, obj);
				friends.add(obj);
			}
		}
		// A missing or non-Boolean has_next counts as false and ends the paging.
		hasNext = Boolean.TRUE.equals(res.get("has_next"));
		if (hasNext) {
			loadFriends();
		} else {
			handler.sendEmptyMessage(0);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			localSearch();
			break;
		case R.id.iv_right:
			refreshView();
			break;
		}
	}
	
	private void localSearch(){
		friTmp.clear();
		String search=et_search.getText().toString();
		// An empty query restores the full list; any other query keeps names that contain it,
		// matched case-sensitively.
		if(TextUtils.isEmpty(search)){
			friTmp.addAll(friends);
		}else{
			for(FriendObj obj:friends){
				if(obj.getName().contains(search)){
					friTmp.add(obj);
				}
			}
		}
		lv_friends.notifyDataSetChanged();;
	}
	
}
