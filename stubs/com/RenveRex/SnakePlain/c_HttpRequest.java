package com.RenveRex.SnakePlain;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Stand-in for the engine's HTTP request. p_Send runs it off the game thread with
// HttpURLConnection, so the JVM's http.proxyHost/http.proxyPort settings apply; the game thread
// gets the completion through bb_asyncevent.g_UpdateAsyncEvents. A failed request has status -1.
class c_HttpRequest{
	private String m_method="GET";
	private String m_url="";
	c_IOnHttpRequestComplete m_listener;
	private volatile int m_status=-1;
	private volatile String m_text="";

	c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_listener){
		m_method=t_method;
		m_url=t_url;
		m_listener=t_listener;
		return this;
	}
	int p_Send(){
		Thread t_worker=new Thread(this::fetch,"http "+m_url);
		t_worker.setDaemon(true);
		t_worker.start();
		return 0;
	}
	private void fetch(){
		try{
			HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
			t_con.setRequestMethod(m_method);
			t_con.setConnectTimeout(10000);
			t_con.setReadTimeout(10000);
			int t_status=t_con.getResponseCode();
			InputStream t_in=t_status>=400 ? t_con.getErrorStream() : t_con.getInputStream();
			if(t_in!=null){
				try(InputStream t_body=t_in){
					m_text=new String(t_body.readAllBytes(),StandardCharsets.UTF_8);
				}
			}
			m_status=t_status;
		}catch(IOException|IllegalArgumentException e){
			m_status=-1;
			m_text="";
		}
		bb_asyncevent.g_finished.add(this);
	}
	int p_Status(){
		return m_status;
	}
	String p_ResponseText(){
		return m_text;
	}
}
