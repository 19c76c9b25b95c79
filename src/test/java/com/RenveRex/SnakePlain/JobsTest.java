package com.RenveRex.SnakePlain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// One test a job of the game, each started as the program starts.
class JobsTest{
	@Test
	void startRunsTheLoaderThenShowsTheMenu(){
		c_MyApp t_app=Driver.start();
		assertEquals(1,t_app.m_J_Loader);
		Driver.frames(14);
		assertTrue(t_app.m_J_Loader>0,"still loading after 14 stages");
		assertTrue(t_app.m_img[1]!=null && t_app.m_sfx[5]!=null,"the last stages loaded gfx and sfx 5");
		Driver.frames(2);
		assertEquals(0,t_app.m_J_Loader);
		assertEquals(1,t_app.m_GameMode);
		assertEquals(1280.0f,bb_.g_jscrw);
	}
	@Test
	void enterOnTheMenuStartsAGameAndTheSnakeMovesRight(){
		c_MyApp t_app=Driver.game();
		assertEquals(10,t_app.m_GameMode);
		assertEquals(80,t_app.m_gw);
		assertEquals(45,t_app.m_gh);
		float t_x=t_app.m_plr[1];
		float t_y=t_app.m_plr[2];
		Driver.frames(8);
		assertEquals(t_x+2.0f,t_app.m_plr[1]);
		assertEquals(t_y,t_app.m_plr[2]);
	}
}
