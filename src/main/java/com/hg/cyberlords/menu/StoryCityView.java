/*
 * Renders an animated story screen: a city backdrop centred in the view, style-specific sprites
 * over it, and wrapped text that scrolls upward through a clipped band. setStyle picks the style,
 * scale factor, text paint and wrapped lines. onGfxShow then loads the sprites that style needs,
 * and onGfxHidden drops them again. nextAnimationStep advances the counters, offsets and explosion
 * timers that onDraw reads each frame. onDraw invalidates itself after every frame, so it redraws
 * continuously. textOver is raised once, after the text has scrolled far enough past the backdrop.
 */
package com.hg.cyberlords.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.hg.cyberlords.AnimationController;
import com.hg.cyberlords.CyberlordsApp;
import com.hg.cyberlords.R;
import com.hg.cyberlords.util.Language;

import java.util.Random;
import java.util.Vector;

/**
 * The StoryCityView is used in the story screens which
 * pan over the city (e.g. prologue, epilogue, outro)<br>
 * <br>
 * It manages a state which then is animated. Often text
 * is moved over an image of the city.
 */
public class StoryCityView extends View implements AnimationController.AnimationStepListener {
	
	/**
	 * The STYLE_* values select both the sprites loaded in onGfxShow and the overlay branch in
	 * onDraw; a value outside 0..4 gets no overlay and leaves outputText unset.
	 */
	public static final int STYLE_INTRO				= 0; // taxi
	public static final int STYLE_OUTRO_EXPLOSIONS	= 1; // explosions and smoke
	public static final int STYLE_OUTRO_LIGHTS		= 2; // searchlights
	public static final int STYLE_OUTRO_OMEGA		= 3; // pulsing cyberlord picture
	public static final int STYLE_NO_TEXT			= 4; // searchlights and taxi, no text shown
	
	/**
	 * Base text size before scaling; setStyle multiplies it by backgroundScaleFactor and mDensity,
	 * so a high-DPI screen with density 1.5 gets 20*1.5*1.5 = 45 px.
	 */
	public static final int FONT_SIZE			= 20;

	/**
	 * Countdown in animation steps: setStyle sets it to 50, nextAnimationStep decrements it, and
	 * text scrolling, taxi movement and taxi drawing only start once it goes negative.
	 */
	public int tickDelay = 0;
	public float mDensity;
	/**
	 * Vertical text offset in pixels, growing more negative each step after the delay;
	 * nextAnimationStep compares its absolute value against the backdrop height plus the text
	 * height to raise textOver.
	 */
	public float scrollTextOffsetY = 0;
	/**
	 * Lines produced by breakLines in setStyle; also filled for STYLE_NO_TEXT because
	 * nextAnimationStep reads its length.
	 */
	public String[] outputText;
	public int style;
	public Paint paintTxt;
	public boolean textOver = false;	// state as soon as the text has scrolled off
	public boolean textOverLocked = false; // locks the "over" state so it is only set once

	/**
	 * Frame counter incremented once per animation step, driving taxi and smoke frame choice and
	 * the sine phases of searchlights and the pulsing picture.
	 */
	public int animationStep;

	public BitmapDrawable STORY_0;
	public BitmapDrawable STORY_0_GRAD_BOTTOM;
	public BitmapDrawable STORY_0_GRAD_TOP;
	public BitmapDrawable STORY_RIGHT;
	
	public BitmapDrawable[] STORY_EXPLOSION;
	public BitmapDrawable[] STORY_SMOKE;
	public BitmapDrawable   STORY_SEARCHLIGHT;
	public BitmapDrawable   STORY_CYBERLORD;
	public BitmapDrawable[] STORY_TAXI;
	
	public Paint paint;
	
	/**
	 * 1.5 for high, 0.75 for low, 1.0 otherwise; it scales sprite offsets, text size, wrap width,
	 * line spacing and per-step movement, but not the sprite bitmaps themselves, which scale only
	 * by mDensity.
	 */
	private float backgroundScaleFactor = 1.0f;
	
	/**
	 * Markup characters understood by breakLines: the hint is never printed, the syllable char is
	 * appended when a hint or a word split is used, the newline forces a line, and the escape
	 * makes the following character literal.
	 */
	static final char BREAK_HINT   = '|';
	static final char SYLLABLE_CHAR= '-';
	static final char BREAK_FORCE  = '\n';
	static final char ESCAPE_CHAR  = '\\';
	static final char[] BREAK_BEFORE = { ' ', ' ', '\t' };
	/**
	 * Characters after which breakLines commits the current word to the line, so a break may
	 * follow them without a hyphen.
	 */
	static final char[] BREAK_AFTER = { SYLLABLE_CHAR, '.', ',', '/' };
	
