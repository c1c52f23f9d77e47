/*
 * Shows a "more games" screen configured from a bundled "/mi" resource of key=value lines, where
 * app or JAD properties of the same key override the file values. init() loads everything into one
 * Hashtable and picks a mode: a single catalogue URL opened through onCommand, or a browsable list
 * of numbered game pages plus an optional trailing operator page. onLoad() lays out the splash
 * image, text box and softkey icons for currentGameId and must run before painting; onRun()
 * advances the scroll and onPaint() draws it. Key and pointer handlers switch pages, open links
 * through Device.doPlatformRequest, or show a full-screen popup text that stays until back is
 * pressed.
 */
package com.hg.cyberlords.util.moregames;

import android.view.Menu;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.util.Device;
import com.hg.cyberlords.util.Gfx;
import com.hg.cyberlords.util.Language;
import com.hg.cyberlords.util.Util;
import com.hg.j2me.lcdui.Graphics;
import com.hg.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

public final class MoreGamesHG implements IMoreGames {
	
	
	private static final String TAG = "MoreGamesHG";
	
	private static final int MOREGAMES_FONT = 1;
	private static final int	CMD_DISPLAY	= 1;
	private static final int	CMD_CATALOGUE = 2;
	private static final int	SK_ICON_OK = 0;
	private static final int	SK_ICON_BACK = 1;
	private static final int	SK_ICON_UP = 2;
	private static final int	SK_ICON_DOWN = 3;
	private static final int	SK_ICON_RIGHT = 4;
	private static final int	SK_ICON_LEFT = 5;
	private static final String IMAGE_PATH = "/mg";
	private static final String IMAGE_EXT = ".png";
	private static final String KEY_MOREGAMES_NAME = "moregames.name";
	private static final String KEY_OPERATOR = "moregames.operator";
	private static final String KEY_NAME = ".name";
	private static final String KEY_DESC = ".desc";
	private static final String KEY_LINK = ".link";
	private static final String KEY_GAME = "moregames.game.";
	private static final String KEY_LINK_JAD_KEY = ".link.jad.key";
	private static final int	OFFSET_SPLASH_Y = 5;
	private static final String KEY_SINGLE_URL = "moregames.url";
	private static final String KEY_SINGLE_URL_JAD_KEY = "moregames.url.jad.key";
	private static final int	SCROLLING_DELAY = 800;
	private static final int	COLOR_GAME_BG = 0x000000;
	private static final int	COLOR_GAME_DESC = 0xFFFFFF;
	private static final int	COLOR_OPERATOR_BG = 0x000000;
	private static final int	COLOR_OPERATOR_DESC = 0xFFFFFF;
	private static final int	IMAGE_SK_FRAMES_X = 6;
	private static final int	COLOR_NA_BG = 0x000000;
	private static final int	COLOR_NA_DESC = 0xFFFFFF;
	private static final int	NUM_COLORS = 6;
	private static final int	ID_COLOR_GAME_BG = 0;
	private static final int	ID_COLOR_GAME_DESC = 1;
	private static final int	ID_COLOR_OPERATOR_BG = 2;
	private static final int	ID_COLOR_OPERATOR_DESC = 3;
	private static final int	ID_COLOR_NA_BG = 4;
	private static final int	ID_COLOR_NA_DESC = 5;

	/**
	 * -1 until init succeeds; 0 when a single URL is configured, 2 for the per-game catalogue.
	 */
	private int variation = -1;
	/**
	 * Count of numbered games plus one when an operator entry exists, so index numGames is then
	 * the operator page.
	 */
	private int numGames = 0;
	/**
	 * Merged settings: values parsed from "/mi", overwritten by any app property with the same
	 * key.
	 */
	private Hashtable configuration = null;
	private Image softkeyicons = null;
	private Image splash = null;
	private int splashY = OFFSET_SPLASH_Y;
	/**
	 * Clip rectangle for the scrolling text, recomputed by onLoad, createPopup and closePopup.
	 */
	private int boxX = 0;
	private int boxY = 0;
	private int boxW = 0;
	private int boxH = 0;
	/**
	 * Scroll offset in pixels; scrollDelay is a countdown that onRun lowers by 25 per call before
	 * scrolling starts.
	 */
	private int scroll = 0;
	private int scrollDelay = 0;
	private String text[] = null;
	private String caption;
	private int captionId;
	private int iconW = 0;
	private int iconH = 0;
	/**
	 * 1-based page index; the value numGames selects the operator page when one exists.
	 */
	private int currentGameId = 1;
	private boolean popupActive = false;
	/**
	 * Position of the last press, compared on release to detect a horizontal swipe.
	 */
	private int pointerOldX;
	private int pointerOldY;
	private boolean hasPlatformRequest = true;
	private boolean hasExitWarning = false;
	private String lskCaption;
	private String rskCaption;
	/**
	 * When set, pages whose link is missing are skipped while browsing.
	 */
	private boolean hasHookedImagesAndLink = false;
	private String moregamesURL;
    
	
    private int[] colorArray = new int[NUM_COLORS];// 0..1 = Game  2..3 = Operator  4..5 = N/A

    
	public MoreGamesHG() {
	}

