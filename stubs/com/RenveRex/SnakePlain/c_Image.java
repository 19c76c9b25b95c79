package com.RenveRex.SnakePlain;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

// Stand-in for the engine's Image: the frames of a loaded or created image, and for each frame
// its last scaled copy.
class c_Image{
	final BufferedImage[] m_frames;
	private final BufferedImage[] m_scaled;
	c_Image(BufferedImage[] t_frames){
		m_frames=t_frames;
		m_scaled=new BufferedImage[t_frames.length];
	}
	BufferedImage scaled(int t_frame,int t_w,int t_h){
		BufferedImage t_s=m_scaled[t_frame];
		if(t_s==null || t_s.getWidth()!=t_w || t_s.getHeight()!=t_h){
			t_s=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB_PRE);
			Graphics2D t_g=t_s.createGraphics();
			t_g.drawImage(m_frames[t_frame],0,0,t_w,t_h,null);
			t_g.dispose();
			m_scaled[t_frame]=t_s;
		}
		return t_s;
	}
}