	// Explosion Animation Stuff
	public int[] explosionStates;
	
	// Searchlights Animation
	public int[] offsetsLights = new int[] {
			-31,-58,
			-13,-58,
			 31,-58,
			 38,-58,
			-38, -3,
			  4, -3,
			 52, -3
	};
	
	// Explosions Animation
	public int[] offsetsExplosions = new int[] {
			-32,-61,
			 -4,-102,
			 -5,-82,
			 20,-67,
			 -8,-60,
			 36,-66,
			 14,-62,
			 61,-12,
			 -6,-38,
			-43,-13,
			 54,-10,
			-17,-65,
			-40,-65,
			 -6,-55,
			 39,-22
	};
	
	// Smoke Animation
	public int[] offsetsSmoke = new int[] {
			36,-68,
			56,-12,
			-51,-17,
			17,-29
	};
	
	// Taxi stuff
	public float taxiStartX;
	/**
	 * Taxi motion state: the offsets accumulate leftward and upward drift from the start position
	 * computed in onDraw, while speed and size each shrink by 2% per step.
	 */
	public float taxiStartY;
	public float taxiOffsetX;
	public float taxiOffsetY;
	public float taxiSize;
	public float taxiSpeed;
	
	/**
	 * Created in onGfxShow; nextAnimationStep uses it to re-arm finished explosions, so explosions
	 * only advance once graphics have been loaded.
	 */
	public Random r;
	
	/**
	 * All three constructors reset the text-over flags; setStyle must still be called before
	 * drawing, because the paints, text and density are only set there.
	 */
	public StoryCityView(Context context) {
		super(context);
		textOverLocked = false;
		textOver = false;
		recalcOffsets();
	}
	public StoryCityView(Context context, AttributeSet attrs) {
	    super(context, attrs);
		textOverLocked = false;
		textOver = false;
		recalcOffsets();
	}
	public StoryCityView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
		textOverLocked = false;
		textOver = false;
		recalcOffsets();
	}	
	private void recalcOffsets() {
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<offsetsLights.length; i+=2) {
			sb.append(offsetsLights[i]-196);
			sb.append(", ");
			sb.append(offsetsLights[i+1]-148);
			sb.append(", ");
		}
	}
	