	public void init() {
		logMessage("init");
		
		configuration = new Hashtable();
		// On a read failure the mode stays -1 and no page or color data is set up.
		if (!readConfig()) {
			variation = -1;
			return;
		}
		caption = getKeyFromApp(KEY_MOREGAMES_NAME);
		if (caption == null) {
			// Without a configured name, the caption falls back to the fixed Language id 507.
			captionId = 507;
		} else {
			captionId = Language.addString(caption, false);
		}
		
		// check if there's a single moregames url for all games
		String jadKey = getKeyFromApp(KEY_SINGLE_URL_JAD_KEY);
		// The value under the jad-key setting names another app property that holds the URL;
		// failing that, the URL is read directly from the settings.
		moregamesURL = Util.getAppProperty(jadKey);	// update from static jad
		if (moregamesURL == null) {
			moregamesURL = getKeyFromApp(KEY_SINGLE_URL);
		}
		if (moregamesURL == null) { // not found -> display the game's catalog
			if (getKeyFromApp("moregames.hook.images.and.link")!=null
				&& getKeyFromApp("moregames.hook.images.and.link").equals("true")) {
				logMessage("hook image and link is active");
				hasHookedImagesAndLink = true;
			}
			int nullCheck=0;
			for (int gameId = 1;getKey(KEY_GAME + gameId + KEY_NAME) != null;gameId++) {
				if (hasHookedImagesAndLink && !isURL(getKey(KEY_GAME + gameId + KEY_LINK))) {
					nullCheck++;
				}
				numGames++;
			}
			// With link hooking on and no game having an http link, the catalogue is dropped:
			// numGames becomes 0 and the mode stays -1.
			if (nullCheck==numGames && hasHookedImagesAndLink) {
				numGames=0;
				return;
			}

			logMessage("we have " + numGames + " games available");
			// The operator page is appended after the games, at index numGames.
			if (getKeyFromApp(KEY_OPERATOR + KEY_NAME) != null) {
				numGames++;
				logMessage("we have an operator state available");
			}
			// if link key for the operator is set and it can be found in the JAD, override the default link
			if (getKeyFromApp(KEY_OPERATOR + KEY_LINK_JAD_KEY) != null) {
				// Double lookup: the jad-key setting gives a property name, and that property's
				// value replaces the operator link.
				String url = getKeyFromApp(getKeyFromApp(KEY_OPERATOR + KEY_LINK_JAD_KEY));
				if (url != null) {
					configuration.put(KEY_OPERATOR + KEY_LINK, url);
				}
			}
			// check if the visit button has a custom caption
			if (getKeyFromApp("moregames.text.visit") != null) {
				lskCaption = getKeyFromApp("moregames.text.visit");
			}
			// check if the back button has a custom caption
			if (getKeyFromApp("moregames.text.back") != null) {
				rskCaption = getKeyFromApp("moregames.text.back");
			}
			// check if the device supports platformRequest
			if (getKeyFromApp("moregames.device.platformrequest") != null) {
				hasPlatformRequest = getKeyFromApp("moregames.device.platformrequest").equals("true");
				logMessage("device can do the platform request: " + hasPlatformRequest);
			}
			// read the exit warning text. When it's found, use it
			if (getKeyFromApp("moregames.text.exitapp") != null) {
				hasExitWarning = true;
			}
			
			if (hasHookedImagesAndLink) {
				// find the first game with a link
				while (getCurrentUrl(currentGameId)==null) {
					currentGameId++;
				}
			}

			//Colors
			int i = 0;
			// Colors are hex digits without a prefix, e.g. "FF0000" gives 0xFF0000; a malformed
			// value makes Integer.parseInt throw out of init. The fill order must match the
			// ID_COLOR_* indexes.
			String gameBg = getKeyFromApp("moregames.color.game.bg");
			if (gameBg != null) {
				colorArray[i++] = Integer.parseInt(gameBg, 16);
			} else {
				colorArray[i++] = COLOR_GAME_BG;
			}
			
			String gameFg = getKeyFromApp("moregames.color.game.desc");
			if (gameFg != null) {
				colorArray[i++] = Integer.parseInt(gameFg, 16);
			} else {
				colorArray[i++] = COLOR_GAME_DESC;
			}
			
			String operatorBg = getKeyFromApp("moregames.color.operator.bg");
			if (operatorBg != null) {
				colorArray[i++] = Integer.parseInt(operatorBg, 16);
			} else {
				colorArray[i++] = COLOR_OPERATOR_BG;
			}
			
			String operatorFg = getKeyFromApp("moregames.color.operator.desc");
			if (operatorFg != null) {
				colorArray[i++] = Integer.parseInt(operatorFg, 16);
			} else {
				colorArray[i++] = COLOR_OPERATOR_DESC;
			}
			
			String naBg = getKeyFromApp("moregames.color.na.bg");
			if (naBg != null) {
				colorArray[i++] = Integer.parseInt(naBg, 16);
			} else {
				colorArray[i++] = COLOR_NA_BG;
			}
			
			String naFg = getKeyFromApp("moregames.color.na.desc");
			if (naFg != null) {
				colorArray[i++] = Integer.parseInt(naFg, 16);
			} else {
				colorArray[i++] = COLOR_NA_DESC;
			}
			variation = 2;
		} 
		else {
			// A single URL was found, so the mode is 0.
			if (isURL(moregamesURL) || !hasHookedImagesAndLink) {
				variation = 0;
			}
		}
	}

