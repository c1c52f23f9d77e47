/*
 * Turns raw key, touch and joystick input into per-frame game events and calls the matching HG
 * handlers. Input threads call handleKey, updatePointerState and updateJoystickState, which only
 * record bits or append to small queues guarded by locks. Once per frame, processKeys drains those
 * queues, runs a pointer state machine, then maps physical key bits onto virtual keys from
 * Config.KEYHANDLER_VIRTUAL_KEY_MAP. A handler that returns true makes processKeys call
 * releaseAllKeys and stop that frame's work. Virtual key states, pointer position and press data
 * can be read between frames through the getters.
 */
package com.hg.cyberlords.util;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.j2me.lcdui.Canvas;

public final class KeyHandler {
	
	/**
	 * Flag bits stored in a virtual key entry's flags slot: single fires on a fresh press, repeat
	 * fires every frame the key stays down, double fires on a second press within 500.
	 */
	public static final int VKEY_SINGLE = 1;
	public static final int VKEY_REPEAT = 1 << 1;
	public static final int VKEY_DOUBLE = 1 << 2;
	public static final int VKEY_ALL = 255;
		
	public static final int POINTER_STATE_NONE = 0;
	public static final int POINTER_STATE_RELEASED = 1;
	public static final int POINTER_STATE_PRESSED = 2;
	public static final int POINTER_STATE_DRAG = 3;
	public static final int POINTER_STATE_HOLD = 4;
		
	private static final int POINTER_EVENT_QUEUE_SIZE = 3;
	
	/**
	 * Each virtual key entry takes three consecutive ints in Config.KEYHANDLER_VIRTUAL_KEY_MAP:
	 * flags, last activation time and a bitmask of physical key indexes, so virtual key n starts
	 * at n * 3.
	 */
	private static final int VKEY_MAP_SIZE = 3; 
	private static final int VKEY_MAP_FLAGS = 0;
	private static final int VKEY_MAP_LAST_ACTIVATION = 1;
	private static final int VKEY_MAP_KEY_LIST = 2;
	
	public static final int CTRL_MODE_KEYPAD = 1;
	public static final int CTRL_MODE_POINTER = 1 << 1;
	
	/**
	 * processKeys compares these two to detect a switch between keypad and pointer input since the
	 * previous frame.
	 */
	private static int controlMode, controlModeOld;
	
	private static final int POINTER_EVENT_X = 1;
	private static final int POINTER_EVENT_Y = 2;
	private static final int POINTER_EVENT_PROPS_COUNT = POINTER_EVENT_Y + 1;
	private static final int POINTER_EVENT_TYPE = 0;
	/**
	 * Written by the input thread under eventsLock and copied into eventsQueue by processKeys, so
	 * handlers run on the copy without holding the lock.
	 */
	private static final int[][] events = new int[POINTER_EVENT_QUEUE_SIZE][POINTER_EVENT_PROPS_COUNT];
	
	private static final Object eventsLock = new Object(); 
	
	private static final int JOYSTICK_PADS_NUMBER = 2;
	private static final int JOYSTICK_EVENT_QUEUE_SIZE = 3;
	private static final Canvas.PointerData[][] mJoystickEvents = new Canvas.PointerData[JOYSTICK_PADS_NUMBER][JOYSTICK_EVENT_QUEUE_SIZE];
	
	private static final Object mJoystickEventsLock = new Object();
	
	private static final int JOYSTICK_PRESS_TIMEOUT = 50;
	
	/**
	 * Bit n in each of these stands for the physical key at pair index n of
	 * Config.KEYHANDLER_KEY_MAP; presses and releases collect here until processKeys folds them
	 * into keyStates.
	 */
	private static int keyStates = 0, keyStatesOld = 0;
	private static int keyPressEvents = 0, keyReleaseEvents = 0;
	private static int virtualKeyStates = 0, virtualKeyStatesOld = 0;
		
	private static int pointerState = 0;
	private static int pointerX = 0;
	private static int pointerY = 0;
	private static int pointerStateOld = 0;
	private static int pointerXOld = 0;
	private static int pointerYOld = 0;
	private static int pointerPressTime = 0;
	private static int pointerLastClickTime = 0;
	private static int pointerLastClickX = 0;
	private static int pointerLastClickY = 0;
	private static int pointerPressX = 0;
	private static int pointerPressY = 0;
	
	private static boolean pointerRecentPressEvent = false;
	
	private static int[][] eventsQueue = new int[POINTER_EVENT_QUEUE_SIZE][POINTER_EVENT_PROPS_COUNT]; 
	
