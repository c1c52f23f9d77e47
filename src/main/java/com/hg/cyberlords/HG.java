package com.hg.cyberlords;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hg.android.CoreTypes.NSDictionary;
import com.hg.cyberlords.canvas.AndroidCanvas;
import com.hg.cyberlords.conf.Config;
import com.hg.cyberlords.conf.Options;
import com.hg.cyberlords.game.DrawFunctions;
import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.GameDesignDialogs;
import com.hg.cyberlords.game.GameDesignEvents;
import com.hg.cyberlords.game.GameDesignQuests;
import com.hg.cyberlords.game.MenuImpl;
import com.hg.cyberlords.game.Pointer;
import com.hg.cyberlords.game.SaveGameManager;
import com.hg.cyberlords.menu.DecisionMaker;
import com.hg.cyberlords.sound.Sound;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.InAppBilling;
import com.hg.cyberlords.util.KeyHandler;
import com.hg.cyberlords.util.Language;
import com.hg.framework.FrameworkWrapper;
import com.hg.framework.listener.IAdBackendListener;
import com.hg.framework.manager.AdError;
import com.hg.framework.manager.AdManager;
import com.hg.j2me.J2MEActivity;
import com.hg.j2me.lcdui.Canvas;
import com.hg.j2me.lcdui.Display;
import com.hg.j2me.lcdui.Font;
import com.hg.j2me.lcdui.Graphics;
import com.hg.j2me.lcdui.Image;
import com.hg.j2me.midlet.MIDlet;

import java.util.Vector;

public class HG extends MIDlet
{
    /**
     * Screen is fading in
     */
    public static final int SCREEN_FADE_IN = -1;

    /**
     * No screen fading is active
     */
    public static final int SCREEN_FADE_DISABLED = 0;

    /**
     * Screen is fading out
     */
    public static final int SCREEN_FADE_OUT = 1;

    /**
     * State unknown or not defined
     */
    private static final int SYSTEM_STATE_UNKNOWN = -1;

    /**
     * Member of master class is drawing the game screen
     */
    private static final int SYSTEM_STATE_GAME = 0;

    /**
     * The applications main menu is displayed
     */
    private static final int SYSTEM_STATE_MENU = 1;

    /**
     * The pause screen is displayed
     */
    private static final int SYSTEM_STATE_PAUSED = 2;

    /**
     * The application is fading
     */
    private static final int SYSTEM_STATE_FADING = 3;

    /**
     * An error occured while running the game
     */
    private static final int SYSTEM_STATE_ERROR = 4;

    /**
     * Something is loading
     */
    private static final int SYSTEM_STATE_LOADING = 5;

    /**
     * The application console is displayed
     */
    private static final int SYSTEM_STATE_CONSOLE = 6;

    /**
     * A diashow is active
     */
    private static final int SYSTEM_STATE_DIA_SHOW = 7;

    /**
     * A splash screen is displayed
     */
    private static final int SYSTEM_STATE_SPLASH = 8;
    
    /**
     * A user message is displayed
     */
    private static final int SYSTEM_STATE_USER_NOTIFY = 9;

    private static final long WA_ADMOB_FAIL_REFRESH_INTERVAL = 90000L;

    private static final long WA_ADMOB_FORCED_REFRESH = 1200000L;

    /**
     * Command for central system. Refers to the actual midlet class itself.
     */
    public static final int CMD_TARGET_SYSTEM = 4096;

    /**
     * Command to load something. The lower 12 bits of the command specify the loader.
     */
    public static final int CMD_TARGET_LOADING = 8192;

    /**
     * Command to set current application state. The lower 12 bits of the command specify the state.
     */
    public static final int CMD_TARGET_STATE = 12288;
    
    /**
     * Command to set the in game menu.
     */
    public static final int CMD_TARGET_SET_MENU = 16384;
    
    /**
     * Command to push the in game menu.
     */
    public static final int CMD_TARGET_PUSH_MENU = 20480;

    /**
     * System command, which is run AFTER application loading finishes
     */
    public static final int CMD_AFTER_APP_LOADING = 6145;

    /**
     * Indicates, if the application is running.
     */
    private static boolean alive;

    /**
     * Last canvas.paint() call.
     */
    private static long lastPaintCall;

    /**
     * Indicates, if a application has resources available.
     *
     * <br>public: read-only
     */
    public static boolean baseResourcesAvailable;

    /**
     * App-wide reference to this class.
     */
    public static HG instance = null;

    /**
     * The canvas.
     */
    private static Canvas canvas;

    /**
     * Milliseconds passed while the application was not paused.
     */
    public static int NOW = 0;

    /**
     * Help state to be rendered, -1 if none.
     */
    public static int helpState = -1;

    /**
     * An error occured in the application. Something is wrong here!
     */
    private static Throwable error;

    /**
     * Basic error message in case of a crash
     */
    private static String[] errorMessage;

    /**
     * Internal integer var for scrolling
     */
    private static int errorScrolling;

    /**
     * Internal console vector
     */
    private static Vector console = new Vector();

    /**
     * Specifies, if application code profiling is enabled
     */
    private static boolean profilerEnabled;

    /**
     * Internal buffer to grab profile data
     */
    private static int[] profilerTimes;

    /**
     * Internal position counter for profile data
     */
    private static int profilerPtr;

    /**
     * Internal variable: Max game loop time
     */
    private static int profilerMax;

    /**
     * Internal variable: Average game loop time
     */
    private static int profilerAvg;

    /**
     * This thread is instantiated by changing state of application
     */
    private static LoadingThread loadingThread;

    /**
     * Application is paused
     */
    public static boolean paused;

    /**
     * Current system state. One of @SYSTEM_STATE_*
     */
    private static int systemState = -1;

    /**
     * Current application state. One of @STATE_*
     */
    private static int state = -1;

    /**
     * Current splash image - only read / written in HG.java
     */
    private static Image currentSplash;

    /**
     * Only in-game: Pause before timeoutCommand iff not 0 is executed
     */
    private static int timeout;

    /**
     * Only in-game: Command to run on timeout
     */
    private static int timeoutCommand;

    /**
     * System state is currently fading (iff {@link #fadeState} is not 0).
     */
    private static byte fadeState = 0;

    /**
     * Current fade command (the command itself is responsible for
     * cleaning up!)
     */
    private static int fadeCommand = -1;

    /**
     * Current parameter for this command
     */
    private static int fadeParameter = -1;

    /**
     * Current / Next fade type
     */
    private static int fadeType = 0;

    /**
     * Current step in fade screen routine
     */
    private static int fadeStep = 0;

    /**
     * Max steps to fade
     */
    private static int fadeMax = 0;

    /**
     * Menu stack, holding 2 items at most.
     */
    private static Menu[] menuStack = new Menu[2];

    /**
     * Top and bottom index of the menu stack, -1 if no menu is active.
     */
    private static byte menuTop = -1, menuBottom = -1;

    /**
     * Cheat code (used in STATE_PAUSED)
     */
    private static long cheatCode;
    
    /**
     * Message to display to the user. The message is inserted in {@link #userMsg} for word-wrapping.
     */
    private static String[] userMsg = null;

    /**
     * Language id for the message to display to the user.
     */
    private static int userMsgID = -1;
    
    /**
     * Determines, if the message forces the application to close.
     */
    private static boolean userMsgIsCritical = false;
    
    /**
     * Determines, if error message is clickable.
     */
    private static boolean userMsgIsClickable = false;
    
    private static int defaultCanvasWidth = 0, defaultCanvasHeight = 0;

    /**
     * Should a repaint be requested?
     */
    private static boolean requestDraw = false;

    /**
     * Option values indexed like optionsMapping; null until getOption or setOption first loads
     * them.
     */
    private static byte[] options = null;

    private static byte[] optionsBackup = null;
    
    /**
     * Table describing the mapping between
     * option-indexes and their variable names
     */
    private static final String[] optionsMapping = {
        "SoundOff",
        "SwitchMusic",
        "SwitchSound",
        "SwitchSoundMusic",
        "VolumeMusic",
        "VolumeSound",
        "Vibration",
        "Backlight",
        "Language",
        "Tutorial",
        "AdsOff" };