	public void initMoreGamesItem(Menu menu) {
		if (menu != null && variation != -1 && moregamesURL == null && numGames == 0) {
		}
	}



	/**
	 * Key 3 is previous, 4 next, 7 visit and 8 back. While a popup is shown, only visit and back
	 * act, and back also rebuilds the current page through onLoad.
	 */
	public boolean onKeyPressed(int vkeyCode, boolean repeat) {
		
		if (popupActive) {
			switch (vkeyCode) {
			case 7: // visit
				if (hasPlatformRequest) {
					display(currentGameId);
					return true;
				}
				break;
			case 8: // back
				closePopup();
				onLoad();
				return true;

			}
		} else {
			switch (vkeyCode) {
			case 3: // previous game
				if (hasHookedImagesAndLink) {
					// The pre-decrement skips pages without a link; once the index drops below
					// zero it jumps to numGames+1, so the next pass tests numGames. Starting at
					// page 1, for example, the loop tests 0, then -1 and wraps, then numGames.
					while (getCurrentUrl(--currentGameId)==null) {
						logMessage("no link found for game #"+ currentGameId);
						if(currentGameId<0) {
							currentGameId = numGames+1;
						}
					}
				}
				else {
					// Without hooking, the index wraps between 1 and numGames.
					if (currentGameId > 1) {
						currentGameId--;
					} else {
						currentGameId = numGames;
					}
				}
				onLoad();
				return true;
			case 4: // next game
				if (hasHookedImagesAndLink) {
					// Mirror of the backward search: past numGames the index resets to 0, so the
					// pre-increment tests page 1 next.
					while (getCurrentUrl(++currentGameId)==null) {
						logMessage("no link found for game #"+ currentGameId);
						if(currentGameId>numGames) {
							currentGameId = 0;
						}
					}
				}
				else {
					if (currentGameId < numGames) {
						currentGameId++;
					} else {
						currentGameId = 1;
					}
				}
				onLoad();
				return true;
			case 7: // visit
				if (numGames > 0) {

					
					// When the operator page is the only page, nothing happens without
					// platformRequest support; otherwise the exit warning is shown first if one is
					// configured.
					if (getKey(KEY_OPERATOR + KEY_NAME) != null && numGames == 1) { // there's only the operator state
						if (!hasPlatformRequest) { // without platformRequest support nothing is opened
							return true;
						} 
					
						if (hasExitWarning) {
							String msg = getKey("moregames.text.exitapp");
							createPopup(msg);
							
						} else {
							display(currentGameId);
						}

					} else {

						// When an exit warning exists, it is shown as a popup, and the visit key
						// pressed inside that popup opens the link.
						if (hasPlatformRequest) {
							if (hasExitWarning) {
								String msg = getKey("moregames.text.exitapp");
								createPopup(msg);
								
							} else {
								display(currentGameId);
							}
						} else {
							// Without browser support, a "nobrowser" popup is shown, except on the
							// operator page, where onLoad already shows that text.
							if (getKey(KEY_OPERATOR + KEY_NAME) != null && numGames == currentGameId) { // no popup on the operator state
								return true;
							}
							String msg = getKey("moregames.text.nobrowser");
							createPopup(msg);
							
						}
					}
				}
				return true;
			case 8: // back
				// Leaves the screen and then releases the loaded images.
				MoreGames.quitMoreGames();
				onQuit();
				return true;
			}
		}

		return false;
	}

