/*
 * Holds static menu state: a glow position starting at the canvas height, an array of background
 * vehicle lists, spawn and glow timers, and a glow speed multiplier; onRun, drawMenu and
 * drawMenuBackground have empty bodies.
 */
package com.hg.cyberlords.game;

import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.util.Gfx;
import com.hg.j2me.lcdui.Graphics;

import java.util.Vector;

/**
 * Implementation of menu system.
 */
public final class MenuImpl {
// <editor-fold defaultstate="collapsed" desc="define">

    public static final int standard_scale = 2; // standard scale
    public static final int scale = Config.SCALE; // global scale   
    /**
     * Set when the class loads, so it takes the canvas height at that moment.
     */
    public static int glowY = Gfx.canvasHeight;
    public static int glowSubY = 0;
    public static Vector[] backgroundVehicles;

    public static int nextCarSpawn;
    public static int nextGlowStartCounter;
    public static int glowSpeedMultiplier = 1000;
// </editor-fold>    

    public static void onRun(){
    }
    
    public static void drawMenu(Graphics g) {
         
    }
    
    public static void drawMenuBackground(Graphics g){
        
    }
 
}
