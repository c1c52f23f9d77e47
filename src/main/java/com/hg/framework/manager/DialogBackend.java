package com.hg.framework.manager;

/**
 * A dialog module, driven by DialogManager.
 */
public interface DialogBackend {
	void init();

	void dispose();

	/** Shows the dialog if it may be shown now; returns whether it is shown. */
	boolean requestDialog(DialogRequestType type);

	/** Returns whether the dialog may be shown now. */
	boolean checkShowDialog(DialogRequestType type);

	void sendDialogButtonPressed(int button);
}