	public boolean onKeyReleased(int vkeyCode) {
		return false;
	}

	public boolean onPointerPressed(int x, int y, boolean performedClick, boolean doubleclick) {
		
		// Stored for the swipe test in onPointerReleased, even when a hit zone below consumes the
		// press.
		pointerOldX = x;
		pointerOldY = y;
		
		// Hit zones are two icon widths wide: the left and right ones span iconH above and below
		// the vertical center (previous and next); the bottom-left and bottom-right ones are two
		// icon heights tall (visit and back).
		if (x >= 0 && x <= iconW*2 && y >= (Gfx.canvasHeight >> 1) - iconH && y <= (Gfx.canvasHeight >> 1) + iconH) {
			return onKeyPressed(3, false);
		}
		
		if (x >= Gfx.canvasWidth - iconW*2 && x <= Gfx.canvasWidth && y >= (Gfx.canvasHeight >> 1) - iconH && y <= (Gfx.canvasHeight >> 1) + iconH) {
			return onKeyPressed(4, false);
		}
		
		if (x >= 0 && x <= iconW*2 && y >= Gfx.canvasHeight - iconH*2  && y <= Gfx.canvasHeight) {
			return onKeyPressed(7, false);
		}
		
		if (x >= Gfx.canvasWidth - iconW*2 && x <= Gfx.canvasWidth && y >= Gfx.canvasHeight - iconH*2  && y <= Gfx.canvasHeight) {
			return onKeyPressed(8, false);
		}

		return false;
	}

	public boolean onPointerReleased(int x, int y) {
		
		// A horizontal drag longer than a third of the width acts as a key: on a 240-pixel canvas,
		// moving more than 80 pixels left gives previous and moving more than 80 right gives next.
		final int WIPE_FACTOR = Gfx.canvasWidth / 3;
		if (pointerOldX - x > WIPE_FACTOR) {
			return onKeyPressed(3, false);
		}
		
		if (x - pointerOldX > WIPE_FACTOR) {
			return onKeyPressed(4, false);
		}
		
		return false;
	}

	public boolean onPointerMove(int x, int y, int oldX, int oldY) {
		return false;
	}

	public void display(int parameter) {
		// The parameter is a page index; a missing or empty link opens nothing.
		String url = getCurrentUrl(parameter);
		if (url == null || url.equals("")) {
			// no link set
			return;
		}
		logMessage("perform platformRequest(" + url + ")");
		Device.doPlatformRequest(url);
	}

	public void paintLoading(Graphics g) {
	}

	public void onPaint(Graphics g) {
		
		Gfx.resetClip(g);
		// Game colors are the default; the operator page repaints with operator colors, or with
		// the N/A colors when platformRequest is unavailable.
		Gfx.clearScreen(g, colorArray[ID_COLOR_GAME_BG]);
		g.setColor(colorArray[ID_COLOR_GAME_DESC]);
		if (!popupActive) {
			if (getKey(KEY_OPERATOR + KEY_NAME) != null && currentGameId == numGames) {
				if (hasPlatformRequest) {
					Gfx.clearScreen(g, colorArray[ID_COLOR_OPERATOR_BG]);
					g.setColor(colorArray[ID_COLOR_OPERATOR_DESC]);
				} else {
					Gfx.clearScreen(g, colorArray[ID_COLOR_NA_BG]);
					g.setColor(colorArray[ID_COLOR_NA_DESC]);
				}
				if (splash != null) {
					
					// On the operator page the splash is anchored bottom-right, just above the
					// icon row; game splashes are centered at splashY.
					g.drawImage(splash, Gfx.canvasWidth, Gfx.canvasHeight - iconH, Graphics.RIGHT | Graphics.BOTTOM);
				}
				
			} else {
				if (splash != null) {
					g.drawImage(splash, Gfx.canvasWidth >> 1, splashY, Graphics.TOP | Graphics.HCENTER);
				}
				
			}
			
		}
		
		
		// Text and HUD are drawn even while a popup is active; the popup replaces only the text
		// and box.
		drawScrollingText(g);

		onPaintHUD(g);
	}

