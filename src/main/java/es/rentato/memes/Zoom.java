/*
 * Image view that draws an optional overlay drawable as a square centred on the view. The D-pad up
 * and down keys grow or shrink the square's half-size in steps of 10 pixels. Both constructors
 * make the view focusable so it can receive those key events.
 */
package es.rentato.memes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

public class Zoom extends ImageView {
	
	private Drawable overlayDrawable; 

    /**
     * Half the side of the overlay square in pixels; key handling keeps it at 10 or more.
     */
    private int zoomRadius = 200;

    public Zoom(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	this.setFocusable(true);
    }

    public Zoom(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	this.setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);

    	// Bounds are recomputed on each draw, so a new radius or view size takes effect at once.
    	// With radius 200 on a 480 x 800 view they are 40, 200, 440, 600.
    	if(this.overlayDrawable != null) {
    		// Changes the bounds of your drawable so that it's relative to the center of the canvas instead of the top-left corner.
    		this.overlayDrawable.setBounds(getWidth() / 2 - this.zoomRadius, getHeight() / 2 - this.zoomRadius, getWidth() / 2 + this.zoomRadius, getHeight() / 2 + this.zoomRadius);
    		this.overlayDrawable.draw(canvas);
    	}
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_DPAD_UP) {
    		this.zoomRadius += 10;
    	}
    	if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
    		this.zoomRadius -= 10;
    	}
    	// Stops the radius from going too low
    	if(this.zoomRadius < 10) {
    		this.zoomRadius = 10;
    	}
    	// Redraws after every key, handled or not, so a changed radius shows immediately.
    	this.invalidate();
    	// Reports the two D-pad keys as handled and leaves any other key to ImageView.
    	return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || super.onKeyDown(keyCode, event);
    }
}
