/*
 * Settings screen that shows the size of the image cache folder and the app version, and hides the
 * logout entry when no user is stored. Taps open the about and request screens, the market page or
 * the dialer, or start a version check or a cache wipe. The version check runs as a BaseAsyncTask,
 * and onSuccess handles its reply by offering the download link. The cache wipe deletes the folder
 * recursively and reports through mHandler, which also resets the size label. Logout clears the
 * push alias, the stored user and the cookies, broadcasts the change, tells the server and closes
 * the screen.
 */
package com.yk.dkws.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.VersionMsgObj;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.MarketUtils;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.CommonTitle;

import java.io.File;
import java.util.HashMap;

/**
 * 描述：设置页面
 * @Class SettingActivity
 */
public class SettingActivity extends BaseInteractActivity implements View.OnClickListener {
	private TextView tv_about,tv_requst,tv_appraise,tv_exit;
	private TextView tv_clear_size,tv_version;
	
	private LinearLayout ll_call,ll_clear,ll_version;
	public SettingActivity() {
		super(R.layout.act_setting);
	}

	@Override
	protected void getData() {

		
	}

	/**
	 * Asks the server whether a newer build exists, sending the fixed app_type value and the
	 * installed version from DeviceUtil; onSuccess handles the reply under the VERSION code.
	 */
	private void versionMsg(){
		BaseAsyncTask<VersionMsgObj> versionTask = new BaseAsyncTask<VersionMsgObj>(this, VersionMsgObj.class,InterfaceFinals.VERSION);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("app_type", "1");
		params.put("version_no", DeviceUtil.getVersion(this));
		versionTask.execute(params, params);
	}
	

	/**
	 * Sends an empty parameter map, and onSuccess reacts only to VERSION, so the reply to this
	 * request gets no handling there.
	 */
	private void loginout() {
		BaseAsyncTask<Object> loginTask = new BaseAsyncTask<Object>(this, Object.class, InterfaceFinals.LOGIN_OUT);
		HashMap<String, String> params = new HashMap<String, String>();
		loginTask.execute(params, params);
	}
	
	@Override
	protected void findView() {
		tv_about=(TextView)findViewById(R.id.tv_about);
		tv_about.setOnClickListener(this);
		
		tv_requst=(TextView)findViewById(R.id.tv_requst);
		tv_requst.setOnClickListener(this);
		
		tv_appraise=(TextView)findViewById(R.id.tv_appraise);
		tv_appraise.setOnClickListener(this);	
		
		tv_exit=(TextView)findViewById(R.id.tv_exit);
		tv_exit.setOnClickListener(this);
		
		tv_clear_size=(TextView)findViewById(R.id.tv_clear_size);
		
		tv_version=(TextView)findViewById(R.id.tv_version);
		
		ll_call=(LinearLayout)findViewById(R.id.ll_call);
		ll_call.setOnClickListener(this);
		
		ll_clear=(LinearLayout)findViewById(R.id.ll_clear);
		ll_clear.setOnClickListener(this);
		
		ll_version=(LinearLayout)findViewById(R.id.ll_version);
		ll_version.setOnClickListener(this);	
	}