	private void onPaintHUD(Graphics g) {
		boolean hasLSK = false;
		// The visit icon shows when the current game has a link; on the operator page
		// platformRequest support decides, and a popup hides it when that support is missing.
		if (getKey(KEY_GAME + currentGameId + KEY_LINK) != null) {
			hasLSK = true;
		}
		if (getKey(KEY_OPERATOR + KEY_LINK) != null && currentGameId == numGames) {
			if (hasPlatformRequest) {
				hasLSK = true;
			} else {
				hasLSK = false;
			}
		}
		if (popupActive) {
			if (!hasPlatformRequest) {
				hasLSK = false;
			}
		}
		int gamesCount = numGames;
		// With hooking, only indexes 0..numGames that have a link count, so the arrows appear only
		// when more than one page is reachable.
		if (hasHookedImagesAndLink) {
			gamesCount = 0;
			for (int i = 0; i <= numGames; i++) {
				if(getCurrentUrl(i) != null) {
					gamesCount++;
				}
			}
		}
		if (softkeyicons != null) {
				if (gamesCount > 1 && numGames > 1 && !popupActive) {
					g.setClip(0, 0, iconW, Gfx.canvasHeight);
					// The icon strip holds six frames side by side; drawing it shifted left inside
					// a one-icon clip selects a frame. With iconW 16, the left frame 5 is drawn at
					// x -80, so strip pixels 80..96 show.
					g.drawImage(softkeyicons, -(iconW * SK_ICON_LEFT), (Gfx.canvasHeight >> 1) - (iconH >> 1), Graphics.TOP | Graphics.LEFT );
					g.setClip(Gfx.canvasWidth - iconW, 0, iconW, Gfx.canvasHeight);
					g.drawImage(softkeyicons, Gfx.canvasWidth - iconW - (iconW * SK_ICON_RIGHT), (Gfx.canvasHeight >> 1) - (iconH >> 1), Graphics.TOP | Graphics.LEFT);
				}
			
			if (hasLSK) {
				g.setClip(0, Gfx.canvasHeight - iconH, iconW, iconH);
				g.drawImage(softkeyicons, iconW * SK_ICON_OK, Gfx.canvasHeight - iconH, Graphics.TOP | Graphics.LEFT);
			}
			g.setClip(Gfx.canvasWidth - iconW, Gfx.canvasHeight - iconH, iconW, iconH);
			g.drawImage(softkeyicons, Gfx.canvasWidth - iconW - (iconW * SK_ICON_BACK), Gfx.canvasHeight - iconH, Graphics.TOP | Graphics.LEFT);
		} else {
			// Without the icon strip, the custom softkey captions are drawn as text, when they are
			// set.
			if (hasLSK && lskCaption != null) {
				g.setClip(0, Gfx.canvasHeight - iconH, Gfx.canvasWidth, iconH);
				g.drawString(lskCaption, 0, Gfx.canvasHeight, Graphics.LEFT | Graphics.BOTTOM);
			}
			if (rskCaption != null) {
				g.setClip(0, Gfx.canvasHeight - iconH, Gfx.canvasWidth, iconH);
				g.drawString(rskCaption, Gfx.canvasWidth, Gfx.canvasHeight, Graphics.RIGHT | Graphics.BOTTOM);
			}
		}
	}

