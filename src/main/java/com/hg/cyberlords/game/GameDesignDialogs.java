package com.hg.cyberlords.game;

/**
 * Dialog design data. Both tables stay null until initBigVersion runs.
 * dialogs rows: {dialogId, initialThreadId, ...}.
 * threads rows: {threadId, priority, (-speaker, textId) line pairs..., (optionEventId, iconImage,
 * iconFrame) option triples...}; every thread row needs at least one option triple.
 * SPEAKER_LOOK_UP maps a speaker code 1..127 (index code-1) to a portrait code.
 */
public class GameDesignDialogs {

	public static int[][] dialogs;

	public static int[][] threads;

	public static final int[] SPEAKER_LOOK_UP = new int[0];

	public static void initBigVersion()
	{
		// The dialog content comes with the game data.
		dialogs = new int[][] {};
		threads = new int[][] {};
	}
}
