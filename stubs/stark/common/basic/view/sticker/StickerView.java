// Stand-in for the vendor framework's sticker view: draws bitmap stickers, framed while the
// helper tools are shown; a finger drag moves the topmost sticker.
package stark.common.basic.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final List<RectF> mRects = new ArrayList<>();
    private final Paint mFramePaint = new Paint();
    private boolean mShowHelpTool = true;
    private float mLastX;
    private float mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2);
        mFramePaint.setColor(Color.WHITE);
    }

    public void addBitmap(Bitmap bitmap) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        RectF rect = new RectF(0, 0, w, h);
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / w, getHeight() / h);
            float left = (getWidth() - w * scale) / 2;
            float top = (getHeight() - h * scale) / 2;
            rect.set(left, top, left + w * scale, top + h * scale);
        }
        mBitmaps.add(bitmap);
        mRects.add(rect);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mBitmaps.size(); i++) {
            canvas.drawBitmap(mBitmaps.get(i), null, mRects.get(i), null);
            if (mShowHelpTool) {
                canvas.drawRect(mRects.get(i), mFramePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRects.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mRects.get(mRects.size() - 1).offset(event.getX() - mLastX, event.getY() - mLastY);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
