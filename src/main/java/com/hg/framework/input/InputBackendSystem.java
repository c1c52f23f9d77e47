/*
 * Turns Android key events, joystick motion events and input device changes into calls on the
 * framework InputManager, each tagged with this module's identifier and a device id string.
 * Devices are tracked as a list of known ids. Detection and disconnection first queue ids into
 * separate add and remove lists, and syncDevices then applies them, so checks during one pass see
 * the known list as it was before that pass. On API 16 and later a system device listener
 * registered on the UI thread drives this, while on API 9 to 15 update() polls the device list
 * instead. Axis values are cached per device so that only changed axes are reported, and pausing
 * the activity fires a key reset for each known device.
 */
package com.hg.framework.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.hg.android.cocos2dx.Application;
import com.hg.framework.FrameworkWrapper;
import com.hg.framework.IActivityLifecycleListener;
import com.hg.framework.IInputListener;
import com.hg.framework.PluginRegistry;
import com.hg.framework.manager.InputBackend;

import java.util.ArrayList;
import java.util.HashMap;

public class InputBackendSystem implements InputBackend, IInputListener, IActivityLifecycleListener {

	private static final String BACKEND_KEY_ENABLE_DEBUG_LOGS = "system.debug.logs";
	
	/**
	 * True means device changes must be found by polling in update(); the constructor clears it on
	 * API 16 and later, where the device listener takes over.
	 */
	private boolean updateRequired = true;
	
	/**
	 * Points at the axis array of the device whose motion event was handled last; the array made
	 * in the constructor is replaced on the first joystick move.
	 */
	private float [] mAxisCache;
	
	/**
	 * Per device id, the last reported value of each axis index 0 to 24, so a move event fires
	 * only for axes whose value differs from the stored one.
	 */
	private HashMap<Integer, float[]> mDeviceAxisCaches = new HashMap<Integer, float[]>();
	
	/**
	 * Kept so dispose() can unregister the same listener instance; set and cleared on the UI
	 * thread.
	 */
	private InputManager.InputDeviceListener mDeviceListener;
	
	private final boolean mEnableDebugLogs;
	
	private final String mModuleIdentifier;
	
	/**
	 * Ids of joystick-class devices already announced as connected; only syncDevices() changes
	 * this list.
	 */
	private ArrayList<Integer> mKnownDevices;
	
	/**
	 * Ids detected in the current pass, merged into mKnownDevices by syncDevices().
	 */
	private ArrayList<Integer> mDevicesToAdd;
	
	/**
	 * Ids found gone in the current pass, taken out of mKnownDevices by syncDevices() before any
	 * additions.
	 */
	private ArrayList<Integer> mDevicesToRemove;
	
