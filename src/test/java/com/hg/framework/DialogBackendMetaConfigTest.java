/*
 * Puts three dialog modules, with weights 3, 1 and 0, under a meta-config module and asks that
 * module for eight dialogs. CountingDialog adds each request it receives to the static shown map
 * under its own id. This is how the test sees which module the meta module picked each round.
 */
package com.hg.framework;

import static org.junit.Assert.assertEquals;

import com.hg.framework.manager.DialogBackend;
import com.hg.framework.manager.DialogManager;
import com.hg.framework.manager.DialogRequestType;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogBackendMetaConfigTest {

	/**
	 * Static so that every CountingDialog the manager builds from the class name writes to the
	 * same map; nothing here clears it.
	 */
	static final HashMap<String, Integer> shown = new HashMap<String, Integer>();

	/** A dialog module that counts the dialogs it shows. */
	public static class CountingDialog implements DialogBackend {
		private final String id;

		public CountingDialog(String id, HashMap<String, String> settings) {
			this.id = id;
		}

		public void init() {
		}

		public void dispose() {
		}

		public boolean requestDialog(DialogRequestType type) {
			// merge stores 1 on a module's first show and adds 1 on each later one.
			shown.merge(id, 1, Integer::sum);
			return true;
		}

		public boolean checkShowDialog(DialogRequestType type) {
			return true;
		}

		public void sendDialogButtonPressed(int button) {
		}
	}

	@Test
	public void eachRoundShowsModulesInProportionToTheirWeights() {
		HashMap<String, String> meta = new HashMap<String, String>();
		meta.put("backend.0", "WeightedA");
		meta.put("WeightedA.weight", "3");
		meta.put("backend.1", "WeightedB");
		meta.put("WeightedB.weight", "1");
		meta.put("backend.2", "WeightedC");
		meta.put("WeightedC.weight", "0");
		for (String id : new String[] { "WeightedA", "WeightedB", "WeightedC" }) {
			DialogManager.configureModule(id, CountingDialog.class.getName(), new HashMap<String, String>());
		}
		DialogManager.configureModule("WeightedMeta", FrameworkWrapperPlatform.Backends.DIALOG_BACKEND_META_CONFIG, meta);
		DialogManager.init("WeightedMeta");

		for (int round = 0; round < 2 * 4; round++) {
			DialogManager.requestDialog("WeightedMeta", DialogRequestType.DIALOG_REQUEST_TYPE_DEFAULT.ordinal());
		}

		// The TreeMap sorts the keys so the string comparison does not depend on HashMap order.
		// Eight rounds over a total weight of 4 give 8·3/4 = 6 and 8·1/4 = 2, and WeightedC, with
		// weight 0, gets no entry at all.
		assertEquals("{WeightedA=6, WeightedB=2}", new java.util.TreeMap<String, Integer>(shown).toString());
	}
}