	private static int eventsSize = 0;
	
	/**
	 * Created lazily by setupJoystickQueue; a null value means neither joystick array has its
	 * PointerData objects yet.
	 */
	private static Canvas.PointerData[][] mJoystickEventsQueue = null;
	private static int[] mJoystickEventsSize = new int[JOYSTICK_PADS_NUMBER];
	private static Canvas.PointerData[] mJoystickLastEvent = new Canvas.PointerData[JOYSTICK_PADS_NUMBER];
	private static long[] mJoystickLastEventTime = new long[JOYSTICK_PADS_NUMBER];
	
	 public static void init() {
		controlModeOld = CTRL_MODE_POINTER;
		controlMode = CTRL_MODE_POINTER;
	 }

	 
	 /**
	  * Must run once per frame; pointer handling happens before virtual keys, and a true result
	  * from a key handler ends the frame early.
	  */
	 public static void processKeys() {
		// When HG accepts the mode change, all key state is dropped so no key stays held across
		// the switch.
		if (controlModeOld != controlMode) {
			if (HG.handleControlModeChanged(controlMode, controlModeOld)) {
				releaseAllKeys();
				keyStates = 0;
				keyStatesOld = 0;
				keyPressEvents = 0;
				keyReleaseEvents = 0;
			}
			controlModeOld = controlMode;
		}
		
		processJoystickEvents();
		int popEventsCount;
		// Snapshot under the lock, then process outside it so input threads are not blocked by
		// game handlers.
		synchronized (eventsLock) {
			popEventsCount = eventsSize;
			for (int i = 0; i < eventsSize; ++i) {
				System.arraycopy(events[i], POINTER_EVENT_TYPE, eventsQueue[i], 0, POINTER_EVENT_PROPS_COUNT);
			}
			eventsSize = 0;
		}
		
		if (popEventsCount != 0) {
			for (int i = 0; i < popEventsCount; ++i) {
				int[] event = eventsQueue[i];
				
				pointerState = event[POINTER_EVENT_TYPE];
				pointerX = event[POINTER_EVENT_X];
				pointerY = event[POINTER_EVENT_Y];
				
				boolean ignorePointerEvent = false;
				
				// A press seen while the old state is NONE starts a touch; released after pressed
				// is a click; released after drag is not a click, but handlePointerReleased still
				// runs for every release.
				switch (pointerState) {
					case POINTER_STATE_PRESSED:
						switch (pointerStateOld) {
							case POINTER_STATE_RELEASED:
							case POINTER_STATE_DRAG:
								break;
							case POINTER_STATE_NONE:
								ignorePointerEvent = HG.handlePointerPressed(pointerX, pointerY, false, false);
								pointerPressTime = HG.NOW;
								break;
							case POINTER_STATE_PRESSED:
								// a press kept for 400 ms turns into a hold
								if (!(HG.NOW - pointerPressTime < 400))
									pointerState = POINTER_STATE_HOLD;
								break;
						}
						break;
					case POINTER_STATE_RELEASED:
						switch (pointerStateOld) {
							case POINTER_STATE_NONE:
								break;
							case POINTER_STATE_PRESSED:
								// Example: a click 300 after the previous one, within the
								// tolerance in both axes, reports a double click; at 500 or more
								// it is a single click.
								boolean isDoubleClick = HG.NOW - pointerLastClickTime < 500 
									&& Math.abs(pointerX - pointerLastClickX) <= Config.POINTER_CLICK_TOLERANCE
									&& Math.abs(pointerY - pointerLastClickY) <= Config.POINTER_CLICK_TOLERANCE;
								ignorePointerEvent = HG.handlePointerPressed(pointerX, pointerY, true, isDoubleClick);
								pointerLastClickTime = HG.NOW;
								pointerLastClickX = pointerX;
								pointerLastClickY = pointerY;
								break;
							case POINTER_STATE_DRAG:
								break;
						}
						HG.handlePointerReleased(pointerX, pointerY);
						pointerState = POINTER_STATE_NONE;
						pointerPressX = pointerPressY = POINTER_STATE_NONE;
						break;
					case POINTER_STATE_DRAG:
						ignorePointerEvent = HG.handlePointerMove(pointerX, pointerY, pointerXOld, pointerYOld);
						break;
					case POINTER_STATE_NONE:
						ignorePointerEvent = true;
						break;
				}
				
				// A handler that consumes the event resets the machine to NONE, so the next
				// PRESSED event counts as a new touch.
				if (ignorePointerEvent) {
					pointerStateOld = POINTER_STATE_NONE;
					pointerState = POINTER_STATE_NONE;
				} else {
					pointerStateOld = pointerState;
					pointerXOld = pointerX;
					pointerYOld = pointerY;
				}
			}
		} else {
			// No new events while the pointer is down calls handlePointerHold every frame, letting
			// HG react to a touch that is being held still.
			if (pointerState != POINTER_STATE_NONE) {
				if (HG.handlePointerHold(pointerX, pointerY)) {
					pointerState = POINTER_STATE_NONE;
					pointerStateOld = POINTER_STATE_NONE;
				} else {
					pointerStateOld = pointerState;
					pointerXOld = pointerX;
					pointerYOld = pointerY;
				}
			}
		}
		
		virtualKeyStatesOld = virtualKeyStates;
		// Virtual key bits are rebuilt from scratch each frame in the loop below.
		virtualKeyStates = POINTER_STATE_NONE;
		
		keyStates |= keyPressEvents;
		
		if (keyReleaseEvents != POINTER_STATE_NONE) {
			// Releases of keys that are not held are dropped.
			keyReleaseEvents &= keyStates;
			// keys pressed and released within the same frame stay down until the next frame
			int releasedKeys = keyReleaseEvents & ~keyPressEvents;
			keyReleaseEvents &= ~releasedKeys;
			keyStates &= ~releasedKeys;
		}
		
		keyPressEvents = POINTER_STATE_NONE;
		
		int i = Config.KEYHANDLER_VIRTUAL_KEY_MAP.length;
		int keyCode;
		// Walks the entries from last to first; keyCode is the virtual key index, not a device key
		// code.
		while ((i -= VKEY_MAP_SIZE) >= 0) {
			keyCode = i / VKEY_MAP_SIZE;
			int keyMask = Config.KEYHANDLER_VIRTUAL_KEY_MAP[i + VKEY_MAP_KEY_LIST];
			// A virtual key counts as already active only if it was down last frame and none of
			// its physical keys has a release still pending.
			boolean activeOld = (virtualKeyStatesOld & (1 << keyCode)) != POINTER_STATE_NONE && (keyReleaseEvents & keyMask) == POINTER_STATE_NONE;
			int currentState = Config.KEYHANDLER_VIRTUAL_KEY_MAP[i + VKEY_MAP_FLAGS];
			
			if ((keyMask & keyStates) != POINTER_STATE_NONE) {
				virtualKeyStates |= (1 << keyCode);
				
				if (activeOld) { 
					// A held key without the repeat flag does nothing further while it stays down.
					if ((currentState & VKEY_REPEAT) == POINTER_STATE_NONE)
						continue;
					if (HG.handleKeyPress(keyCode, false, true)) {
						releaseAllKeys();
						return;
					}
				} else {
					int now = HG.NOW;
					boolean newState = false;
					if ((currentState & VKEY_DOUBLE) != POINTER_STATE_NONE) {
						int lastActivation = Config.KEYHANDLER_VIRTUAL_KEY_MAP[i + VKEY_MAP_LAST_ACTIVATION];
						// Example: last activation at 1000 and now at 1400 gives a double press;
						// at 1600 it does not.
						newState = now - lastActivation <= 500;
						if (newState) {
							// a later activation of a key with a different key set cancels the double press
							int buttonIndex = Config.KEYHANDLER_VIRTUAL_KEY_MAP.length;
							while ((buttonIndex -= VKEY_MAP_SIZE) >= 0) {
								if (Config.KEYHANDLER_VIRTUAL_KEY_MAP[buttonIndex + VKEY_MAP_LAST_ACTIVATION] > lastActivation
									&& (Config.KEYHANDLER_VIRTUAL_KEY_MAP[buttonIndex + VKEY_MAP_KEY_LIST] & keyMask) == POINTER_STATE_NONE) {
									newState = false;
									break;
								}
							}
						}
					}
					// The activation time is stored even when no handler fires, so it feeds the
					// next double-press check and getKeyPressTime.
					Config.KEYHANDLER_VIRTUAL_KEY_MAP[i + VKEY_MAP_LAST_ACTIVATION] = now;
					if ((currentState & VKEY_SINGLE) != POINTER_STATE_NONE 
						|| newState) {
						if (HG.handleKeyPress(keyCode, newState, false)) {
							releaseAllKeys();
							return;
						}
					}
				}
				
			} else if (activeOld && HG.handleKeyRelease(keyCode)) {
				releaseAllKeys();
				return;
			}
		}
		
	 }	
	 
