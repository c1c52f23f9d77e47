package com.hg.framework;

import com.hg.framework.manager.DialogBackend;
import com.hg.framework.manager.DialogManager;
import com.hg.framework.manager.DialogRequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Meta dialog backend that rotates requests across other dialog backends in proportion to their
 * configured weights.
 */
public class DialogBackendMetaConfig implements DialogBackend {
    
    /** The key prefix for a specific dialog backend module. Must be followed by a monotonical increasing index (starting by 0) */
    private static final String BACKEND_KEY_BACKEND_ID = "backend.";
    
    /** Backend property key: The weight assigned to this backend. May be used to affect the likihood of this module being selected. */
    private static final String BACKEND_KEY_BACKEND_WEIGHT = ".weight";
    
    /** The currently selected dialog backend module to use for acquiring user submits */
    private String mCurrentBackend;
    /** Internal index of the next module to use - overflow will cause an automatic reset to first index 0 */
    private int mBackendIndex = 0;
    
    private int mMaxAttempts = 0;
    
    private ArrayList<String> mModuleTypes = new ArrayList<String>();
    
    private ArrayList<String> mBackendList = new ArrayList<String>();

    public DialogBackendMetaConfig(String identifier, HashMap<String, String> backendKeys) {

        // Reads backend.0, backend.1, ... and stops at the first missing index, so a gap ends the
        // list. The weight comes from "<type>.weight" and defaults to 0. Types with a weight of 0
        // or less are skipped. Example: A weight 3 and B weight 1 give 4 entries, so A gets about
        // 3 of every 4 turns.
        String backendType = FrameworkWrapper.getStringProperty(BACKEND_KEY_BACKEND_ID+0, backendKeys, null);
        int j = 0;
        while (backendType != null) {
            int weight = FrameworkWrapper.getIntegerProperty(backendType + BACKEND_KEY_BACKEND_WEIGHT, backendKeys, 0);
            if (weight > 0) {
                mModuleTypes.add(backendType);
                for (int i = 0; i < weight; i++) {
                    mBackendList.add(backendType);
                }
            }
            backendType = FrameworkWrapper.getStringProperty(BACKEND_KEY_BACKEND_ID + ++j, backendKeys, null);
        }

        // Start from the beginning to ensure proper rotation
        mBackendIndex = 0;
        
        // Shuffled once, so the order is fixed for the lifetime of this object.
        if (!mBackendList.isEmpty()) {
            // Shuffle the list of plugins
            Collections.shuffle(mBackendList);
            
            // Set a default module
            mCurrentBackend = mBackendList.get(mBackendIndex);
            // Allows at most 2 attempts, capped at the number of distinct types; one type gives 1.
            // With an empty list this stays 0, so checkShowDialog returns false without indexing.
            mMaxAttempts = 2;
            if (mMaxAttempts > mModuleTypes.size()) { 
                mMaxAttempts = mModuleTypes.size();
            }
        }
    }

    @Override
    public void init() {
        // Initialize all referenced dialog modules
        for (String backendId : mModuleTypes) {
            DialogManager.init(backendId);
        }
    }

    @Override
    public void dispose() {
        mModuleTypes.clear();
        mBackendList.clear();
        // Drop the references to the source lists
        this.mModuleTypes = null;
        this.mBackendList = null;
    }

    @Override
    public boolean requestDialog(DialogRequestType type) {
        // checkShowDialog picks the backend and advances the rotation; the dialog is then
        // requested from that same backend.
        if (checkShowDialog(type)) {
            return DialogManager.requestDialog(mCurrentBackend, type.ordinal());
        }
        return false;
    }

    @Override
    public boolean checkShowDialog(DialogRequestType type) {
        int attempts = mMaxAttempts;
        ArrayList<String> checkedModuleTypes = new ArrayList<String>();
        // Each call advances the rotation. Repeated entries of a type that already declined are
        // skipped without using an attempt. Attempts never exceed the number of distinct types, so
        // an unchecked type is always found. Example: [A,A,B] with A declining checks A, skips A,
        // then checks B.
        while (attempts > 0) {
            mCurrentBackend = mBackendList.get(mBackendIndex);
            mBackendIndex++;
            // Overflow possible, force reset of the corresponding value
            if (mBackendIndex >= mBackendList.size()) {
                mBackendIndex = 0;
            }
            if (!checkedModuleTypes.contains(mCurrentBackend)) {
                attempts--;
                if (DialogManager.checkShowDialog(mCurrentBackend, type.ordinal())) {
                    return true;
                } else {
                    checkedModuleTypes.add(mCurrentBackend);
                }
            }
        }
        
        return false;
    }

    @Override
    public void sendDialogButtonPressed(int button) {
        // Routed to whichever backend was selected most recently.
        DialogManager.sendDialogButtonPressed(mCurrentBackend, button);
    }
}