/**
 * This function multiline-breaks a String
 * with generous syllable- and word-breaking.<br>
 * <br>
 * It also supports forced break characters '\n'<br>
 * or escaped characters '\\'<br>
 * or semantic break-hints '|'<br>
 * (hints can be used to additionally insert
 *  a '-' in case the break hint got used)<br>
 * <br>
 * Use charThreshold for indentation in first line<br>
 * Use lineLimit to allow indentation for the first few lines
 */
	public static String[] breakLines(String s, Paint p, int widthMax, int lineLimit, int charThreshold) {
		// Walks the characters once, building the current word in wordCS and the committed part of
		// the line in lineCS, with running pixel widths for both. A line is emitted when adding
		// the next character would exceed the width limit. The first lineLimit lines use widthMax
		// minus charThreshold. Example with 10 px per char and widthMax 100: "aaaa bbbbbb" commits
		// "aaaa " at width 50; the sixth b would reach 110, the word alone would fit, so "aaaa "
		// is emitted and the b's start a new line, giving ["aaaa", "bbbbbb"].
		char[] c = s.toCharArray();
		Vector<String> v = new Vector<String>();
		StringBuffer lineCS = new StringBuffer();
		StringBuffer wordCS = new StringBuffer();
		int lineWidth = 0;
		int wordWidth= 0;
		boolean flagCharEscaped = false;
		boolean flagAllowAddSyllable = false;
		boolean flagBreakBefore = false;
		boolean flagBreakAfter = false;
		for (int i=0; i< c.length; i++) {
			// An escaped character skips both the switch and the break-after check, so a backslash
			// before a hint or newline makes it print literally without setting break flags.
			if (flagCharEscaped) {
				// the escaped character is taken as it is
				flagCharEscaped = false;
			} else {
				switch (c[i]) {
				case BREAK_FORCE:
					// add to linebuffer and overflow (and empty both of the buffers afterwards)
					lineCS.append(wordCS);
					v.addElement(lineCS.toString());
					lineCS = lineCS.delete(0, lineCS.length());
					wordCS = wordCS.delete(0, wordCS.length());
					lineWidth = 0;
					wordWidth = 0;
					flagAllowAddSyllable = false;
					flagBreakBefore = false;
					flagBreakAfter = false;
					continue;
				case ESCAPE_CHAR:
					flagCharEscaped = true;
					continue;
				case BREAK_HINT:
					// A hint only acts on a non-empty word. If the word plus a hyphen still fits,
					// the word is committed and later overflow may end the line with a hyphen. If
					// it does not fit and a hyphen is already allowed, the line is closed with a
					// hyphen and the same hint is processed again.
					int widthOfAddSyllable = charWidth(SYLLABLE_CHAR, p);
					if (wordCS.length()>0) {
						if (lineWidth + wordWidth + widthOfAddSyllable > (v.size() >= lineLimit ? widthMax : widthMax-charThreshold)) {
							if (flagAllowAddSyllable) {
								lineCS.append(SYLLABLE_CHAR);
								v.addElement(lineCS.toString());
								lineCS = lineCS.delete(0, lineCS.length());
								flagAllowAddSyllable = false;
								lineWidth = 0;
								// handle the break hint again on the new line
								i--;
								continue;
							}
						} else {
							lineCS.append(wordCS);
							wordCS = wordCS.delete(0, wordCS.length());
							lineWidth += wordWidth;
							wordWidth = 0;
							flagAllowAddSyllable = true;
						}
					}
					continue;
				case ' ':
				case '\t':
					// Whitespace falls through to normal processing: it is appended to the word
					// and then commits it, so a later overflow on whitespace ends the line there.
					flagBreakBefore = true;
					break;
				default:
					break;
				}
				for (int k=0; k<BREAK_AFTER.length; k++) {
					if (c[i] == BREAK_AFTER[k]) {
						flagBreakAfter = true;
						break;
					}
				}
			}
			int widthOfChar = charWidth(c[i], p);
			// Overflow handling tries, in order: break at whitespace (dropping that char), close
			// the line with a hyphen at the last hint, move the whole word to a new line, and
			// finally split a word wider than a full line.
			if (lineWidth + wordWidth + widthOfChar > (v.size() >= lineLimit ? widthMax : widthMax-charThreshold)) {
				// text overflow
				if (flagBreakBefore) {
					// the breaking character itself is dropped
					lineCS.append(wordCS);
					v.addElement(lineCS.toString());
					lineCS = lineCS.delete(0, lineCS.length());
					wordCS = wordCS.delete(0, wordCS.length());
					lineWidth = 0;
					wordWidth = 0;
					flagAllowAddSyllable = false;
					flagBreakBefore = false;
					flagBreakAfter = false;
					continue;
				}
				// A hyphen is used only if a hint was committed since the last real break, and not
				// when a break-after char is the only pending character, where the line can end
				// without one.
				if (flagAllowAddSyllable && (!flagBreakAfter || wordCS.length() > 0)) {
					lineCS.append(SYLLABLE_CHAR);
					v.addElement(lineCS.toString());
					lineCS = lineCS.delete(0, lineCS.length());
					flagAllowAddSyllable = false;
					lineWidth = 0;
					// handle the character again on the new line
					i--;
					continue;
				}
				// If the pending word plus this character fits on an empty line, only the
				// committed part is emitted and the word carries over intact.
				if (wordWidth + widthOfChar <= (v.size() >= lineLimit ? widthMax : widthMax-charThreshold)) {
					// theres still one more chance that the word could be aligned to the left
					v.addElement(lineCS.toString());
					lineCS = lineCS.delete(0, lineCS.length());
					lineWidth = 0;
				} else {
					// word is still longer than a line
					if (lineCS.length() > 0) {
						// make sure the line gets off first
						v.addElement(lineCS.toString());
						lineCS = lineCS.delete(0, lineCS.length());
						lineWidth = 0;
					}
					// The word is longer than any line, so the part gathered so far is emitted as
					// its own line and the current character starts the next piece.
					if (wordCS.length()>0) {
						// word has been chunked in pieces up to here
						v.addElement(wordCS.toString());
						wordCS = wordCS.delete(0, wordCS.length());
						lineWidth = 0;
						wordWidth = 0;
					}
				}
			}
			wordCS.append(c[i]);
			wordWidth += charWidth(c[i], p);
			// Committing after whitespace or a break-after char makes these the only points,
			// besides hints, where a line can end without splitting a word.
			if (flagBreakBefore || flagBreakAfter) {
				lineCS.append(wordCS);
				lineWidth += wordWidth;
				wordCS = wordCS.delete(0, wordCS.length());
				wordWidth = 0;
				flagAllowAddSyllable = false;
				flagBreakAfter = false;
				flagBreakBefore = false;
			}
		}
		// text ending. lets wrap things up a bit
		if (lineCS.length()+wordCS.length() > 0) {
			// Any unfinished line and word are flushed, so the result is empty only for empty
			// input; a trailing newline adds no empty last line.
			v.addElement(lineCS.append(wordCS).toString());
		}
		String[] ret = new String[ v.size()  ];
		for (int i=0; i<ret.length; i++) {
			String s2 = v.elementAt(i);
			if (s2==null) {
				continue;
			}
			// Trimming removes the spaces that remain at line ends because whitespace is committed
			// along with the word before it.
			s2 = s2.trim();
			ret[i] = s2;
		}
		return ret;
	}
	
	/**
	 * Returns the logical width of a character
	 */
	public static int charWidth(char c, Paint p) {
		// Measures one character at a time and truncates the float width, so accumulated widths
		// can fall slightly below the real width of the joined string.
		return (int) p.measureText(c+"");
	}
	
	/**
	 * Notifies the view that its size has changed.<br>
	 * The given parameters are the new dimensions of the view.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		synchronized (this) {
		}
	}
	
	/**
	 * Changes which style will be used by the StoryCityView.<br>
	 * There comes style-related preparation code, too.<br>
	 * The density is used to scale the text and the graphics.
	 * 
	 * @param style			- Constant. See STYLE_*
	 * @param density		- DisplayMetrics.density
	 */
	public void setStyle(int style, float density) {
		// Must run before onGfxShow, which loads sprites for the current style, and before any
		// drawing, since it creates paintTxt and outputText; onGfxShow returns early once the
		// backdrop is loaded, so a later style change keeps the old sprites until onGfxHidden.
		this.style = style;
		mDensity = density;
		int dpi = CyberlordsApp.getApplication().getDensityDPI();
		// DENSITY_MEDIUM shares the default branch, so any unlisted DPI also gets a factor of 1.0.
		switch (dpi) {
		case DisplayMetrics.DENSITY_HIGH:
			backgroundScaleFactor = 1.5f;
			break;
		default:
		case DisplayMetrics.DENSITY_MEDIUM:
			backgroundScaleFactor = 1.0f;
			break;
		case DisplayMetrics.DENSITY_LOW:
			backgroundScaleFactor = 0.75f;
			break;
		}
		
		paintTxt = new Paint();
		paintTxt.setColor(0xFFFFFFFF);
		paintTxt.setTextSize(FONT_SIZE * backgroundScaleFactor*mDensity );
		paintTxt.setTypeface(Typeface.DEFAULT);
		paintTxt.setAntiAlias(true);
		paintTxt.setShadowLayer(1, 2*mDensity, 2*mDensity, 0xA0000000);
		// Centred alignment makes the x passed to drawText in onDraw the middle of each line, so
		// text centres on the view.
		paintTxt.setTextAlign(Paint.Align.CENTER);
		
		switch (style) {
		case StoryCityView.STYLE_INTRO:
			// The wrap width matches the text scaling: 320 * factor * density, e.g. 480 px at
			// factor 1.0 and density 1.5.
			outputText = breakLines(Language.removeSpecialChars(getResources().getString(R.string.T_PROLOGUE)),
					paintTxt,
					(int) (320*backgroundScaleFactor*mDensity), 0, 0);
			// Taxi starts at 2.5 times sprite size and speed 1.7, then shrinks and slows by 2% per
			// step in nextAnimationStep.
			taxiSize = 2.5f;
			taxiSpeed = 1.7f;
			taxiOffsetX = 0;
			taxiOffsetY = 0;
			break;
		case StoryCityView.STYLE_OUTRO_EXPLOSIONS:
			// The epilogue styles join a style-specific text and a shared closing text with a
			// forced line break.
			outputText = breakLines(Language.removeSpecialChars(getResources().getString(R.string.T_EPILOGUE_TEXT_01)+"\n"+
					getResources().getString(R.string.T_EPILOGUE_TEXT_04)),
					paintTxt,
					(int) (320*backgroundScaleFactor*mDensity), 0, 0);
			break;
		case StoryCityView.STYLE_OUTRO_LIGHTS:
			outputText = breakLines(Language.removeSpecialChars(getResources().getString(R.string.T_EPILOGUE_TEXT_02)+"\n"+
					getResources().getString(R.string.T_EPILOGUE_TEXT_04)),
					paintTxt,
					(int) (320*backgroundScaleFactor*mDensity), 0, 0);
			break;
		case StoryCityView.STYLE_OUTRO_OMEGA:
			outputText = breakLines(Language.removeSpecialChars(getResources().getString(R.string.T_EPILOGUE_TEXT_03)+"\n"+
					getResources().getString(R.string.T_EPILOGUE_TEXT_04)),
					paintTxt,
					(int) (320*backgroundScaleFactor*mDensity), 0, 0);
			break;
		case StoryCityView.STYLE_NO_TEXT:
			outputText = breakLines(Language.removeSpecialChars(getResources().getString(R.string.T_EPILOGUE_TEXT_03)+"\n"+
					getResources().getString(R.string.T_EPILOGUE_TEXT_04)),
					paintTxt,
					(int) (320*backgroundScaleFactor*mDensity), 0, 0);
			taxiSize = 2.5f;
			taxiSpeed = 1.7f;
			taxiOffsetX = 0;
			taxiOffsetY = 0;
			break;
		}
		tickDelay = 50;
	}
	
	/**
	 * This method notifies the view that graphics resources
	 * should get loaded. Graphics resources which are bypassed
	 * to nextAnimationStep should get loaded here.<br>
	 */
	public void onGfxShow() {
		// Only the backdrop reference is checked, so a second call keeps every sprite loaded by
		// the first one.
		if (STORY_0!=null) {
			return;
		}
		STORY_0 =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_0);
		STORY_0_GRAD_BOTTOM =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_0_grad_bottom);
		STORY_0_GRAD_TOP =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_0_grad_top);
		STORY_RIGHT = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_0_right);
		
		// Each array has four slots; taxi slot 3 stays empty because onDraw maps frame 3 back to
		// frame 1.
		STORY_EXPLOSION = new BitmapDrawable[4];
		STORY_SMOKE = new BitmapDrawable[4];
		STORY_TAXI = new BitmapDrawable[4];
		
		switch (style) {
		
		case StoryCityView.STYLE_INTRO:
			STORY_TAXI[0] =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_taxi_00);
			STORY_TAXI[1] =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_taxi_01);
			STORY_TAXI[2] =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_taxi_02);
			break;
			
		case StoryCityView.STYLE_OUTRO_EXPLOSIONS:
			STORY_EXPLOSION[0] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_explosion_00);
			STORY_EXPLOSION[1] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_explosion_01);
			STORY_EXPLOSION[2] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_explosion_02);
			STORY_EXPLOSION[3] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_explosion_03);
			
			STORY_SMOKE[0] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_smoke_00);
			STORY_SMOKE[1] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_smoke_01);
			STORY_SMOKE[2] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_smoke_02);
			STORY_SMOKE[3] = (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_smoke_03);
			break;
			
		case StoryCityView.STYLE_OUTRO_LIGHTS:
			STORY_SEARCHLIGHT =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_searchlight);
			break;
			
		case StoryCityView.STYLE_OUTRO_OMEGA:
			STORY_CYBERLORD =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_cyberlord);
			break;
			
		case StoryCityView.STYLE_NO_TEXT:
			STORY_SEARCHLIGHT =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_searchlight);
			STORY_TAXI[0] =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_taxi_00);
			STORY_TAXI[1] =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_taxi_01);
			STORY_TAXI[2] =  (BitmapDrawable) CyberlordsApp.getApplication().getResources().getDrawable(R.drawable.story_taxi_02);
			break;
		}
		
		// One timer per explosion offset pair. Each starts at a random negative value down to
		// -4999, and nextAnimationStep adds 20 per step. An explosion therefore waits up to 250
		// steps before it first appears, which staggers them.
		explosionStates = new int[offsetsExplosions.length/2];
		r = new Random();
		for (int i=0; i<explosionStates.length; i++) {
			explosionStates[i] = -r.nextInt(5000);
		}
	}
	
	/**
	 * This method notifies the view that graphics resources
	 * should get unloaded. Graphics resources which are bypassed
	 * to nextAnimationStep should get unloaded here too.
	 */
	public void onGfxHidden() {
		// After this, onDraw reloads sprites on demand, but nextAnimationStep reads STORY_0
		// directly, so steps should not run while the graphics are unloaded.
		STORY_0 = null;
		STORY_0_GRAD_BOTTOM = null;
		STORY_0_GRAD_TOP = null;
		STORY_RIGHT = null;
		STORY_EXPLOSION = null;
		STORY_SMOKE = null;
		STORY_TAXI = null;
		STORY_CYBERLORD = null;
		STORY_SEARCHLIGHT = null;
	}

	@Override
	protected void onDraw(Canvas g) {
		// Lazy load covers drawing that starts before onGfxShow was called.
		if (STORY_0 == null) {
			onGfxShow();
		}
		
		synchronized(this) {}
		
		float h = g.getHeight();
		float w = g.getWidth();
		float x = w/2;
		float y = h/2;
		Matrix matrix = new Matrix();
		
		paint = new Paint();
		paint.setColor(0xFF100E08);
		
		// Centres the backdrop: pre-translate then pre-scale means the bitmap is scaled by density
		// first and then shifted, so the translation works in screen pixels.
		matrix.preTranslate(x - STORY_0.getIntrinsicWidth()*mDensity/2, y - STORY_0.getIntrinsicHeight()*mDensity/2);
		matrix.preScale(mDensity, mDensity);
		// background
		g.drawBitmap(STORY_0.getBitmap(), matrix, null);
		
		int i;
		
		switch (style) {
			
		case StoryCityView.STYLE_INTRO:
			// taxies
			if (tickDelay < 0) {
				// The taxi starts 8 density pixels left of the backdrop's right edge and moves
				// left as taxiOffsetX becomes more negative.
				float taxiX = x - 8*mDensity + STORY_0.getIntrinsicWidth()/2*mDensity + taxiOffsetX;
				g.save();
				// The clip trims 12 density pixels from the top, bottom and right of the backdrop,
				// so the taxi disappears before it reaches the borders.
				g.clipRect(new RectF(x - STORY_0.getIntrinsicWidth()*mDensity / 2,
									y - STORY_0.getIntrinsicHeight()*mDensity / 2 + 12*mDensity,
									x + STORY_0.getIntrinsicWidth()*mDensity / 2 - 12*mDensity,
									y + STORY_0.getIntrinsicHeight()*mDensity / 2 - 12*mDensity	));
				matrix.reset();
				matrix.preTranslate(taxiX, y - 16*mDensity + taxiOffsetY);
				matrix.preScale(taxiSize * mDensity, taxiSize * mDensity);
				// Frame changes every 2 steps; remapping 3 to 1 gives the sequence 0,1,2,1, so the
				// empty fourth slot is never drawn.
				int t = animationStep/2 % 4;
				if (t==3)
					t = 1;
				g.drawBitmap(STORY_TAXI[t].getBitmap(), matrix, null);
				g.restore();
				break;
			}
			break;
			
		case StoryCityView.STYLE_OUTRO_EXPLOSIONS:
			// explosions
			for (i = 0; i < explosionStates.length; i++) {
				if (explosionStates[i]>=0) {
					// A timer of 0..398 gives frames 0..3 at 100 units per frame. At 20 units per
					// step, each frame lasts 5 steps, and the reset at 399 in nextAnimationStep
					// keeps the index within the four loaded frames.
					int t = (int) ( (float)explosionStates[i]/ 100f );
					if (t > STORY_EXPLOSION.length) {
						t = STORY_EXPLOSION.length;
					}
					matrix.reset();
					matrix.preTranslate(x + (offsetsExplosions[2*i] * backgroundScaleFactor)*mDensity - STORY_EXPLOSION[t].getIntrinsicWidth()*mDensity/2, y + (offsetsExplosions[2*i + 1] * backgroundScaleFactor)*mDensity - STORY_EXPLOSION[t].getIntrinsicHeight()*mDensity/2);
					matrix.preScale(mDensity, mDensity);
					g.drawBitmap(STORY_EXPLOSION[t].getBitmap(), matrix, paint);
				}
			}
			
			// smoke
			for (i = 0; i < offsetsSmoke.length/2; i++) {
				// Smoke frames 0..3 change every 3 steps and all puffs share the same frame.
				int t = (animationStep%12)/3;
				matrix.reset();
				matrix.preTranslate(x + offsetsSmoke[2*i]*backgroundScaleFactor*mDensity, y + offsetsSmoke[2*i+1]*backgroundScaleFactor*mDensity - STORY_SMOKE[t].getIntrinsicHeight()*mDensity);
				matrix.preScale(mDensity, mDensity);
				g.drawBitmap(STORY_SMOKE[t].getBitmap(), matrix, paint);
			}
			break;
			
		case StoryCityView.STYLE_OUTRO_LIGHTS:
			for (i = 0; i < offsetsLights.length/2; i++) {
				// searchlights
				int alpha = (int) (192 + Math.sin((animationStep + i*20) / 15f)*63f);
				paint.setAlpha(alpha);
				// Rotation sways 180 ± 50 degrees about the sprite's bottom centre; 180 turns the
				// beam so it points upward from its base.
				int angle = 180 + (int) ( (0 + Math.sin( (animationStep + i*20) / 30f ) )*50 );
				matrix.reset();
				matrix.preTranslate(x + (offsetsLights[2*i] * backgroundScaleFactor)*mDensity - STORY_SEARCHLIGHT.getIntrinsicWidth()*mDensity/2, y + (offsetsLights[2*i + 1] * backgroundScaleFactor)*mDensity - STORY_SEARCHLIGHT.getIntrinsicHeight()*mDensity);
				matrix.preScale(mDensity, mDensity);
				matrix.preRotate(angle, STORY_SEARCHLIGHT.getIntrinsicWidth()/2, (STORY_SEARCHLIGHT.getIntrinsicHeight()));
				g.drawBitmap(STORY_SEARCHLIGHT.getBitmap(), matrix, paint);
				// The shared paint's alpha is restored so the next sprite drawn with it is not
				// faded.
				paint.setAlpha(255);
			}
			break;
			
		case StoryCityView.STYLE_OUTRO_OMEGA:
			// cyberlords pictures
			int alpha = (int) (96 + Math.sin(animationStep / 15f)*63f);
			paint.setAlpha(alpha);
			matrix.reset();
			matrix.preTranslate(x - STORY_CYBERLORD.getIntrinsicWidth()*mDensity/2, y - STORY_CYBERLORD.getIntrinsicHeight()*mDensity/2);
			matrix.preScale(mDensity, mDensity);
			g.drawBitmap(STORY_CYBERLORD.getBitmap(), matrix, paint);
			paint.setAlpha(255);
			break;
			
		case StoryCityView.STYLE_NO_TEXT:
			for (i = 0; i < offsetsLights.length/2; i++) {
				// searchlights
				paint.setAlpha((int) (192 + Math.sin((animationStep + i*20) / 15f)*63f));
				int angle = 180 + (int) ( (0 + Math.sin( (animationStep + i*20) / 30f ) )*50 );
				matrix.reset();
				matrix.preTranslate(x + (offsetsLights[2*i] * backgroundScaleFactor)*mDensity - STORY_SEARCHLIGHT.getIntrinsicWidth()*mDensity/2, y + (offsetsLights[2*i + 1] * backgroundScaleFactor)*mDensity - STORY_SEARCHLIGHT.getIntrinsicHeight()*mDensity);
				matrix.preScale(mDensity, mDensity);
				matrix.preRotate(angle, STORY_SEARCHLIGHT.getIntrinsicWidth()/2, STORY_SEARCHLIGHT.getIntrinsicHeight());
				g.drawBitmap(STORY_SEARCHLIGHT.getBitmap(), matrix, paint);
				paint.setAlpha(255);
			}
			
			// taxies
			if (tickDelay < 0) {
				float taxiX = x - 8*mDensity + STORY_0.getIntrinsicWidth()/2*mDensity + taxiOffsetX;
				// only used for clipping taxi sprite
				g.save();
				g.clipRect(new RectF(x - STORY_0.getIntrinsicWidth()*mDensity / 2,
									y - STORY_0.getIntrinsicHeight()*mDensity / 2 + 12*mDensity,
									x + STORY_0.getIntrinsicWidth()*mDensity / 2 - 12*mDensity,
									y + STORY_0.getIntrinsicHeight()*mDensity / 2 - 12*mDensity	));
				matrix.reset();
				matrix.preTranslate(taxiX, y - 16*mDensity + taxiOffsetY);
				matrix.preScale(taxiSize * mDensity, taxiSize * mDensity);
				int t = animationStep/2 % 4;
				if (t==3)
					t = 1;
				g.drawBitmap(STORY_TAXI[t].getBitmap(), matrix, null);
				g.restore();
			}
			break;
		}
		
		// The text band spans the full width but only the backdrop height minus 12 density pixels
		// at top and bottom.
		g.save();
		g.clipRect(new RectF(0,
				y - STORY_0.getIntrinsicHeight()*mDensity / 2 + 12*mDensity,
				g.getWidth(),
				y + STORY_0.getIntrinsicHeight()*mDensity / 2 - 12*mDensity	));
		
		// text
		if ((tickDelay<0) && (style != StoryCityView.STYLE_NO_TEXT)) {
			for (i = 0; i < outputText.length; i++) {
				matrix.reset();
				matrix.preTranslate(x - STORY_RIGHT.getIntrinsicWidth()*mDensity + STORY_0_GRAD_TOP.getIntrinsicWidth()*mDensity/2, y - STORY_RIGHT.getIntrinsicHeight()*mDensity/2);
				matrix.preScale(mDensity, mDensity);
				// Line i starts at the backdrop's bottom edge plus the negative scroll offset and
				// is spaced 22 * factor * density pixels, so text enters from below and moves up.
				g.drawText(outputText[i], x, y + STORY_0.getIntrinsicHeight()*mDensity / 2 + scrollTextOffsetY + i*( (int) (22*backgroundScaleFactor*mDensity)), paintTxt);
			}
		}
		
		g.restore();
		// The right part and the gradient borders are drawn after the text, so they cover it and
		// make it fade at the band edges.
		g.save();
		g.clipRect(0, 0, w, h);
		
		// right part of the background
		matrix.reset();
		matrix.preTranslate(x - STORY_RIGHT.getIntrinsicWidth()*mDensity + STORY_0_GRAD_TOP.getIntrinsicWidth()*mDensity/2, y - STORY_RIGHT.getIntrinsicHeight()*mDensity/2);
		matrix.preScale(mDensity, mDensity);
		g.drawBitmap(STORY_RIGHT.getBitmap(), matrix, null);
		
		// background border top (graduated)
		matrix.reset();
		matrix.preTranslate(x - STORY_0_GRAD_TOP.getIntrinsicWidth()*mDensity / 2, y - STORY_0.getIntrinsicHeight()*mDensity / 2);
		matrix.preScale(mDensity, mDensity);
		g.drawBitmap(STORY_0_GRAD_TOP.getBitmap(), matrix, null);
		
		// background border bottom (graduated)
		matrix.reset();
		matrix.preTranslate(x - STORY_0_GRAD_BOTTOM.getIntrinsicWidth()*mDensity / 2, y + STORY_0.getIntrinsicHeight()*mDensity/2 - STORY_0_GRAD_BOTTOM.getIntrinsicHeight()*mDensity);
		matrix.preScale(mDensity, mDensity);
		g.drawBitmap(STORY_0_GRAD_BOTTOM.getBitmap(), matrix, null);
		
		g.restore();
		
		// Requesting a redraw at the end of every frame keeps the view animating without an
		// external trigger.
		invalidate();
	}
	