	 /**
	  * Config.KEYHANDLER_KEY_MAP holds (device key code, language index) pairs; the result is the
	  * pair index, used as the key's bit number, or -1 for an unmapped code.
	  */
	 public static int getKeytableIndex(int keyCode) { 	
		 int i = Config.KEYHANDLER_KEY_MAP.length; 
		 while ((i -= 2) >= 0) {	 	 
		 	if (Config.KEYHANDLER_KEY_MAP[i] == keyCode) {
		 		return i >> 1;
		 	}
		 }
		 	
		 return -1;
	 }

	/**
	 * Called from the input side; it only records bits, and processKeys applies them on the next
	 * frame.
	 */
	public static void handleKey(int key, boolean pressed) {
		int keyId = getKeytableIndex(key);
		if (keyId != -1)
			if (pressed) {
				// Key code 44 leaves the control mode unchanged; every other mapped key press
				// switches to keypad mode.
				if (key != 44)
					controlMode = CTRL_MODE_KEYPAD;
				keyPressEvents |= 1 << keyId;
			} else
				keyReleaseEvents |= 1 << keyId;
	}

	/**
	 * Producer side of the pointer queue; any pointer input switches the control mode to pointer.
	 */
	public static void updatePointerState(int px, int py, int state) {
		controlMode = CTRL_MODE_POINTER;

		synchronized (eventsLock) {
			int[] last = null;
			if (eventsSize > 0) {
				last = events[eventsSize - 1];
			}
			
			switch (state) {
				case POINTER_STATE_PRESSED:
					pointerPressX = px;
					pointerPressY = py;
					// A new press after a queued release discards the queue, so only the newest
					// touch is kept.
					if (last != null && last[POINTER_EVENT_TYPE] == POINTER_STATE_RELEASED) {
							eventsSize = 0;
					}
				// PRESSED falls through to here, so both states append one event.
				case POINTER_STATE_RELEASED:
					events[eventsSize][POINTER_EVENT_TYPE] = state;
					events[eventsSize][POINTER_EVENT_X] = px;
					events[eventsSize][POINTER_EVENT_Y] = py;
					
					++eventsSize;
					break;
					
				case POINTER_STATE_DRAG:
					// Consecutive drags collapse into one queued event holding the newest
					// position.
					if (last != null && last[POINTER_EVENT_TYPE] == POINTER_STATE_DRAG) {
						last[POINTER_EVENT_X] = px;
						last[POINTER_EVENT_Y] = py;
					} else if (pointerState == POINTER_STATE_DRAG 
						|| Math.abs(pointerPressX - px) + Math.abs(pointerPressY - py) > Config.POINTER_CLICK_TOLERANCE)  {
						
						events[eventsSize][POINTER_EVENT_TYPE] = state;
						events[eventsSize][POINTER_EVENT_X] = px;
						events[eventsSize][POINTER_EVENT_Y] = py;
						
						++eventsSize;
					}
					break;
			}
		}
	}
	
