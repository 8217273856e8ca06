package com.synetra.talscoutlite.util;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final static String TAG = CameraSurfaceView.class.getSimpleName();
    /**
     * Static, so every reference sees the same holder, camera and context.
     */
    private static SurfaceHolder mHolder;
    private static Camera mCamera;
    private static Context mContext;
    /**
     * Built once, by the first getInstance call with its context; later calls hand back this same
     * object.
     */
    private static CameraSurfaceView cameraSurfaceView;

    private CameraSurfaceView(Context context, Camera camera) {
        super(context);
        mCamera = camera;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Needed by older Android versions for camera preview surfaces; newer versions ignore it.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    private CameraSurfaceView() {
        super(mContext);

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);    }

    /**
     * The arguments replace the shared static fields that the surface callbacks read; a view is
     * made only on the first call.
     */
    public static CameraSurfaceView getInstance(Context context, Camera camera){
        mContext = context;
        mCamera = camera;
        if (cameraSurfaceView == null) {
            cameraSurfaceView = new CameraSurfaceView();
        }
        return cameraSurfaceView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Make sure to stop the preview before restarting it on the changed surface.

        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // Stopping first lets setPreviewDisplay act on an idle camera; a failure here is
            // logged and the restart is still attempted.
            mCamera.stopPreview();
        } catch (Exception e) {
            // tried to stop a non-existent preview
            android.util.Log.e(TAG, "surf changed stop preview " + e.toString());
        }

        // start preview with new settings
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();

        } catch (Exception e) {
            android.util.Log.e(TAG, "start prev " + e.toString());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        android.util.Log.e(TAG, "created");
        try {
            // The holder passed in is used here, while surfaceChanged uses the stored mHolder.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            android.util.Log.e(TAG, "surf created " + e.toString());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing the Camera preview is left to the activity.
        android.util.Log.e(TAG, "destroyed");
    }

    public Camera getmCamera() {
        return mCamera;
    }

    public void setmCamera(Camera mCamera) {
        // Changes the camera for every user of this class, since the field is static.
        CameraSurfaceView.mCamera = mCamera;
    }
}
