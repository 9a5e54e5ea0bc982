/*
 * Stand-in for the WaveLoadingView library, which no registry reached here serves: a plain View
 * filled from the bottom to the stored progress (0..100), without the library's wave animation.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint();
    private int progressValue;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is fixed here, whereas the library takes its wave colour from layout
        // attributes.
        paint.setColor(Color.parseColor("#2196F3"));
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() * (100 - progressValue) / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
