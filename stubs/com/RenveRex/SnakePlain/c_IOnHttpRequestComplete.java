package com.RenveRex.SnakePlain;

// Stand-in for the engine's completion callback of an HTTP request, called on the game thread.
interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