/**
 * Realizes the animation in the StoryCityView.
 */
	@Override
	public void nextAnimationStep(int tag) {
		
		// Steps are ignored until the view is laid out, so counters and offsets do not advance
		// before anything is visible.
		if (getWidth() <= 0)
			return;
		
		animationStep++;
		tickDelay--;
		if (tickDelay < 0) {
			// text offset
			scrollTextOffsetY -= 1 * mDensity * backgroundScaleFactor;
			// taxi offset
			taxiOffsetX -= 2.5f*taxiSpeed * mDensity * backgroundScaleFactor;
			// Each step moves the taxi left by 2.5 * speed and up by 0.03 * speed, in scaled
			// pixels. After the 2% decay, speed falls from 1.7 to about 0.62 after 50 steps, so
			// the taxi eases toward a stop while shrinking.
			taxiOffsetY -= 0.03f*taxiSpeed * mDensity * backgroundScaleFactor;
			taxiSpeed *= 0.98f;
			taxiSize *= 0.98f;
		}
		
		if (explosionStates != null) {
			for (int i=0; i<explosionStates.length; i++) {
				// A timer rising from 0 reaches 400 after 20 steps, 100 steps per frame unit times
				// four frames, then re-arms with a fresh random delay.
				explosionStates[i] += 20;
				if (explosionStates[i] >= 399) {
					explosionStates[i] = -r.nextInt(5000);
				}
			}
		}
		
		// Text counts as over once it has scrolled past the backdrop height plus 33 density pixels
		// per line; the lock makes textOver go true only once per view instance.
		if (Math.abs(scrollTextOffsetY) > STORY_0.getIntrinsicHeight()*mDensity + outputText.length*( 33  * mDensity) ) {
			if (!textOverLocked) {
				textOver = true;
				textOverLocked = true;
			}
		}
	}
}