    ImageView mFailOver = null;
    /**
     * startTime marks the start of the current frame for padFrameTime.
     */
    long startTime = System.currentTimeMillis(), endTime = System.currentTimeMillis();
    /**
     * Number of millis used for the last timer frame
     */
    public static int CURRENT_DELAY;

    /****************************************
     * METHODS
     ****************************************/

    /**
     * Sets the reference to the only instance of this class,
     * available as {@link #instance}.
     */
    public HG()
    {
        // alive starts false so that the first startApp initializes. instance is what static
        // handlers such as handleCommand use.
        alive = false;
        instance = this;
    }

    public static void clearSystemState()
    {
        // -1 makes the next frame choose the system state afresh.
        systemState = -1;
    }

    public static byte getOption( int i, Context context )
    {
        // Options load lazily on first access from the "CyberlordsSettings" preferences; without a
        // context the defaults are used instead.
        if ( options == null && context != null )
        {
            SharedPreferences settings = context.getSharedPreferences( "CyberlordsSettings", Context.MODE_PRIVATE );

            if ( settings != null )
            {
                options = new byte[ optionsMapping.length ];
                // optionsMapping.length - 2 is index 9, "Tutorial", which starts at -1 and is
                // never read from preferences.
                options[ optionsMapping.length - 2 ] = ( byte )-1;
                // Indices 0 to 3 and 7 are not read and stay 0.
                options[ 8 ] = (byte) settings.getInt(optionsMapping[ 8 ], 1);
                options[4] = (byte) settings.getInt(optionsMapping[4], Config.SOUND_SLIDER_BGM_DEFAULT);
                options[5] = (byte) settings.getInt(optionsMapping[5], Config.SOUND_SLIDER_SFX_DEFAULT);

                // Vibration is forced off when the device cannot vibrate, whatever value was
                // stored.
                if (FrameworkWrapper.isVibraSupported()) {
                    options[6] = (byte) settings.getInt(optionsMapping[6], 1);
                } else {
                    options[6] = 0;
                }

                // Read from preferences, but not written by writeOptions.
                options[10] = (byte) settings.getInt(optionsMapping[10], 0);
            }
        }

        if ( options == null )
            setDefaultOptions();

        // i must be within 0..10, the indices of optionsMapping.
        return options[ i ];
    }

    /**
     * Write default options to options table
     */
    private static void setDefaultOptions()
    {
        // Same values as the preference fallbacks in getOption: language 1, both volumes 50,
        // vibration on if supported, tutorial -1, ads flag 0.
        options = new byte[ optionsMapping.length ];
        options[ optionsMapping.length - 2 ] = ( byte )-1;
        options[ 8 ] = ( byte )1;

        // default value = 50%
        options[ 4 ] = ( byte )Config.SOUND_SLIDER_BGM_DEFAULT;
        options[ 5 ] = ( byte )Config.SOUND_SLIDER_SFX_DEFAULT;

        if ( FrameworkWrapper.isVibraSupported() )
            options[ 6 ] = ( byte )1;
        else
            options[ 6 ] = 0;

        options[ 10 ] = 0;
    }

    public static void setOption( int i, int v, Context context )
    {
        // Makes sure the table exists first; with a null context this fills in defaults.
        if ( options == null )
            getOption( i, context );

        // Vibration stays 0 on devices without it. v is cast to byte, so values must lie in
        // -128..127; 200 would wrap to -56. Changes stay in memory until writeOptions.
        if ( i == 6 && !FrameworkWrapper.isVibraSupported() )
            options[ i ] = 0;
        else
            options[ i ] = ( byte )v;
    }

