package com.RenveRex.SnakePlain;

import java.util.concurrent.ConcurrentLinkedQueue;

// Stand-in for the engine's async event module: requests finished on other threads wait here
// until the game thread hands them to their listeners in g_UpdateAsyncEvents.
final class bb_asyncevent{
	static final ConcurrentLinkedQueue<c_HttpRequest> g_finished=new ConcurrentLinkedQueue<c_HttpRequest>();

	static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req=g_finished.poll();
		while(t_req!=null){
			t_req.m_listener.p_OnHttpRequestComplete(t_req);
			t_req=g_finished.poll();
		}
		return 0;
	}
}
