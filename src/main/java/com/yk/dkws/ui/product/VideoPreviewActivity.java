/*
 * Plays the video whose URI string arrives in the "data" intent extra, and closes when the video
 * ends or when the video or its container is tapped. findView sets the URI, starts playback and
 * creates a ProgressDialog, which refreshView shows. onPrepared then installs the listeners that
 * dismiss the dialog once playback is under way. Each of these exits goes through onBackPressed,
 * so the zoom-out exit animation is applied.
 */
package com.yk.dkws.ui.product;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;

public class VideoPreviewActivity extends BaseActivity implements
		MediaPlayer.OnPreparedListener {

	private VideoView vv_player;
	private Uri uri;
	private ProgressDialog proDialog;
	private LinearLayout ll_video;

	public VideoPreviewActivity() {
		super(R.layout.act_videopreview);
	}

	@Override
	protected void getData() {
		uri = Uri.parse(getIntent().getStringExtra("data"));
	}

	@Override
	protected void findView() {
		vv_player = (VideoView) findViewById(R.id.vv_player);
		ll_video = (LinearLayout) findViewById(R.id.ll_video);

		ll_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		vv_player.setVideoURI(uri);
		// VideoView prepares asynchronously, so the prepared listener set below still receives
		// onPrepared even though start is called first.
		vv_player.start();
		vv_player.requestFocus();
		vv_player.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		vv_player.setOnPreparedListener(this);
		vv_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				onBackPressed();
			}
		});
		// The dialog cannot be cancelled by a touch outside it; it is closed by the listeners in
		// onPrepared or in onDestroy.
		proDialog = new ProgressDialog(this);
		proDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void refreshView() {
		proDialog.show();
		// The custom layout is set after show, since a ProgressDialog builds its own content when
		// first shown and would replace an earlier setContentView.
		proDialog.setContentView(R.layout.dia_progress);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.zoom_out);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// Buffering updates can arrive before any frame plays, so the dialog closes only
				// once the playback position has moved past 0.
				if (vv_player.getCurrentPosition() > 0) {
					proDialog.dismiss();
				}
			}
		});
		// A local or fully cached video sends no buffering updates; its first frame closes the
		// dialog.
		mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
					proDialog.dismiss();
				}
				// Returning false leaves the info event marked as not handled.
				return false;
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed here too, so one still showing is not left attached when the
		// activity's window goes away.
		vv_player.pause();
		vv_player = null;
		proDialog.dismiss();
		super.onDestroy();
	}

}