    public static void writeOptions( Context context )
    {
        if ( options == null )
            return;

        SharedPreferences mPrefs = context.getSharedPreferences("CyberlordsSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        // Only language, both volumes and vibration are stored by this method.
        editor.putInt(optionsMapping[8], options[8]);
        editor.putInt(optionsMapping[4], options[4]);
        editor.putInt(optionsMapping[5], options[5]);
        editor.putInt(optionsMapping[6], options[6]);
        // commit writes synchronously and blocks until the preferences are stored.
        editor.commit();
    }

    public static void backupOptions()
    {
    	if(optionsBackup == null)
    		optionsBackup = new byte[optionsMapping.length];
    	
        // options must already be loaded; a null table fails here.
        System.arraycopy( options, 0, optionsBackup, 0, options.length );
    }
    
    public static boolean isSonyXperiaPlayDevice()
    {
        return DecisionMaker.getInstance().hasPsxKeys();
    }

    public static boolean isPaused()
    {
        return paused;
    }

    /**
     * Ein/ausschalten der pause und anzeigen der pause
     * @param pause
     */
    public static void setPause( boolean pause )
    {
        // Pausing is ignored until the loading thread has made base resources available, so
        // pauseApp during the first load has no effect.
        if ( !baseResourcesAvailable )
            return;

        if ( paused != pause )
        {
            paused = pause;

            if ( pause )
            {
                // Leaves the current system state so the next frame shows the pause screen.
                systemState = -1;
                Sound.mute();
                // Released so that no key stays held down after resuming.
                KeyHandler.releaseAllKeys();
                // Every pause starts with a fresh cheat code.
                cheatCode = 0;
            }
            else
            {
                Sound.resume();
            }
        }
    }

    /**
     * Get current application state
     *
     * @return Current application state
     */
    public static int getState()
    {
        return state;
    }

    /**
     * Set application state, calling the state-leave and state-enter handlers.
     *
     * @param newState New application state
     */
    public static void setState( int newState )
    {
        int oldState = state;

        state = newState;

        // state already holds the new value while onLeave runs, so getState() there returns the
        // target state.
        Game.onLeave( oldState, state );

        // remove menu panels
        for ( int i = menuStack.length; --i >= 0; )
            menuStack[ i ] = null;
        // Menus are dropped between onLeave and onEnter, so onEnter starts with an empty stack.
        menuTop = menuBottom = -1;

        Game.onEnter( state, oldState );
        // Makes maintainSystemState choose the system state again on the next frame.
        systemState = -1;
    }

    /**
     * Load something. Fire loading thread and change the system state
     * to SYSTEM_STATE_LOADING
     *
     * @param loader Type of loader to use
     */
    public static void load( int loader, int userParameter, int command )
    {
        loadingThread = new LoadingThread( loader, userParameter, command );
        loadingThread.start();

        // Cleared so the next frame enters the loading state, which outranks all others while
        // loadingThread is set.
        systemState = -1;
    }

    public static void updateLoadingProgress( int progress )
    {
        if ( loadingThread != null )
        {
            // Written by the loading thread and read by paint for the loading screen. The yield
            // gives the game loop a chance to run and draw it.
            loadingThread.progress = progress;
            Thread.yield();
        }
    }

    /**
     * Handle command and do some systems stuff here. {@link Game#onCommand(int, int)}
     * gets then executed.
     *
     * @param command   Command to run
     * @param parameter Command parameter
     */
    public static void handleCommand( int command, int parameter )
    {
        // -1 means no command. Without this check it would mask to 0xf000 and reach
        // Game.onCommand.
        if ( command == -1 )
            return;

        try
        {
            // The upper 4 bits pick the target: 0x1000 system, 0x2000 loading, 0x3000 state.
            // Set-menu (0x4000), push-menu (0x5000) and everything else go to Game.onCommand.
            // CMD_AFTER_APP_LOADING is 6145 = 0x1801, so it lands in the system branch.
            switch ( command & 0xf000 )
            {
                case CMD_TARGET_SYSTEM:
                    {
                        switch ( command )
                        {
                            // 4100 is 0x1004, the quit command also sent by a critical user
                            // message.
                            case 4100:
                                {
                                    // quit application
                                    instance.destroyApp( false );
                                }
                                break;

                            case CMD_AFTER_APP_LOADING:
                                {
                                    currentSplash = null;
                                    Game.onStartApplication();
                                }
                                break;

                        }
                    }
                    break;
                // The lower 12 bits name the loader, e.g. 0x2003 runs loader 3. No follow-up
                // command is passed, so only what Game.onLoad returns runs afterwards.
                case CMD_TARGET_LOADING:
                    {
                        // Load something. Lower bits specify loader.
                        load( command & 0xfff, parameter, -1 );
                    }
                    break;
                case CMD_TARGET_STATE:
                    {
                        // Set application state. Lower bits specify state.
                        setState( command & 0xfff );
                    }
                    break;
                default:
                    {
                        // System process report - call corresponding handler function
                        Game.onCommand( command, parameter );
                    }
                    break;
            }
        }
        catch ( Throwable e )
        {
            // Handler failures are logged with the command in hex and swallowed, so a failing
            // command never stops the calling loop.
            handleError( e, "HG.handleCommand(0x" + Integer.toHexString( command ) + ", " + parameter + ")" );
        }
    }
    
	/**
	 * Control mode changed.
	 * 
	 * @param mode      New control mode.
	 * @param parameter Additional parameter.
	 * 
	 * @return <code>true</code> if a repaint should follow.
	 */
	public static boolean handleControlModeChanged(int mode, int parameter) {
		// Control mode changes are ignored outside the game state.
		if (systemState != SYSTEM_STATE_GAME) {
			return false;
		} else {
			return Game.onControlModeChanged(mode, parameter);
		}
	}

    /**
     * Handle key press. Called by {@link KeyHandler}
     *
     * @param key_code Gamekey which was pressed
     * @param longTap Long tap
     * @param repeat Is this a repeated key event?
     *
     * @return <code>true</code>, if a repaint should follow
     */
    public static boolean handleKeyPress( int key_code, boolean longTap, boolean repeat )
    {
        // Long press of key 20 opens the console
        if ( systemState != SYSTEM_STATE_CONSOLE
                && key_code == 20 &&
                ( KeyHandler.getKeyPressTime( 20 ) > 1000
                        || longTap ) )
        {
            // Holding key 20 for over a second, or a long tap on it, opens the console from any
            // other state and consumes the key.
            systemState = SYSTEM_STATE_CONSOLE;
            return true;
        }

        boolean rc = false;

        try
        {
        switch ( systemState )
        {
            case SYSTEM_STATE_GAME:
                {
                    rc = Game.onKeyPressed( key_code, longTap, repeat );
                }
                break;

            case SYSTEM_STATE_PAUSED:
                {
                    // Key 20 resumes only when tapped briefly, since a long hold is caught above
                    // and opens the console instead.
                    if (  key_code == 1
                            || key_code == 20
                            || key_code == 19
                            || key_code == 6 )
                    {
                    	instance.resumeApp();
                    	rc = true;
                    }
                    else if ( !repeat && key_code >= 9 && key_code <= 18 )
                    {
                        // add number to cheat code
                        cheatCode <<= 4;

                        // Digit keys 9..18 add one hex digit 0..9, so three presses of key 18
                        // right after pausing give 0x999. Repeats are ignored, and only the low 32
                        // bits are compared below.
                        cheatCode |= key_code - 9;

                        // cheat code check with success => unpause
                        if ( Game.onCheatCode( cheatCode ) )
                        {
                            setPause( false );
                        }
                        // not success -> possibly secret console opener
                        else if ( ( int )cheatCode == 0x999 )
                        {
                            systemState = SYSTEM_STATE_CONSOLE;
                            cheatCode = 0;
                        }
                    }
                }
                break;

            case SYSTEM_STATE_SPLASH:
                {
					/*
					 * On key press, break the timout
					 */
                    if ( key_code == 0 )
                    {
                        timeout = 0;
                    }
                }
                break;

            case SYSTEM_STATE_FADING:
                {
                    if ( key_code == 0 && !repeat )
                    {
                        // Skipping a fade runs the command only while still fading in, because on
                        // the way out it has already run. Fading then stops at once and the game
                        // is notified as after a normal fade.
                        if ( fadeState == 1 )
                            handleCommand( fadeCommand, fadeParameter );

                        fadeState = 0;

                        Game.onScreenFadeFinished( fadeType );
                        rc = true;
                    }
                }
                break;

            case SYSTEM_STATE_CONSOLE:
            case SYSTEM_STATE_ERROR:
                {
                    switch ( key_code )
                    {
                        case 6:
                            {
                                // Keys 6 and 20 leave the console or error screen and drop the
                                // stored error; the next frame recomputes the state.
                                systemState = -1;
                                errorMessage = null;
                                error = null;
                                rc = true;
                            }
                            break;

                        case 5:
                            {
                                // Lowest scroll offset, letting the last line rise to mid-screen.
                                // With 40 lines of 20 px on a 480 px canvas, max is -800 + 240 =
                                // -560. Key 5 moves one pixel further down the log; a long tap
                                // jumps to the end.
                                int max = -console.size() * Font.getDefaultFont().getHeight() + Gfx.canvasHeight / 2;
                                if ( longTap )
                                {
                                    errorScrolling = max;
                                }
                                else if ( --errorScrolling < max )
                                {
                                    errorScrolling = max;
                                }
                            }
                            break;

                        case 2:
                            {
                                // Key 2 moves back one pixel; a long tap returns to the top at
                                // offset 0.
                                if ( longTap )
                                {
                                    errorScrolling = 0;
                                }
                                else if ( ++errorScrolling > 0 )
                                {
                                    errorScrolling = 0;
                                }
                            }
                            break;

                        case 10:
                            {
                                // GC while in console mode
                                System.gc();
                            }
                            break;

                        case 19:
                            {
                            	
                                // Clearing the log is allowed in the console only, so an error
                                // screen keeps its text.
                                if ( systemState == SYSTEM_STATE_CONSOLE )
                                {
                                    console.removeAllElements();
                                    errorScrolling = 0;
                                }
                            }
                            break;

                        case 20:
                            {
                                systemState = -1;
                                errorMessage = null;
                                error = null;
                                rc = true;
                            }
                            break;
                    }
                }
                break;
            case SYSTEM_STATE_USER_NOTIFY:
            {
                // Key 0 on a critical message quits. On a clickable one it drops the message,
                // after which maintainSystemState picks the next state; the pause set by
                // initUserMessage, if it took effect, remains.
                if ( key_code == 0 )
                {
                	if(userMsgIsCritical)
                	{
                        handleCommand( 4100, 0 );
                	}
                	else if(userMsgIsClickable)
                    {
                		resetUserMessage();
                    }
                }
            }
        }
        }
        catch (Throwable t)
        {
        	handleError(t, "HG.handleKeyPress(" + key_code + ", " + repeat + ")");
		}

        return rc;
    }

    /**
     * Handle key release. Called by {@link KeyHandler}
     *
     * @param key_code Gamekey which was pressed
     *
     * @return <code>true</code>, if a repaint should follow
     */
    public static boolean handleKeyRelease( int key_code )
    {
        boolean rc = false;
        
        try
        {
	        if ( systemState == SYSTEM_STATE_GAME )
	        {
	            rc = Game.onKeyReleased( key_code );
	        }
        }
        catch (Throwable t)
        {
			handleError(t, "HG.handleKeyRelease(" + key_code + ")");
		}

        return rc;
    }


    /**
     * Handle pointer press. Called by {@link #canvas}
     *
     * @param x Pointer x-position
     * @param y Pointer y-position
     * @param pressed <code>true</code> down-event, <code>false</code> up-event
     * @param ifHold true, when pointer is still pressed
     *
     * @return <code>true</code>, if a repaint should follow
     */
    public static boolean handlePointerPressed( int x, int y, boolean pressed, boolean ifHold )
    {
        boolean rc = false;

        try
        {
	        switch ( systemState )
	        {
	            case SYSTEM_STATE_FADING:
	                {
	                    if ( pressed )
	                    {
	                        // Same skip as key 0 in handleKeyPress.
	                        if ( fadeState == 1 )
	                            handleCommand( fadeCommand, fadeParameter );
	
	                        // disable fading => screen fading happens once
	                        fadeState = 0;
	
	                        Game.onScreenFadeFinished( fadeType );
	                        rc = true;
	                    }
	                }
	                break;
	
	            case SYSTEM_STATE_SPLASH:
	                {
	                    if ( pressed )
	                    {
	                        timeout = 0;
	                        rc = true;
	                    }
	                }
	                break;
	
	            case SYSTEM_STATE_CONSOLE:
	            case SYSTEM_STATE_ERROR:
	                // Console and error screens scroll by dragging in handlePointerMove, so taps
	                // do nothing.
	                break;
	
	            case SYSTEM_STATE_GAME:
	                {
	                    rc = Game.onPointerPressed( x, y, pressed, ifHold );
	                }
	                break;
	
	            case SYSTEM_STATE_PAUSED:
	                {
	                    if ( Game.onPointerPressedPause( x, y, pressed ) )
	                        rc = true;
	                }
	                break;
	                
	            case SYSTEM_STATE_USER_NOTIFY:
	            {
	            	if(userMsgIsCritical)
	                {
	            		handleCommand( 4100, 0 );
		            }
	            	else if(userMsgIsClickable)
	                {
	                    // clicking closes the message
	                	resetUserMessage();
	                }
	            }
	            break;

	            default:
	                // States without their own handling, such as menu and loading, just ask for a
	                // repaint.
	                rc = true;
	                break;
	        }
        }
        catch (Throwable t)
        {
			handleError(t, "HG.handlePointerPressed(" + x + ", " + y + ", " + pressed + ")");
		}

        return rc;
    }

    public static boolean handlePointerMove( int x, int y, int oldX, int oldY )
    {
        boolean rc = false;
        
        try
        {
	        switch ( systemState )
	        {
	            case SYSTEM_STATE_GAME:
	                {
	                	rc = Game.onPointerMove(x, y, oldX, oldY);
	                }
	                break;
	
	            case SYSTEM_STATE_PAUSED:
	                {
	                	rc = Game.onPointerMovePause(x, y, oldX, oldY);
	                }
	                break;
	
	            case SYSTEM_STATE_ERROR:
	            case SYSTEM_STATE_CONSOLE:
	                {
	                    int max = -console.size() * Font.getDefaultFont().getHeight() + Gfx.canvasHeight / 2;
	
	                    // The log follows the finger, clamped to the same range as key scrolling:
	                    // from 0 at the top down to max.
	                    errorScrolling += y - oldY;
	
	                    if ( errorScrolling > 0 )
	                        errorScrolling = 0;
	                    if ( errorScrolling < max )
	                        errorScrolling = max;
	                }
	                break;
	        }
        }
        catch (Throwable t)
        {
			handleError(t, "HG.handlePointerMove(" + x + ", " + y + ", " + oldX + ", " + oldY + ")");
		}

        return rc;
    }
    
    /**
     * Pointer is pressed and hold. Signal {@link #systemState} if we can
     * handle it.
     */
    public static boolean handlePointerHold(int x, int y)
    {
    	boolean rc = false;
    	try
    	{
            if ( systemState == SYSTEM_STATE_GAME )
            {
            	rc =  Game.onPointerHold(x, y);
            }
    	}
        catch (Throwable t)
        {
			handleError(t, "HG.handlePointerHold(" + x + ", " + y + ")");
		}
        
        return rc;
    }

    /**
     * Handle pointer release. Called by {@link #canvas}.
     *
     * @param x X-Position, where pointer was released
     * @param y Y-Position, where pointer was released
     */
    public static void handlePointerReleased( int x, int y )
    {
    	try
        {
	        switch ( systemState )
	        {
	            case SYSTEM_STATE_GAME:
	                {
	                    Game.onPointerReleased( x, y );
	                }
	                break;
	
	            case SYSTEM_STATE_PAUSED:
	                {
	                    Game.onPointerReleasedPause( x, y );
	                }
	                break;
	
	            default:
	                break;
	        }
        }
        catch (Throwable t)
        {
			handleError(t, "HG.handlePointerReleased(" + x + ", " + y + ")");
		}
    }

    /**
     * MIDlet gets resized. Set canvas (Gfx canvasWidth, canvasHeight) dimensions
     * to new size.
     *
     * @param newWidth New canvas width
     * @param newHeight New canvas height
     */
    public static void handleSizeChanged( int newWidth, int newHeight )
    {
        Gfx.canvasWidth = newWidth;
        Gfx.canvasHeight = newHeight;
        
        if (Game.qmenu != null) {
            // Game.qmenu is placed at y = canvas height, so it has to follow a new height.
            Game.qmenu.y = Gfx.canvasHeight;
        }
    }

    /**
     * Handle a wild thrown error. Writes error to log window and prints
     * it to system out.
     *
     * @param e Current exception or error
     * @param where Location of exception, maybe <code>null</code>
     */
    public static void handleError( Throwable e, String where )
    {
        String msg = ( where != null ) ? ( "X Exception in: " + where + "\n" ) : "X ";

        msg += e.toString();

        // Wrapped 20 px narrower than the canvas because the console draws lines at x 10, or x 20
        // for lines without a known prefix.
        final String[] strArray = Language.breakLines( msg, Font.getDefaultFont(),
            Gfx.canvasWidth - 20 );

        for ( int i = 0; i < strArray.length; i++ )
        {
            console.addElement( strArray[ i ] );
        }

        System.out.println( msg );
    }
    
    /**
     * Log message on log window.
     *
     * @param msg Message to log
     */
    public static void logMessage( String msg )
    {
        System.out.println( msg );

        final String[] strArray = Language.breakLines( "M " + msg, Font.getDefaultFont(), Gfx.canvasWidth - 20 );
        for ( int i = 0; i < strArray.length; i++ )
            console.addElement( strArray[ i ] );
    }
    
    /**
     * Log warning on log window.
     *
     * @param msg Warning to log
     */
    public static void logWarning( String msg )
    {
        System.out.println( msg );

        final String[] strArray = Language.breakLines( "W " + msg, Font.getDefaultFont(), Gfx.canvasWidth - 20 );
        for ( int i = 0; i < strArray.length; i++ )
            console.addElement( strArray[ i ] );
    }
    
    /**
     * Log error on log window.
     *
     * @param msg Error to log
     */
    public static void logError( String msg )
    {
        System.out.println( "" + msg );

        final String[] strArray = Language.breakLines( "E " + msg, Font.getDefaultFont(), Gfx.canvasWidth - 20 );
        for ( int i = 0; i < strArray.length; i++ )
            console.addElement( strArray[ i ] );
    }
    
    /**
     * Sleep without exception.
     * @param sleep Number of milliseconds to sleep
     */
    public static void sleep( long sleep )
    {
    	try
    	{
    		Thread.sleep(sleep);
    	}
    	catch(Exception ex)
    	{
    		handleError(ex, null);
    	}
    }

    /**
     * Register a new timeout
     *
     * @param time Timeout time in milliseconds
     * @param command Command, which is run after timeout
     *
     * @return <code>true</code>, iff timeout could be set
     */
    public static boolean registerTimeout( int time, int command )
    {
        // set timeout only, if no timeout is pending
        if ( timeout == 0 )
        {
            // A time of 0 registers nothing, since 0 means no pending timeout. The first
            // registration wins until it fires.
            timeout = time;
            timeoutCommand = command;
            return true;
        }
        return false;
    }

    /**
     * Fade screen without parameterized command. This command does NOT know, when
     * this command is actually executed (when fade screen was a screen out, before loading)
     *
     * @param fadeType Current fade type
     * @param command Command run after loading is complete
     */
    public static void fadeScreen( int fadeType, int command )
    {
        fadeScreen( fadeType, command, -1 );
    }

    /**
     * Fade screen, parameterized command
     *
     * @param type Current fade type
     * @param command Command to run
     * @param parameter Current command parameter
     */
    public static void fadeScreen( int type, int command, int parameter )
    {
        fadeType = type;

        fadeCommand = command;
        fadeParameter = parameter;

        fadeState = 1;
        fadeStep = 0;
        // Game.initFade gives the number of fade-in frames.
        fadeMax = Game.initFade( fadeType, fadeState );

        // The next frame enters the fading state unless loading or pause take priority.
        systemState = -1;
    }

    
    /**
     * Paint the current system state
     *
     * @param g
     */
    public static void paint( Graphics g )
    {
        try
        {
	        switch ( systemState )
	        {
	            case SYSTEM_STATE_GAME:
	            case SYSTEM_STATE_MENU:
	            case SYSTEM_STATE_FADING:
	            case SYSTEM_STATE_DIA_SHOW:
	                {
	                	paintScreen(g);
	                }
	                break;
	
	            case SYSTEM_STATE_PAUSED:
	                {
	                    Game.drawPauseScreen( g );
	                }
	                break;
	
	            case SYSTEM_STATE_LOADING:
	                {
	                    if ( loadingThread != null )
	                        Game.drawLoadingScreen( g, loadingThread.loader, loadingThread.progress );
	                }
	                break;
	
	            case SYSTEM_STATE_CONSOLE:
	                {
	                    Gfx.clearScreen( g, 0x000000 );
	
	                    int lineWidth = 10;
	                    int lineHeight = Font.getDefaultFont().getHeight();
	                    int y = errorScrolling + 10;
	                    int color = 0xffffff;
	
	                    for ( int i = 0; i < console.size(); i++ )
	                    {
	                        // Lines above the top edge are skipped but still advance y, and
	                        // drawing stops once y passes the canvas bottom.
	                        if ( y > 0 )
	                        {
	                            String line = console.elementAt( i ).toString();
	                            switch ( line.charAt( 0 ) )
	                            {
	                                case 'W':
	                                    color = 0xff8000;
	                                    lineWidth = 10;
	                                    break;
	                                case 'E':
	                                    color = 0xff0000;
	                                    lineWidth = 10;
	                                    break;
	                                case 'X':
	                                    color = 0xa00000;
	                                    lineWidth = 10;
	                                    break;
	                                case 'M':
	                                    color = 0xffffff;
	                                    lineWidth = 10;
	                                    break;
	                                // Lines without a known prefix letter count as continuations:
	                                // they are indented to x 20 and keep the color of the line
	                                // before.
	                                default:
	                                    lineWidth = 20;
	                                    break;
	                            }
	
	                            Gfx.drawString( g, lineWidth, y, line, color );
	                        }
	                        y += lineHeight;
	
	                        if ( y > Gfx.canvasHeight )
	                            break;
	                    }
	                    g.resetClip();
	                }
	                break;

	            case SYSTEM_STATE_SPLASH:
	                {
	                    if ( currentSplash != null )
	                    {
					/*
					 * Clear screen each frame before drawing the splash image
					 */
	                        Gfx.clearScreen( g, Gfx.getColor( state ) );
	                        g.drawImage( currentSplash,
	                            Gfx.canvasWidth / 2, Gfx.canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER );
	                    }
	                }
	                break;
                
	            case SYSTEM_STATE_USER_NOTIFY:
	            	  drawUserMessage( g );
	            	break;
	        }
        }
        catch (Throwable t)
        {
			handleError(t, "HG.paint()");
		}

        // Cleared after every paint, including failed ones; run reads it to tell whether repaint()
        // painted at once.
        requestDraw = false;
    }

    public static void paintScreen( Graphics g )
    {
        if ( fadeState != SCREEN_FADE_DISABLED )
        {
            // Zoom grows with the fade step. At fadeMax 20 and step 10 the scale is 1 + 10 / 5 =
            // 3, reaching 5 at the last step.
            float scale = 1 + fadeStep * 1.0f / ( fadeMax * 0.25f );

            // scale canvas from center
            g.getCanvas().save();
            g.getCanvas().scale( scale, scale, Gfx.canvasWidth / 2, Gfx.canvasHeight / 2 );
        }

        if ( Gfx.images != null )
        {
            Game.drawGameScreen( g );
        }

        if ( fadeState != SCREEN_FADE_DISABLED )
        {
            // Restored before the wait and fade overlays, so those are drawn unscaled. save and
            // restore stay paired only because both test the same fadeState.
            g.getCanvas().restore();
        }

        if ( SaveGameManager.showLoadingProcess )
        {
            DrawFunctions.drawPleaseWait( g, SaveGameManager.saveGameMessage );
        }

        // fade screen?
        if ( fadeState != SCREEN_FADE_DISABLED )
        {
            Game.drawScreenFade( g, fadeType, fadeStep, fadeMax, fadeState );
        }
    }

    public static Image getSplash()
    {
        return currentSplash;
    }

    private void setProcessTouchpadAsPointer(boolean processTouchpadPosEvents) {
        try {
            View view = J2MEActivity.getInstance().getWindow().getDecorView().getRootView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    // Called by reflection because setProcessPositionEvents is not part of the
                    // public view API; any failure is only logged.
                    parent.getClass().getMethod("setProcessPositionEvents", Boolean.TYPE).invoke(
                            parent, processTouchpadPosEvents);
                }
            }
        } catch (Exception e) {
            Log.e("Cyberlords", "Unable to set processTouchpadAsPointer: " + e.toString());
        }
    }

    /**
     * Initialize base app resources
     */
    private void initialize()
    {
        // All fields are static, so everything is reset here for a fresh start.
        baseResourcesAvailable = false;
        NOW = 0;

        // drawing canvas
        canvas = null;

        // error/console system
        error = null;
        errorMessage = null;
        errorScrolling = 0;
        console = new Vector();

        // profiling
        profilerEnabled = false;
        profilerTimes = new int[ 64 ];
        profilerPtr = 0;
        profilerMax = 0;
        profilerAvg = 0;

        // loading thread; no thread is started to load anything
        loadingThread = null;

        // midlet state
        paused = false;

        // application/system state
        systemState = -1;
        state = -1;
        currentSplash = null;

        // timeout
        timeout = 0;
        timeoutCommand = -1;

        lastPaintCall = -1;

        // fade states
        fadeState = SCREEN_FADE_DISABLED;
        fadeCommand = -1;
        fadeType = 0;
        fadeStep = 0;
        fadeMax = 0;

        // menu stack
        menuStack = new Menu[ 2 ];
        menuTop = menuBottom = -1;

        // cheat code
        cheatCode = 0;

        try
        {

            // canvas
            canvas = new AndroidCanvas();

            Display.getDisplay( this ).setCurrent( canvas );

            // size of canvas
            Gfx.canvasHeight = canvas.getHeight();
            Gfx.canvasWidth = canvas.getWidth();
        }
        catch ( Exception e )
        {
            // destroyApp clears alive, so run returns on its first pass; the rest of this setup
            // still runs.
            destroyApp( true );
        }

        // ANDROID ONLY: Set focus to touch events
        View j2meView = J2MEActivity.getInstance().findViewById(R.id.gamescreen);
        j2meView.setFocusable(true);
        j2meView.requestFocus();

        RelativeLayout gameLayout = (RelativeLayout)J2MEActivity.getInstance().findViewById(R.id.game_layout);
        gameLayout.setKeepScreenOn(true);
        gameLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // For example, scale 9 gives 32 * 9 / 2 + 1 = 145.
        Game.hudWidth = 32 * Game.scale / 2 + 1;
        if(isSonyXperiaPlayDevice())
        {
            setProcessTouchpadAsPointer(true);
        }

        // ads are only shown in the free version, unless switched off
        boolean initializeInAppBilling = FrameworkWrapper.getPackageName().contains("free");
        if (initializeInAppBilling) {
            // Ads are also skipped when option 10 is 1.
            initializeInAppBilling = HG.getOption(10, FrameworkWrapper.getActivity()) != 1;
        }

        if (initializeInAppBilling) {
            if (!InAppBilling.getInstance().isItemPurchased("com.hg.cyberlords.remove_ads")) {
                // Registered so that buying the ad removal hides the ad view at once.
                InAppBilling.getInstance().registerObserver(instance.iapObserver);
                RelativeLayout layout = (RelativeLayout) J2MEActivity.getInstance().findViewById(
                        R.id.game_layout);
                View adView = layout.findViewById(R.id.ad);
                // The ad container is created only once; if the layout already has one, ad setup
                // is skipped.
                if (adView == null) {
                    adView = new RelativeLayout(J2MEActivity.getInstance());
                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, AdManager
                            .getAdHeight("MyAds"));
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    adView.setLayoutParams(adParams);
                    adView.setId(R.id.ad);
                    adView.setVisibility(View.VISIBLE);
                    adView.bringToFront();
                    layout.addView(adView);
                    
                    Main.getApplicationInstance().setLayout((RelativeLayout)adView);

                    AdManager.init("MyAds");
                    AdManager.registerBackendListener(mAdBackendListener);
                    AdManager.requestAd("MyAds");
                }
            }
        }

        // initialize resources required by ALL states of application
        Gfx.readGraphicsTable( "/gt" );
        Gfx.requestImage( 137 , true);
        Gfx.requestImage( 136 , true);
        Gfx.loadImages( false );
        
        // remove sound playing flags
    	Sound.removePlayingFlags();
          
        // fadeScreen always sets fadeState to 1, so a fade-in starts even with type
        // SCREEN_FADE_DISABLED. When its step passes fadeMax, the CMD_TARGET_LOADING command
        // starts loader Game.requestedLoadingState, which must fit in the lower 12 bits.
        fadeScreen( SCREEN_FADE_DISABLED, Game.requestedLoadingState | CMD_TARGET_LOADING, 0 );
    }
    
    public static NSDictionary getMidletConfiguration()
    {
        NSDictionary config = new NSDictionary();
        config.setObject("adPosition", Integer.valueOf(1));
        return config;
    }
    
    @SuppressLint("NewApi")
    public static boolean getMidletDisplayMetrics(DisplayMetrics metrics)
    {
    	boolean success = true;
    	// Called for its side effect on Game.scaleSavegame1.
    	setLegacyScaleValue();
    	// getMetrics reports the size without system decorations; getRealMetrics reports the full
    	// display.
    	if(Build.VERSION.SDK_INT < 17) // No getRealMetrics method available pre API 17
    	{
    		Main.getInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	}
    	else
    	{
    		Main.getInstance().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
    	}
    	
		// Density is snapped to buckets. Above 320 dpi the density still rises to 3 or 4 while
		// densityDpi stays 320, e.g. 400 dpi gives density 3 and densityDpi 320.
		if (metrics.densityDpi <= 120) {
			metrics.density = 0.75f;
			metrics.densityDpi = 120;
		} 
		else if (metrics.densityDpi <= 160 )
		{
			metrics.density = 1f;
			metrics.densityDpi = 160;
		} 
		else if (metrics.densityDpi <= 240) 
		{
			metrics.density = 1.5f;
			metrics.densityDpi = 240;
		} 
		else if (metrics.densityDpi <= 320) 
		{
			metrics.density = 2f;
			metrics.densityDpi = 320;
		} 
		else if (metrics.densityDpi <= 480) 
		{
			metrics.density = 3f;
			metrics.densityDpi = 320;
		} 
		else 
		{
			metrics.density = 4f;
			metrics.densityDpi = 320;
		}
		
    	// Always true.
    	return success;
    }
    
    private static void setLegacyScaleValue()
    {
    	DisplayMetrics metrics = new DisplayMetrics();
		Main.getInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// A screen of at least 800x480 in either orientation below 240 dpi counts as 240; one of
		// at least 320x240 below 160 dpi counts as 160. So 800x480 at 160 dpi gives scaleSavegame1
		// 9.
		int densitySet = metrics.densityDpi;

		// large screens with low density are treated as higher density
		if (((metrics.widthPixels >= 800 && metrics.heightPixels >= 480)
				|| (metrics.heightPixels >= 800 && metrics.widthPixels >= 480))
				&& metrics.densityDpi < 240)
		{
			densitySet = 240;
		} 
		else if (((metrics.widthPixels >= 320 && metrics.heightPixels >= 240)
				|| (metrics.heightPixels >= 320 && metrics.widthPixels >= 240))
				&& metrics.densityDpi < 160) 
		{
			densitySet = 160;
		}
		
		// Same steps as Config.SCALE in startApp, but without the step to 12.
		if(densitySet < 160)
		{
			Game.scaleSavegame1 = 4;
		}
		else if (densitySet < 240)
		{
			Game.scaleSavegame1 = 6;
		}
		else
		{
			Game.scaleSavegame1 = 9;
		}
    }
    
    /****************************************************************
     *****************************************************************
     ************************* Event Methods *************************
     *****************************************************************
     ****************************************************************/


    /**
     * Start the application. If the application was alive, i.e. a pause was invoked
     * before startApp, <code>alive == true</code>, ignore this event and return
     * immediately.
     *
     * This method initializes the game and runs the main loop.
     */
    public void startApp()
    {
        // A second startApp after a pause does nothing; resuming goes through resumeApp.
        if ( !alive )
        {
        	int dpi = J2MEActivity.getInstance().getDensity();

        	// Up to 120 dpi gives scale 4, up to 160 gives 6, up to 240 gives 9, anything above
        	// gives 12.
        	if(dpi <= 120)
        		Config.SCALE = 4;
        	else if(dpi <= 160)
        		Config.SCALE = 6;
        	else if(dpi <= 240)
        		Config.SCALE = 9;
        	else
        		Config.SCALE = 12;
        		
        	// Sizes grow with dpi relative to 160, e.g. a base of 40 at 240 dpi becomes 60. The
        	// click tolerance is taken from the softkey height base.
        	Config.POINTER_SOFTKEY_WIDTH = Config.POINTER_SOFTKEY_WIDTH_BASE * dpi / 160;
        	Config.POINTER_SOFTKEY_HEIGHT = Config.POINTER_SOFTKEY_HEIGHT_BASE * dpi / 160;
        	Config.POINTER_CLICK_TOLERANCE = Config.POINTER_SOFTKEY_HEIGHT_BASE * dpi / 160;
            Game.scale = Config.SCALE;
            DrawFunctions.scale = Config.SCALE;
            Pointer.scale = Config.SCALE;
            // Integer division, so the result depends on STANDARD_SCALE dividing evenly.
            Pointer.POINTER_EXPANDED = Config.SCALE * 2 / Config.STANDARD_SCALE;
            // For example, scale 9 gives 16 * 9 / 2 = 72 px per tile.
            Game.realTilesize = 16 * Game.scale / 2;
            Game.normalizedTilesize = 32;
            Font.setFontDimensions(9, 13, 18);
            // Set before initialize so that a destroyApp during initialization is not undone.
            alive = true;
            initialize();
            boolean keepScreenOn = HG.getOption(Options.BACKLIGHT, FrameworkWrapper.getActivity()) == 1;
            
            if(keepScreenOn)
            {
            	J2MEActivity.getInstance().getView().setKeepScreenOn(true);
            }
            
            // Runs the first loop pass on this thread; later passes may continue through
            // callSerially.
            run();
        }
    }

    /**
     * Called in order to terminate the application.
     *
     * @param unconditional Unused.
     */
    public void destroyApp( boolean unconditional )
    {
        // With alive false, run returns at the end of its current pass.
        alive = false;
        notifyDestroyed();
    }

    /**
     * The midlet gets paused, if the midlet [thread] becomes inactive
     */
    public void pauseApp()
    {
        setPause( true );
    }

    /**
     * The midlet gets resumed, if it shall resume from the pause state.
     */
    public void resumeApp() {
		setPause(false);
	}

    /**
     * Delay calling thread that way, the game logic can run with predefined milliseconds
     * per loop. <br/>Loop is paused to wait <code>timeDelta</code> seconds to pass.
     */
    private void padFrameTime()
    {
        endTime = System.currentTimeMillis();
        // Target frame length in milliseconds.
        long timeDelta = 25;

        long frameStart = startTime;

        long delta = 0;

        // frame took longer than timeDelta: wait only a few more milliseconds
        if ( System.currentTimeMillis() - startTime > timeDelta )
        {
            delta = System.currentTimeMillis() - startTime;
            // A frame over the 25 ms budget still waits 5 ms more. For example, 40 ms spent gives
            // delta 20, so the wait ends at 45 ms.
            delta = ( delta + 5 ) - 25;
        }

        // wait for next frame
        while ( System.currentTimeMillis() - frameStart < ( delta + timeDelta ) )
        {
            // yield
            Thread.yield();
        }
        CURRENT_DELAY = ( int )( System.currentTimeMillis() - frameStart );
        // Capped so that a long stall, e.g. 300 ms, advances NOW and game time by at most 75 ms.
        if ( CURRENT_DELAY > 75 )
        {
            CURRENT_DELAY = 75;
        }
        // The next frame is measured from here, so the loop's own work counts against the 25 ms.
        startTime = System.currentTimeMillis();
    }

    /**
     * Update system state depending on variables
     */
    private void maintainSystemState()
    {
    	// a pending user message has always to be displayed
    	if(userMsgID != -1)
    	{
    		systemState = SYSTEM_STATE_USER_NOTIFY;
    		return;
    	}
    	
        // Console, slide show and game stay until something sets systemState back to -1. All other
        // states are recomputed every frame.
        switch ( systemState )
        {
            case SYSTEM_STATE_CONSOLE:
                return;

            case SYSTEM_STATE_DIA_SHOW:
                return;

            case SYSTEM_STATE_GAME:
                return;

            default:
                break;
        }

        // Priority when no sticky state holds: loading beats pause, pause beats fading, fading
        // beats menu. The game is entered only once base resources exist; if nothing applies,
        // systemState stays -1.
        if ( loadingThread != null )
            systemState = SYSTEM_STATE_LOADING;
        else if ( paused )
            systemState = SYSTEM_STATE_PAUSED;
        else if ( fadeState != 0 )
            systemState = SYSTEM_STATE_FADING;
        else if ( menuTop != -1 )
            systemState = SYSTEM_STATE_MENU;
        else if ( baseResourcesAvailable )
            systemState = SYSTEM_STATE_GAME;
    }

    /**
     * Main game loop. Runs frames until a repaint has to be done on the
     * GUI thread, then schedules itself there and returns.
     */
     public void run()
    {
        while ( true )
        {
            try
            {
            	// advance pending save game process
                if(systemState == SYSTEM_STATE_MENU || systemState == SYSTEM_STATE_GAME) 
                {	
                	// Save handshake: doSaving goes from 1 to 2 here only while the wait overlay
                	// is shown, then to 3 at the end of the same pass, and the blocking write runs
                	// on the following pass. So at least one repaint with the overlay happens
                	// before writeSavegame.
                	if(SaveGameManager.showLoadingProcess)
                	{
                		if(SaveGameManager.doSaving == 1)
                			SaveGameManager.doSaving = 2;
                	}
                	
                	if(SaveGameManager.doSaving == 3)
                		SaveGameManager.writeSavegame(SaveGameManager.outstandingSlot);
                }
                
                // time
                padFrameTime();
                maintainSystemState();

                if ( !paused )
                {
                    Sound.updateQueue();
                    Sound.updateSounds();
                    // While paused, CURRENT_DELAY is forced to 0, so NOW stands still and later
                    // additions to game time add nothing.
                    NOW += CURRENT_DELAY;
                }
                else
                    CURRENT_DELAY = 0;

                // keyhandler analysis
                KeyHandler.processKeys();

                switch ( systemState )
                {
                    case SYSTEM_STATE_GAME:
                        {

                            // handle timeout
                            if ( timeout != 0 )
                            {
                                // Counts down a fixed 25 per game frame rather than the measured
                                // CURRENT_DELAY, so 1000 fires after 40 game frames however long
                                // they took. Outside the game state the countdown halts.
                                if ( ( timeout -= 25 ) <= 0 )
                                {
                                    timeout = 0;
                                    handleCommand( timeoutCommand, 0 );
                                }
                            }

                            // time in game
                            if ( !paused )
                                Game.gameTime += CURRENT_DELAY;

                            Game.onRun();
                        }
                        break;

                    case SYSTEM_STATE_FADING:
                        {
                            // physics run => count fade counter higher!
                            fadeStep += fadeState;

                            // fadeStep moves by fadeState: +1 per frame fading in, -1 fading out.
                            // With fadeMax 10 the command runs on the frame the step reaches 11.
                            // The step then restarts at the fade-out maximum and runs down below
                            // 0.
                            if ( fadeState == 1 )
                            {
                                // handle what happens, if step is bigger than maxStep
                                if ( fadeStep > fadeMax )
                                {
                                    // run fade command
                                    handleCommand( fadeCommand, fadeParameter );

                                    // clear fade command
                                    fadeCommand = -1;

                                    // change state to "down fading"
                                    fadeState = -1;

                                    // find new max step
                                    fadeStep = fadeMax = Game.initFade( fadeType, fadeState );
                                }
                            }
                            else
                            {
                                // Fading out ends when the step drops below 0. The command already
                                // ran on the way in, so only the notification is left.
                                if ( fadeStep < 0 )
                                {
                                    fadeState = SCREEN_FADE_DISABLED;

                                    // notify fade finished
                                    Game.onScreenFadeFinished( fadeType );
                                }
                            }
                        }
                        break;

                    case SYSTEM_STATE_LOADING:
                        {
                            if ( loadingThread != null )
                            {
                                // if loading finished
                                if ( !loadingThread.isAlive() )
                                {
                                    // command may have been replaced by Game.onLoad, or set to -1
                                    // after a loading error, in which case handleCommand does
                                    // nothing. The pause is lifted after the command, and the
                                    // thread reference is dropped last so maintainSystemState
                                    // stops choosing the loading state.
                                    handleCommand( loadingThread.command, loadingThread.parameter );
                                    instance.resumeApp();
                                    loadingThread = null;
                                }
                            }
                        }
                        break;
                }
                Sound.updateSounds();

                Thread.yield();

            }
            catch ( Throwable gameLoopException )
            {
                // handle this!
                handleError( gameLoopException, "HG.run()" );
            }
            
            // finish loading process in last thread frame
            if(SaveGameManager.saveLoadingProcessDelay > 0 && SaveGameManager.doSaving >= 3)
            {
            	// Counts frames only after the save reached step 3; the overlay is hidden when the
            	// counter reaches 0.
            	SaveGameManager.saveLoadingProcessDelay--;
            	
            	if(SaveGameManager.saveLoadingProcessDelay == 0)
            		SaveGameManager.showLoadingProcess = false;
            }
            
            // save game process
            if(SaveGameManager.doSaving == 2)
            {
            	SaveGameManager.doSaving = 3;
            }
            //check if activity still running
            if ( alive )
            {
                // A state of -1 means nothing is settled to draw yet. The frame is skipped without
                // a repaint, and the next pass of maintainSystemState picks a state.
                if ( systemState == -1 )
                {
                    continue;
                }
                // paint clears requestDraw. If repaint() painted at once, the flag is already
                // false and this thread keeps looping. Otherwise the loop hands itself to the
                // display queue through callSerially, and this call of run returns to be entered
                // again there.
                requestDraw = true;
                canvas.repaint();

                if ( !requestDraw )
                {
                    continue;
                }
                else
                {
                    // run on GUI thread
                    Display.getDisplay( this ).callSerially( this );
                }
            }
            // Reached after callSerially, or once alive is false; in the second case the loop ends
            // for good.
            return;
        }
    }
     
    /**
     * Close customized j2me activity and replace it with the given activity
     * @param clazz The activity you want to switch into
     * @param fromStoryActivity Use the story activity transition
     */
    @SuppressWarnings("rawtypes")
	public static void closeJ2MEActivity(Class clazz, boolean fromStoryActivity)
    {
    	// Unregistered so that purchase callbacks no longer reach this observer.
    	InAppBilling.getInstance().unregisterObserver(HG.instance.iapObserver);
    	Gfx.requestImageGroups(128, false);																		// release image groups
    	Gfx.requestImageGroups(2, false);
    	Gfx.requestImageGroups(1, false);
    	Gfx.requestImageGroups(32, false);
    	Gfx.requestImageGroups(16, false);
    	Gfx.requestImageGroups(64, false);
    	Gfx.requestImageGroups(8, false);
    	Gfx.requestImageGroups(4, false);
    	Gfx.images = null;
    	Game.qmenu = null;
    	final J2MEActivity activity = J2MEActivity.getInstance();
 		SaveGameManager.writeAchievements();
		final Intent navigationIntent = new Intent(activity, clazz);
		// REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
		// starting a new one.
		navigationIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		if(!clazz.equals(MainMenuActivity.class))
		{
			// Every target except the main menu is marked as opened from the game.
			navigationIntent.putExtra("ingame_menu_activity", true);
		}
		
		Main.switchActivity(navigationIntent);
		// Set after switchActivity so the transition applies to that switch.
		if (!fromStoryActivity) {
			ReflectAPI.overridePendingTransition(activity, R.anim.activity_enter,
					R.anim.activity_exit);
		} 
		else 
		{
			ReflectAPI.overridePendingTransition(activity, R.anim.story_activity_enter,
					R.anim.activity_exit);
    	}
    }

    /*
     * Outsource creating menu functionality
     */
    public boolean onCreateOptionsMenu(Activity activity, Menu menu)
    {
        Game.requestMenu();
        // The menu is handled by the game, so the options menu is not displayed
        return false;
    }

