package com.RenveRex.SnakePlain;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the game's update server, which can't be had. It listens on this machine's
// loopback address at the port given as its argument and answers GET /housecall.php with a short
// text built from the request's query parameters. The game reaches it when started with
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
public final class HousecallServer{
	static HttpServer start(int t_port) throws IOException{
		HttpServer t_server=HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),t_port),0);
		t_server.createContext("/housecall.php",t_ex->{
			int t_status=405;
			String t_body="GET only";
			if("GET".equals(t_ex.getRequestMethod())){
				Map<String,String> t_q=query(t_ex.getRequestURI().getRawQuery());
				t_status=200;
				t_body="Hello "+t_q.getOrDefault("hello","0")+" from the update server: game "+t_q.getOrDefault("gameID","?")+" is up to date";
			}
			byte[] t_bytes=t_body.getBytes(StandardCharsets.UTF_8);
			t_ex.sendResponseHeaders(t_status,t_bytes.length);
			try(OutputStream t_out=t_ex.getResponseBody()){
				t_out.write(t_bytes);
			}
		});
		t_server.start();
		return t_server;
	}
	private static Map<String,String> query(String t_raw){
		Map<String,String> t_q=new LinkedHashMap<String,String>();
		if(t_raw==null){
			return t_q;
		}
		for(String t_pair:t_raw.split("&")){
			int t_eq=t_pair.indexOf('=');
			String t_key=t_eq<0 ? t_pair : t_pair.substring(0,t_eq);
			String t_val=t_eq<0 ? "" : t_pair.substring(t_eq+1);
			t_q.put(URLDecoder.decode(t_key,StandardCharsets.UTF_8),URLDecoder.decode(t_val,StandardCharsets.UTF_8));
		}
		return t_q;
	}
	public static void main(String[] t_args) throws IOException{
		HttpServer t_server=start(Integer.parseInt(t_args[0]));
		System.out.println("Housecall server on port "+t_server.getAddress().getPort());
	}
}
