package com.RenveRex.SnakePlain;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// The host program the engine would provide. main opens a resizable 1280x720 window whose size is
// the device size, starts the game, and runs it on a javax.swing.Timer at the app's update rate,
// all on one thread: each tick updates, clears the key and mouse hits, renders into a back buffer
// and paints it. Minimising suspends the app, restoring resumes it; the close button is key 432.
// start() and step() are the same start and frame step used without a window.
public final class Host{
	static BufferedImage g_buffer;

	static void start(){
		bb_.bbMain();
		bb_app.g_app.p_OnCreate();
	}
	static void step(){
		bb_app.g_app.p_OnUpdate();
		bb_input.clearHits();
		render();
	}
	static void render(){
		if(g_buffer==null || g_buffer.getWidth()!=bb_app.g_width || g_buffer.getHeight()!=bb_app.g_height){
			g_buffer=new BufferedImage(bb_app.g_width,bb_app.g_height,BufferedImage.TYPE_INT_RGB);
		}
		Graphics2D t_g=g_buffer.createGraphics();
		t_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		bb_graphics.g_canvas=t_g;
		try{
			bb_app.g_app.p_OnRender();
		}finally{
			bb_graphics.g_canvas=null;
			t_g.dispose();
		}
	}
	//Runs a call into the game; bb_std_lang.error ends the program
	private static void guard(Runnable t_call){
		try{
			t_call.run();
		}catch(bb_std_lang.Ended e){
			if(e.getMessage().isEmpty()){
				System.exit(0);
			}
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(Host::open);
	}
	private static void open(){
		JFrame t_frame=new JFrame("Snake");
		JPanel t_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				super.paintComponent(t_g);
				if(g_buffer!=null){
					t_g.drawImage(g_buffer,0,0,null);
				}
			}
		};
		t_panel.setPreferredSize(new Dimension(1280,720));
		t_panel.setFocusable(true);
		t_panel.setFocusTraversalKeysEnabled(false);
		t_panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e){
				bb_input.keyPressed(e.getKeyCode());
			}
			@Override
			public void keyReleased(KeyEvent e){
				bb_input.keyReleased(e.getKeyCode());
			}
			@Override
			public void keyTyped(KeyEvent e){
				bb_input.charTyped(e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mouseMoved(MouseEvent e){
				bb_input.mouseMoved(e.getX(),e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent e){
				bb_input.mouseMoved(e.getX(),e.getY());
			}
			@Override
			public void mousePressed(MouseEvent e){
				t_panel.requestFocusInWindow();
				bb_input.mouseMoved(e.getX(),e.getY());
				if(e.getButton()==MouseEvent.BUTTON1){
					bb_input.mouseButton(true);
				}
			}
			@Override
			public void mouseReleased(MouseEvent e){
				if(e.getButton()==MouseEvent.BUTTON1){
					bb_input.mouseButton(false);
				}
			}
		};
		t_panel.addMouseListener(t_mouse);
		t_panel.addMouseMotionListener(t_mouse);
		t_panel.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent e){
				bb_app.g_width=Math.max(1,t_panel.getWidth());
				bb_app.g_height=Math.max(1,t_panel.getHeight());
			}
		});
		t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_frame.add(t_panel);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		t_frame.setVisible(true);
		t_panel.requestFocusInWindow();
		bb_app.g_width=t_panel.getWidth();
		bb_app.g_height=t_panel.getHeight();
		guard(Host::start);
		Timer t_timer=new Timer(1000/bb_app.g_rate,null);
		t_timer.addActionListener(e->{
			guard(Host::step);
			t_panel.repaint();
			//The app may have changed its update rate, as it does on suspend and resume
			t_timer.setDelay(1000/bb_app.g_rate);
		});
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowIconified(WindowEvent e){
				guard(()->bb_app.g_app.p_OnSuspend());
			}
			@Override
			public void windowDeiconified(WindowEvent e){
				guard(()->bb_app.g_app.p_OnResume());
			}
			@Override
			public void windowClosing(WindowEvent e){
				bb_input.closeWindow();
			}
		});
		t_timer.start();
	}
}