	/**
	 * Schedules a release for every held or pending key, so processKeys clears them and fires
	 * release handlers for active virtual keys next frame.
	 */
	public static void releaseAllKeys() {
		keyReleaseEvents |= keyStates | keyPressEvents;
		pointerPressX = pointerPressY = POINTER_STATE_NONE;
		synchronized (eventsLock) {
			eventsSize = 0;
		}
		// A touch still in progress is marked RELEASED with no previous state.
		if (pointerState != POINTER_STATE_NONE) {
			pointerState = POINTER_STATE_RELEASED;
			pointerStateOld = POINTER_STATE_NONE;
		} else {
			pointerState = pointerStateOld = POINTER_STATE_NONE;
		}
	}
	
	/**
	 * Starts one past the first slot of the last entry, so the loop lands on each entry's
	 * last-activation slot and zeroes it.
	 */
	public static void releaseAllDoubleClicks() {
		 int i = Config.KEYHANDLER_VIRTUAL_KEY_MAP.length + 1;
		 while ((i -= VKEY_MAP_SIZE) >= 0) {	 	 
		 	Config.KEYHANDLER_VIRTUAL_KEY_MAP[i] = 0;
		 }
	}

	public static final int getControlMode() {
		return controlMode;
	}

	public static void setControlMode(int controlMode) {
		KeyHandler.controlMode = controlMode;
	}
	
	
	public static boolean isVKeyPressed(int vKey) { 
		return (virtualKeyStates & (1 << vKey)) != POINTER_STATE_NONE;
	}
	
