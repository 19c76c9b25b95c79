package com.RenveRex.SnakePlain;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

    int m_Paused = 0;
    int m_PausedMove = 0;
    int m_PausedIn = 0;
    int m_n = 0;
    int[] m_Set = new int[25];
    int m_r = 0;
    int m_g = 0;
    int m_m = 0;
    int m_y = 0;
    int m_x = 0;
    float m_CogSpin = 0.0f;
    float[] m_plr = new float[512];
    int m_Score = 0;
    float m_scrx = 0.0f;
    float m_aimx = 0.0f;
    float m_scry = 0.0f;
    float m_aimy = 0.0f;
    int m_EndofGame = 0;
    int m_gw = 0;
    float[] m_grid = new float[5000000];
    int m_gh = 0;
    int m_MostParticles = 250;
    float[] m_Part = new float[5100];
    int m_b = 0;
    int[] m_tail = new int[3000];
    int m_PausedMenu = 0;
    float m_PauseRot = 0.0f;
    float m_PauseRotB = 0.0f;
    float m_PausePulse = 25.0f;
    float m_PauseRotC = 0.0f;
    float m_PauseWave = 25.0f;
    float[] m_PauseBit = new float[512];
    int m_EndReason = 0;
    String m_LastTune = "";
    float[] m_obj = new float[5100];
    int m_MostStars = 100;
    float[] m_Star = new float[5100];
    int m_Ending = 0;

    int m_KeyPadMouse = 0;
    int m_GameMode = 0;
    int m_MenuIn = 0;
    int m_ScreenshotMode = 0;

    public final int p_PauseMenu() {
        this.p_DoBG(-123, -123, -123, -123.0f);
        this.p_ResetDraw();
        // The backdrop darkens as the panel slides. At height 720 and PausedIn 360, alpha is
        // 360/576 = 0.625.
        this.p_SetCol(0.0f, 0.0f, 0.0f, ((float) bb_math.g_Abs(this.m_PausedIn)) / (bb_.g_jscrh * 0.8f));
        this.p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
        // The panel slides 24 pixels per frame, in until half the screen height and out until -64.
        // Paused is cleared once PausedIn drops below -32, so resuming closes the menu only after
        // the slide-out.
        if (this.m_PausedMove == 1 && ((float) this.m_PausedIn) < bb_.g_jscrh / 2.0f) {
            this.m_PausedIn += 24;
        }
        if (this.m_PausedMove == -1 && this.m_PausedIn > -64) {
            this.m_PausedIn -= 24;
        }
        if (this.m_PausedMove == -1 && this.m_PausedIn < -32) {
            this.m_Paused = 0;
        }
        this.p_ResetDraw();
        float t_fx = (bb_.g_jscrw / 2.0f) + 96.0f;
        float t_fy = bb_.g_jscrh / 2.0f;
        float t_fd = bb_.g_jscrh * 0.45f;
        // The radius is 45% of the smaller of the height and the width less 96. At 1280x720 that
        // is min(324, 532.8) = 324.
        if ((bb_.g_jscrw - 96.0f) * 0.45f < t_fd) {
            t_fd = (bb_.g_jscrw - 96.0f) * 0.45f;
        }
        this.m_PauseRot = (this.m_PauseRot + 1.0f) % 360.0f;
        this.m_PauseRotB = (this.m_PauseRotB + this.m_PausePulse) % 360.0f;
        this.m_PauseRotC = (this.m_PauseRotC + 1.5f) % 360.0f;
        // The point is an outer circle of radius fd - wave plus an inner circle of radius wave.
        // With wave clamped to 0..fd, it never strays more than fd from the centre.
        t_fx = t_fx + (((float) Math.sin(((double) (this.m_PauseRot * bb_std_lang.D2R))) * (t_fd - this.m_PauseWave)));
        t_fy = t_fy - (((float) Math.cos(((double) (this.m_PauseRot * bb_std_lang.D2R))) * (t_fd - this.m_PauseWave)));
        t_fx = t_fx + (((float) Math.sin(((double) (this.m_PauseRotB * bb_std_lang.D2R))) * this.m_PauseWave));
        t_fy = t_fy - (((float) Math.cos(((double) (this.m_PauseRotB * bb_std_lang.D2R))) * this.m_PauseWave));
        // Keys 0 and 8 also step the menu selection below, so navigating nudges the wave too. The
        // clamps run after the point is placed, so a new value shows from the next frame.
        if (this.p_PlayKeyAll(0, 1) != 0) {
            this.m_PauseWave -= 1.0f;
        }
        if (this.p_PlayKeyAll(8, 1) != 0) {
            this.m_PauseWave += 1.0f;
        }
        if (this.m_PauseWave < 0.0f) {
            this.m_PauseWave = 0.0f;
        }
        if (this.m_PauseWave > t_fd) {
            this.m_PauseWave = t_fd;
        }
        if (this.p_PlayKeyAll(3, 1) != 0) {
            this.m_PausePulse -= 0.25f;
        }
        if (this.p_PlayKeyAll(5, 1) != 0) {
            this.m_PausePulse += 0.25f;
        }
        if (this.m_PausePulse < 0.0f) {
            this.m_PausePulse = 0.0f;
        }
        if (this.m_PausePulse > 128.0f) {
            this.m_PausePulse = 128.0f;
        }
        this.p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        this.p_Text(bb_.g_jscrw - 8.0f, bb_.g_jscrh - 8.0f, String.valueOf((int) this.m_PauseWave) + ":" + String.valueOf((int) this.m_PausePulse), 2.0f, 2.0f, 0);
        // The trail's head follows the current point; each segment shifts one slot down per frame
        this.m_PauseBit[202] = t_fx;
        this.m_PauseBit[203] = t_fy;
        this.m_n = 0;
        // n runs to 100 inclusive, so reads reach index 203, the head written just above. The
        // shift leaves 101 segments.
        while (this.m_n <= 100) {
            // With n at most 100, n ± n·sin stays within 0..200, so each channel lands in range.
            this.m_r = (int) (((float) this.m_n) + (((float) Math.sin(((double) ((this.m_PauseRotC + ((float) (this.m_n * 2))) * bb_std_lang.D2R)))) * ((float) this.m_n)));
            if (this.m_r < 0) {
                this.m_r = 0;
            }
            if (this.m_r > 255) {
                this.m_r = 255;
            }
            this.m_g = (int) (((float) this.m_n) + (((float) Math.cos(((double) ((this.m_PauseRotC + ((float) (this.m_n * 2))) * bb_std_lang.D2R)))) * ((float) this.m_n)));
            if (this.m_g < 0) {
                this.m_g = 0;
            }
            if (this.m_g > 255) {
                this.m_g = 255;
            }
            this.m_b = (int) (((float) this.m_n) - (((float) Math.cos(((double) ((this.m_PauseRotC + ((float) (this.m_n * 2))) * bb_std_lang.D2R)))) * ((float) this.m_n)));
            if (this.m_b < 0) {
                this.m_b = 0;
            }
            if (this.m_b > 255) {
                this.m_b = 255;
            }
            this.p_SetCol((float) this.m_r, (float) this.m_g, (float) this.m_b, 1.0f);
            this.p_Line(this.m_PauseBit[this.m_n * 2], this.m_PauseBit[(this.m_n * 2) + 1], this.m_PauseBit[(this.m_n * 2) + 2], this.m_PauseBit[(this.m_n * 2) + 2 + 1]);
            // A second pass half a pixel up and left thickens the line.
            this.p_Line(this.m_PauseBit[this.m_n * 2] - 0.5f, this.m_PauseBit[(this.m_n * 2) + 1] - 0.5f, this.m_PauseBit[(this.m_n * 2) + 2] - 0.5f, this.m_PauseBit[(this.m_n * 2) + 2 + 1] - 0.5f);
            this.m_PauseBit[this.m_n * 2] = this.m_PauseBit[(this.m_n * 2) + 2];
            this.m_PauseBit[(this.m_n * 2) + 1] = this.m_PauseBit[(this.m_n * 2) + 2 + 1];
            this.m_n++;
        }
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.p_SetSize(4.0f, -3717.0f);
        this.p_Text((bb_.g_jscrw / 2.0f) + 96.0f, bb_.g_jscrh / 2.0f, "PAUSED", 1.0f, 1.0f, 0);
        this.p_ResetDraw();
        if (bb_.g_isOuya == 1) {
            this.p_ResetDraw();
            this.p_SetSize(2.0f, -3717.0f);
            this.p_Text(bb_.g_jscrw / 2.0f, ((float) this.m_PausedIn) - 150, "\u00acU <      Overscan      > \u00acO", 1.0f, 1.0f, 0);
            this.p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            this.p_SetSize(1.0f, -3717.0f);
            this.p_Rect((bb_.g_jscrw / 2.0f) - 128.0f, ((float) this.m_PausedIn) - 154, 256.0f, 9.0f);
            this.p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            // The marker sits at Set[14] * 2.67, so the 1..96 range spans about 256 pixels, the
            // width of the bar.
            this.p_Rect(((bb_.g_jscrw / 2.0f) - 132.0f) + (((float) this.m_Set[14]) * 2.67f), ((float) this.m_PausedIn) - 158, 8.0f, 16.0f);
            // Both tests read the old overscan, which is only updated at the end of this block. A
            // click therefore sends any value of 32 or more to 1, and anything below 32 to 96.
            if (this.p_MouseIn_Centered(bb_.g_jscrw / 2.0f, ((float) this.m_PausedIn) - 158, 256.0f, 16.0f) != 0 && this.m_mdis == 0) {
                this.m_mdis = 1;
                this.p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                if (bb_.g_overscan > 1.0f) {
                    this.m_Set[14] = 1;
                }
                if (bb_.g_overscan < 32.0f) {
                    this.m_Set[14] = 96;
                }
            }
            // Steps of 16 from 1 give 17, 33 … 97, which is clamped back to 96. Stepping down from
            // 96 ends at 0, which is clamped to 1.
            if (this.p_PlayKeyAll(14, 1) != 0 && this.m_kdis == 0 && this.m_Set[14] > 0) {
                this.m_Set[14] -= 16;
                this.m_kdis = 1;
            }
            if (this.p_PlayKeyAll(15, 1) != 0 && this.m_kdis == 0 && this.m_Set[14] < 96) {
                this.m_Set[14] += 16;
                this.m_kdis = 1;
            }
            if (this.m_Set[14] < 1) {
                this.m_Set[14] = 1;
            }
            if (this.m_Set[14] > 96) {
                this.m_Set[14] = 96;
            }
            bb_.g_overscan = (float)this.m_Set[14];
        }
        // The buttons ride on the slide: x = 64 - (height/2 - PausedIn). At height 720 and
        // PausedIn 0 they sit at -296, reaching 64 when the panel is fully in.
        float t_py = (bb_.g_jscrh / 2.0f) - ((float) this.m_PausedIn);
        this.p_SetSize(2.0f, -3717.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_x = (int) (64.0f - t_py);
        this.m_y = 196;
        if (this.p_Button(97, this.m_x, this.m_y, 3) != 0 && this.m_mdis == 0) {
            this.m_Paused = 1;
            this.m_PausedMove = -1;
            this.m_mdis = 1;
            this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        // PausedMenu selects a row: -1 quit, 0 resume, 1 options. Key 10 activates the row, and
        // keys 0 and 8 step up and down.
        if (this.m_PausedMenu == 0) {
            this.p_SetSize(2.5f, -3717.0f);
            this.p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            this.p_DrawImg(97, this.m_x, this.m_y, 6.0f);
            if (this.p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
                this.m_Paused = 1;
                this.m_PausedMove = -1;
                this.m_kdis = 1;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(0, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = -1;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(8, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = 1;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 1.2f, 0.5f, 0.0f);
            }
        }
        this.p_SetSize(2.0f, -3717.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_x = (int) (64.0f - t_py);
        this.m_y = 96;
        // Quitting clears Paused at once and parks PausedIn at -64 instead of sliding out.
        if (this.p_Button(97, this.m_x, this.m_y, 1) != 0 && this.m_mdis == 0) {
            this.m_Paused = 0;
            this.m_PausedMove = -1;
            this.m_PausedIn = -64;
            this.m_EndofGame = 1;
            this.m_EndReason = -1;
            this.m_mdis = 1;
            this.p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
        }
        if (this.m_PausedMenu == -1) {
            this.p_SetSize(2.5f, -3717.0f);
            this.p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            this.p_DrawImg(97, this.m_x, this.m_y, 6.0f);
            if (this.p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
                this.m_Paused = 0;
                this.m_PausedMove = -1;
                this.m_PausedIn = -64;
                this.m_EndofGame = 1;
                this.m_EndReason = -1;
                this.m_mdis = 1;
                this.m_kdis = 1;
                this.p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(8, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = 0;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        this.p_SetSize(1.0f, -3717.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_x = (int) (64.0f - t_py);
        this.m_y = 296;
        // The cog spins only while the options screen is closed.
        if (this.m_OptionsOn == 0) {
            this.m_CogSpin += 0.2f;
        }
        this.p_SetRot(0.0f - (this.m_CogSpin * 0.66f));
        this.p_DrawImg(95, this.m_x, this.m_y, 8.0f);
        this.p_SetRot(this.m_CogSpin * 0.33f);
        this.p_DrawImg(95, this.m_x, this.m_y, 9.0f);
        if (this.p_Button(95, this.m_x, this.m_y, 10) != 0 && this.m_mdis == 0) {
            this.m_OptionsOn = 1;
            this.m_mdis = 1;
            this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (this.m_PausedMenu == 1) {
            this.p_SetSize(2.5f, -3717.0f);
            this.p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            this.p_DrawImg(97, this.m_x, this.m_y, 6.0f);
            if (this.p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
                this.m_OptionsOn = 1;
                this.m_kdis = 1;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if (this.p_PlayKeyAll(0, 1) != 0 && this.m_kdis == 0) {
                this.m_PausedMenu = 0;
                this.m_kdis = 1;
                this.p_PlaySFX(99, 0.8f, 0.5f, 0.0f);
            }
        }
        // p_InGame sets kdis before calling here, so the press that opened the menu cannot also
        // close it in the same frame.
        if (this.p_PlayKeyAll(99, 1) != 0 && this.m_kdis == 0) {
            this.m_kdis = 1;
            this.m_Paused = 1;
            this.m_PausedMove = -1;
            this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        return 0;
    }

    public final int p_InGame() {
        this.p_ResetDraw();
        this.m_MenuIn = -32;
        // Key 13 pauses only when g_isOuya is 1.
        if (this.p_PlayKeyAll(99, 1) != 0 || (this.p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1)) {
            if (this.m_Paused == 0 && this.m_kdis == 0) {
                this.m_kdis = 1;
                this.m_Paused = 1;
                this.m_PausedMove = 1;
                this.m_PausedMenu = 0;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
        }
        if (this.m_ScreenshotMode == 0) {
            if (this.m_KeyPadMouse != 2) {
                this.p_Alpha(0.2f);
            }
            // This test ignores mdis but sets it, so the same click does not also hit a pause-menu
            // button drawn this frame.
            if (this.p_Button(97, 16.0f, 16.0f, 0) != 0 && this.m_Paused == 0) {
                this.m_Paused = 1;
                this.m_PausedMove = 1;
                this.m_mdis = 1;
                this.m_PausedMenu = 0;
                this.p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            this.p_Alpha(1.0f);
        }
        if (this.m_Paused == 1) {
            this.p_PauseMenu();
        }
        return 0;
    }

    int m_J_MusicPlaying = 0;
    int m_mdis = 0;
    int m_kdis = 0;
    int m_OptionsOn = 0;

    public final int p_PlayTune(String t_fname, int t_floop) {
        if (bb_.g_HasMusicStream != 0) {
            // "-1" replays the last tune, and an empty name does nothing. The name is remembered
            // even when music is switched off.
            if (t_fname.compareTo("-1") == 0 && this.m_LastTune.compareTo("") != 0) {
                t_fname = this.m_LastTune;
            }
            if (t_fname.compareTo("") != 0) {
                this.m_LastTune = t_fname;
                t_fname = "sfx/" + t_fname;
                t_fname = t_fname + ".ogg";
                // Any playing tune is stopped first, so the check below always passes. Music
                // starts only when Set[5] is 1 or 3.
                if (this.m_J_MusicPlaying != 0) {
                    bb_audio.g_StopMusic();
                    this.m_J_MusicPlaying = 0;
                }
                if (this.m_J_MusicPlaying == 0 && (this.m_Set[5] == 1 || this.m_Set[5] == 3)) {
                    bb_audio.g_PlayMusic(t_fname, t_floop);
                    this.m_J_MusicPlaying = 1;
                    // Set[7] values 0..3 map to volumes 1.0, 0.7, 0.4 and 0.0; other values leave
                    // the volume as it was.
                    if (this.m_Set[7] == 0) {
                        bb_audio.g_SetMusicVolume(1.0f);
                    }
                    if (this.m_Set[7] == 1) {
                        bb_audio.g_SetMusicVolume(0.7f);
                    }
                    if (this.m_Set[7] == 2) {
                        bb_audio.g_SetMusicVolume(0.4f);
                    }
                    if (this.m_Set[7] == 3) {
                        bb_audio.g_SetMusicVolume(0.0f);
                    }
                }
            }
        }
        return 0;
    }

    public final int p_ResetObj() {
        for (int t_fn = 0; t_fn <= 5099; t_fn++) {
            this.m_obj[t_fn] = 0.0f;
        }
        return 0;
    }

    public final int p_ResetGrid() {
        // Clears every float in the grid, not just the area the screen uses.
        for (int t_fn = 0; t_fn <= 4999999; t_fn++) {
            this.m_grid[t_fn] = 0.0f;
        }
        return 0;
    }

    public final int p_SeedRnd(int t_fseed) {
        bb_random.g_Seed = t_fseed;
        // Special seed value: seed from the clock instead
        if (t_fseed == -37171650) {
            bb_random.g_Seed = bb_app.g_Millisecs();
        }
        // Discard the first few values after seeding
        for (int t_fn = 0; t_fn <= 20; t_fn++) {
            int i = (int) bb_random.g_Rnd2(0.0f, 10.0f);
        }
        return 0;
    }

    public final int p_ResetStars(int t_newfigure) {
        this.p_SeedRnd(bb_app.g_Millisecs());
        if (t_newfigure > 0 && t_newfigure < 500) {
            this.m_MostStars = t_newfigure;
        }
        // The loop is inclusive, giving MostStars + 1 records of 10 floats each. The 499 cap keeps
        // the last index at 4996, inside 5100. Slot 4 of each record is not set.
        for (int t_astar = 0; t_astar <= this.m_MostStars; t_astar++) {
            this.m_Star[t_astar * 10] = this.p_Rand(0.0f, 255.0f);
            this.m_Star[(t_astar * 10) + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
            this.m_Star[(t_astar * 10) + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
            this.m_Star[(t_astar * 10) + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
            this.m_Star[(t_astar * 10) + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            this.m_Star[(t_astar * 10) + 6] = bb_random.g_Rnd2(-0.5f, 0.5f);
        }
        return 0;
    }

    public final int p_ResetParticles(int t_newfigure) {
        if (t_newfigure > 0 && t_newfigure < 500) {
            this.m_MostParticles = t_newfigure;
        }
        // Only the first float of each record is cleared; the inclusive loop covers MostParticles
        // + 1 records.
        for (int t_apart = 0; t_apart <= this.m_MostParticles; t_apart++) {
            this.m_Part[t_apart * 10] = 0.0f;
        }
        return 0;
    }

    public final int p_ResetPlayers() {
        // Clears 500 of the 512 slots.
        for (int t_fn = 0; t_fn <= 499; t_fn++) {
            this.m_plr[t_fn] = 0.0f;
        }
        return 0;
    }

    public final int p_FlushGame() {
        this.p_ResetObj();
        this.p_ResetGrid();
        this.p_ResetStars(100);
        this.p_ResetParticles(250);
        this.p_ResetPlayers();
        this.m_Paused = 0;
        this.m_Score = 0;
        this.m_EndofGame = 0;
        this.m_Ending = 0;
        this.m_EndReason = 0;
        this.m_scrx = 0.0f;
        this.m_scry = 0.0f;
        this.m_aimx = 0.0f;
        this.m_aimy = 0.0f;
        return 0;
    }

    public final int p_LoadGame() {
        this.m_GameMode = 10;
        this.p_PlayTune("hitech", 1);
        this.p_FlushGame();
        this.m_gw = (int) (bb_.g_jscrw / 16.0f);
        this.m_gh = (int) (bb_.g_jscrh / 16.0f);
        // The start is a quarter of the width and half the height, in 16-pixel cells. At 1280x720,
        // gw is 80 and gh is 45, giving a start of (20, 22), with gh/2 rounded down by integer
        // division.
        this.m_plr[1] = (float) Math.floor((double) (((float) this.m_gw) * 0.25f));
        this.m_plr[2] = (float) Math.floor((double) ((float) (this.m_gh / 2)));
        this.m_plr[5] = 2.0f;
        this.m_plr[6] = 2.0f;
        this.m_plr[8] = 3.0f;
        this.m_plr[9] = 10.0f;
        this.m_plr[50] = 5.0f;
        this.m_m = 0;
        // Only the first 500 tail entries are reset to -100.
        while (this.m_m <= 499) {
            this.m_tail[this.m_m] = -100;
            this.m_m++;
        }
        // These draws follow the clock reseed done by p_ResetStars inside p_FlushGame.
        this.m_plr[55] = bb_random.g_Rnd2(0.0f, 360.0f);
        this.m_plr[56] = bb_random.g_Rnd2(-0.15f, 0.15f);
        this.m_plr[58] = bb_random.g_Rnd2(0.0f, 360.0f);
        this.m_plr[59] = bb_random.g_Rnd2(-0.15f, 0.15f);
        this.m_plr[57] = this.p_Rand(0.0f, 3.0f);
        this.m_x = 0;
        while (this.m_x <= this.m_gw) {
            this.m_y = 0;
            while (this.m_y <= this.m_gh) {
                this.m_n = 0;
                while (this.m_n <= 9) {
                    // Grid cells hold 10 floats each, with a row stride of 512 cells. To fit the
                    // 5,000,000 floats, x must stay below 512 and y below 976. Both loops include
                    // gw and gh, so a 1280x720 screen touches x 0..80 and y 0..45.
                    this.m_grid[(((this.m_y * 512) + this.m_x) * 10) + this.m_n] = 0.0f;
                    this.m_n++;
                }
                this.m_y++;
            }
            this.m_x++;
        }
        return 0;
    }
}
