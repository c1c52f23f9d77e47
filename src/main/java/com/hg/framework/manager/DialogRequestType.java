package com.hg.framework.manager;

/**
 * The kind of dialog asked for; passed on as ordinal().
 */
public enum DialogRequestType {
	DIALOG_REQUEST_TYPE_DEFAULT
}
