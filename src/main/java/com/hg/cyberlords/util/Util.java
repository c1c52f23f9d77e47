package com.hg.cyberlords.util;

import com.hg.cyberlords.CyberlordsApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Shared helpers: one seeded random generator, fixed-point sine/cosine tables, integer math, byte
 * helpers, class path resources and the record store.
 * The record store keeps store n in <filesDir>/h4hstore<n>/1: one int (the payload length) that
 * readers skip, then the payload. SaveGameManager.loadWithContext reads the same file.
 */
public final class Util {

	/**
	 * One generator for the whole game, seeded from the clock: each run draws another sequence.
	 */
	private static final Random random = new Random();

	/**
	 * 512 angle units per full circle, values in 16.16 fixed point (65536 = 1.0).
	 */
	private static final int[] SIN_TABLE = new int[512];

	static {
		for (int i = 0; i < 512; i++) {
			SIN_TABLE[i] = (int) Math.round(Math.sin(i * Math.PI / 256) * 65536);
		}
	}

	private static final String RECORDSTORE_NAME = "h4hstore";

	/**
	 * The store written by writeRecordStore until flushRecordStore writes it.
	 */
	private static int pendingStore;
	private static ByteArrayOutputStream pendingBuffer;

	private Util() {
	}

	/**
	 * @return a value in [0, n), or 0 when n <= 0
	 */
	public static int random(int n) {
		if (n <= 0)
			return 0;
		return random.nextInt(n);
	}

	public static void setSeed(long seed) {
		random.setSeed(seed);
	}

	/**
	 * Reseeds from the clock.
	 */
	public static void setRandomSeed() {
		random.setSeed(System.nanoTime());
	}

	public static int sinLook(int a) {
		return SIN_TABLE[a & 511];
	}

	public static int cosLook(int a) {
		return SIN_TABLE[(a + 128) & 511];
	}

	/**
	 * Integer square root, rounded down; 0 for negative values.
	 */
	public static int sqrt(int v) {
		if (v <= 0)
			return 0;
		int r = (int) Math.sqrt(v);
		while ((long) r * r > v)
			r--;
		while ((long) (r + 1) * (r + 1) <= v)
			r++;
		return r;
	}

	/**
	 * Clamps v to min..max; when max is below min, min wins.
	 */
	public static int clip(int v, int min, int max) {
		return Math.max(min, Math.min(max, v));
	}

	public static int makeShort(int hi, int lo) {
		return (hi << 8) | (lo & 0xFF);
	}

	public static int makeLittleEndianShort(int b0, int b1) {
		return (b0 & 0xFF) | ((b1 & 0xFF) << 8);
	}

	/**
	 * @param path a class path resource such as "/ldf"
	 * @return the stream, or null when there is no such file
	 */
	public static InputStream getResourceAsStream(String path) {
		return Util.class.getResourceAsStream(path);
	}

	/**
	 * There is no JAD file on Android, so no property is set.
	 */
	public static String getAppProperty(String key) {
		return null;
	}

	private static File getRecordFile(int id) {
		File dir = new File(CyberlordsApp.getApplication().getFilesDir(), RECORDSTORE_NAME + id);
		return new File(dir, "1");
	}

	public static DataOutputStream writeRecordStore(int id) {
		pendingStore = id;
		pendingBuffer = new ByteArrayOutputStream();
		return new DataOutputStream(pendingBuffer);
	}

	/**
	 * Writes the buffer of the last writeRecordStore as record 1 of its store, replacing it.
	 */
	public static void flushRecordStore() throws IOException {
		byte[] payload = pendingBuffer.toByteArray();
		File file = getRecordFile(pendingStore);
		file.getParentFile().mkdirs();
		DataOutputStream os = new DataOutputStream(new FileOutputStream(file));
		try {
			os.writeInt(payload.length);
			os.write(payload);
		} finally {
			os.close();
		}
		pendingBuffer = null;
	}

	public static DataInputStream readRecordStore(int id) throws IOException {
		File file = getRecordFile(id);
		byte[] data = new byte[(int) file.length()];
		DataInputStream is = new DataInputStream(new FileInputStream(file));
		try {
			is.readFully(data);
		} finally {
			is.close();
		}
		DataInputStream payload = new DataInputStream(new ByteArrayInputStream(data));
		payload.readInt();
		return payload;
	}

	public static boolean doesRecordStoreExist(int id) {
		return getRecordFile(id).exists();
	}

	/**
	 * Deleting a store that does not exist does nothing.
	 */
	public static void deleteRecordStore(int id) {
		File file = getRecordFile(id);
		file.delete();
		file.getParentFile().delete();
	}
}
