/*
 * Draws rectangles and bitmap regions onto m_canvas using the current matrix, scissor rectangle,
 * colour tint, alpha and blend. m_canvas must be set before any drawing or clearing. Each draw
 * saves the canvas, clips and transforms it, draws, and restores it, so no clip or transform
 * carries over to the next draw.
 */
package com.selratec.candycrazy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

class gxtkGraphics{
	Canvas m_canvas;
	Matrix matrix=new Matrix();
	Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);
	LightingColorFilter tint;
	int color=Color.WHITE;
	float alpha=1.0f;
	Rect scissor=new Rect();

	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		// Android's Matrix takes its values row by row, so the i and j axes become columns: ix,
		// jx, tx form the first row.
		matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0.0f,0.0f,1.0f});
	}
	void SetColor(float r,float g,float b){
		color=Color.rgb((int)r,(int)g,(int)b);
		// Pure white needs no filter. Any other colour multiplies the bitmap's channels; for
		// example, 255,0,0 keeps only red.
		tint=color==Color.WHITE ? null : new LightingColorFilter(color,0);
		UpdatePaint();
	}
	void SetAlpha(float a){
		alpha=a;
		UpdatePaint();
	}
	void UpdatePaint(){
		paint.setColor(color);
		paint.setAlpha(Math.max(0,Math.min(255,(int)(alpha*255.0f))));
	}
	void SetBlend(int blend){
		paint.setXfermode(blend==1 ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null);
	}
	void SetScissor(int x,int y,int w,int h){
		scissor.set(x,y,x+w,y+h);
	}
	void Cls(float r,float g,float b){
		m_canvas.save();
		m_canvas.clipRect(scissor);
		m_canvas.drawRGB((int)r,(int)g,(int)b);
		m_canvas.restore();
	}
	void Begin(){
		m_canvas.save();
		m_canvas.clipRect(scissor);
		m_canvas.concat(matrix);
	}
	void DrawRect(float x,float y,float w,float h){
		Begin();
		paint.setColorFilter(null);
		m_canvas.drawRect(x,y,x+w,y+h,paint);
		m_canvas.restore();
	}
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		Begin();
		paint.setColorFilter(tint);
		m_canvas.drawBitmap(surface.bitmap,new Rect(srcx,srcy,srcx+srcw,srcy+srch),new RectF(x,y,x+srcw,y+srch),paint);
		m_canvas.restore();
	}
}