	public int drawScrollingText(Graphics g) {
		if (text == null) {
			return 0;
		}

		final int font_h = Gfx.getFontHeight(MOREGAMES_FONT);
		// One cycle is the text plus two blank rows. With font_h 10, 3 lines and scroll 27: y
		// starts 7 pixels above boxY, there are 5 rows, and the start index is 2, so rows show
		// text[2], blank, blank, text[0], text[1]; the clip hides what falls outside the box.
		final int totalHeight = text.length * font_h;
		final int lines = text.length + 2;
		int y = boxY - scroll % font_h;

		int text_index = (scroll / font_h) % lines;
		g.setClip(boxX, boxY, boxW, boxH);
		g.setFont(Gfx.getFont(MOREGAMES_FONT));
		for (int index = 0; index < lines; ++index) {
			if (text_index < text.length) {
				Gfx.drawString(g, Gfx.canvasWidth >> 1, y, text[text_index], MOREGAMES_FONT, Graphics.HCENTER | Graphics.TOP, 0, colorArray[ID_COLOR_GAME_DESC], 0);
			}
			y += font_h;
			++text_index;
			if (text_index >= lines) {
				text_index = 0;
			}
		}
		return scroll;
	}

	public void onEnter() {
	}

	public void onSizeChanged() {
		onLoad();
	}

	public void onRun() {
		// Each call lowers scrollDelay by 25, so SCROLLING_DELAY 800 gives 32 calls before
		// scrolling starts; after that the scroll grows by 1 pixel per call, and only when the
		// text is taller than the box.
		if (text == null || scrollDelay > 0) {
			scrollDelay -= 25;
			return;
		}

		if ((text.length * Gfx.getFontHeight(MOREGAMES_FONT)) > boxH) {
			++scroll;
		}
	}

	public void onLoad() {
		// The softkey strip is loaded once; each icon is one sixth of its width. If it is missing,
		// a square of one font height reserves the icon space instead.
		if (softkeyicons == null) {
			try {
				softkeyicons = Image.createImage(IMAGE_PATH + "/" + "softkeyicons" + IMAGE_EXT);
				iconW = softkeyicons.getWidth() / IMAGE_SK_FRAMES_X;
				iconH = softkeyicons.getHeight();
			} catch (Exception exception) {
				softkeyicons = null;
				iconW = iconH = 0;
			}
		}
		if (softkeyicons == null) {
			iconW = iconH = Gfx.getFontHeight(MOREGAMES_FONT);
		}

		boxX = iconW;
		boxW = Gfx.canvasWidth - boxX * 2;
		boxY = OFFSET_SPLASH_Y;
		boxH = Gfx.canvasHeight - (boxY + iconH);

		String content = "";
		// pick the text: jar size notice, game description or operator state
		String gameName = getKey(KEY_GAME + currentGameId + KEY_NAME);
		// Text choice: the jar-size notice when there are no pages, the game description and
		// "/mg/gameN.png" for a numbered game, and the operator or nobrowser text for the operator
		// page, which has no game name.
		if (numGames == 0 && getKey("moregames.text.jarsize1") != null) {
			content = getKey("moregames.text.jarsize1");
			
		} else if (gameName != null) { 
			content = (String)configuration.get(KEY_GAME + currentGameId + KEY_DESC);
			try {
				splash = Image.createImage(IMAGE_PATH + "/game" + currentGameId + IMAGE_EXT);
				boxY = splash.getHeight() + 10;
			} catch (Exception exception) {
				
				splash = null;
			}
		} else if (getKey(KEY_OPERATOR + KEY_NAME) != null && currentGameId == numGames) {
			if (hasPlatformRequest) {
				content = (String) configuration.get(KEY_OPERATOR + KEY_DESC);
			} else {
				content = (String) configuration.get("moregames.text.nobrowser");
			}
			try {
				splash = Image.createImage(IMAGE_PATH + "/operator" + IMAGE_EXT);
				boxY = OFFSET_SPLASH_Y;
			} catch (Exception exception) {
				splash = null;
			}
		}
		int h = OFFSET_SPLASH_Y;
		int splashH = splash != null ? splash.getHeight() : 0;
		text = null;
		if (content != null) {
			text = Language.breakLines(content, Gfx.getFont(MOREGAMES_FONT), boxW);
			// Estimated block height: the splash plus 10, plus 2 pixels extra per text line.
			h = (splashH + 10) + text.length * (Gfx.getFontHeight(MOREGAMES_FONT) + 2);
		}
		boxH = Gfx.canvasHeight - (boxY + (softkeyicons != null ? 0 : iconH));
		// The box is capped at twice the text height.
		boxH = Math.min(boxH, text == null ? 0 : text.length * (Gfx.getFontHeight(MOREGAMES_FONT) * 2));
		// When the block fits, it is centered vertically. With canvas 320, splash 100 and 5 lines
		// of 14-pixel font: h = 110 + 80 = 190, splashY = (320 - 190 + 5) / 2 = 67, and boxY = 67
		// + 100 + 5 = 172.
		if (h > OFFSET_SPLASH_Y && h < Gfx.canvasHeight){
			splashY = (Gfx.canvasHeight - h + OFFSET_SPLASH_Y) / 2;
			boxY = splashY + splashH + OFFSET_SPLASH_Y;
		}
		// A new page always restarts the scroll and its delay.
		scroll = 0;
		scrollDelay = SCROLLING_DELAY;
	}