	/**
	 * Time elapsed since the virtual key's last stored activation.
	 */
	public static int getKeyPressTime(int vKey) {
		return HG.NOW - Config.KEYHANDLER_VIRTUAL_KEY_MAP[(vKey * VKEY_MAP_SIZE) + VKEY_MAP_LAST_ACTIVATION];
	}
	
	public static boolean isPointerPressed() {
		return pointerState != POINTER_STATE_NONE;
	}
	
	public static int getPointerX() {
		return pointerX;
	}
	
	public static int getPointerY() {
		return pointerY;
	}
	
	public static int getPointerPressTime() {
		return pointerPressTime;
	}
	
	public static int getPointerPressX() {
		return pointerPressX;
	}
	
	public static int getPointerPressY() {
		return pointerPressY;
	}
	
	/**
	 * Builds a comma-separated list of the language names of every physical key bound to the
	 * virtual key, skipping keys whose language index is -1.
	 */
	public static String getKeyDescription(int vKey, int defaultsIndex) {
		int keyList = Config.KEYHANDLER_VIRTUAL_KEY_MAP[(vKey * VKEY_MAP_SIZE) + VKEY_MAP_KEY_LIST];
		int keyCodeLangIndex;
		StringBuffer sb = null;
		
		for (int i = 0; i < 32; ++i) {
			if ((keyList & (1 << i)) != POINTER_STATE_NONE) {
				if ((keyCodeLangIndex = Config.KEYHANDLER_KEY_MAP[(i << 1) + 1]) != -1) {
					if (sb == null) {
						sb = new StringBuffer();
					} else {
						sb.append(',');
						sb.append(' ');
					}
					sb.append(Language.get(keyCodeLangIndex));
				}
			}
		}
		
		if (sb == null) {
			sb = new StringBuffer();
		}
		
		// With defaults, appends ":\n", the default names joined by " / ", and two newlines; two
		// defaults X and Y give "X / Y \n\n".
		if (defaultsIndex != -1) {
			int[] defaults = Config.KEYHANDLER_KEY_DESC[defaultsIndex]; 
			int defaultsCount = defaults.length;
			sb.append(':');
			sb.append('\n');
			for (int i = 0; i < defaultsCount;) {
				sb.append(Language.get(defaults[i]));
				sb.append(' ');
				if (++i >= defaultsCount)
					break;
				sb.append('/');
				sb.append(' ');
			}
			sb.append('\n');
			sb.append('\n');
		}
		
		return sb.toString();
	}
	
	/**
	 * Producer side of one pad's joystick queue, keyed by padIdx from 0 to 1.
	 */
	public static void updateJoystickState(int padIdx, Canvas.PointerData event) {
		if (mJoystickEventsQueue == null) {
			setupJoystickQueue();
		}
		
		synchronized (mJoystickEventsLock) {
			Canvas.PointerData last = null;
			if (mJoystickEventsSize[padIdx] > POINTER_STATE_NONE) {
				last = mJoystickEvents[padIdx][mJoystickEventsSize[padIdx] - 1];
			}
			
			// actions: 0 pressed, 1 released, 2 moved, 3 and 4 are treated as released
			switch (event.action) {
				case 0:
					if (last != null && last.action == 1) {
						mJoystickEventsSize[padIdx] = 0;
					}
					mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].action = event.action;
					mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].touchX = event.touchX;
					mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].touchY = event.touchY;
					
					++mJoystickEventsSize[padIdx];
					break;
					
