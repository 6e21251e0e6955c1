/*
 * An ImageView that draws its bitmap at half size, centred on the point (x, y), and plays a short
 * rise-and-fade animation each time an image is set. setImageResource decodes the resource and
 * passes it to setImageBitmap, which resets the step count and alpha, restarts the Handler-driven
 * runnable and records the bitmap's size. Each step of the runnable moves y up and lowers alpha,
 * and onDraw rebuilds the matrix and paint from those fields on each draw.
 */
package com.elrerel.findkats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("DrawAllocation")
public class SandboxView extends ImageView {

    /**
     * Reused on every draw and reset first, so no earlier transform accumulates.
     */
    private Matrix transform = new Matrix();
    
    
    private int width;
    private int height;
    float x;
    float y;
    
    Bitmap bitmap; 
    Handler handler;
    Runnable runnable;
    
    /**
     * Steps run so far; alpha starts at 250 and loses 25 per step.
     */
    int count = 0;
    int yCount = 0;
    int alpha = 250;

    public SandboxView(Context context) {
        super(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
	public SandboxView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Only this constructor loads a default image, which also starts the animation at once.
        setImageResource(R.drawable.icons);
    }

    public SandboxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(int resId) {
        // An id of 0 is ignored, leaving the current bitmap and any running animation as they are.
        if (resId != 0) {
            Bitmap bit = BitmapFactory.decodeResource(getResources(), resId);
            setImageBitmap(bit);
        }
    }

	@Override
    public void setImageBitmap(Bitmap bitmap) {
    	count = 0;
    	alpha = 250;
    	// The old handler's callbacks are removed before a new runnable is posted, so only one
    	// animation runs at a time; this happens even when the bitmap turns out to be null.
    	this.stop();
    	this.start();

        if (bitmap == null) {
            return;
        }

        if (this.bitmap != null) {
        	if (this.bitmap !=bitmap){
        		this.bitmap = null;
        	}
        }

        this.bitmap = bitmap;
        if (bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
    }
    public void stop() {
    	if (handler !=null) {
    		handler.removeCallbacks(runnable);
    		handler.removeMessages(0);
    		handler.removeCallbacksAndMessages(null); 
    		handler = null;
    		runnable  = null;
    	}
    }
    
    public void start() {

    	handler = new Handler(); 
		runnable = new Runnable() 
						{ 
							@Override
							public void run() 
							{ 
								// Runs while count is 0 to 9, ten steps in all: alpha goes from
								// 250 to 0 and y drops by 90; the eleventh call stops the handler.
								// y is not reset, so each animation starts where the previous one
								// ended.
								if(count<=9){
								y -= 9;
								alpha -= 25;
								count++;
								// 35 ms per step gives about 350 ms for the whole animation.
								handler.postDelayed(this, 35);
								invalidate();
								}else{
									stop();
									count = 0;
								}
							} 
						};
	handler.postDelayed(runnable, 35); 
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        Paint paint = new Paint();
        transform.reset();
        // Order matters: the bitmap's centre is moved to the origin, then halved, then moved to
        // (x, y); a 200×100 bitmap at x=50, y=0 covers 0 to 100 across and -25 to 25 down.
        transform.postTranslate(-width/2f, -height/2f);
        transform.postScale(0.5f, 0.5f);
        transform.postTranslate( x, y);
        paint.setAlpha(alpha);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, transform, paint);
        }
        invalidate();
    }
}