	@Override
	protected void refreshView() {
		CommonTitle title = new CommonTitle(this);
		title.setTitle("设置");
		String title_color = PrefUtil.getStringPreferences(this, "title_color");
		title.setTitleColor(title_color);
		
		// Measured again on every refresh by walking the whole cache folder; a missing folder
		// measures 0 and shows "0B".
		File pathFile=new File(OtherFinals.DIR_CACHE);
		tv_clear_size.setText(getFileSize(pathFile));
		
		tv_version.setText("v"+DeviceUtil.getVersion(this));
		//设置注销显示控制
		if(getUserData()==null){
			tv_exit.setVisibility(View.GONE);
		}else{
			tv_exit.setVisibility(View.VISIBLE);
		}
}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_about:
			startActivity(AboutActivity.class);
			break;
		case R.id.tv_requst:
			startActivity(RequstActivity.class);
			break;
		case R.id.tv_appraise:
			 MarketUtils.launchAppDetail(this, "com.yk.dkws", "");
			break;
		case R.id.tv_exit:
	    AlertDialog.Builder  b2=new AlertDialog.Builder(this).setTitle("提示").setMessage("确认注销当前用户？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Local state is dropped first: the push alias is reset to an empty alias with null
			// tags and the stored user is cleared, so nothing reacting to the "user_state"
			// broadcast below finds a user.
			JPushInterface.setAliasAndTags(SettingActivity.this,"",null);
			setUserData(null);
			Intent it=new Intent();
			it.setAction("user_state");;
			it.putExtra("data",false);
			sendBroadcast(it);
			// Cookies are cleared before loginout() builds its request, and finish() follows right
			// after that request is started rather than waiting for its reply.
			HttpUtil.ClearCookie(SettingActivity.this);
			tv_exit.setVisibility(View.GONE);
			loginout();// 告诉后台，我已下线
			finish();
		}
	}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	});
	b2.show();
	break;
		case R.id.ll_call:
            // ACTION_DIAL only puts the number into the dialer; the user still places the call, so
            // no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);      
            Uri data = Uri.parse("tel:400-000-0000");  
            intent.setData(data);  
            startActivity(intent); 
			break;
		case R.id.ll_version:
			versionMsg();
			break;
		case R.id.ll_clear:
			AlertDialog.Builder  b=new AlertDialog.Builder(this).setMessage("确认清除所有缓存图片吗？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A missing folder reports itself through message 0 instead.
					File cache = new File(OtherFinals.DIR_CACHE);
					// Existence is checked before deleting, because DeleteFile removes the folder
					// itself; message 1 then follows whenever the folder existed, whatever each
					// delete() returned.
					boolean exists = cache.exists();
					DeleteFile(cache);
					if (exists)
						mHandler.sendEmptyMessage(1);
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			b.show();
			break;
		}
	}
	
	 /**
	  * A no-argument Handler binds to the looper of the thread that builds the activity, the main
	  * thread, so the toasts and the label update run there. Case 1 sets "0B" directly instead of
	  * measuring the folder again.
	  */
	 Handler mHandler=new Handler(){
		 public void handleMessage(Message msg) {
			 switch(msg.what){
			 case 0:
				 showToast("文件或文件夹不存在");
				 break;
			 case 1:
				 showToast("删除成功");
				 tv_clear_size.setText("0B");
				 break;
				 
			 }
		 };
	 };
	//格式化文件大小
	private String getFileSize(File pathFile) { 
		// Chooses the largest unit whose count is at least one and truncates by integer division:
		// 5,000,000 bytes gives 5000000/1048576 = 4, so "4MB"; 1,500 bytes gives "1KB"; 0 gives
		// "0B".
		long size=FileFolder_All_Size(pathFile);
		return size/(1024*1024*1024)>0?size/(1024*1024*1024)+"GB":size/(1024*1024)>0?size/(1024*1024)+"MB":size/1024>0?size/1024+"KB":size>0?size+"B":"0B";
	}
	//递归文件夹，查找所有文件大小
	public long FileFolder_All_Size(File pathFile)
	{
	    long size = 0;// 定义一个变量记录文件大小
	    File[] fileList = pathFile.listFiles();// 定义一个fileList数组，存放当前文件夹中的文件
	    // listFiles() returns null for a missing path, a plain file or an unreadable folder, so
	    // all of these count as 0, and a plain file passed in is not measured by its own length.
	    if (fileList != null)
	    {
	        for (int i = 0; i < fileList.length; i++)
	            if (fileList[i].isDirectory())
	                size += FileFolder_All_Size(fileList[i]);
	            else
	                size =size+ fileList[i].length();
	        return size;
	    }
	    return 0;
	}
	//清除缓存
	public void DeleteFile(File file) {
		// A missing path posts message 0 and stops; the recursion visits only listed children, so
		// this normally fires only for the top folder.
		if (!file.exists()) {
			mHandler.sendEmptyMessage(0);
			return;
		}
		if (file.isFile()) {
			file.delete();
			return;
		}
		// Children go first, because File.delete() removes a directory only once it is empty.
		if (file.isDirectory()) {
			File[] childFile = file.listFiles();
			if (childFile == null || childFile.length == 0) {
				file.delete();
				return;
			}
			for (File f : childFile) {
				DeleteFile(f);
			}
			file.delete();
		}
	}
	@Override
	public void onSuccess(BaseModel res) {
		final VersionMsgObj obj;
		switch (res.getInfCode()) {
		case VERSION:
			obj=(VersionMsgObj) res.getDatas();
			if(obj.isHas_update()){
				new AlertDialog.Builder(this).setMessage("检查到新版本,是否确认更新?")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
				    	intent.setAction(Intent.ACTION_VIEW);
				    	String updateUrl=obj.getDownload_url();
						if ("http".equals(updateUrl.substring(0, 4))){
					    Uri content_url = Uri.parse(updateUrl);
					    intent.setData(content_url);
						}else{
							Uri  content_url = Uri.parse("http://"+updateUrl);
							intent.setData(content_url);
						}
				    	startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
			}else{
				showToast("已是最新版本");
			}
			break;		
	}
		
	}

	
}
