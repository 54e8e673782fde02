/*
 * A share dialog with four share targets and a cancel button. A tap on a target hands the tapped
 * TextView to the host activity through ShareListener.ReturnShare and then dismisses the dialog;
 * the host tells the target apart from that view. newInstance(String) replaces the label of the
 * copy entry, and refreshView sets the panel width to AppSession.Wid.
 */
package com.yk.dkws.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yk.dkws.AppSession;
import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;

public class ShareFragment extends DialogFragment implements View.OnClickListener {

	private View view;

	private TextView tv_wchat, tv_qzone, tv_sina, tv_copy, tv_cancle;

	/**
	 * Label for the copy entry. newInstance(String) sets it before any view exists, and findView
	 * writes it to tv_copy.
	 */
	private String copy = "复制";

	private LinearLayout ll_share;
	
	private BaseActivity mActivity;

	public static ShareFragment newInstance() {
		return new ShareFragment();
	}

	public static ShareFragment newInstance(String s) {
		ShareFragment frag = new ShareFragment();
		frag.copy = s;
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title bar; the look comes from the DialogStyles theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyles);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.dia_share, container, false);
		// findView must run first because refreshView reads ll_share.
		findView();
		refreshView();
		return view;
	}

	private void findView() {
		tv_wchat = (TextView) view.findViewById(R.id.tv_wchat);
		tv_wchat.setOnClickListener(this);
		tv_qzone = (TextView) view.findViewById(R.id.tv_qzone);
		tv_qzone.setOnClickListener(this);
		tv_sina = (TextView) view.findViewById(R.id.tv_sina);
		tv_sina.setOnClickListener(this);
		tv_copy = (TextView) view.findViewById(R.id.tv_copy);
		tv_copy.setOnClickListener(this);
		tv_copy.setText(copy);
		tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
		tv_cancle.setOnClickListener(this);
		ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
	}

	private void refreshView() {
		ViewGroup.LayoutParams lp = ll_share.getLayoutParams();
		// Replaces the layout's own width with the width stored in AppSession.
		lp.width = AppSession.Wid;
		ll_share.setLayoutParams(lp);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseActivity, and onClick also casts it to ShareListener, so the host
		// must implement that interface.
		mActivity = (BaseActivity) getActivity();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_wchat:
			((ShareListener) mActivity).ReturnShare(tv_wchat);
			dismiss();
			break;
		case R.id.tv_qzone:
			((ShareListener) mActivity).ReturnShare(tv_qzone);
			dismiss();
			break;
		case R.id.tv_sina:
			((ShareListener) mActivity).ReturnShare(tv_sina);
			dismiss();
			break;
		case R.id.tv_copy:
			((ShareListener) mActivity).ReturnShare(tv_copy);
			dismiss();
			break;
		case R.id.tv_cancle:
			dismiss();
			break;
		default:
			break;
		}
	}
	
	public interface ShareListener{
		
		/**
		 * Receives the tapped TextView rather than an id, so an implementer compares the view or
		 * reads its id or text.
		 */
		public void ReturnShare(View view);
		
	}

}