	@SuppressLint("NewApi")
	public InputBackendSystem(String moduleIdentifier, HashMap<String, String> backendOptions) {
		mModuleIdentifier = moduleIdentifier;
		
		// Reads the boolean option under system.debug.logs, false when absent; it gates every
		// debug and verbose log in this class.
		mEnableDebugLogs = FrameworkWrapper.getBooleanProperty(InputBackendSystem.BACKEND_KEY_ENABLE_DEBUG_LOGS, backendOptions, false);
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("InputBackendSystem(" + mModuleIdentifier + "): init()\n"
					+ "    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		mAxisCache = new float[25]; 
		mKnownDevices = new ArrayList<Integer>();
		mDevicesToAdd = new ArrayList<Integer>();
		mDevicesToRemove = new ArrayList<Integer>();
		
		// InputManager.InputDeviceListener exists from API 16, so polling stays on only for older
		// versions.
		if (Build.VERSION.SDK_INT >= 16) {
			updateRequired = false;
			
			// Registration runs on the UI thread, and with a null handler the listener's callbacks
			// also arrive on that thread's looper.
			Application.getInstance().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					InputManager inputManager =  (InputManager) Application.getInstance().getSystemService(Context.INPUT_SERVICE);
					inputManager.registerInputDeviceListener(mDeviceListener = new InputManager.InputDeviceListener() {
						
						@Override
						public void onInputDeviceRemoved(int deviceId) {
							// Ignores ids never announced, such as non-joystick devices, so only a
							// device that got a connect event gets a disconnect event.
							if (!mKnownDevices.contains(Integer.valueOf(deviceId))) return;
							mDevicesToRemove.add(Integer.valueOf(deviceId));
							
							com.hg.framework.manager.InputManager.fireOnDeviceDisconnected(mModuleIdentifier, String.valueOf(deviceId));
							syncDevices();
						}
						
						@Override
						public void onInputDeviceChanged(int deviceId)
						{
						}
						
						@Override
						public void onInputDeviceAdded(int deviceId) {
							onDeviceDetected(InputDevice.getDevice(deviceId));
							
							syncDevices();
						}
					}, null);
					
					// Announces devices already attached at registration, since the listener
					// reports only later changes; a null device from getDevice is rejected by
					// onDeviceDetected.
					int [] deviceIds = InputDevice.getDeviceIds();
					for (int idx = 0; idx < deviceIds.length; ++idx) {
						onDeviceDetected(InputDevice.getDevice(deviceIds[idx]));
					}
					
					syncDevices();
				}
			});
		}
		
		// Registers for key and motion callbacks and for activity lifecycle events; dispose()
		// undoes both.
		PluginRegistry.registerInputListener(this);
		PluginRegistry.registerActivityLifecycleListener(this);
	}
	
	@Override
	public void init() {
		
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
		// Tells the framework to reset key state for every known device, using the same id strings
		// as the connect events.
		for (Integer mKnownDevice : mKnownDevices) {
			com.hg.framework.manager.InputManager.fireOnResetKeys(mModuleIdentifier, String.valueOf(mKnownDevice));
		}
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	@SuppressLint("NewApi")
	public void dispose() {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("InputBackendSystem(" + this.mModuleIdentifier + "): dispose()\n"
					+ "    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		PluginRegistry.unregisterInputListener(this);
		PluginRegistry.unregisterActivityLifecycleListener(this);
		
		// Unregistering is posted to the UI thread, the thread that registered, and the null check
		// skips it when no listener was set.
		if (Build.VERSION.SDK_INT >= 16) {
			Application.getInstance().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (mDeviceListener != null) {
						InputManager inputManager = (InputManager) Application.getInstance().getSystemService(Context.INPUT_SERVICE);
						inputManager.unregisterInputDeviceListener(mDeviceListener);
						mDeviceListener = null;
					}
				}
			});
		}
	}
	@Override
	@SuppressLint("NewApi")
	public void update() {
		// Polling applies only below API 16, and it needs InputDevice.getDeviceIds(), which exists
		// from API 9.
		if ((updateRequired == false) || (Build.VERSION.SDK_INT < 9)) {
			return;
		}
		
		// First pass: announces newly attached joystick devices, which are queued in mDevicesToAdd
		// and not yet in mKnownDevices.
		int [] deviceIds = InputDevice.getDeviceIds();
		for (int deviceId : deviceIds) {
			InputDevice device = InputDevice.getDevice(deviceId);
			
			if (device == null) continue;
			
			onDeviceDetected(device);
		}
		
		// Second pass: any known id missing from the current id list is queued for removal and
		// reported as disconnected. Ids found in the first pass are not checked here because they
		// sit only in mDevicesToAdd.
		int numKnownDevices = mKnownDevices.size();
		int numAllDevices = deviceIds.length;
		for (int knownDeviceIdx = 0; knownDeviceIdx < numKnownDevices; ++knownDeviceIdx) {
			int deviceId = mKnownDevices.get(knownDeviceIdx).intValue();
			boolean deviceStillAttached = false;
			
			for (int deviceIdx = 0; deviceIdx < numAllDevices; ++deviceIdx) {
				if (deviceIds[deviceIdx] == deviceId) {
					deviceStillAttached = true;
					break;
				}
			}
			
			if (deviceStillAttached == false) {
				mDevicesToRemove.add(Integer.valueOf(deviceId));
				
				com.hg.framework.manager.InputManager.fireOnDeviceDisconnected(mModuleIdentifier, String.valueOf(deviceId));
			}
		}

		syncDevices();
	}
	
	@SuppressLint("NewApi")
	private boolean onDeviceDetected(InputDevice device) {
		if (device == null) return false;

		int deviceId = device.getId();

		// The int is boxed to an Integer here, so contains() compares by value.
		if (mKnownDevices.contains(deviceId)) return false;
		
		// controller device detected
		if (((device.getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0)) {

			String deviceId1 = String.valueOf(deviceId);
			String vendorId = "";
			String productId = "";
			// getVendorId() and getProductId() exist from API 19; each is written as lowercase hex
			// padded to four digits, e.g. vendor 0x45e gives "045e".
			if (Build.VERSION.SDK_INT >= 19) {
				vendorId = Integer.toHexString(device.getVendorId());
				while (vendorId.length() < 4) {
					vendorId = "0"+vendorId;
				}

				productId = Integer.toHexString(device.getProductId());
				while (productId.length() < 4) {
					productId = "0"+productId;
				}
			}
			// Below API 19 both strings are still empty, so the ids come from the framework lookup
			// by device name instead.
			if (vendorId.length()==0 || productId.length() == 0) {
				vendorId = getVendorId(device);
				productId = getProductId(device);
			}
			// The product id goes out as the additional ids argument, after the vendor id
			// argument.
			String additionalIds = productId;

			mDevicesToAdd.add(Integer.valueOf(deviceId));
			
			com.hg.framework.manager.InputManager.fireOnDeviceConnected(mModuleIdentifier, deviceId1, device.getName(), vendorId,
					additionalIds);
			return true;
		}
		return false;
	}
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logVerbose("InputBackendSystem(" + this.mModuleIdentifier + "): onKeyDown()\n"
					+ "    KeyCode: " + keyCode + "\n"
					+ "    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		InputDevice device = event.getDevice();
		// Keys from a device without the joystick source class go out under the id string
		// <internal> with the key code in both code arguments; a null device falls through to the
		// joystick branch.
		if ((device != null) && ((device.getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0)) {
			com.hg.framework.manager.InputManager.fireOnButtonPressed(mModuleIdentifier, "<internal>", event.getKeyCode(),
					event.getKeyCode());
			return;
		}

		// Joystick keys are reported under their numeric device id, with the scan code and then
		// the key code.
		com.hg.framework.manager.InputManager.fireOnButtonPressed(mModuleIdentifier, String.valueOf(event.getDeviceId()),
					event.getScanCode(), event.getKeyCode());
	}

	@Override
	public void onKeyUp(int keyCode, KeyEvent event) {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logVerbose("InputBackendSystem(" + this.mModuleIdentifier + "): onKeyUp()\n"
					+ "    KeyCode: " + keyCode + "\n"
					+ "    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		InputDevice device = event.getDevice();
		// Same split as onKeyDown, so a press and its release carry the same device id and codes.
		if ((device != null) && ((device.getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0)) {
			com.hg.framework.manager.InputManager.fireOnButtonReleased(mModuleIdentifier, "<internal>", event.getKeyCode(),
					event.getKeyCode());
			return;
		}
		
		com.hg.framework.manager.InputManager.fireOnButtonReleased(mModuleIdentifier, String.valueOf(event.getDeviceId()),
					event.getScanCode(), event.getKeyCode());
	}

	@Override
	@SuppressLint("NewApi")
	public void onGenerericMotionEvent(MotionEvent event) {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logVerbose("InputBackendSystem(" + this.mModuleIdentifier + "): onGenerericMotionEvent()\n"
					+ "    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		// Returns below API 12, where MotionEvent.getAxisValue(int) is not available.
		if (Build.VERSION.SDK_INT < 12) {
			return;
		}
		
		// Only move actions from joystick-class sources are handled; every other event is dropped.
		if (((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0)
				|| (event.getActionMasked() != MotionEvent.ACTION_MOVE)) {
			return;
		}
		
		int deviceId = event.getDeviceId();
		// Looks up or creates this device's cache; a new array starts at 0 for every axis, so the
		// first event reports only non-zero axes.
		mAxisCache = mDeviceAxisCaches.get(Integer.valueOf(deviceId));
		if (mAxisCache == null) {
			mAxisCache = new float[25];
			mDeviceAxisCaches.put(Integer.valueOf(deviceId), mAxisCache);
		}
		
		// Polls axis indices 0 to 24 and fires only where the value changed, e.g. axis 0 going
		// from 0.0 to 0.5 fires once, and an identical next event fires nothing.
		for (int axis = 0; axis < 25; ++axis) {
			float value = event.getAxisValue(axis);
			if (value != mAxisCache[axis]) {
				mAxisCache[axis] = value;
				if (mEnableDebugLogs)
				{
					FrameworkWrapper.logVerbose("fireOnAxisChanged: ("+axis+")"+value);
				}
				com.hg.framework.manager.InputManager.fireOnAxisChanged(mModuleIdentifier, String.valueOf(deviceId), axis,
						value);
			}
		}
	}
	@SuppressLint("NewApi")
	private String getVendorId(InputDevice device) {
		int [] deviceIds = InputDevice.getDeviceIds();
		String deviceName = device.getName();
		int connectedDeviceCount = 0;
		for (int deviceId : deviceIds) {
			InputDevice otherDevice = InputDevice.getDevice(deviceId);
			if (device.getId() > otherDevice.getId() && deviceName.equals(otherDevice.getName())) {
				connectedDeviceCount++;
			}
		}
		return com.hg.framework.manager.InputManager.getNativeVendorId(this.mModuleIdentifier, deviceName, connectedDeviceCount);
	}
	@SuppressLint("NewApi")
	private String getProductId(InputDevice device) {
		int [] deviceIds = InputDevice.getDeviceIds();
		String deviceName = device.getName();
		int connectedDeviceCount = 0;
		for (int deviceId : deviceIds) {
			InputDevice otherDevice = InputDevice.getDevice(deviceId);
			if (device.getId() > otherDevice.getId() && deviceName.equals(otherDevice.getName())) {
				connectedDeviceCount++;
			}
		}
		return com.hg.framework.manager.InputManager.getNativeProductId(this.mModuleIdentifier, deviceName, connectedDeviceCount);
	}
	
	/**
	 * Removes before adding, so an id removed and re-added in one pass ends up known. remove()
	 * gets an Integer, so it removes by value, not by index.
	 */
	private void syncDevices() {
		int numDevicesToRemove = mDevicesToRemove.size();
		for (int idx = 0; idx < numDevicesToRemove; ++idx) {
			mKnownDevices.remove(mDevicesToRemove.get(idx));
		}
		mDevicesToRemove.clear();
		
		mKnownDevices.addAll(mDevicesToAdd);
		mDevicesToAdd.clear();
	}
	
}