				case 1:
				case 3:
				case 4:
					// A release right after a queued release is dropped, so at most one is queued
					// in a row.
					if (last == null || last.action != 1) {
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].action = 1;
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].touchX = event.touchX;
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].touchY = event.touchY;
						
						++mJoystickEventsSize[padIdx];
					}
					break;
					
				case 2:
					// Consecutive moves merge, keeping the first move's previous position and the
					// newest current position.
					if (last != null && last.action == 2) {
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx] - 1].touchX = event.touchX;
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx] - 1].touchY = event.touchY;
					} else {
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].action = event.action;
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].prevTouchX = event.prevTouchX;
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].prevTouchY = event.prevTouchY;
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].touchX = event.touchX;
						mJoystickEvents[padIdx][mJoystickEventsSize[padIdx]].touchY = event.touchY;
						
						++mJoystickEventsSize[padIdx];
					}
					break;
			}
		}
	}
	
	
	/**
	 * Consumer side of the joystick queues, called at the start of processKeys.
	 */
	private static void processJoystickEvents() {
		if (mJoystickEventsQueue == null) {
			setupJoystickQueue();
		}
		
		int[] eventsSizeCopy = new int[JOYSTICK_PADS_NUMBER]; 
		
		// Values are copied field by field into the second PointerData set so producers can keep
		// writing the first set.
		synchronized (mJoystickEventsLock) {
			for (int padIdx = 0; padIdx < JOYSTICK_PADS_NUMBER; ++padIdx) {
				eventsSizeCopy[padIdx] = mJoystickEventsSize[padIdx];
				for (int eventIdx = 0; eventIdx < mJoystickEventsSize[padIdx]; ++eventIdx) {
					mJoystickEventsQueue[padIdx][eventIdx].action = mJoystickEvents[padIdx][eventIdx].action;
					mJoystickEventsQueue[padIdx][eventIdx].prevTouchX = mJoystickEvents[padIdx][eventIdx].prevTouchX;
					mJoystickEventsQueue[padIdx][eventIdx].prevTouchY = mJoystickEvents[padIdx][eventIdx].prevTouchY;
					mJoystickEventsQueue[padIdx][eventIdx].touchX = mJoystickEvents[padIdx][eventIdx].touchX;
					mJoystickEventsQueue[padIdx][eventIdx].touchY = mJoystickEvents[padIdx][eventIdx].touchY;
				}
				mJoystickEventsSize[padIdx] = 0;
			}
		}
		
		for (int padIdx = 0; padIdx < JOYSTICK_PADS_NUMBER; ++padIdx) {
			final int eventsProcessedCount = eventsSizeCopy[padIdx]; 
			if (eventsProcessedCount == 0) {
				// no new events: keep the pad held until the timeout runs out, then release it
				if (mJoystickLastEvent[padIdx] != null && mJoystickLastEvent[padIdx].action != 1) {
					if (HG.NOW - mJoystickLastEventTime[padIdx] > JOYSTICK_PRESS_TIMEOUT) {
						HG.handleJoystickRelease(padIdx, mJoystickLastEvent[padIdx].touchX, 
														 mJoystickLastEvent[padIdx].touchY);
						mJoystickLastEvent[padIdx] = null;
					} else {
						HG.handleJoystickMove(padIdx, mJoystickLastEvent[padIdx].touchX, mJoystickLastEvent[padIdx].touchY,
													  mJoystickLastEvent[padIdx].touchX, mJoystickLastEvent[padIdx].touchY);
					}
				}
			} else {
				for (int eventIdx = 0; eventIdx < eventsProcessedCount; ++eventIdx) {
					Canvas.PointerData currentEvent = mJoystickEventsQueue[padIdx][eventIdx];
					int lastEventAction = (mJoystickLastEvent[padIdx] != null ? mJoystickLastEvent[padIdx].action : -1); 
					
					// Every event processed refreshes the pad's last event and its time, which the
					// timeout above depends on.
					mJoystickLastEvent[padIdx] = currentEvent;
					mJoystickLastEventTime[padIdx] = HG.NOW;
					
					switch (currentEvent.action) {
						case 0:
							HG.handleJoystickPress(padIdx, currentEvent.touchX, currentEvent.touchY);
							break;
							
						case 2:
								HG.handleJoystickMove(padIdx, currentEvent.touchX, currentEvent.touchY, 
															  currentEvent.prevTouchX, currentEvent.prevTouchY);
							break;
							
						case 1:
							HG.handleJoystickRelease(padIdx, currentEvent.touchX, currentEvent.touchY);
							break;
					}
				}
			}
		}
	}
	
	/**
	 * Fills every slot of both joystick arrays with its own PointerData, since the slots start out
	 * null.
	 */
	private static void setupJoystickQueue() {
		mJoystickEventsQueue = new Canvas.PointerData[JOYSTICK_PADS_NUMBER][JOYSTICK_EVENT_QUEUE_SIZE];
		for (int padIdx = 0; padIdx < JOYSTICK_PADS_NUMBER; ++padIdx) {
			for (int eventIdx = 0; eventIdx < JOYSTICK_EVENT_QUEUE_SIZE; ++eventIdx) {
				mJoystickEvents[padIdx][eventIdx] = new Canvas.PointerData();
				mJoystickEventsQueue[padIdx][eventIdx] = new Canvas.PointerData();
			}
		}
	}
}