	public void onQuit() {
		splash = null;
		softkeyicons = null;
	}

	public boolean onCommand(int command, int parameter) {
		// CMD_DISPLAY opens the single URL and returns false in both outcomes; any other command
		// rebuilds the page and returns true.
		switch (command) {
		case CMD_DISPLAY:
			if ((moregamesURL == null) || (moregamesURL.length() == 0)) {
				return false;
			}
			logMessage("perform platformRequest(" + moregamesURL + ")");
			Device.doPlatformRequest(moregamesURL);
			return false;

		default:
			onLoad();
			return true;
		}
	}

	private boolean readConfig() {
		logMessage("reading mi file");
		try {
			// A missing or empty resource leads to false; any exception in this block is also
			// caught and leads to false.
			final DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/mi"));
			if (in == null) {
				logMessage("mi-File not found!");
				return false;
			}
			if (in.available() <=0) {
				logMessage("stream is empty");
				in.close();
				return false;
			}
			try {
				logMessage("<readConfig> bytes: " + in.available());
				int ch = 0;
				StringBuffer sb = new StringBuffer();
				// The whole resource is decoded character by character, then parsed; a parse
				// exception is ignored, so settings read up to that point stay.
				while ((ch = readUTF8Char(in)) != -1) {
					sb = sb.append((char) ch);
				}

				setProperties(sb.toString());
				
			} catch (Exception exception) {
				// ignore
			}
			in.close();
			
			// read properties between JAD/MIDlet-Attributes
			for (int i = 1; ; i++) {
				updateFromAppProperty(KEY_GAME + i + KEY_NAME);
				updateFromAppProperty(KEY_GAME + i + KEY_DESC);
				updateFromAppProperty(KEY_GAME + i + KEY_LINK);
				String jadKey = getKeyFromApp(KEY_GAME + i + KEY_LINK_JAD_KEY);
				if (jadKey != null) {
					String url = getKeyFromApp(jadKey);
					
					if (url != null) {
						configuration.put(KEY_GAME + i + KEY_LINK, url);
					}
				}
				if (getKey(KEY_GAME + i + KEY_NAME) == null) {
					break;
				}

			}
			updateFromAppProperty(KEY_OPERATOR + KEY_NAME);
			updateFromAppProperty(KEY_OPERATOR + KEY_DESC);
			updateFromAppProperty(KEY_OPERATOR + KEY_LINK);
			updateFromAppProperty(KEY_OPERATOR + KEY_LINK_JAD_KEY);
			updateFromAppProperty("moregames.text.exitapp");
			updateFromAppProperty("moregames.text.nobrowser");
			updateFromAppProperty("moregames.text.jarsize1");
			
			return true;
		} catch (Exception exception) {
			logMessage("readConfig() mi-File not available");
		}
		return false;
	}

	private void setProperties(String buf) {
		
		if (buf == null) {
			return;
		}
		
		int start, nmlIdx, smpIdx;
		start=0;
		do{
			// Each entry must end with '\r' followed by one more character, assumed to be '\n';
			// text after the last '\r' is dropped. For "a=1\r\nb=2\r\n", a maps to 1 and b to 2.
			smpIdx = buf.indexOf('\r', start); //find end of value
			if (smpIdx==-1) {
				return;
			}
			
			nmlIdx = buf.indexOf('=', start);	//find division
			if (nmlIdx==-1) {
				logMessage("setProperties() failed to find key-value seperator: =");
				return;
			}
			// A line with no '=' before its '\r' is skipped; when no '=' remains anywhere, parsing
			// stops.
			if (nmlIdx > smpIdx) {
				start = smpIdx + "\r\n".length();
				continue;
			}
			
			// Keys and values are kept as written, including spaces.
			String key =  buf.substring(start, nmlIdx);//get key
			String value =  buf.substring(nmlIdx+1, smpIdx);//get value
			logMessage(key + " ## " + value);
			
			
			configuration.put(key, value);
			updateFromAppProperty(key);
			
			
			start = smpIdx + "\r\n".length();
			
		}while (smpIdx != -1);
	}

