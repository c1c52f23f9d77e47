/*
 * Lazily created shared counter that adds one to the step on each nextStep call and passes the new
 * number to every registered listener; list changes and notification lock the instance so they
 * cannot interleave.
 */
package com.hg.cyberlords;

import java.util.ArrayList;
import java.util.List;

public class AnimationController {

	private static AnimationController instance;
	
	private int step = 0;
	private List<AnimationStepListener> listeners = new ArrayList<>();
	
	private AnimationController() {
		step = 0;
	}
	
	public static AnimationController getInstance() {
		if (instance == null) {
			instance = new AnimationController();
		}
		return instance;
	}
	
	public int getCurrentStep() {
		return step;
	}
	
	/**
	 * Drops all listeners but keeps the step count.
	 */
	public void stop() {
		synchronized (this) {
			listeners.clear();
		}
	}
	
	public void register(AnimationStepListener listener) {
		synchronized (this) {
			listeners.add(listener);
		}
	}
	
	public void unregister(AnimationStepListener listener) {
		synchronized (this) {
			listeners.remove(listener);
		}
	}
	
	public void nextStep() {
		synchronized (this) {
			step++;
			for (AnimationStepListener listener : listeners) {
				listener.nextAnimationStep(step);
			}
		}
	}
	
	public interface AnimationStepListener {
		void nextAnimationStep(int step);
	}
}