/**
 * 	A joystick moved
 * @param deviceId
 * @param axis1
 * @param axis2
 * @param axis3
 * @param axis4
 */
    public static void handleJoystickMove(int deviceId, float axis1, float axis2, float axis3, float axis4) {
        // Only the first two axes are passed on; the others are ignored.
        Game.moveByJoystick(axis1, axis2);
    }
    public static void handleJoystickPress(int deviceId, float axis1, float axis2) {
        return;
    }

    public static void handleJoystickRelease(int deviceId, float axis1, float axis2)
    {
    }

    public boolean onOptionsItemSelected(Activity activity, MenuItem item)
    {
        return false;
    }
    
    public boolean onPrepareOptionsMenu(Activity activity, Menu menu)
    {
        return false;
    }

    @Override
    public void keyboardHidden() {

    }

    @Override
    public void keyboardShown() {
    }

    /**
     * Loads resources off the game loop. The loop polls isAlive and then runs command.
     */
    private static class LoadingThread extends Thread
    {
        /** Current loading process (in percent) */
        protected int progress = 0;

        /** Loading method */
        protected int loader;

        /** Parameter to pass to loading method */
        protected int parameter;

        /** Command to run after loading finished */
        protected int command;

        /**
         * Create new loading thread
         * 
         * @param loader Loading method
         * @param userParameter Parameter to pass to loading method
         * @param command Command to run after loading finished
         */
        protected LoadingThread( int loader, int userParameter, int command )
        {
            this.loader = loader;

            this.parameter = userParameter;

            this.command = command;
            
            System.out.println("" + "LoadingThread, loading:" + loader);
        }

        /**
         * Run loading routine, set command to run to -1 in case of an error
         */
        public void run()
        {
            try
            {
                // Base data is read only on the first load. baseResourcesAvailable is set last, so
                // the game state and pausing stay unavailable until all of it succeeded.
                if ( Game.requestedApplicationLoadResources )
                {

                    KeyHandler.init();
                    Language.init();
                    Sound.readSoundTable();
                    Sound.init();



                    Gfx.readGraphicsTable( "/c" );
                    Gfx.readGraphicsTable( "/f" );

                    GameDesignQuests.initBigVersion();
                    GameDesignDialogs.initBigVersion();
                    GameDesignEvents.initBigVersion();

                    
                    // read savegame informations
                    SaveGameManager.saveGameTime = new int[4];
                    SaveGameManager.saveGameArea = new int[4];
                    SaveGameManager.loadAvailable();
                    SaveGameManager.loadAchievements();

                    MenuImpl.backgroundVehicles = new Vector[3];
                    for (int i = 0; i < 3; i++)
                    {
                        MenuImpl.backgroundVehicles[i] = new Vector();
                    }

                    // buffer the background image, whose size is set in updateBackgroundMapSize()
                    if ( Config.SCALE <= 1 )
                    {
                        Game.useBackgroundBuffer = true;
                        DrawFunctions.updateBackgroundMapSize();
                        DrawFunctions.backgroundImg = Image.createImage( DrawFunctions.backgroundMapMaxWidth, DrawFunctions.backgroundMapMaxHeight );
                        DrawFunctions.backgroundG = DrawFunctions.backgroundImg.getGraphics();
                    }

                    HG.baseResourcesAvailable = true;

                    Game.requestedApplicationLoadResources = false;
                }

                // Load something specific - uses Game.onLoad()
                HG.logMessage( "Loading: Game.onLoad" );
                int onLoad_command = Game.onLoad( loader, parameter );

                // Game.onLoad can replace the follow-up command; -1 keeps the one given to the
                // constructor.
                if ( onLoad_command != -1 )
                    command = onLoad_command;
                
                HG.logMessage( "Loading: Gfx.loadImages" );

                // Load (required) graphics
                Gfx.loadImages( true );
                
                HG.logMessage( "Loading: Sound.loadSounds" );

                // Load sounds
                Sound.loadSounds();
                
                HG.logMessage( "Loading: Language.updateGroups" );

                // Update loaded language groups
                Language.updateGroups();
                
                progress = 100;

                // Keeps the thread alive for 200 ms at 100 percent, so the loading screen can show
                // the full bar before the loop sees the thread end.
                HG.sleep( 200 );

                // notify about loading
                Game.onLoadingFinished( loader, parameter );

                System.gc();
            }
            catch ( Throwable t )
            {
                command = -1;

                logError(t.getMessage());
                handleError( t, "LoadingThread.run" );
            }
        }
    }

	

    

    /**
     * Show a message to the user.
     * @param msgID Language id of the message to display.
     * @param isCritical Determines whether confirming the message closes the application.
     * @param isClickable Determines whether the message is clickable or not
     */
	public static void initUserMessage(int msgID, boolean isCritical, boolean isClickable) 
    {
    	// if we already display a critical message, it has to display unless it was overwritten by another critical one
    	if(userMsgIsCritical && !isCritical)
    	{
    		msgID = userMsgID;
    		isCritical = userMsgIsCritical;
    		isClickable = userMsgIsClickable;
    	}
    	
    	userMsgIsCritical = isCritical;
    	userMsgID = msgID;
    	userMsgIsClickable = isClickable;
        // Wrapped again on each call, 5 px narrower than the canvas.
        userMsg = Language.breakLines(Language.get(msgID), Font.getDefaultFont(), Gfx.canvasWidth - 5);
        // maintainSystemState keeps showing the message while userMsgID is not -1.
        setPause(true);
        systemState = SYSTEM_STATE_USER_NOTIFY;
    }
	
	public static void resetUserMessage()
	{
		userMsg = null;
        userMsgID = -1;
        userMsgIsClickable = false;
	}
    
    /**
     * Draw the user message.
     * @param g
     */
    public static void drawUserMessage(Graphics g) 
    {
        Gfx.clearScreen(g, 0x000000);
        if(userMsg != null)
        {
            int lh = Font.getDefaultFont().getHeight();
            // Centers the block vertically: 3 lines of 20 px on a 480 px canvas start at y 210.
            int y = (Gfx.canvasHeight + (-userMsg.length * lh)) / 2;
            for (int i = 0; i < userMsg.length; i++) {
                Gfx.drawString(g, Gfx.canvasWidth / 2, y, userMsg[i], -1, 17, 1, 0xffffff, 0x000000);
                y += lh;
            }
        }
    }
        
	InAppBilling.IapCallbackObserver iapObserver = new InAppBilling.IapCallbackObserver() {

		@Override
		public void onBuySuccess(String productCode) {
			// Only the ad removal product disposes the ad and removes its view.
			if ("com.hg.cyberlords.remove_ads".equals(productCode)) {
				AdManager.dispose("MyAds");
				// View changes must run on the UI thread.
				Main.getInstance().runOnUiThread(
	                    new Runnable() {
	                 		@Override
	                 		public void run() {
	             		    	J2MEActivity j2meActivity = ( J2MEActivity )J2MEActivity.getInstance();
	             		    	if ( j2meActivity != null )
	             		    	{
	             		    	    View adView = ( View )j2meActivity.findViewById( R.id.ad );
	             		    	    if ( adView != null )
	             		    	    {
	             		    	    	adView.setVisibility( View.GONE );
	             		    	   		ViewGroup parent = (ViewGroup)adView.getParent();
	            		    	    	parent.removeView(adView);
	             		    	    }
	             		    	}
	                 		}
	            	    });
							
			}				
		}

		@Override
		public void onBuyFailed(String productCode) {
			// Stops the button animation started in onPressRemoveAdButton.
			AdManager.stopRemoveAdButtonAnimation("MyAds", true);
		}
	};
	
	IAdBackendListener mAdBackendListener = new IAdBackendListener()
	{

		@Override
		public void onRequestAdSuccess(String adName)
		{

		}

		@Override
		public void onRequestAdFailure(String adName, AdError adError)
		{
		}

		@Override
		public void onPressRemoveAdButton( String adName )
		{
			// The animation runs until onBuyFailed stops it or the purchase removes the ad.
			AdManager.startRemoveAdButtonAnimation("MyAds");
        	InAppBilling.getInstance().requestPurchase("com.hg.cyberlords.remove_ads");
		}

		@Override
		public void onPresentAd(String adName)
		{

		}

		@Override
		public void onDismissAd(String adName)
		{

		}

		@Override
		public void onLeaveApplication(String adName)
		{

		}

	};
}
