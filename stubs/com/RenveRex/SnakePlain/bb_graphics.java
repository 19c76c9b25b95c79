package com.RenveRex.SnakePlain;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

// Stand-in for the engine's graphics module, drawing with Java2D onto the canvas the host hands
// in for each render. Images are read from data/ on the classpath.
final class bb_graphics{
	static Graphics2D g_canvas;
	private static float g_red=255.0f;
	private static float g_green=255.0f;
	private static float g_blue=255.0f;
	private static float g_alpha=1.0f;

	private static float clamp(float t_v,float t_max){
		return t_v<0.0f ? 0.0f : t_v>t_max ? t_max : t_v;
	}
	static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=clamp(t_r,255.0f);
		g_green=clamp(t_g,255.0f);
		g_blue=clamp(t_b,255.0f);
		return 0;
	}
	static int g_SetAlpha(float t_a){
		g_alpha=clamp(t_a,1.0f);
		return 0;
	}
	private static Graphics2D pen(){
		g_canvas.setColor(new Color(g_red/255.0f,g_green/255.0f,g_blue/255.0f,g_alpha));
		return g_canvas;
	}
	static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		pen().fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		pen().fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		pen().draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	static int g_DrawPoly(float[] t_xy){
		Path2D.Float t_path=new Path2D.Float();
		t_path.moveTo(t_xy[0],t_xy[1]);
		for(int t_i=2;t_i+1<t_xy.length;t_i+=2){
			t_path.lineTo(t_xy[t_i],t_xy[t_i+1]);
		}
		t_path.closePath();
		pen().fill(t_path);
		return 0;
	}
	//Frames are cut left to right from one row; null when the file is missing
	static c_Image g_LoadImage2(String t_path,int t_fw,int t_fh,int t_frames,int t_flags){
		URL t_url=bb_graphics.class.getClassLoader().getResource("data/"+t_path);
		if(t_url==null){
			return null;
		}
		BufferedImage t_sheet;
		try{
			t_sheet=ImageIO.read(t_url);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		BufferedImage[] t_cut=new BufferedImage[t_frames];
		for(int t_i=0;t_i<t_frames;t_i++){
			t_cut[t_i]=t_sheet.getSubimage(t_i*t_fw,0,t_fw,t_fh);
		}
		return new c_Image(t_cut);
	}
	static c_Image g_CreateImage(int t_w,int t_h,int t_frames,int t_flags){
		BufferedImage[] t_blank=new BufferedImage[t_frames];
		for(int t_i=0;t_i<t_frames;t_i++){
			t_blank[t_i]=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB);
		}
		return new c_Image(t_blank);
	}
	//The frame is centred on x,y, turned t_rot degrees counter-clockwise on screen, then scaled
	static int g_DrawImage2(c_Image t_img,float t_x,float t_y,float t_rot,float t_sx,float t_sy,int t_frame){
		if(t_frame<0 || t_frame>=t_img.m_frames.length){
			return 0;
		}
		BufferedImage t_f=t_img.m_frames[t_frame];
		Composite t_was=g_canvas.getComposite();
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		int t_w=Math.round(t_f.getWidth()*t_sx);
		int t_h=Math.round(t_f.getHeight()*t_sy);
		if(t_rot==0.0f && t_w>0 && t_h>0){
			//Unrotated frames are drawn from a scaled copy kept with the image, as scaling on
			//every draw is slow in Java2D
			g_canvas.drawImage(t_img.scaled(t_frame,t_w,t_h),Math.round(t_x-t_w/2.0f),Math.round(t_y-t_h/2.0f),null);
		}else{
			AffineTransform t_at=new AffineTransform();
			t_at.translate(t_x,t_y);
			t_at.rotate(-Math.toRadians(t_rot));
			t_at.scale(t_sx,t_sy);
			t_at.translate(-t_f.getWidth()/2.0,-t_f.getHeight()/2.0);
			g_canvas.drawImage(t_f,t_at,null);
		}
		g_canvas.setComposite(t_was);
		return 0;
	}
}
