/*
 * A Glide bitmap transformation that cuts the largest centered square from the source and paints
 * it as an anti-aliased circle on an ARGB_8888 bitmap, reusing a pooled bitmap when one of that
 * size is available.
 */
package com.alnedex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {
    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    /**
     * 把Bitmap转成圆形
     */
    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Example: a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 square is
        // kept; an odd difference rounds down, which shifts the crop one pixel left or up.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size)/2;
        int y = (source.getHeight() - size)/2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The radius and the center are both half the side, so the circle touches all four edges
        // of the square result.
        float r = size/2f;
        canvas.drawCircle(r,r,r,paint);
        return result;
    }

    @Override
    public String getId() {
        // The id is just the class name, because every instance produces the same output for a
        // given source.
        return getClass().getName();
    }
}
