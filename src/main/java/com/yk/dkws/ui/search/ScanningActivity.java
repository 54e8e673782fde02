/*
 * Scans QR codes from the camera. Once the preview surface exists, the camera is opened onto it
 * and asked for a single preview frame. A frame that fails to decode re-arms the one-shot callback
 * for the next frame; one that decodes opens WebActivity with the text and closes the screen. The
 * camera field is shared by the surface and activity callbacks.
 */
package com.yk.dkws.ui.search;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.ui.WebActivity;

/**
 * 扫一扫: decodes the camera's preview frames until a QR code is found, and opens its link.
 */
public class ScanningActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private SurfaceView preview_view;

    public ScanningActivity() {
        super(R.layout.act_scan);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void findView() {
        preview_view = (SurfaceView) findViewById(R.id.preview_view);
        // Raises the viewfinder overlay above the SurfaceView so the preview does not cover it.
        findViewById(R.id.viewfinder_view).bringToFront();
    }

    @Override
    protected void refreshView() {
        // The camera opens only in surfaceCreated, so registering this callback is what starts
        // scanning.
        preview_view.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback fires for a single frame, so frames are decoded one at a time,
            // each re-armed from onPreviewFrame.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // Only the leading luminance plane of the preview bytes is read; the crop is the whole
            // frame, unmirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false);
            // decode throws when no code is found, which lands in the catch below.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            startActivity(WebActivity.class, result.getText());
            finish();
        } catch (Exception e) {
            // no code in this frame: try the next one
            cam.setOneShotPreviewCallback(this);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // releaseCamera nulls the field, so whichever of this and surfaceDestroyed runs second
        // does nothing.
        releaseCamera();
        super.onDestroy();
    }
}
