package com.hg.framework.manager;

import com.hg.framework.FrameworkWrapper;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * The one way all managers bind a module id to its backend: the backend class is named as a
 * string (see FrameworkWrapperPlatform.Backends) and made through its
 * (String moduleIdentifier, HashMap<String, String> settings) constructor. A module whose backend
 * cannot be made (unknown class, wrong type, or the constructor rejects its settings) stays
 * unbound, and calls for it do nothing.
 */
class ModuleBackends<T> {

	private final Class<T> mBackendType;
	private final HashMap<String, T> mBackends = new HashMap<String, T>();

	ModuleBackends(Class<T> backendType) {
		mBackendType = backendType;
	}

	synchronized void configureModule(String moduleIdentifier, String backendClassName, HashMap<String, String> settings) {
		try {
			Object backend = Class.forName(backendClassName)
					.getConstructor(String.class, HashMap.class)
					.newInstance(moduleIdentifier, settings);
			mBackends.put(moduleIdentifier, mBackendType.cast(backend));
		} catch (InvocationTargetException e) {
			FrameworkWrapper.logError("Module " + moduleIdentifier + ": backend " + backendClassName + " failed: " + e.getCause());
		} catch (ReflectiveOperationException | ClassCastException e) {
			FrameworkWrapper.logError("Module " + moduleIdentifier + ": no " + mBackendType.getSimpleName() + " " + backendClassName + ": " + e);
		}
	}

	/** @return the module's backend, or null for an unknown module. */
	synchronized T get(String moduleIdentifier) {
		return mBackends.get(moduleIdentifier);
	}

	/** Unbinds the module and returns its backend, or null for an unknown module. */
	synchronized T remove(String moduleIdentifier) {
		return mBackends.remove(moduleIdentifier);
	}
}