	private void updateFromAppProperty(String key) {
		String value = Util.getAppProperty(key);
		
		if (value != null) {
			configuration.put(key, value);
		}
	}

	private String getKeyFromApp(String key) {
		// Refreshes the key from the app properties before the lookup, so a property overrides a
		// file value.
		updateFromAppProperty(key);	// update from static jad
		return getKey(key);
	}

	private String getKey(String key) {
		// A null or empty key yields null without touching the map.
		if (key == null || key.equals("")) {
			return null;
		}

		return (String)configuration.get(key);
	}
	
	/**
	 * Reads a UTF-8 character from the specified InputStream
	 *
	 * @param in InputStream from which the UTF-8 characters are read
	 *
	 * @return the character value, -1 at the end of the stream or if the operation failed
	 */
	private int readUTF8Char(InputStream in) {
		int c = -1;

		if (in != null) {
			boolean read      = false;
			int     remaining = 0;
			int     i         = 0;

			while (!read) {
				try {
					int b = in.read();

					if (b != -1) {
						// A continuation byte adds its low 6 bits below the bits already set. For
						// bytes C3 A9: the lead byte gives remaining 1 and i = 0xC0, then 0x29 is
						// added, giving 0xE9.
						if ((remaining > 0) && ((b & 0xC0) == 0x80)) {
							--remaining;
							i      |= (b & 0x3F) << (6 * remaining);
							read    = (remaining == 0);
							c       = (read) ? i : -1;
							continue;
						}

						// A stray continuation byte or an invalid lead byte resets the state and
						// is skipped; reading continues with the next byte.
						remaining = 0;
						i         = 0;

						if ((b & 0x80) == 0x00) {
							read = true;
							c    = b;
						} else if ((b & 0xE0) == 0xC0) {
							remaining = 1;
							i         = (b & 0x1F) << 6;
						} else if ((b & 0xF0) == 0xE0) {
							remaining = 2;
							i         = (b & 0x0F) << (6 * 2);
						} else if ((b & 0xF8) == 0xF0) {
							remaining = 3;
							i         = (b & 0x07) << (6 * 3);
						}
					} else {
						break;
					}
				} catch (Exception e) {
					logMessage("<readUTF8Char>" + e);
					break;
				}
			}
		}
		return c;
	}
	
	/**
	 * This routine returns the current URL depending on the given parameter
	 */
	private String getCurrentUrl(int parameter) {
		// Index numGames is the operator link when an operator name exists; every other index
		// reads that game's link key.
		return parameter == numGames && getKey(KEY_OPERATOR + KEY_NAME) != null ? getKey(KEY_OPERATOR + KEY_LINK) : getKey(KEY_GAME + parameter + KEY_LINK); 
	}
	
	/**
	 * This routine checks if the given String starts with "http://"
	 */
	private boolean isURL(String url) {
		return url == null ? false : url.startsWith("http://");
	}
	
	private void createPopup(String msg) {
		logMessage("<createPopup>");
		// The popup takes the whole canvas and replaces the page text until closePopup; the caller
		// rebuilds the page with onLoad afterward.
		boxX = 0;
		boxY = 0;
		boxW = Gfx.canvasWidth;
		boxH = Gfx.canvasHeight;
		
		popupActive = true;
		text = Language.breakLines(msg, Gfx.getFont(MOREGAMES_FONT), boxW);
		
		scroll = 0;
		scrollDelay = SCROLLING_DELAY;
	}
	
	private void closePopup() {
		logMessage("<closePopup>");
		boxH = 0;
		boxW = 0;
		boxY = 0;
		boxX = 0;
		
		text = null;
		
		popupActive = false;
		
	}

	private static final void logMessage(String message) {
		// Every message carries the TAG prefix.
		HG.logMessage(TAG + ": " + message);
	}

}
